/*
 * Callback contract that passes on the OrderModel of the order whose track action was clicked.
 */
package ae.quavivik.smb.screens.orders_tracking.main.listener;

import ae.quavivik.smb.data.models.remote.responses.OrderModel;

public interface OnTrackOrderClick {
    void onTrackClicked(OrderModel orderModel);
}
