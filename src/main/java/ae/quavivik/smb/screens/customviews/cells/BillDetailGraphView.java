/*
 * Draws a pie chart of a bill's usage categories, with each slice sized by that category's share
 * of the bill total, and shows the total and the bill's month. setData stores the model, sorts its
 * usage list in place by order, clears the chart and rebuilds the slices through initGraph.
 * initGraph reads the stored model, so it depends on setData having set it first.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.BillDetailsResponseModel;
import ae.quavivik.smb.data.models.remote.responses.BillSubUsage;
import ae.quavivik.smb.data.models.remote.responses.BillUsage;
import ae.quavivik.smb.screens.bill_details.BillDetailsPresenter;
import ae.quavivik.smb.screens.customviews.graph.pie.PieChart;
import ae.quavivik.smb.screens.customviews.graph.pie.PieModel;
import ae.quavivik.smb.utils.DateUtils;
import ae.quavivik.smb.utils.ValidationHelper;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;

public class BillDetailGraphView extends LinearLayout  {
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.bill_details_container)
    LinearLayout mLLUsageData;
    @BindView(R.id.tv_total_amount)
    AppCompatTextView tv_totalAmount;
   @BindView(R.id.tv_total_unit)
   AppCompatTextView tv_totalUnit;
    @BindView(R.id.tv_usage_date)
    AppCompatTextView tv_date;


    private BillDetailsResponseModel billDetailsResponseModel;
    private LayoutInflater inflater;
    private BillDetailsPresenter billPresenter;

    public BillDetailGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(getLayoutId(), this, true));
    }

    public void setBillPresenter(BillDetailsPresenter billPresenter) {
        this.billPresenter = billPresenter;
    }
    public void setData(BillDetailsResponseModel model) {
        this.billDetailsResponseModel = model;


        // A null or empty usage list leaves the chart, the total and the date as they were.
        if (model.getUsage() == null || model.getUsage().isEmpty()) {
            return;
        }

        // Sorts ascending by getOrder. Below KitKat every pair compares equal, so the stable sort
        // keeps the incoming order.
        Collections.sort(model.getUsage(), (billUsage, t1) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                return Integer.compare(billUsage.getOrder(), t1.getOrder());
            return 0;
        });

        // Clearing first keeps slices from an earlier call from piling up with the new ones.
        pieChart.clearChart();
        initGraph(model.getTotal());

        tv_totalAmount.setText(ValidationHelper.getInstance().formatTwoDecimals(model.getTotal()));
tv_date.setText(DateUtils.getInstance().convertDateWithDateFormat(DateUtils.getInstance().convertDateWithServerFormat(model.getStartDate()),DateUtils.FORMAT_MONTH_YEAR_));
    }
    void initGraph(double total) {

        for (BillUsage billUsage : billDetailsResponseModel.getUsage()) {
            double subTotal = 0;
            for (BillSubUsage billSubUsage : billUsage.getSubUsages()) {
                subTotal += billSubUsage.getAmount();
            }

            // A slice's value is the percentage of the total taken by the sum of its sub-usages:
            // sub-amounts 10 and 20 with a total of 120 give 25f. A zero total gives 0 instead of
            // a division by zero. The color string must be one Color.parseColor accepts, or it
            // throws.
            pieChart.addPieSlice(new PieModel(billUsage.getTitle(), total == 0 ? 0f : (float) ((100 * subTotal) / total), Color.parseColor(billUsage.getmColor())));
        }
        pieChart.startAnimation();

    }

public int getLayoutId() {
    return 2131558637;
}

}
