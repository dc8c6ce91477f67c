/*
 * Builds an OrderDetailsPresenter for Dagger. get() takes the view from its provider, constructs
 * the presenter, then sets the OrderTrackingBusiness through
 * OrderDetailsPresenter_MembersInjector, so the presenter is fully wired before it is returned.
 * Each get() creates a new presenter.
 */
package ae.quavivik.smb.screens.orders_tracking.details;

import ae.quavivik.smb.screens.orders_tracking.logic.OrderTrackingBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private Provider<OrderDetailsContract.View> viewProvider;

  private Provider<OrderTrackingBusiness> orderTrackingBusinessProvider;

  public OrderDetailsPresenter_Factory(Provider<OrderDetailsContract.View> viewProvider, Provider<OrderTrackingBusiness> orderTrackingBusinessProvider) {
    this.viewProvider = viewProvider;
    this.orderTrackingBusinessProvider = orderTrackingBusinessProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // The constructor must run first, because the business object is injected into the finished
    // instance.
    OrderDetailsPresenter instance = new OrderDetailsPresenter(viewProvider.get());
    OrderDetailsPresenter_MembersInjector.injectSetOrderTrackingBusiness(
        instance, orderTrackingBusinessProvider.get());
    return instance;
  }

  /** Proxies {@link OrderDetailsPresenter#OrderDetailsPresenter(OrderDetailsContract.View)}. */
  public static OrderDetailsPresenter newOrderDetailsPresenter(
      OrderDetailsContract.View view) {
    // Returns a presenter without its OrderTrackingBusiness; the caller must call
    // setOrderTrackingBusiness before getOrderDetails.
    return new OrderDetailsPresenter(view);
  }
}
