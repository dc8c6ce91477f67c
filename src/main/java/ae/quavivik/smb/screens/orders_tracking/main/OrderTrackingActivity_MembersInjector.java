/*
 * Writes the presenter straight into the activity's field, which must stay non-private for this
 * assignment to compile.
 */
package ae.quavivik.smb.screens.orders_tracking.main;

@SuppressWarnings("unchecked")
public final class OrderTrackingActivity_MembersInjector {
  public static void injectOrderTrackingPresenter(
      OrderTrackingActivity instance, OrderTrackingPresenter orderTrackingPresenter) {
    instance.orderTrackingPresenter = orderTrackingPresenter;
  }
}
