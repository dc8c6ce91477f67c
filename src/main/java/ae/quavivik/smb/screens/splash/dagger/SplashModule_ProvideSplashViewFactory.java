/*
 * Dagger factory that supplies the splash view by asking the SplashModule it was built with on
 * each get call, throwing NullPointerException for a null result.
 */
package ae.quavivik.smb.screens.splash.dagger;

import ae.quavivik.smb.screens.splash.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideSplashViewFactory implements Factory<SplashContract.View> {
  /**
   * The view is not cached, so every get call invokes provideSplashView again.
   */
  private SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the given module directly and throws NullPointerException if it yields a null view.
   */
  public static SplashContract.View proxyProvideSplashView(SplashModule instance) {
    // Needs no factory instance, so it can be called from a static context with any module.
    return Preconditions.checkNotNull(
        instance.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
