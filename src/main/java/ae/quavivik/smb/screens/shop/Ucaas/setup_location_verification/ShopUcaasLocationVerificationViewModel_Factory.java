/*
 * Dagger factory for ShopUcaasLocationVerificationViewModel: every get() call fetches a
 * ShopBusiness from the held provider and constructs a new view model around it, so no two calls
 * return the same object; the static create() only wraps the given provider in a factory.
 */
package ae.quavivik.smb.screens.shop.Ucaas.setup_location_verification;

import ae.quavivik.smb.screens.shop.ShopBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopUcaasLocationVerificationViewModel_Factory implements Factory<ShopUcaasLocationVerificationViewModel> {
  private final Provider<ShopBusiness> shopBusinessProvider;

  public ShopUcaasLocationVerificationViewModel_Factory(
      Provider<ShopBusiness> shopBusinessProvider) {
    this.shopBusinessProvider = shopBusinessProvider;
  }

  @Override
  public ShopUcaasLocationVerificationViewModel get() {
    return new ShopUcaasLocationVerificationViewModel(shopBusinessProvider.get());
  }

  public static ShopUcaasLocationVerificationViewModel_Factory create(
      Provider<ShopBusiness> shopBusinessProvider) {
    return new ShopUcaasLocationVerificationViewModel_Factory(shopBusinessProvider);
  }
}
