/*
 * Writes a ViewModelFactory into a ShopMobilePlanDetailsActivity's viewModelFactory field,
 * overwriting any earlier value.
 */
package ae.quavivik.smb.screens.shop.details.mobile_plan;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class ShopMobilePlanDetailsActivity_MembersInjector {

  public static void injectViewModelFactory(ShopMobilePlanDetailsActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
