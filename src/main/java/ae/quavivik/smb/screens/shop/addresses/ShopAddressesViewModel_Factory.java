/*
 * Builds ShopAddressesViewModel objects on demand, each from a ShopBusiness fetched from the held
 * provider when get is called; create is a static shorthand for the constructor.
 */
package ae.quavivik.smb.screens.shop.addresses;

import ae.quavivik.smb.screens.shop.ShopBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopAddressesViewModel_Factory implements Factory<ShopAddressesViewModel> {


  private final Provider<ShopBusiness> shopBusinessProvider;

  public ShopAddressesViewModel_Factory(Provider<ShopBusiness> shopBusinessProvider) {

    this.shopBusinessProvider = shopBusinessProvider;
  }

  @Override
  public ShopAddressesViewModel get() {
    // Each call makes one provider lookup and one new view model.
    return new ShopAddressesViewModel(shopBusinessProvider.get());
  }

  public static ShopAddressesViewModel_Factory create(Provider<ShopBusiness> shopBusinessProvider) {
    return new ShopAddressesViewModel_Factory(shopBusinessProvider);
  }
}
