/*
 * A dependency-injection factory that builds an OverviewPresenter with a view from one provider
 * and then sets its business from another, so the setter runs right after construction.
 */
package ae.quavivik.smb.screens.overview.logic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewPresenter_Factory implements Factory<OverviewPresenter> {
  private Provider<OverviewContract.View> viewProvider;

  private Provider<OverviewBusiness> overviewBusinessProvider;

  public OverviewPresenter_Factory(Provider<OverviewContract.View> viewProvider, Provider<OverviewBusiness> overviewBusinessProvider) {
    this.viewProvider = viewProvider;
    this.overviewBusinessProvider = overviewBusinessProvider;
  }

  @Override
  public OverviewPresenter get() {
    OverviewPresenter instance = new OverviewPresenter(viewProvider.get());
    OverviewPresenter_MembersInjector.injectSetOverviewBusiness(instance, overviewBusinessProvider.get());
    return instance;
  }

  /**
   * Builds a presenter without a business, so the caller must set one before use.
   */
  public static OverviewPresenter newOverviewPresenter(OverviewContract.View view) {
    return new OverviewPresenter(view);
  }
}
