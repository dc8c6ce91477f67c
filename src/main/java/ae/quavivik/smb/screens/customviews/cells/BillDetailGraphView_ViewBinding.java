/*
 * Finds the five views BillDetailGraphView declares with @BindView in the inflated layout and
 * assigns them to its fields; unbind releases them.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.customviews.graph.pie.PieChart;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BillDetailGraphView_ViewBinding implements Unbinder {
    private BillDetailGraphView target;

    public BillDetailGraphView_ViewBinding(BillDetailGraphView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, and names the
        // field in the message.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
        target.mLLUsageData = Utils.findRequiredViewAsType(source, R.id.bill_details_container, "field 'mLLUsageData'", LinearLayout.class);
        target.tv_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_totalAmount'", AppCompatTextView.class);
        target.tv_totalUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_unit, "field 'tv_totalUnit'", AppCompatTextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_usage_date, "field 'tv_date'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        BillDetailGraphView target = this.target;
        // A second unbind is an error rather than a no-op, since target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view's references to its child views.
        target.pieChart = null;
        target.mLLUsageData = null;
        target.tv_totalAmount = null;
        target.tv_totalUnit = null;
target.tv_date=null;
    }
}
