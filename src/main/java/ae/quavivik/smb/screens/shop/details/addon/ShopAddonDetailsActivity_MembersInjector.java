/*
 * Puts the given ViewModelFactory into a ShopAddonDetailsActivity's viewModelFactory field by
 * plain assignment.
 */
package ae.quavivik.smb.screens.shop.details.addon;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class ShopAddonDetailsActivity_MembersInjector {

  public static void injectViewModelFactory(ShopAddonDetailsActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
