/*
 * Builds the presenter for Dagger. get creates it with the provided view, then calls
 * setOverviewBusiness with the provided business object, so the presenter is complete when it is
 * returned. Each get call makes a new presenter.
 */
package ae.quavivik.smb.screens.overview_filtration;

import ae.quavivik.smb.screens.overview.logic.OverviewBusiness;
import ae.quavivik.smb.screens.overview_filtration.logic.dagger.OverviewFiltrationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "deprecation"
})
public final class OverviewFiltrationPresenter_Factory implements Factory<OverviewFiltrationPresenter> {
  private Provider<OverviewFiltrationContract.View> viewProvider;

  private Provider<OverviewBusiness> overviewBusinessProvider;

  public OverviewFiltrationPresenter_Factory(Provider<OverviewFiltrationContract.View> viewProvider, Provider<OverviewBusiness> overviewBusinessProvider) {
    this.viewProvider = viewProvider;
    this.overviewBusinessProvider = overviewBusinessProvider;
  }

  @Override
  public OverviewFiltrationPresenter get() {
    OverviewFiltrationPresenter instance = new OverviewFiltrationPresenter(viewProvider.get());
    OverviewFiltrationPresenter_MembersInjector.injectSetOverviewBusiness(instance, overviewBusinessProvider.get());
    return instance;
  }



  // Builds a presenter without its business object; the caller must set that afterwards, as the
  // component does.
  public static OverviewFiltrationPresenter newOverviewFiltrationPresenter(OverviewFiltrationContract.View view) {
    return new OverviewFiltrationPresenter(view);
  }
}
