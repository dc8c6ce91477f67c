/*
 * Dagger factory that yields the view held by a MobileUsageModule, through get() on an instance or
 * through the static proxy, and throws NullPointerException when the module returns null.
 */
package ae.quavivik.smb.screens.usage.mobile.dagger;

import ae.quavivik.smb.screens.usage.mobile.UsageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileUsageModule_ProvideUsageViewFactory
    implements Factory<UsageContract.View> {
  private MobileUsageModule module;

  public MobileUsageModule_ProvideUsageViewFactory(MobileUsageModule module) {
    this.module = module;
  }

  @Override
  public UsageContract.View get() {  
    // The module is asked on every call, so get() returns whatever provideUsageView gives at that
    // moment.
    return Preconditions.checkNotNull(
        module.provideUsageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link MobileUsageModule#provideUsageView()}. */
  public static UsageContract.View proxyProvideUsageView(MobileUsageModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideUsageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
