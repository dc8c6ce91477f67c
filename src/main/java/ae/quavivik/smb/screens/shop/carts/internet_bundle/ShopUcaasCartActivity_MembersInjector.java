/*
 * Stores the given ViewModelFactory in a ShopUcaasCartActivity's viewModelFactory field, which
 * must be visible within this package.
 */
package ae.quavivik.smb.screens.shop.carts.internet_bundle;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class ShopUcaasCartActivity_MembersInjector {

  public static void injectViewModelFactory(ShopUcaasCartActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
