/*
 * Wires a UsageTabFragment by hand. The Builder collects a UsageTabModule and an
 * SMBRepositoryComponent, build() checks both, and the private constructor copies them into
 * fields. inject() then builds each object on request, with no caching: the view comes from the
 * module, the repository from the repository component, and the presenter gets its business object
 * before it is handed to the fragment.
 */
package ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.usage.business.UsageBusiness;
import ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.UsageTabFragment;
import ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.UsageTabFragment_MembersInjector;
import ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.UsageTabPresenter;
import ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.UsageTabPresenter_Factory;
import ae.quavivik.smb.screens.usage.mobile.sections.usage_tab.UsageTabPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUsageTabComponent implements UsageTabComponent
{
	private UsageTabModule usageTabModule;

	private SMBRepositoryComponent sMBRepositoryComponent;

	/**
	 * Private, so instances come only from Builder.build(), after both dependencies have been
	 * checked.
	 */
	private DaggerUsageTabComponent(Builder builder)
	{
		initialize(builder);
	}

	public static Builder builder()
	{
		return new Builder();
	}

	private UsageBusiness getUsageBusiness()
	{
		// Builds a new UsageBusiness on every call; a null repository throws NullPointerException
		// with this message instead of reaching the business.
		return new UsageBusiness(Preconditions.checkNotNull(sMBRepositoryComponent.getSMBRepository(), "Cannot return null from a non-@Nullable component method"));
	}

	private UsageTabPresenter getUsageTabPresenter()
	{
		// Order matters: the view is read from the module to construct the presenter, then the
		// business is set on it. Each call returns a new presenter.
		return injectUsageTabPresenter(UsageTabPresenter_Factory.newUsageTabPresenter(UsageTabModule_ProvideUsageTabViewFactory.proxyProvideUsageTabView(usageTabModule)));
	}

	private void initialize(final Builder builder)
	{
		this.usageTabModule = builder.usageTabModule;
		this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
	}

	@Override
	public void inject(UsageTabFragment usageTabFragment)
	{
		injectUsageTabFragment(usageTabFragment);
	}

	private UsageTabPresenter injectUsageTabPresenter(UsageTabPresenter instance)
	{
		UsageTabPresenter_MembersInjector.injectSetmUsageTabBusiness(instance, getUsageBusiness());
		return instance;
	}

	private UsageTabFragment injectUsageTabFragment(UsageTabFragment instance)
	{
		UsageTabFragment_MembersInjector.injectUsageTabPresenter(instance, getUsageTabPresenter());
		UsageTabFragment_MembersInjector.injectSetPresenter(instance, getUsageTabPresenter());
		return instance;
	}

	public static final class Builder
	{
		private UsageTabModule usageTabModule;

		private SMBRepositoryComponent sMBRepositoryComponent;

		private Builder()
		{
		}

		public UsageTabComponent build()
		{
			// Checks here so a missing dependency fails at build time rather than at the first
			// inject().
			if (usageTabModule == null)
			{
				throw new IllegalStateException(UsageTabModule.class.getCanonicalName() + " must be set");
			}
			if (sMBRepositoryComponent == null)
			{
				throw new IllegalStateException(SMBRepositoryComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerUsageTabComponent(this);
		}

		public Builder usageTabModule(UsageTabModule usageTabModule)
		{
			// Null is rejected at once, so build() only catches setters that were never called.
			this.usageTabModule = Preconditions.checkNotNull(usageTabModule);
			return this;
		}

		public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent)
		{
			this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
			return this;
		}
	}
}
