/*
 * Sets a ShopUserAddressesActivity's viewModelFactory field to the given factory by direct field
 * assignment.
 */
package ae.quavivik.smb.screens.shop.addresses;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class ShopUserAddressesActivity_MembersInjector {

  public static void injectViewModelFactory(ShopUserAddressesActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
