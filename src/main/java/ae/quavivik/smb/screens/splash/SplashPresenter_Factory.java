/*
 * Creates SplashPresenter instances. get builds one from the view provider and then sets its
 * business through the setter, so the result is ready to use. newSplashPresenter only constructs
 * with the view and leaves the business unset until a caller injects it.
 */
package ae.quavivik.smb.screens.splash;

import ae.quavivik.smb.screens.splash.business.SplashBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private Provider<SplashContract.View> viewProvider;

  private Provider<SplashBusiness> mSplashBusinessProvider;

  public SplashPresenter_Factory(Provider<SplashContract.View> viewProvider, Provider<SplashBusiness> mSplashBusinessProvider) {
    this.viewProvider = viewProvider;
    this.mSplashBusinessProvider = mSplashBusinessProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = new SplashPresenter(viewProvider.get());
    SplashPresenter_MembersInjector.injectSetmSplashBusiness(instance, mSplashBusinessProvider.get());
    return instance;
  }

  public static SplashPresenter newSplashPresenter(SplashContract.View view) {
    return new SplashPresenter(view);
  }
}
