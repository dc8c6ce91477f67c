/*
 * Performs the setter injection of UsageBusiness on an existing BIBUsageItemPresenter, the step
 * the factory runs right after construction.
 */
package ae.quavivik.smb.screens.usage.bib.adapter;

import ae.quavivik.smb.screens.usage.business.UsageBusiness;

public final class BIBUsageItemPresenter_MembersInjector {
  public static void injectSetmUsageBusiness(BIBUsageItemPresenter instance,
      UsageBusiness mUsageBusiness) {
    instance.setmUsageBusiness(mUsageBusiness);
  }
}
