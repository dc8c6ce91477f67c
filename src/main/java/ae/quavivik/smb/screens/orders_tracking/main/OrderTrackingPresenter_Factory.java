/*
 * Creates OrderTrackingPresenter instances in two steps: it constructs one with a view, then sets
 * its business through the members injector. get reads both providers on every call, so each call
 * returns a new presenter. newOrderTrackingPresenter only constructs the presenter and leaves its
 * business unset until a caller injects one.
 */
package ae.quavivik.smb.screens.orders_tracking.main;

import ae.quavivik.smb.screens.orders_tracking.logic.OrderTrackingBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OrderTrackingPresenter_Factory implements Factory<OrderTrackingPresenter> {
  private Provider<OrderTrackingBusiness> orderTrackingBusinessProvider;

  private Provider<OrderTrackingContract.View> viewProvider;

  public OrderTrackingPresenter_Factory(Provider<OrderTrackingBusiness> orderTrackingBusinessProvider, Provider<OrderTrackingContract.View> viewProvider) {
    this.orderTrackingBusinessProvider = orderTrackingBusinessProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderTrackingPresenter get() {
    // The view must exist before the presenter is constructed, since the constructor takes it; the
    // business can follow afterwards.
    OrderTrackingPresenter instance =
        new OrderTrackingPresenter(viewProvider.get());
    OrderTrackingPresenter_MembersInjector.injectSetOrderTrackingBusiness(
        instance, orderTrackingBusinessProvider.get());
    return instance;
  }

  public static OrderTrackingPresenter newOrderTrackingPresenter(
      OrderTrackingContract.View view) {
    return new OrderTrackingPresenter(view);
  }
}
