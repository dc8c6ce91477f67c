/*
 * Exposes the view held by SubscriptionModule as a provider, through the instance method get and
 * the static proxyProvideBillView. Both paths reject a null view with the same
 * NullPointerException message. The module's constructor accepts null, so a module built with a
 * null view fails only when the view is first requested.
 */
package ae.quavivik.smb.screens.home.sections.subscription.dagger;

import ae.quavivik.smb.screens.home.sections.subscription.SubscriptionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionModule_ProvideBillViewFactory
    implements Factory<SubscriptionContract.View> {
  private SubscriptionModule module;

  public SubscriptionModule_ProvideBillViewFactory(SubscriptionModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionContract.View get() {
    return Preconditions.checkNotNull(
        module.provideBillView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link SubscriptionModule#provideBillView()}. */
  public static SubscriptionContract.View proxyProvideBillView(SubscriptionModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBillView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
