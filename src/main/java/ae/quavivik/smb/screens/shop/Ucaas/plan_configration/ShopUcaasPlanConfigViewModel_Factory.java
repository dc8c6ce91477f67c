/*
 * Dagger factory for ShopUcaasPlanConfigViewModel: each get() takes a ShopBusiness from the held
 * provider and builds a new view model with it, so calls never share an instance; the static
 * create() just wraps the provider.
 */
package ae.quavivik.smb.screens.shop.Ucaas.plan_configration;

import ae.quavivik.smb.screens.shop.ShopBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopUcaasPlanConfigViewModel_Factory implements Factory<ShopUcaasPlanConfigViewModel> {
  private final Provider<ShopBusiness> shopBusinessProvider;

  public ShopUcaasPlanConfigViewModel_Factory(Provider<ShopBusiness> shopBusinessProvider) {
    this.shopBusinessProvider = shopBusinessProvider;
  }

  @Override
  public ShopUcaasPlanConfigViewModel get() {
    return new ShopUcaasPlanConfigViewModel(shopBusinessProvider.get());
  }

  public static ShopUcaasPlanConfigViewModel_Factory create(
      Provider<ShopBusiness> shopBusinessProvider) {
    return new ShopUcaasPlanConfigViewModel_Factory(shopBusinessProvider);
  }
}
