/*
 * Assigns a ViewModelFactory to a ShopCartActivity through its package-visible viewModelFactory
 * field.
 */
package ae.quavivik.smb.screens.shop.carts.mobile_addon_cart;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class ShopCartActivity_MembersInjector {

  public static void injectViewModelFactory(ShopCartActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
