/*
 * Writes the presenter straight into the activity's package-private field, so both classes must
 * stay in one package.
 */
package ae.quavivik.smb.screens.orders_tracking.details;

public final class OrderDetailsActivity_MembersInjector {
  public static void injectOrderDetailsPresenter(
      OrderDetailsActivity instance, OrderDetailsPresenter orderDetailsPresenter) {
    instance.orderDetailsPresenter = orderDetailsPresenter;
  }
}
