/*
 * Sets a ShopUcaasPlanConfigrationActivity's viewModelFactory field by direct assignment, so that
 * field cannot be private.
 */
package ae.quavivik.smb.screens.shop.Ucaas.plan_configration;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class ShopUcaasPlanConfigrationActivity_MembersInjector {
  public static void injectViewModelFactory(ShopUcaasPlanConfigrationActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
