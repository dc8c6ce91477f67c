/*
 * Supplies ShopMobilePlanViewModel instances. The constructor and create only keep the
 * ShopBusiness provider, and every get call asks it for a ShopBusiness and builds a new view model
 * from it.
 */
package ae.quavivik.smb.screens.shop.details.mobile_plan;

import ae.quavivik.smb.screens.shop.ShopBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopMobilePlanViewModel_Factory implements Factory<ShopMobilePlanViewModel> {


  private final Provider<ShopBusiness> shopBusinessProvider;

  public ShopMobilePlanViewModel_Factory(Provider<ShopBusiness> shopBusinessProvider) {

    this.shopBusinessProvider = shopBusinessProvider;
  }

  @Override
  public ShopMobilePlanViewModel get() {
    // The provider's scoping decides whether the same ShopBusiness is shared between calls.
    return new ShopMobilePlanViewModel(shopBusinessProvider.get());
  }

  public static ShopMobilePlanViewModel_Factory create(Provider<ShopBusiness> shopBusinessProvider) {
    return new ShopMobilePlanViewModel_Factory(shopBusinessProvider);
  }
}
