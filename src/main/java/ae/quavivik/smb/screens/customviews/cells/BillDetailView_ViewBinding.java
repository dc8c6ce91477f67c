/*
 * Finds the date title, the bar chart and the usage-row container of BillDetailView in the
 * inflated layout and assigns them to its fields; unbind clears them.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

public class BillDetailView_ViewBinding implements Unbinder {
    private BillDetailView target;

    public BillDetailView_ViewBinding(BillDetailView target, View source) {
        this.target = target;

        // A missing id or a view of another type throws at this point, with the field named in the
        // message.
        target.date = Utils.findRequiredViewAsType(source, R.id.title_sub, "field 'date'", AppCompatTextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.usage_chart, "field 'barChart'", BarChart.class);
        target.mLLUsageData = Utils.findRequiredViewAsType(source, R.id.ll_usage_data, "field 'mLLUsageData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BillDetailView target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
        target.barChart = null;
        target.mLLUsageData = null;
    }
}
