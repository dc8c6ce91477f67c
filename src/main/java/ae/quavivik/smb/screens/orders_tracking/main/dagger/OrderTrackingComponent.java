/*
 * Declares the single injection entry point, which fills an OrderTrackingActivity's dependencies.
 */
package ae.quavivik.smb.screens.orders_tracking.main.dagger;

import ae.quavivik.smb.screens.orders_tracking.main.OrderTrackingActivity;

public interface OrderTrackingComponent {
    void inject(OrderTrackingActivity orderTrackingActivity);

}
