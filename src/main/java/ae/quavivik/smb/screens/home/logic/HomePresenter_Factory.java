/*
 * Builds HomePresenter instances for Dagger. The view goes in through the constructor, and then
 * HomeBusiness and LoginBusiness are set through HomePresenter_MembersInjector, so a presenter
 * from get() already has all three dependencies.
 */
package ae.quavivik.smb.screens.home.logic;

import ae.quavivik.smb.screens.account.login.business.LoginBusiness;
import ae.quavivik.smb.screens.home.logic.business.HomeBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private Provider<HomeContract.View> viewProvider;

  private Provider<HomeBusiness> mHomeBusinessProvider;

  private Provider<LoginBusiness> loginBusinessProvider;

  public HomePresenter_Factory(Provider<HomeContract.View> viewProvider, Provider<HomeBusiness> mHomeBusinessProvider, Provider<LoginBusiness> loginBusinessProvider) {
    this.viewProvider = viewProvider;
    this.mHomeBusinessProvider = mHomeBusinessProvider;
    this.loginBusinessProvider = loginBusinessProvider;
  }

  @Override
  public HomePresenter get() {
    // Every get() asks each provider again and returns a new presenter; nothing is cached.
    HomePresenter instance = newHomePresenter(viewProvider.get());
    HomePresenter_MembersInjector.injectSetmHomeBusiness(instance, mHomeBusinessProvider.get());
    HomePresenter_MembersInjector.injectSetLoginBusiness(instance, loginBusinessProvider.get());
    return instance;
  }

  /**
   * Performs no member injection, so callers of this method must call both setters themselves.
   */
  public static HomePresenter newHomePresenter(HomeContract.View view) {
    return new HomePresenter(view);
  }
}
