/*
 * Writes the supplied ViewModelFactory straight into a ShopAddAddressActivity's package-visible
 * viewModelFactory field.
 */
package ae.quavivik.smb.screens.shop.add_address;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class ShopAddAddressActivity_MembersInjector {

  public static void injectViewModelFactory(ShopAddAddressActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
