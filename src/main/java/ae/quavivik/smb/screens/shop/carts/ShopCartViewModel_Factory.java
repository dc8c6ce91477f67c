/*
 * Creates ShopCartViewModel objects. get resolves the ShopBusiness provider and passes the result
 * to a new view model, so this factory never reuses an instance.
 */
package ae.quavivik.smb.screens.shop.carts;

import ae.quavivik.smb.screens.shop.ShopBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopCartViewModel_Factory implements Factory<ShopCartViewModel> {


  /**
   * Stored unresolved; the lookup happens in get.
   */
  private final Provider<ShopBusiness> shopBusinessProvider;

  public ShopCartViewModel_Factory(Provider<ShopBusiness> shopBusinessProvider) {

    this.shopBusinessProvider = shopBusinessProvider;
  }

  @Override
  public ShopCartViewModel get() {
    return new ShopCartViewModel(shopBusinessProvider.get());
  }

  public static ShopCartViewModel_Factory create(Provider<ShopBusiness> shopBusinessProvider) {
    return new ShopCartViewModel_Factory(shopBusinessProvider);
  }
}
