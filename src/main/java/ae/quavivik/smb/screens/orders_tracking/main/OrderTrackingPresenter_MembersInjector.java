/*
 * Sets the business on an existing presenter through its public setter, completing a presenter
 * that was built with only its view.
 */
package ae.quavivik.smb.screens.orders_tracking.main;

import ae.quavivik.smb.screens.orders_tracking.logic.OrderTrackingBusiness;

@SuppressWarnings("unchecked")
public final class OrderTrackingPresenter_MembersInjector {
  public static void injectSetOrderTrackingBusiness(
      OrderTrackingPresenter instance, OrderTrackingBusiness orderTrackingBusiness) {
    instance.setOrderTrackingBusiness(orderTrackingBusiness);
  }
}
