/*
 * Sets a ShopUcaasLocationSetupActivity's viewModelFactory field by direct assignment, so that
 * field cannot be private.
 */
package ae.quavivik.smb.screens.shop.Ucaas.setup_location_verification;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class ShopUcaasLocationSetupActivity_MembersInjector {
  public static void injectViewModelFactory(ShopUcaasLocationSetupActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
