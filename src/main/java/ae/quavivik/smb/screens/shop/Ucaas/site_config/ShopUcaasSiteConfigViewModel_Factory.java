/*
 * Creates ShopUcaasSiteConfigViewModel objects on request. The constructor and create only store
 * the ShopBusiness provider, and each get call pulls a ShopBusiness from it and hands it to a new
 * view model.
 */
package ae.quavivik.smb.screens.shop.Ucaas.site_config;

import ae.quavivik.smb.screens.shop.ShopBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopUcaasSiteConfigViewModel_Factory implements Factory<ShopUcaasSiteConfigViewModel> {


  private final Provider<ShopBusiness> shopBusinessProvider;

  public ShopUcaasSiteConfigViewModel_Factory(Provider<ShopBusiness> shopBusinessProvider) {

    this.shopBusinessProvider = shopBusinessProvider;
  }

  @Override
  public ShopUcaasSiteConfigViewModel get() {
    // Nothing is cached here, so two get calls yield two distinct view models.
    return new ShopUcaasSiteConfigViewModel(shopBusinessProvider.get());
  }

  public static ShopUcaasSiteConfigViewModel_Factory create(Provider<ShopBusiness> shopBusinessProvider) {
    return new ShopUcaasSiteConfigViewModel_Factory(shopBusinessProvider);
  }
}
