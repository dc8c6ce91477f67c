/*
 * Sets a SplashPresenter's business through setmSplashBusiness after construction, since the
 * constructor takes only the view.
 */
package ae.quavivik.smb.screens.splash;

import ae.quavivik.smb.screens.splash.business.SplashBusiness;

public final class SplashPresenter_MembersInjector {
  public static void injectSetmSplashBusiness(SplashPresenter instance, SplashBusiness mSplashBusiness) {
    instance.setmSplashBusiness(mSplashBusiness);
  }
}
