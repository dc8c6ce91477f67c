/*
 * Builds the objects for the home usage screen. The Builder collects a HomeUsageModule and an
 * SMBRepositoryComponent and checks that both are set before it creates the component. Each inject
 * call creates a new HomeUsagePresenter from the module's view, sets a new HomeBusiness wrapping
 * the repository on it, and assigns that presenter to the fragment. Nothing is cached, so every
 * injection builds fresh presenter and business objects.
 */
package ae.quavivik.smb.screens.home.sections.usage.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.home.logic.business.HomeBusiness;
import ae.quavivik.smb.screens.home.sections.usage.HomeUsageFragment;
import ae.quavivik.smb.screens.home.sections.usage.HomeUsageFragment_MembersInjector;
import ae.quavivik.smb.screens.home.sections.usage.HomeUsagePresenter;
import ae.quavivik.smb.screens.home.sections.usage.HomeUsagePresenter_Factory;
import ae.quavivik.smb.screens.home.sections.usage.HomeUsagePresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHomeUsageComponent implements HomeUsageComponent {
    private HomeUsageModule homeUsageModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private DaggerHomeUsageComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new HomeBusiness on each call; if the parent component returns a null repository,
     * Preconditions throws NullPointerException with this message.
     */
    private HomeBusiness getHomeBusiness() {
        return new HomeBusiness(Preconditions.checkNotNull(sMBRepositoryComponent.getSMBRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private HomeUsagePresenter getHomeUsagePresenter() {
        return injectHomeUsagePresenter(HomeUsagePresenter_Factory.newHomeUsagePresenter(HomeUsageModule_ProvideHomeViewFactory.proxyProvideHomeView(homeUsageModule)));
    }

    private void initialize(final Builder builder) {

        this.homeUsageModule = builder.homeUsageModule;
        this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
    }

    @Override
    public void inject(HomeUsageFragment homeFragment) {
        injectHomeUsageFragment(homeFragment);
    }

    /**
     * The business object is set only after the presenter is constructed, so it is not yet
     * available inside the presenter's constructor.
     */
    private HomeUsagePresenter injectHomeUsagePresenter(HomeUsagePresenter instance) {
        HomeUsagePresenter_MembersInjector.injectSetHomeBusiness(instance, getHomeBusiness());
        return instance;
    }

    /**
     * Each call replaces the fragment's presenter with a new instance, so injecting twice leaves
     * the fragment holding only the second one.
     */
    private HomeUsageFragment injectHomeUsageFragment(HomeUsageFragment instance) {
        HomeUsageFragment_MembersInjector.injectHomeUsagePresenter(instance, getHomeUsagePresenter());
        return instance;
    }

    public static final class Builder {
        private HomeUsageModule homeUsageModule;

        private SMBRepositoryComponent sMBRepositoryComponent;

        private Builder() {
        }

        /**
         * Both setters must be called first; a missing one fails here with IllegalStateException,
         * for example "ae.quavivik.smb.di.SMBRepositoryComponent must be set".
         */
        public HomeUsageComponent build() {
            if (homeUsageModule == null) {
                throw new IllegalStateException(HomeUsageModule.class.getCanonicalName() + " must be set");
            }
            if (sMBRepositoryComponent == null) {
                throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeUsageComponent(this);
        }

        /**
         * A null argument is rejected at once, so build() only sees null when the setter was never
         * called; calling it again replaces the earlier module.
         */
        public Builder homeUsageModule(HomeUsageModule homeUsageModule) {
            this.homeUsageModule = Preconditions.checkNotNull(homeUsageModule);
            return this;
        }

        public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
            this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
            return this;
        }
    }
}
