/*
 * Supplies ShopAccountSelectionViewModel instances for dependency injection. The ShopBusiness
 * provider is kept unresolved until get, which asks it for a ShopBusiness and passes it into a new
 * view model every time.
 */
package ae.quavivik.smb.screens.shop.addon_accounts_selection;

import ae.quavivik.smb.screens.shop.ShopBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopAccountSelectionViewModel_Factory implements Factory<ShopAccountSelectionViewModel> {


  /**
   * Queried once per get call, never in the constructor.
   */
  private final Provider<ShopBusiness> shopBusinessProvider;

  public ShopAccountSelectionViewModel_Factory(Provider<ShopBusiness> shopBusinessProvider) {

    this.shopBusinessProvider = shopBusinessProvider;
  }

  @Override
  public ShopAccountSelectionViewModel get() {
    return new ShopAccountSelectionViewModel(shopBusinessProvider.get());
  }

  public static ShopAccountSelectionViewModel_Factory create(Provider<ShopBusiness> shopBusinessProvider) {
    return new ShopAccountSelectionViewModel_Factory(shopBusinessProvider);
  }
}
