/*
 * Builds the object graph for the detail usage screen. A Builder collects the module and the
 * repository component, build() rejects a missing one, and inject() then gives the fragment a
 * newly built BQSUsagePresenter. The presenter receives the module's view through its constructor.
 * It receives a new UsageBusiness, wrapping the repository from the repository component, through
 * its setter. Nothing is cached, so each inject call creates a fresh presenter and business
 * object.
 */
package ae.quavivik.smb.screens.usage.bib.details.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.usage.bib.details.BAIBDetailUsageFragment;
import ae.quavivik.smb.screens.usage.bib.details.BAIBDetailUsageFragment_MembersInjector;
import ae.quavivik.smb.screens.usage.bqs.BQSUsagePresenter;
import ae.quavivik.smb.screens.usage.bqs.BQSUsagePresenter_Factory;
import ae.quavivik.smb.screens.usage.bqs.BQSUsagePresenter_MembersInjector;
import ae.quavivik.smb.screens.usage.business.UsageBusiness;

import dagger.internal.Preconditions;

public final class DaggerBAIBDetailUsageComponent implements BAIBDetailUsageComponent {
    private BAIBDetailUsageModule bAIBDetailUsageModule;

    private SMBRepositoryComponent sMBRepositoryComponent;

    private DaggerBAIBDetailUsageComponent(Builder builder) {
        initialize(builder);
    }

    public static DaggerBAIBDetailUsageComponent.Builder builder() {
        return new DaggerBAIBDetailUsageComponent.Builder();
    }

    private UsageBusiness getUsageBusiness() {
        // A new instance is made on every call; a null repository from the component fails here
        // with NullPointerException, before it can reach the business class.
        return new UsageBusiness(Preconditions.checkNotNull(sMBRepositoryComponent.getSMBRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private BQSUsagePresenter getBQSUsagePresenter() {
        // Constructor injection comes first, then setter injection of the business object, so the
        // presenter is complete before the fragment receives it.
        return injectBQSUsagePresenter(BQSUsagePresenter_Factory.newBQSUsagePresenter(BAIBDetailUsageModule_ProvideUsageViewFactory.proxyProvideUsageView(bAIBDetailUsageModule)));
    }

    private void initialize(final DaggerBAIBDetailUsageComponent.Builder builder) {
        this.bAIBDetailUsageModule = builder.bAIBDetailUsageModule;
        this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
    }

    @Override
    public void inject(BAIBDetailUsageFragment fragment) {
        injectBAIBDetailUsageFragment(fragment);
    }

    private BQSUsagePresenter injectBQSUsagePresenter(BQSUsagePresenter instance) {
        BQSUsagePresenter_MembersInjector.injectSetmUsageBusiness(instance, getUsageBusiness());
        return instance;
    }

    private BAIBDetailUsageFragment injectBAIBDetailUsageFragment(BAIBDetailUsageFragment instance) {
        BAIBDetailUsageFragment_MembersInjector.injectBqsUsagePresenter(instance, getBQSUsagePresenter());
        return instance;
    }

    public static final class Builder {
        private BAIBDetailUsageModule bAIBDetailUsageModule;

        private SMBRepositoryComponent sMBRepositoryComponent;

        private Builder() {
        }

        public DaggerBAIBDetailUsageComponent.Builder bAIBDetailUsageModule(BAIBDetailUsageModule module) {
            // Null is rejected at once with NullPointerException, so build() can only see a field
            // left unset, never one explicitly set to null.
            this.bAIBDetailUsageModule = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerBAIBDetailUsageComponent.Builder sMBRepositoryComponent(SMBRepositoryComponent repositoryComponent) {
            this.sMBRepositoryComponent = Preconditions.checkNotNull(repositoryComponent);
            return this;
        }

        public BAIBDetailUsageComponent build() {
            // Both inputs are required; for example, omitting sMBRepositoryComponent throws
            // IllegalStateException naming that class.
            if (bAIBDetailUsageModule == null) {
                throw new IllegalStateException(BAIBDetailUsageModule.class.getCanonicalName() + " must be set");
            }
            if (sMBRepositoryComponent == null) {
                throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBAIBDetailUsageComponent(this);
        }

    }

}
