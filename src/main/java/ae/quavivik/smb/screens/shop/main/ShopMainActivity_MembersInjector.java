/*
 * Hands a ViewModelFactory to a ShopMainActivity by setting its viewModelFactory field.
 */
package ae.quavivik.smb.screens.shop.main;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class ShopMainActivity_MembersInjector {

  public static void injectViewModelFactory(ShopMainActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
