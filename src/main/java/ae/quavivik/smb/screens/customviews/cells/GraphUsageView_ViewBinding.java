/*
 * Fills GraphUsageView's annotated view fields from the inflated hierarchy and clears them again
 * on unbind. The constructor looks up each id under source; findRequiredViewAsType throws, naming
 * the field, if a view is missing or of the wrong type. unbind nulls the fields and may run only
 * once, because a second call throws IllegalStateException.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class GraphUsageView_ViewBinding implements Unbinder {
    private GraphUsageView target;

    public GraphUsageView_ViewBinding(GraphUsageView target, View source) {
        this.target = target;

        target.mTVTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTVTotal'", AppCompatTextView.class);
        target.mTVTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'mTVTotalValue'", AppCompatTextView.class);
        target.graphHeader = Utils.findRequiredViewAsType(source, R.id.tv_usage_graph_header, "field 'graphHeader'", AppCompatTextView.class);
        target.mLLUsageData = Utils.findRequiredViewAsType(source, R.id.ll_usage_data, "field 'mLLUsageData'", LinearLayout.class);
        // totalUnit is bound to the same tv_total_unit id that GraphUsageView looks up again
        // through it.
        target.totalUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_unit, "field 'totalUnit'", AppCompatTextView.class);
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.usage_chart, "field 'mLineChart'", LineChart.class);
    }

    @Override
    public void unbind() {
        GraphUsageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTVTotal = null;
        target.mTVTotalValue = null;
        target.graphHeader = null;
        target.mLLUsageData = null;
        target.totalUnit = null;
        target.mLineChart = null;
    }
}
