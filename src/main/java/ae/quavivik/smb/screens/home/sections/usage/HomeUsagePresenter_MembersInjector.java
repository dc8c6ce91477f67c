/*
 * Sets the HomeBusiness on a constructed presenter through its setter; getHomeUsage fails with a
 * NullPointerException unless this or setHomeBusiness has run first.
 */
package ae.quavivik.smb.screens.home.sections.usage;

import ae.quavivik.smb.screens.home.logic.business.HomeBusiness;

public final class HomeUsagePresenter_MembersInjector {
  public static void injectSetHomeBusiness(
      HomeUsagePresenter instance, HomeBusiness mHomeBusiness) {
    instance.setHomeBusiness(mHomeBusiness);
  }
}
