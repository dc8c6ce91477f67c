/*
 * Declares the single call that fills an OrderDetailsActivity's injected dependencies.
 */
package ae.quavivik.smb.screens.orders_tracking.details.dagger;

import ae.quavivik.smb.screens.orders_tracking.details.OrderDetailsActivity;

public interface OrderDetailsComponent {
  void inject(OrderDetailsActivity activity);
}
