/*
 * Connects a BillingGraphUsageView to its inflated layout: it finds the date text, the bar chart
 * and the legend container by id and assigns them to the view's fields, while unbind nulls those
 * fields and may run only once.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

public class BillingGraphUsageView_ViewBinding implements Unbinder {
  private BillingGraphUsageView target;

  public BillingGraphUsageView_ViewBinding(BillingGraphUsageView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type, and names the
    // quoted field in the message.
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", AppCompatTextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.usage_chart, "field 'barChart'", BarChart.class);
    target.mLLUsageData = Utils.findRequiredViewAsType(source, R.id.ll_usage_data, "field 'mLLUsageData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillingGraphUsageView target = this.target;
    // The nulled target field marks the binding as cleared, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.barChart = null;
    target.mLLUsageData = null;
  }
}
