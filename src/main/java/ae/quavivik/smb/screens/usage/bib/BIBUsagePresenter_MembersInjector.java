/*
 * Performs the setter injection of UsageBusiness on an already constructed BIBUsagePresenter, the
 * step the factory runs right after construction.
 */
package ae.quavivik.smb.screens.usage.bib;

import ae.quavivik.smb.screens.usage.business.UsageBusiness;

public final class BIBUsagePresenter_MembersInjector {
  public static void injectSetmUsageBusiness(BIBUsagePresenter instance, UsageBusiness mUsageBusiness) {
    instance.setmUsageBusiness(mUsageBusiness);
  }
}
