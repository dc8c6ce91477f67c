/*
 * Declares the single entry point that injects an OverviewActivity's dependencies.
 */
package ae.quavivik.smb.screens.overview.logic.dagger;

import ae.quavivik.smb.screens.overview.OverviewActivity;

public interface OverviewComponent {
    void inject(OverviewActivity overviewActivity);
}
