/*
 * Wires the security-code screen from two inputs collected by the builder: a SecurityCodeModule
 * holding the view and an SMBRepositoryComponent supplying the repository. inject() gives the
 * activity a presenter built from the module's view. A SecurityCodeBusiness and a LoginBusiness,
 * each wrapping the repository, are then set on that presenter. Nothing is cached, so each inject
 * call creates a new presenter and new business objects.
 */
package ae.quavivik.smb.screens.account.securitycode.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.account.login.business.LoginBusiness;
import ae.quavivik.smb.screens.account.securitycode.SecurityCodeActivity;
import ae.quavivik.smb.screens.account.securitycode.SecurityCodeActivity_MembersInjector;
import ae.quavivik.smb.screens.account.securitycode.SecurityCodePresenter;
import ae.quavivik.smb.screens.account.securitycode.SecurityCodePresenter_Factory;
import ae.quavivik.smb.screens.account.securitycode.SecurityCodePresenter_MembersInjector;
import ae.quavivik.smb.screens.account.securitycode.business.SecurityCodeBusiness;

import dagger.internal.Preconditions;

public final class DaggerSecurityCodeComponent implements SecurityCodeComponent {
    private SecurityCodeModule securityCodeModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private DaggerSecurityCodeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a fresh SecurityCodeBusiness per call; checkNotNull turns a null repository from the
     * parent component into an immediate NullPointerException with that message.
     */
    private SecurityCodeBusiness getSecurityCodeBusiness() {
        return new SecurityCodeBusiness(
                Preconditions.checkNotNull(
                        sMBRepositoryComponent.getSMBRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same repository source as above, but a separate LoginBusiness instance, distinct from the
     * SecurityCodeBusiness the presenter also receives.
     */
    private LoginBusiness getLoginBusiness() {
        return new LoginBusiness(
                Preconditions.checkNotNull(
                        sMBRepositoryComponent.getSMBRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The module's view goes into the presenter's constructor first; the setter injections run
     * afterwards in injectSecurityCodePresenter.
     */
    private SecurityCodePresenter getSecurityCodePresenter() {
        return injectSecurityCodePresenter(
                SecurityCodePresenter_Factory.newSecurityCodePresenter(
                        SecurityCodeModule_ProvideSecurityCodeViewFactory.proxyProvideSecurityCodeView(
                                securityCodeModule)));
    }

    /**
     * Copies the builder's two references; build() has already checked both, so neither field is
     * null afterwards.
     */
    private void initialize(final Builder builder) {
        this.securityCodeModule = builder.securityCodeModule;
        this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
    }

    @Override
    public void inject(SecurityCodeActivity activity) {
        // Sets the activity's presenter; a second call assigns a newly built presenter in its
        // place.
        injectSecurityCodeActivity(activity);
    }

    private SecurityCodePresenter injectSecurityCodePresenter(
            SecurityCodePresenter instance) {
        // The business objects are set after construction, so the presenter's constructor cannot
        // use them.
        SecurityCodePresenter_MembersInjector.injectSetSecurityCodeBusiness(
                instance, getSecurityCodeBusiness());
        SecurityCodePresenter_MembersInjector.injectSetLoginBusiness(
                instance, getLoginBusiness());
        return instance;
    }

    private SecurityCodeActivity injectSecurityCodeActivity(
            SecurityCodeActivity instance) {
        SecurityCodeActivity_MembersInjector.injectPresenter(
                instance, getSecurityCodePresenter());
        return instance;
    }

    public static final class Builder {
        private SecurityCodeModule securityCodeModule;

        private SMBRepositoryComponent sMBRepositoryComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required; a missing one fails here with an IllegalStateException
         * naming the class, before any component exists.
         */
        public SecurityCodeComponent build() {
            if (securityCodeModule == null) {
                throw new IllegalStateException(SecurityCodeModule.class.getCanonicalName() + " must be set");
            }
            if (sMBRepositoryComponent == null) {
                throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSecurityCodeComponent(this);
        }

        public Builder securityCodeModule(SecurityCodeModule securityCodeModule) {
            // Rejects null at once, so build()'s checks only catch setters that were never called.
            this.securityCodeModule = Preconditions.checkNotNull(securityCodeModule);
            return this;
        }

        public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
            this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
            return this;
        }
    }
}
