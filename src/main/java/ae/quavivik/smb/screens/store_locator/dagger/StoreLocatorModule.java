/*
 * Holds the view passed in at construction and returns it unchanged, so every presenter built from
 * this module is bound to that one view.
 */
package ae.quavivik.smb.screens.store_locator.dagger;

import ae.quavivik.smb.screens.store_locator.StoreLocatorContract;

public class StoreLocatorModule {
    private final StoreLocatorContract.View view;

    public StoreLocatorModule(StoreLocatorContract.View view) {
        this.view = view;
    }

    StoreLocatorContract.View provideStoreLocatorView(){
        return view;
    }
}
