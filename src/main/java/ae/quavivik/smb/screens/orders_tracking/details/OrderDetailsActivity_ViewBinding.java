/*
 * Binds the rc_orders RecyclerView into OrderDetailsActivity's rc_order field after the base class
 * binds its own views.
 */
package ae.quavivik.smb.screens.orders_tracking.details;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

public class OrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDetailsActivity target;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks rc_orders or that view is not a RecyclerView, naming field
    // rc_order in the message.
    target.rc_order = Utils.findRequiredViewAsType(source, R.id.rc_orders, "field 'rc_order'", RecyclerView.class);
  }
}
