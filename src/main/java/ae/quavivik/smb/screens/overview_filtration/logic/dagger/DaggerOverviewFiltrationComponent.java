/*
 * Wires this screen's objects together. The builder takes the module that wraps the activity and
 * the repository component. inject builds a presenter with the activity as its view, gives it a
 * new business object over the repository, and stores it in the activity. Nothing is cached, so
 * each inject call creates a new presenter and business object.
 */
package ae.quavivik.smb.screens.overview_filtration.logic.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.overview.logic.OverviewBusiness;
import ae.quavivik.smb.screens.overview_filtration.OverViewFiltrationActivity;
import ae.quavivik.smb.screens.overview_filtration.OverViewFiltrationActivity_MembersInjector;
import ae.quavivik.smb.screens.overview_filtration.OverviewFiltrationPresenter;
import ae.quavivik.smb.screens.overview_filtration.OverviewFiltrationPresenter_Factory;
import ae.quavivik.smb.screens.overview_filtration.OverviewFiltrationPresenter_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerOverviewFiltrationComponent implements OverviewFiltrationComponent {
    private SMBRepositoryComponent sMBRepositoryComponent;

    private OverviewFiltrationModule overviewFiltrationModule;

    private DaggerOverviewFiltrationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Fails with a NullPointerException carrying this message if the repository component returns
    // null.
    private OverviewBusiness getOverviewBusiness() {
        return new OverviewBusiness(Preconditions.checkNotNull(
                sMBRepositoryComponent.getSMBRepository(),
                "Cannot return null from a non-@Nullable component method"));
    }

    // Order: the view comes from the module, the presenter is built with it, then the business
    // object is set through its setter.
    private OverviewFiltrationPresenter getOverviewFiltrationPresenter() {
        return injectOverviewFiltrationPresenter(
                OverviewFiltrationPresenter_Factory.newOverviewFiltrationPresenter(
                        OverviewFiltrationModule_ProvideOverviewFiltrationViewFactory.proxyProvideOverviewFiltrationView(overviewFiltrationModule)));
    }

    // Only copies references; the presenter and business object are built each time inject runs.
    private void initialize(final Builder builder) {
        this.overviewFiltrationModule = builder.overviewFiltrationModule;
        this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
    }

    @Override
    public void inject(OverViewFiltrationActivity activity) {
        injectOverViewFiltrationActivity(activity);
    }

    private OverviewFiltrationPresenter injectOverviewFiltrationPresenter(
            OverviewFiltrationPresenter instance) {
        OverviewFiltrationPresenter_MembersInjector.injectSetOverviewBusiness(
                instance, DaggerOverviewFiltrationComponent.this.getOverviewBusiness());
        return instance;
    }

    private OverViewFiltrationActivity injectOverViewFiltrationActivity(
            OverViewFiltrationActivity instance) {
        OverViewFiltrationActivity_MembersInjector.injectOverviewFiltrationPresenter(
                instance, getOverviewFiltrationPresenter());
        return instance;
    }

    public static final class Builder {
        private OverviewFiltrationModule overviewFiltrationModule;

        private SMBRepositoryComponent sMBRepositoryComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required; a missing one fails here with an IllegalStateException
         * naming its type, rather than later during inject.
         */
        public OverviewFiltrationComponent build() {
            if (overviewFiltrationModule == null) {
                throw new IllegalStateException(OverviewFiltrationModule.class.getCanonicalName() + " must be set");
            }
            if (sMBRepositoryComponent == null) {
                throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOverviewFiltrationComponent(this);
        }

        public Builder overviewFiltrationModule(OverviewFiltrationModule overviewFiltrationModule) {
            // A null argument fails at once here instead of at build.
            this.overviewFiltrationModule = Preconditions.checkNotNull(overviewFiltrationModule);
            return this;
        }

        public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
            this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
            return this;
        }
    }
}
