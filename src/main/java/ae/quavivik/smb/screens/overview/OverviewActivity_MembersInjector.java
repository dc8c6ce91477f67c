/*
 * Assigns the injected presenter directly into the activity's package-private field.
 */
package ae.quavivik.smb.screens.overview;

import ae.quavivik.smb.screens.overview.logic.OverviewPresenter;

public final class OverviewActivity_MembersInjector {
    public static void injectOverviewPresenter(OverviewActivity instance, OverviewPresenter overviewPresenter) {
        instance.overviewPresenter = overviewPresenter;
    }
}
