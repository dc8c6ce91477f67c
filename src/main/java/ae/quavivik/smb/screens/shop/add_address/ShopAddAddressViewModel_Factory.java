/*
 * Produces ShopAddAddressViewModel objects. The stored ShopBusiness provider is read only when get
 * runs, so each call builds a fresh view model around whatever ShopBusiness the provider returns
 * at that moment.
 */
package ae.quavivik.smb.screens.shop.add_address;

import ae.quavivik.smb.screens.shop.ShopBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopAddAddressViewModel_Factory implements Factory<ShopAddAddressViewModel> {


  private final Provider<ShopBusiness> shopBusinessProvider;

  public ShopAddAddressViewModel_Factory(Provider<ShopBusiness> shopBusinessProvider) {

    this.shopBusinessProvider = shopBusinessProvider;
  }

  @Override
  public ShopAddAddressViewModel get() {
    return new ShopAddAddressViewModel(shopBusinessProvider.get());
  }

  /**
   * Static shorthand that does the same as calling the constructor.
   */
  public static ShopAddAddressViewModel_Factory create(Provider<ShopBusiness> shopBusinessProvider) {
    return new ShopAddAddressViewModel_Factory(shopBusinessProvider);
  }
}
