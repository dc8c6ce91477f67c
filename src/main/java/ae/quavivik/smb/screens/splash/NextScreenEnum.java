/*
 * Destinations the splash screen can route to; SplashPresenter.getNextScreen maps each one to a
 * navigate call on the view.
 */
package ae.quavivik.smb.screens.splash;

public enum NextScreenEnum {
    HOME_SCREEN, LOGIN_SCREEN, OVERVIEW_SCREEN
}
