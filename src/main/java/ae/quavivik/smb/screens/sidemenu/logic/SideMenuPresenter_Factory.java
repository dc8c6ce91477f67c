/*
 * Builds a SideMenuPresenter for Dagger. It takes the view from one provider, constructs the
 * presenter, then injects the business object from a second provider through the members injector.
 * Each get call creates a new presenter. The static helper only constructs, so a presenter made
 * that way still needs setSideMenuBusiness.
 */
package ae.quavivik.smb.screens.sidemenu.logic;

import ae.quavivik.smb.screens.sidemenu.logic.business.SideMenuBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SideMenuPresenter_Factory implements Factory<SideMenuPresenter> {
  private Provider<SideMenuContract.View> viewProvider;

  private Provider<SideMenuBusiness> sideMenuBusinessProvider;

  public SideMenuPresenter_Factory(
      Provider<SideMenuContract.View> viewProvider, Provider<SideMenuBusiness> sideMenuBusinessProvider) {
    this.viewProvider = viewProvider;
    this.sideMenuBusinessProvider = sideMenuBusinessProvider;
  }

  @Override
  public SideMenuPresenter get() {
    SideMenuPresenter instance = new SideMenuPresenter(viewProvider.get());
    SideMenuPresenter_MembersInjector.injectSetSideMenuBusiness(instance, sideMenuBusinessProvider.get());
    return instance;
  }

  /** Proxies {@link SideMenuPresenter#SideMenuPresenter(SideMenuContract.View)}. */
  public static SideMenuPresenter newSideMenuPresenter(SideMenuContract.View view) {
    return new SideMenuPresenter(view);
  }
}
