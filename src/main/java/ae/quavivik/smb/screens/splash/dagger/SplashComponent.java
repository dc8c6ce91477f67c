/*
 * Entry point that fills a SplashFragment's injected members.
 */
package ae.quavivik.smb.screens.splash.dagger;

import ae.quavivik.smb.screens.splash.SplashFragment;

public interface SplashComponent {
    void inject(SplashFragment fragment);
}
