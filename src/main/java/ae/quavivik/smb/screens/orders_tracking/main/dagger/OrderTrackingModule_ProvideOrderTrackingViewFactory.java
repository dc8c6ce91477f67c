/*
 * Hands out the module's view for injection, either through get on an instance or through the
 * static proxy that DaggerOrderTrackingComponent calls. Both paths call provideOrderTrackingView
 * and throw with the given message if the module returns null.
 */
package ae.quavivik.smb.screens.orders_tracking.main.dagger;

import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderTrackingModule_ProvideOrderTrackingViewFactory implements Factory<OrderTrackingContract.View> {
  private OrderTrackingModule module;

  public OrderTrackingModule_ProvideOrderTrackingViewFactory(OrderTrackingModule module) {
    this.module = module;
  }

  @Override
  public OrderTrackingContract.View get() {
    return Preconditions.checkNotNull(module.provideOrderTrackingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderTrackingContract.View proxyProvideOrderTrackingView(OrderTrackingModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderTrackingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
