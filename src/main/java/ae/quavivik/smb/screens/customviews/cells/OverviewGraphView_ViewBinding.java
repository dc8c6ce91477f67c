/*
 * Fills OverviewGraphView's six view fields from its inflated layout and clears them on unbind.
 * The constructor is marked to run on the UI thread and needs source to contain every bound id
 * with the expected type, or it throws. unbind works once per instance.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.customviews.graph.pie.PieChart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OverviewGraphView_ViewBinding implements Unbinder {
  private OverviewGraphView target;

  @UiThread
  public OverviewGraphView_ViewBinding(OverviewGraphView target, View source) {
    this.target = target;

    target.pc_account = Utils.findRequiredViewAsType(source, R.id.pc_account, "field 'pc_account'", PieChart.class);
    target.pc_amount = Utils.findRequiredViewAsType(source, R.id.pc_amount, "field 'pc_amount'", PieChart.class);
    target.mLLDetaiLsContainer = Utils.findRequiredViewAsType(source, R.id.overview_details_container, "field 'mLLDetaiLsContainer'", LinearLayout.class);
    target.tv_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_totalAmount'", AppCompatTextView.class);
    // The field tv_date is bound to the view with id tv_time; lookup goes by id, so the field's
    // name has no effect on which view it gets.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_date'", AppCompatTextView.class);
    target.tv_accountCount = Utils.findRequiredViewAsType(source, R.id.tv_accountCount, "field 'tv_accountCount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewGraphView target = this.target;
    // A null target means unbind already ran, so a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops this object's hold on the views, so they can be released while the
    // OverviewGraphView object is still referenced.
    target.pc_account = null;
    target.pc_amount = null;
    target.mLLDetaiLsContainer = null;
    target.tv_totalAmount = null;
    target.tv_date = null;
    target.tv_accountCount = null;
  }
}
