/*
 * Hands the business to the presenter through its setter. This runs after construction, so the
 * presenter holds no business until then.
 */
package ae.quavivik.smb.screens.usage.mobile;

import ae.quavivik.smb.screens.usage.business.UsageBusiness;

public final class UsagePresenter_MembersInjector {
  public static void injectSetmUsageBusiness(
      UsagePresenter instance, UsageBusiness usageBusiness) {
    instance.setmUsageBusiness(usageBusiness);
  }
}
