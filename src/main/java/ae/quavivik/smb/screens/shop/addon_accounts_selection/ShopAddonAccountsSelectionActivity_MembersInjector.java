/*
 * Assigns a ViewModelFactory to a ShopAddonAccountsSelectionActivity's viewModelFactory field;
 * nothing else is done, and a null argument is stored as is.
 */
package ae.quavivik.smb.screens.shop.addon_accounts_selection;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class ShopAddonAccountsSelectionActivity_MembersInjector {

  public static void injectViewModelFactory(ShopAddonAccountsSelectionActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
