/*
 * Dagger factory for ShopUcaasAdditionalLinesViewModel: each get() asks the held provider for a
 * ShopBusiness and passes it to a new view model, so this factory never returns the same instance
 * twice; create() is the static entry point that wraps a provider.
 */
package ae.quavivik.smb.screens.shop.Ucaas.additional_numbers;

import ae.quavivik.smb.screens.shop.ShopBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopUcaasAdditionalLinesViewModel_Factory implements Factory<ShopUcaasAdditionalLinesViewModel> {
  private final Provider<ShopBusiness> shopBusinessProvider;

  public ShopUcaasAdditionalLinesViewModel_Factory(Provider<ShopBusiness> shopBusinessProvider) {
    this.shopBusinessProvider = shopBusinessProvider;
  }

  @Override
  public ShopUcaasAdditionalLinesViewModel get() {
    return new ShopUcaasAdditionalLinesViewModel(shopBusinessProvider.get());
  }

  public static ShopUcaasAdditionalLinesViewModel_Factory create(
      Provider<ShopBusiness> shopBusinessProvider) {
    return new ShopUcaasAdditionalLinesViewModel_Factory(shopBusinessProvider);
  }
}
