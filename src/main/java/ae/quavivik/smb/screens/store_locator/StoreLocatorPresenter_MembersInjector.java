/*
 * Sets a presenter's business dependency through its setter, the step Factory.get performs right
 * after construction.
 */
package ae.quavivik.smb.screens.store_locator;

import ae.quavivik.smb.screens.store_locator.business.StoreLocatorBusiness;

public final class StoreLocatorPresenter_MembersInjector {

    public static void injectSetStoreLocatorBusiness(StoreLocatorPresenter instance, StoreLocatorBusiness storeLocatorBusiness) {
        instance.setStoreLocatorBusiness(storeLocatorBusiness);
    }
}
