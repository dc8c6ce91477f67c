/*
 * Sets a ShopUcaasAdditionalLinesActivity's viewModelFactory field by direct assignment, so that
 * field cannot be private.
 */
package ae.quavivik.smb.screens.shop.Ucaas.additional_numbers;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class ShopUcaasAdditionalLinesActivity_MembersInjector {
  public static void injectViewModelFactory(ShopUcaasAdditionalLinesActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
