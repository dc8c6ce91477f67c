/*
 * Declares the two activities the store locator graph can inject; each gets its presenter field
 * filled.
 */
package ae.quavivik.smb.screens.store_locator.dagger;

import ae.quavivik.smb.screens.store_locator.StoreDetailsActivity;
import ae.quavivik.smb.screens.store_locator.StoreLocatorActivity;

public interface StoreLocatorComponent {

    void inject(StoreLocatorActivity activity);

    void inject(StoreDetailsActivity activity);
}
