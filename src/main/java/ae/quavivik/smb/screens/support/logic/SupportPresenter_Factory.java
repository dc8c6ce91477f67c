/*
 * Builds SupportPresenter instances for the dependency graph. get() creates a presenter with the
 * view from viewProvider, then hands it the SupportBusiness from its provider through the members
 * injector. newSupportPresenter only calls the constructor, so its caller must set the business
 * separately.
 */
package ae.quavivik.smb.screens.support.logic;

import ae.quavivik.smb.screens.support.SupportContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportPresenter_Factory implements Factory<SupportPresenter> {
  private Provider<SupportContract.View> viewProvider;

  private Provider<SupportBusiness> supportBusinessProvider;

  public SupportPresenter_Factory(Provider<SupportContract.View> viewProvider, Provider<SupportBusiness> supportBusinessProvider) {
    this.viewProvider = viewProvider;
    this.supportBusinessProvider = supportBusinessProvider;
  }

  @Override
  public SupportPresenter get() {
    SupportPresenter instance = new SupportPresenter(viewProvider.get());
    SupportPresenter_MembersInjector.injectSetmSupportBusiness(
        instance, supportBusinessProvider.get());
    return instance;
  }

  public static SupportPresenter newSupportPresenter(SupportContract.View view) {
    return new SupportPresenter(view);
  }
}
