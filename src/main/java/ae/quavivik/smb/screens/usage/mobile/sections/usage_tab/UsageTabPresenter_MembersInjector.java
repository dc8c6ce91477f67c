/*
 * Injects the usage business into a presenter by calling its setter, as the factory does right
 * after construction.
 */
package ae.quavivik.smb.screens.usage.mobile.sections.usage_tab;

import ae.quavivik.smb.screens.usage.business.UsageBusiness;

public final class UsageTabPresenter_MembersInjector {
  public static void injectSetmUsageTabBusiness(UsageTabPresenter instance,
      UsageBusiness mUsageBusiness) {
    instance.setmUsageTabBusiness(mUsageBusiness);
  }
}
