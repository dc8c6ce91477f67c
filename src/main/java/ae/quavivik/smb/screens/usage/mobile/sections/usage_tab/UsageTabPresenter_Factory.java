/*
 * Builds presenters for dependency injection. get() first constructs one with the view, then
 * injects the usage business through its setter, which every request needs before it runs. The
 * static helper only calls the constructor, so the business stays unset there.
 */
package ae.quavivik.smb.screens.usage.mobile.sections.usage_tab;

import ae.quavivik.smb.screens.usage.business.UsageBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsageTabPresenter_Factory implements Factory<UsageTabPresenter> {
  private final Provider<UsageTabContract.View> viewProvider;

  private final Provider<UsageBusiness> mUsageBusinessProvider;

  public UsageTabPresenter_Factory(
      Provider<UsageTabContract.View> viewProvider,
      Provider<UsageBusiness> mUsageBusinessProvider) {
    this.viewProvider = viewProvider;
    this.mUsageBusinessProvider = mUsageBusinessProvider;
  }

  @Override
  public UsageTabPresenter get() {
    UsageTabPresenter instance = new UsageTabPresenter(viewProvider.get());
    UsageTabPresenter_MembersInjector.injectSetmUsageTabBusiness(instance, mUsageBusinessProvider.get());
    return instance;
  }

  /** Proxies {@link UsageTabPresenter#UsageTabPresenter(UsageTabContract.View)}. */
  public static UsageTabPresenter newUsageTabPresenter(UsageTabContract.View view) {
    return new UsageTabPresenter(view);
  }
}
