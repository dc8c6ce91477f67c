/*
 * Single entry point that fills in the dependencies of a HomeUsageFragment.
 */
package ae.quavivik.smb.screens.home.sections.usage.dagger;

import ae.quavivik.smb.screens.home.sections.usage.HomeUsageFragment;

public interface HomeUsageComponent {
    void inject(HomeUsageFragment fragment);
}
