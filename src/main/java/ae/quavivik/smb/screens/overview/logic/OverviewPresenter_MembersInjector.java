/*
 * Performs setter injection by passing the business object to the presenter's setOverviewBusiness.
 */
package ae.quavivik.smb.screens.overview.logic;

public final class OverviewPresenter_MembersInjector {
    public static void injectSetOverviewBusiness(
            OverviewPresenter instance, OverviewBusiness overviewBusiness) {
        instance.setOverviewBusiness(overviewBusiness);
    }
}
