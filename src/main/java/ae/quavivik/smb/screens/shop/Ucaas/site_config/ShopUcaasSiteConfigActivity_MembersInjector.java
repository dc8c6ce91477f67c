/*
 * Sets an activity's viewModelFactory field directly; the field cannot be private because this
 * separate class writes it.
 */
package ae.quavivik.smb.screens.shop.Ucaas.site_config;

import ae.quavivik.smb.screens.base.ViewModelFactory;

public final class ShopUcaasSiteConfigActivity_MembersInjector {

  public static void injectViewModelFactory(ShopUcaasSiteConfigActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
