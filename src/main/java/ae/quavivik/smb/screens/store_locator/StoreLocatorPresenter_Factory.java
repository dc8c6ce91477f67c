/*
 * Builds StoreLocatorPresenter instances for dependency injection. get() constructs the presenter
 * from the view provider, then hands it a business object from the second provider through
 * StoreLocatorPresenter_MembersInjector. Each get() call reads both providers again and returns a
 * new presenter.
 */
package ae.quavivik.smb.screens.store_locator;

import ae.quavivik.smb.screens.store_locator.business.StoreLocatorBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreLocatorPresenter_Factory implements Factory<StoreLocatorPresenter> {
    private Provider<StoreLocatorContract.View> viewProvider;

    private Provider<StoreLocatorBusiness> businessProvider;

    public StoreLocatorPresenter_Factory(Provider<StoreLocatorContract.View> viewProvider, Provider<StoreLocatorBusiness> businessProvider) {
        this.viewProvider = viewProvider;
        this.businessProvider = businessProvider;
    }

    @Override
    public StoreLocatorPresenter get() {
        StoreLocatorPresenter instance = newStoreLocatorPresenter(viewProvider.get());
        // Setter injection has to come after construction, because the presenter's constructor
        // takes only the view.
        StoreLocatorPresenter_MembersInjector.injectSetStoreLocatorBusiness(instance, businessProvider.get());
        return instance;
    }

    public static StoreLocatorPresenter newStoreLocatorPresenter(StoreLocatorContract.View view) {
        return new StoreLocatorPresenter(view);
    }
}
