/*
 * Creates ShopMainViewModel objects from two providers, one for the Application and one for
 * ShopBusiness. Both are held unresolved; each get call resolves them and passes them to the view
 * model constructor with the Application first.
 */
package ae.quavivik.smb.screens.shop.main;

import ae.quavivik.smb.screens.shop.ShopBusiness;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopMainViewModel_Factory implements Factory<ShopMainViewModel> {


  private final Provider<Application> contextProvider;

  private final Provider<ShopBusiness> shopBusinessProvider;

  public ShopMainViewModel_Factory(Provider<Application> contextProvider, Provider<ShopBusiness> shopBusinessProvider) {

    this.contextProvider = contextProvider;
    this.shopBusinessProvider = shopBusinessProvider;
  }

  @Override
  public ShopMainViewModel get() {
    // The argument order must match the ShopMainViewModel constructor: the Application, then the
    // ShopBusiness.
    return new ShopMainViewModel(contextProvider.get(), shopBusinessProvider.get());
  }

  public static ShopMainViewModel_Factory create(Provider<Application> contextProvider, Provider<ShopBusiness> shopBusinessProvider) {
    return new ShopMainViewModel_Factory(contextProvider, shopBusinessProvider);
  }
}
