/*
 * Dagger factory that supplies the support view by calling provideSplashView on its SupportModule
 * on each get call, throwing NullPointerException for a null result.
 */
package ae.quavivik.smb.screens.support.logic.dagger;

import ae.quavivik.smb.screens.support.SupportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideSplashViewFactory implements Factory<SupportContract.View> {
  /**
   * The view is not cached, so every get call asks the module again.
   */
  private SupportModule module;

  public SupportModule_ProvideSplashViewFactory(SupportModule module) {
    this.module = module;
  }

  @Override
  public SupportContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the given module directly and throws NullPointerException if it yields a null view.
   */
  public static SupportContract.View proxyProvideSplashView(SupportModule instance) {
    // Needs no factory instance, so it can be called from a static context with any module.
    return Preconditions.checkNotNull(
        instance.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
