/*
 * Supplies the order details view from an OrderDetailsModule in two ways: an instance whose get
 * reads the module it was built with, or a static method that takes the module on each call. Both
 * throw NullPointerException with the given message if the module returns null.
 */
package ae.quavivik.smb.screens.orders_tracking.details.dagger;

import ae.quavivik.smb.screens.orders_tracking.details.OrderDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class OrderDetailsModule_ProvideOrderTrackingViewFactory
    implements Factory<OrderDetailsContract.View> {
  private OrderDetailsModule module;

  public OrderDetailsModule_ProvideOrderTrackingViewFactory(OrderDetailsModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderTrackingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerOrderDetailsComponent uses this static form and never creates a factory instance.
   */
  public static OrderDetailsContract.View proxyProvideOrderTrackingView(
      OrderDetailsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderTrackingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
