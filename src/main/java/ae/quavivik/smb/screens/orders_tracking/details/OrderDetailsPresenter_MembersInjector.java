/*
 * Sets the OrderTrackingBusiness on an existing OrderDetailsPresenter by calling its setter, as
 * OrderDetailsPresenter_Factory.get() does after construction.
 */
package ae.quavivik.smb.screens.orders_tracking.details;

import ae.quavivik.smb.screens.orders_tracking.logic.OrderTrackingBusiness;

public final class OrderDetailsPresenter_MembersInjector {
  public static void injectSetOrderTrackingBusiness(
      OrderDetailsPresenter instance, OrderTrackingBusiness orderTrackingBusiness) {
    instance.setOrderTrackingBusiness(orderTrackingBusiness);
  }
}
