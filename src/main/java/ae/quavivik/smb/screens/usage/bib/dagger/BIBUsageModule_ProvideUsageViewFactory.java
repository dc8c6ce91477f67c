/*
 * Supplies the BIBUsageContract.View held by a BIBUsageModule, either from the stored module
 * through get or from a given module through the static proxyProvideUsageView; both paths throw
 * NullPointerException if the module returns a null view.
 */
package ae.quavivik.smb.screens.usage.bib.dagger;

import ae.quavivik.smb.screens.usage.bib.BIBUsageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BIBUsageModule_ProvideUsageViewFactory implements Factory<BIBUsageContract.View> {
  private BIBUsageModule module;

  public BIBUsageModule_ProvideUsageViewFactory(BIBUsageModule module) {
    this.module = module;
  }

  @Override
  public BIBUsageContract.View get() {
    return Preconditions.checkNotNull(
        module.provideUsageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BIBUsageContract.View proxyProvideUsageView(BIBUsageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUsageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
