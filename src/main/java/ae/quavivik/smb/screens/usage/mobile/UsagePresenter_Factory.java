/*
 * Offers two ways to make a UsagePresenter. get() pulls the view and business from providers and
 * injects the business right after construction. newUsagePresenter only constructs it and leaves
 * the business to the caller, as DaggerUsageComponent does.
 */
package ae.quavivik.smb.screens.usage.mobile;

import ae.quavivik.smb.screens.usage.business.UsageBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsagePresenter_Factory implements Factory<UsagePresenter> {
  private Provider<UsageContract.View> viewProvider;

  private Provider<UsageBusiness> mUsageBusinessProvider;

  public UsagePresenter_Factory(Provider<UsageContract.View> viewProvider, Provider<UsageBusiness> mUsageBusinessProvider) {
    this.viewProvider = viewProvider;
    this.mUsageBusinessProvider = mUsageBusinessProvider;
  }

  @Override
  public UsagePresenter get() {
    UsagePresenter instance = new UsagePresenter(viewProvider.get());
    UsagePresenter_MembersInjector.injectSetmUsageBusiness(instance, mUsageBusinessProvider.get());
    return instance;
  }

  public static UsagePresenter newUsagePresenter(UsageContract.View view) {
    return new UsagePresenter(view);
  }
}
