/*
 * Dagger factory that supplies the usage item view by calling provideView on its
 * BIBUsageItemModule on each get call, throwing NullPointerException for a null result.
 */
package ae.quavivik.smb.screens.usage.bib.adapter.dagger;

import ae.quavivik.smb.screens.usage.bib.adapter.BIBUsageItemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BIBUsageItemModule_ProvideViewFactory implements Factory<BIBUsageItemContract.View> {
  /**
   * The view is not cached, so every get call asks the module again.
   */
  private BIBUsageItemModule module;

  public BIBUsageItemModule_ProvideViewFactory(BIBUsageItemModule module) {
    this.module = module;
  }

  @Override
  public BIBUsageItemContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the given module directly and throws NullPointerException if it yields a null view.
   */
  public static BIBUsageItemContract.View proxyProvideView(BIBUsageItemModule instance) {
    // Needs no factory instance, so it can be called from a static context with any module.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
