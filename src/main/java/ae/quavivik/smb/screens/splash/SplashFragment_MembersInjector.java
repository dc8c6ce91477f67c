/*
 * Sets the package-visible splashPresenter field of a SplashFragment to the given presenter.
 */
package ae.quavivik.smb.screens.splash;

public final class SplashFragment_MembersInjector {
  public static void injectSplashPresenter(SplashFragment instance, SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }
}
