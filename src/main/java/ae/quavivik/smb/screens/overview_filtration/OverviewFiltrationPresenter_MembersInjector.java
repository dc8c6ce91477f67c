/*
 * Hands the business object to the presenter's setter, giving it the dependency
 * loadSuspendedAccounts needs; the factory and the component both call this.
 */
package ae.quavivik.smb.screens.overview_filtration;

import ae.quavivik.smb.screens.overview.logic.OverviewBusiness;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OverviewFiltrationPresenter_MembersInjector {
  public static void injectSetOverviewBusiness(
      OverviewFiltrationPresenter instance, OverviewBusiness overviewBusiness) {
    instance.setOverviewBusiness(overviewBusiness);
  }
}
