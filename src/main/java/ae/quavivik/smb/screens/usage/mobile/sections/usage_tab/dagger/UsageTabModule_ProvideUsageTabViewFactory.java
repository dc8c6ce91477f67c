/*
 * Exposes the module's view in two ways: as a Factory through get() for an instance, or through
 * the static proxy taking a module directly. Both throw NullPointerException when the module holds
 * a null view.
 */
package ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.dagger;

import ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.UsageTabContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsageTabModule_ProvideUsageTabViewFactory implements Factory<UsageTabContract.View>
{
	private UsageTabModule module;

	public UsageTabModule_ProvideUsageTabViewFactory(UsageTabModule module) {
		this.module = module;
	}

	@Override
	public UsageTabContract.View get()
	{
		return Preconditions.checkNotNull(module.provideUsageTabView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * DaggerUsageTabComponent uses this static form, so it needs no factory instance.
	 */
	public static UsageTabContract.View proxyProvideUsageTabView(UsageTabModule instance)
	{
		return Preconditions.checkNotNull(instance.provideUsageTabView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
