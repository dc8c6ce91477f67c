/*
 * Supplies the HomeModule's view as a Dagger Factory, failing with NullPointerException if the
 * module returns null.
 */
package ae.quavivik.smb.screens.home.logic.dagger;

import ae.quavivik.smb.screens.home.logic.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeContract.View> {
  private HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    return Preconditions.checkNotNull(module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form that DaggerHomeComponent calls directly, with no factory instance needed.
   */
  public static HomeContract.View proxyProvideHomeView(HomeModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
