/*
 * Connects the order-history screen to its layout. It assigns the orders list and the search
 * field, found by id, to the fragment's fields. It also forwards the search field's keyboard
 * editor actions to onSearchForOrderClicked.
 */
package ae.quavivik.smb.screens.orders_tracking.main.fragments;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.base.BaseFragment_ViewBinding;
import ae.quavivik.smb.screens.customviews.EditTextWithClear;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

public class OrdersHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OrdersHistoryFragment target;

  private View searchEditTextView;

  @UiThread
  public OrdersHistoryFragment_ViewBinding(final OrdersHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing view stops binding with an error that names the quoted field.
    target.ordersRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_orders, "field 'ordersRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.searchEditText, "field 'searchAppCompatEditText' and method 'onSearchForOrderClicked'");
    target.searchAppCompatEditText = Utils.castView(view, R.id.searchEditText, "field 'searchAppCompatEditText'", EditTextWithClear.class);
    // The search view is kept here too, so this object still holds it after the constructor
    // returns.
    searchEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on, and the fragment's return value tells the keyboard
        // whether the action was consumed.
        return target.onSearchForOrderClicked(p1);
      }
    });
  }
}
