/*
 * Dagger Factory that creates a new BIBUsageItemPresenter on each get. It passes the provided view
 * to the constructor, then sets UsageBusiness through the members injector.
 */
package ae.quavivik.smb.screens.usage.bib.adapter;

import ae.quavivik.smb.screens.usage.business.UsageBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BIBUsageItemPresenter_Factory implements Factory<BIBUsageItemPresenter> {
  private Provider<UsageBusiness> mUsageBusinessProvider;

  private Provider<BIBUsageItemContract.View> viewProvider;

  public BIBUsageItemPresenter_Factory(Provider<UsageBusiness> mUsageBusinessProvider, Provider<BIBUsageItemContract.View> viewProvider) {
    this.mUsageBusinessProvider = mUsageBusinessProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BIBUsageItemPresenter get() {
    BIBUsageItemPresenter instance = new BIBUsageItemPresenter(viewProvider.get());
    BIBUsageItemPresenter_MembersInjector.injectSetmUsageBusiness(instance, mUsageBusinessProvider.get());
    return instance;
  }

  /**
   * Builds a presenter with only the view; UsageBusiness must still be set before getUsage.
   */
  public static BIBUsageItemPresenter newBIBUsageItemPresenter(BIBUsageItemContract.View view) {
    return new BIBUsageItemPresenter(view);
  }
}
