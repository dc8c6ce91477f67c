/*
 * Holds the screen's view passed in at construction and returns that same instance from
 * provideOrderTrackingView for injection.
 */
package ae.quavivik.smb.screens.orders_tracking.main.dagger;

import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingContract;

public class OrderTrackingModule {
    private final OrderTrackingContract.View view;

    public OrderTrackingModule(OrderTrackingContract.View view) {
        this.view = view;
    }

    OrderTrackingContract.View provideOrderTrackingView() {
        return view;
    }

}
