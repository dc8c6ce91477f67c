/*
 * Creates HomeUsagePresenter from a view provider and a HomeBusiness provider. get constructs the
 * presenter and then sets the business through its setter. newHomeUsagePresenter only constructs,
 * so the business must be set later by injectSetHomeBusiness. Each get returns a new presenter
 * with freshly provided dependencies.
 */
package ae.quavivik.smb.screens.home.sections.usage;

import ae.quavivik.smb.screens.home.logic.business.HomeBusiness;
import ae.quavivik.smb.screens.home.sections.usage.dagger.HomeUsageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeUsagePresenter_Factory implements Factory<HomeUsagePresenter> {
  private Provider<HomeUsageContract.View> viewProvider;

  private Provider<HomeBusiness> mHomeBusinessProvider;

  public HomeUsagePresenter_Factory(Provider<HomeUsageContract.View> viewProvider, Provider<HomeBusiness> mHomeBusinessProvider) {
    this.viewProvider = viewProvider;
    this.mHomeBusinessProvider = mHomeBusinessProvider;
  }

  @Override
  public HomeUsagePresenter get() {
    HomeUsagePresenter instance = new HomeUsagePresenter(viewProvider.get());
    HomeUsagePresenter_MembersInjector.injectSetHomeBusiness(
        instance, mHomeBusinessProvider.get());
    return instance;
  }

  /** Proxies {@link HomeUsagePresenter#HomeUsagePresenter(HomeUsageContract.View)}. */
  public static HomeUsagePresenter newHomeUsagePresenter(HomeUsageContract.View view) {
    return new HomeUsagePresenter(view);
  }
}
