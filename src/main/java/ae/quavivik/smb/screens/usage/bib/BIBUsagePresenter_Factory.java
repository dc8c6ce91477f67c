/*
 * Dagger Factory for BIBUsagePresenter. On each get it builds a new presenter with the view from
 * one provider, then sets UsageBusiness from the other through the members injector.
 */
package ae.quavivik.smb.screens.usage.bib;

import ae.quavivik.smb.screens.usage.business.UsageBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BIBUsagePresenter_Factory implements Factory<BIBUsagePresenter> {
  private Provider<UsageBusiness> mUsageBusinessProvider;

  private Provider<BIBUsageContract.View> viewProvider;

  public BIBUsagePresenter_Factory(Provider<UsageBusiness> mUsageBusinessProvider, Provider<BIBUsageContract.View> viewProvider) {
    this.mUsageBusinessProvider = mUsageBusinessProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BIBUsagePresenter get() {
    BIBUsagePresenter instance = new BIBUsagePresenter(viewProvider.get());
    BIBUsagePresenter_MembersInjector.injectSetmUsageBusiness(instance, mUsageBusinessProvider.get());
    return instance;
  }

  /**
   * Builds a presenter with only the view; the caller still has to set UsageBusiness before
   * getLinkedAccounts.
   */
  public static BIBUsagePresenter newBIBUsagePresenter(BIBUsageContract.View view) {
    return new BIBUsagePresenter(view);
  }
}
