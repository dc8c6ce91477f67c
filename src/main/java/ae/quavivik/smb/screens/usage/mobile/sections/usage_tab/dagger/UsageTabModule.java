/*
 * Holds the view given at construction and returns that same instance each time the component
 * asks.
 */
package ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.dagger;

import ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.UsageTabContract;

public class UsageTabModule
{
	private final UsageTabContract.View mView;

	/**
	 * A null view is stored as is and only rejected later, by the not-null check where it is read.
	 */
	public UsageTabModule(UsageTabContract.View mView)
	{
		this.mView = mView;
	}

	UsageTabContract.View provideUsageTabView()
	{
		return mView;
	}
}
