/*
 * Supplies the module's view in two ways: through get() on an instance bound to one module, or
 * through the static proxy for any module. Both paths throw NullPointerException with the message
 * when the module returns null.
 */
package ae.quavivik.smb.screens.overview.logic.dagger;

import ae.quavivik.smb.screens.overview.logic.OverviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverviewModule_ProvideOverviewViewFactory implements Factory<OverviewContract.View> {
  private OverviewModule module;

  public OverviewModule_ProvideOverviewViewFactory(OverviewModule module) {
    this.module = module;
  }

  @Override
  public OverviewContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOverviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // DaggerOverviewComponent calls this static form, so no factory instance is created per
  // injection.
  public static OverviewContract.View proxyProvideOverviewView(OverviewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOverviewView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
