/*
 * Draws a stacked bar chart of the first linked postpaid account's bill history, each bar split
 * into a paid and an outstanding part, with a two-entry legend row and a date-range label. setData
 * is the entry point: it reverses the history list in place, adds the legend entries, sets the
 * date text, then calls initGraph and setChartData in that order. Tapping a bar uses the stored
 * response model to find the bill at that bar's x index and opens BillDetailsActivity with the
 * bill's date and total amount. Because the reversal changes the model's own list, bar positions
 * and the tap lookup both follow the reversed order.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.BillHistory;
import ae.quavivik.smb.data.models.remote.responses.BillLinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.BillResponseModel;
import ae.quavivik.smb.screens.bill_details.BillDetailsActivity;
import ae.quavivik.smb.utils.ActivitySwipeHandler;
import ae.quavivik.smb.utils.BillGraphAxisValueFormatter;
import ae.quavivik.smb.utils.ChartAxisMonthValueFormatter;
import ae.quavivik.smb.utils.DateUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.BarHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class BillingGraphUsageView extends LinearLayout
        implements OnChartValueSelectedListener {

    @BindView(R.id.tv_date)
    AppCompatTextView date;
    @BindView(R.id.usage_chart)
    BarChart barChart;
    @BindView(R.id.ll_usage_data)
    LinearLayout mLLUsageData;

    /**
     * Stored by setData so onValueSelected can map a tapped bar back to its bill.
     */
    private BillResponseModel billResponseModel;
    /**
     * Used by the constructor to inflate the layout; setData fetches its own local inflater.
     */
    private LayoutInflater inflater;

    /**
     * Inflates getLayoutId() into this view with attachToRoot true and then binds the annotated
     * fields, so date, barChart and mLLUsageData are ready before setData runs.
     */
    public BillingGraphUsageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(getLayoutId(), this, true);
        ButterKnife.bind(this, rootView);
    }

    public void setData(BillResponseModel responseModel) {
        this.billResponseModel = responseModel;

        // Nothing is built unless there are postpaid accounts and at least one bill; otherwise the
        // view stays empty. get(0) needs at least one linked account, or it throws.
        if (responseModel.getPostPaidAccounts() != null && responseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory().size() > 0) {
            // Reverses the model's list itself, so the date label, the bar x values and the lookup
            // in onValueSelected all see the reversed order.
            Collections.reverse(responseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory());
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Legend entry for the paid segment; mutate() gives this background drawable its own
            // state, so recoloring it does not recolor other views that share the same drawable.
            View usageView1 = inflater.inflate(R.layout.usage_item_layout, null, false);
            CircleImageView circleImageView = (CircleImageView) usageView1.findViewById(R.id.circle_color);
            GradientDrawable drawable = (GradientDrawable) circleImageView.getBackground().mutate();
            drawable.setColor(getResources().getColor(R.color.dark_green));
            AppCompatTextView title1 = (AppCompatTextView) usageView1.findViewById(R.id.tv_usage_title);
            title1.setText(R.string.paid);
            mLLUsageData.addView(usageView1);

            // Second legend entry, in orange, matching the outstanding segment of each bar.
            View usageView = inflater.inflate(R.layout.usage_item_layout, null, false);
            CircleImageView circleImageView2 = (CircleImageView) usageView.findViewById(R.id.circle_color);
            GradientDrawable drawable2 = (GradientDrawable) circleImageView2.getBackground().mutate();
            drawable2.setColor(getResources().getColor(R.color.orange_color));
            AppCompatTextView title2 = (AppCompatTextView) usageView.findViewById(R.id.tv_usage_title);
            title2.setText(R.string.graph_outstanding_balance_key);
            mLLUsageData.addView(usageView);

            // With two or more bills the label reads "first - last" in short month-year form; with
            // three bills, for example, elements 0 and 2 supply the two dates. With a single bill
            // only its month is shown.
            if (responseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory().size() > 1) {
                Date startDate = DateUtils.getInstance().convertDateWithServerFormat(responseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory().get(0).getDate());
                Date endDate = DateUtils.getInstance().convertDateWithServerFormat(responseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory().get(responseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory().size() - 1).getDate());
                date.setText(DateUtils.getInstance().convertDateWithDateFormat(startDate, DateUtils.FORMAT_SHORT_MONTH_YEAR_) + " - " + DateUtils.getInstance().convertDateWithDateFormat(endDate, DateUtils.FORMAT_SHORT_MONTH_YEAR_));
            } else {
                Date startDate = DateUtils.getInstance().convertDateWithServerFormat(responseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory().get(0).getDate());
                date.setText(DateUtils.getInstance().convertDateWithDateFormat(startDate, DateUtils.FORMAT_SHORT_MONTH_YEAR_));
            }
            // One x label per bill; initGraph must run before setChartData so that the axes and
            // the listener are set up when the data arrives.
            initGraph(responseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory().size());
            setChartData(responseModel.getPostPaidAccounts().getLinkedAccounts().get(0));
        }
    }

    /**
     * Sets up the chart's look and touch handling: a tap highlights a bar through BarHighlighter
     * within a maximum distance of 10, and this view is registered as the selection listener that
     * drives onValueSelected. Zooming is turned off, the left axis starts at zero with 4 labels,
     * and the right axis and built-in legend are hidden.
     */
    void initGraph(int graphXLabelCount) {

        // no description text
        barChart.getDescription().setEnabled(false);
        barChart.setBorderColor(getResources().getColor(R.color.grey_cell_color));
        barChart.setScrollBarSize(300);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);

        barChart.setDrawGridBackground(false);

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setHighlightPerTapEnabled(true);
        barChart.setHighlighter(new BarHighlighter(barChart));
        barChart.setMaxHighlightDistance(10f);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setValueFormatter(new BillGraphAxisValueFormatter());

        leftAxis.setAxisMinimum(0f);

        leftAxis.setLabelCount(4);
        leftAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));

        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisRight().setDrawAxisLine(false);

        XAxis xLabels = barChart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setDrawGridLines(false);
        xLabels.setLabelCount(graphXLabelCount);
        // Granularity 1 keeps x labels on whole indices, which matches the bar positions 0 to n−1.
        xLabels.setGranularity(1f);


        Legend l = barChart.getLegend();

        //barchart listener
        barChart.setOnChartValueSelectedListener(this);
        // modify the legend ...
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setDrawInside(false);
        // The chart's own legend is turned off; the rows added to mLLUsageData act as the legend
        // instead.
        l.setEnabled(false);
    }

    public int getLayoutId() {
        return R.layout.bill_graph_layout;
    }

    /**
     * The x-axis formatter gets the same history list, so each label index lines up with the bar
     * built from that bill. For example, a bill with total 500 and remaining 200 becomes a bar 500
     * high, with a 300 paid segment and a 200 outstanding segment.
     */
    void setChartData(BillLinkedAccount linkedAccount) {
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<String> xLabels = new ArrayList<>();
        barChart.getXAxis().setValueFormatter(new ChartAxisMonthValueFormatter(linkedAccount.getBillHistory()));

        // each bar is stacked: paid part, then remaining part
        for (int i = 0; i < linkedAccount.getBillHistory().size(); i++) {
            values.add(new BarEntry(i, new float[]{(linkedAccount.getBillHistory().get(i).getTotalAmount()- linkedAccount.getBillHistory().get(i).getRemainingAmount()),
                    (linkedAccount.getBillHistory().get(i).getRemainingAmount())}));
        }


        // When the chart already holds data, both existing data sets take the new values and the
        // chart is told to recompute, instead of a new BarData being built.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setValueTextColor(ContextCompat.getColor(getContext(), R.color.dark_green));
            set1.setHighLightAlpha(0);

            // Index 1 exists only because the else branch always creates two data sets.
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set2.setValues(values);
            set2.setValueTextColor(ContextCompat.getColor(getContext(), R.color.orange_color));
            set2.setHighLightAlpha(0);


            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            BarDataSet set2;

            // create 2 datasets
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            // With two colors on a stacked entry, the first (dark green) fills the paid segment
            // and the second (orange) fills the outstanding segment.
            set1.setColors(ContextCompat.getColor(getContext(), R.color.dark_green), ContextCompat.getColor(getContext(), R.color.orange_color));
            set1.setValueTextColor(getResources().getColor(R.color.dark_green));
            set1.setHighLightAlpha(0);

            set2 = new BarDataSet(values, "");
            set2.setDrawIcons(false);
            set2.setColors(ContextCompat.getColor(getContext(), R.color.dark_green), ContextCompat.getColor(getContext(), R.color.orange_color));
            set2.setHighLightAlpha(0);
            set2.setValueTextColor(getResources().getColor(R.color.orange_color));

            // Create a data object with the data sets
            BarData data = new BarData(set1, set2);
            // Each bar fills half of its x slot, and drawValues false hides the numbers on the
            // bars.
            data.setBarWidth(0.5f);
            data.setDrawValues(false);

            data.setValueTextColor(getResources().getColor(R.color.colorPrimary));
            // set data
            barChart.setData(data);
        }

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The x value is the list index given in setChartData, so casting it to int selects the
        // matching bill in the reversed history. The opened screen receives that bill under the
        // keys "bill_date" and "bill_amount".
        float index = e.getX();
        Bundle bundle = new Bundle();
        bundle.putString("bill_date", billResponseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory().get((int) index).getDate());
        bundle.putDouble("bill_amount", billResponseModel.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory().get((int) index).getTotalAmount());
        ActivitySwipeHandler.openActivityWithBundle(getContext(), BillDetailsActivity.class, bundle);

    }

    /**
     * Clearing a selection needs no action.
     */
    @Override
    public void onNothingSelected() {

    }
}
