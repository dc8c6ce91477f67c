/*
 * Performs setter injection of the business object into an existing presenter through
 * setmUsageBusiness.
 */
package ae.quavivik.smb.screens.usage.bqs;

import ae.quavivik.smb.screens.usage.business.UsageBusiness;

public final class BQSUsagePresenter_MembersInjector {

    public static void injectSetmUsageBusiness(BQSUsagePresenter instance, UsageBusiness mUsageBusiness) {
        instance.setmUsageBusiness(mUsageBusiness);
    }

}
