/*
 * Callback implemented by OrderDetailsActivity, which opens the tracking details screen when
 * notified.
 */
package ae.quavivik.smb.screens.orders_tracking.details;

public interface OnDeliveryDetailsClick {

    void onDetailsClicked();
}
