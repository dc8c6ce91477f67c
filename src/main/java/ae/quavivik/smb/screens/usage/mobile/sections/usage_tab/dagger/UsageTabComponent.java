/*
 * Declares the one method that fills a UsageTabFragment's injected members.
 */
package ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.dagger;

import ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.UsageTabFragment;

public interface UsageTabComponent
{
	void inject(UsageTabFragment mainFragment);
}
