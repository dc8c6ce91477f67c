/*
 * Binds OrderTrackingActivity's tab layout and pager fields to views found in the given source
 * view, after the base binding has run. Each lookup fails with an error naming the field if the id
 * is missing or the view has the wrong type.
 */
package ae.quavivik.smb.screens.orders_tracking.main;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseActivity_ViewBinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

public class OrderTrackingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderTrackingActivity target;

  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", TabLayout.class);
    target.vp_orders = Utils.findRequiredViewAsType(source, R.id.vp_orders_info, "field 'vp_orders'", ViewPager.class);
  }
}
