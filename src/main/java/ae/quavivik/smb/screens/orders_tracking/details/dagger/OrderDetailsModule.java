/*
 * Keeps the view given at construction and returns that same instance from every
 * provideOrderTrackingView call.
 */
package ae.quavivik.smb.screens.orders_tracking.details.dagger;

import ae.quavivik.smb.screens.orders_tracking.details.OrderDetailsContract;

public class OrderDetailsModule {
    private final OrderDetailsContract.View view;

    public OrderDetailsModule(OrderDetailsContract.View view) {
        this.view = view;
    }

    OrderDetailsContract.View provideOrderTrackingView() {
        return view;
    }
}
