/*
 * Shows a stacked bar chart of a postpaid account's bill history, with one bar per bill split into
 * total and remaining amounts, plus two colored key rows. setData checks the model, adds the key
 * rows to mLLUsageData, configures the chart in initGraph and then fills it in setChartData; only
 * the first linked account is charted. setChartData sorts the history list in place, oldest first.
 * The x-axis formatter reads that same list, so bar index i and its month label refer to the same
 * bill.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.data.models.remote.responses.BillHistory;
import ae.quavivik.smb.data.models.remote.responses.BillLinkedAccount;
import ae.quavivik.smb.data.models.remote.responses.BillResponseModel;
import ae.quavivik.smb.screens.home.sections.bill.presenter.BillPresenter;
import ae.quavivik.smb.utils.BillGraphAxisValueFormatter;
import ae.quavivik.smb.utils.ChartAxisMonthValueFormatter;
import ae.quavivik.smb.utils.DateUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BillDetailView extends LinearLayout implements OnChartValueSelectedListener {

    @BindView(R.id.title_sub)
    AppCompatTextView date;
    @BindView(R.id.usage_chart)
    BarChart barChart;
    @BindView(R.id.ll_usage_data)
    LinearLayout mLLUsageData;

    private BillResponseModel billResponseModel;
    private BillPresenter billPresenter;

    public BillDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(getLayoutId(), this, true));
    }

    public void setBillPresenter(BillPresenter billPresenter) {
        this.billPresenter = billPresenter;
    }

    public void setData(BillResponseModel model) {
        this.billResponseModel = model;
        // Stops when there are no postpaid accounts or when the first linked account has no bills.
        // get(0) requires that at least one linked account is present.
        if (model.getPostPaidAccounts() == null || model.getPostPaidAccounts().getLinkedAccounts().get(0).getBillHistory().size() <= 0) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each key row is inflated from the same row layout, its circle's background drawable is
        // tinted and its title is set. Both rows are added on every call that passes the check
        // above.
        View mTotalDataView = inflater.inflate(2131558643, null, false);
        ((GradientDrawable) ((CircleImageView) mTotalDataView.findViewById(R.id.circle_color)).getBackground()).setColor(getResources().getColor(2131099648));
        ((AppCompatTextView) mTotalDataView.findViewById(R.id.tv_usage_title)).setText(2131755109);
        mLLUsageData.addView(mTotalDataView);

        View mTotalRemainingView = inflater.inflate(2131558643, null, false);
        ((GradientDrawable) ((CircleImageView) mTotalRemainingView.findViewById(R.id.circle_color)).getBackground()).setColor(getResources().getColor(2131099743));
        ((AppCompatTextView) mTotalRemainingView.findViewById(R.id.tv_usage_title)).setText(2131755218);
        mLLUsageData.addView(mTotalRemainingView);

        // Both steps work on barChart; setChartData also sets the x-axis formatter and label
        // count, which initGraph leaves alone.
        initGraph();
        setChartData(model.getPostPaidAccounts().getLinkedAccounts().get(0));
    }

    public int getLayoutId() {
        return 2131558638;
    }

    /**
     * Sets the chart options that don't depend on data. A tap highlights a single stack segment
     * within 10 of the touch point rather than the whole bar, zoom is off, the left axis starts at
     * zero with about four labels, and the right axis is hidden.
     */
    void initGraph() {
        barChart.getDescription().setEnabled(false);
        barChart.setBorderColor(getResources().getColor(2131099680));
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
        leftAxis.setTextColor(ContextCompat.getColor(getContext(), 2131099853));


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);


        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);


        // The chart's own legend is turned off below; the two rows added in setData carry the
        // color key.
        Legend l = barChart.getLegend();


        barChart.setOnChartValueSelectedListener(this);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setDrawInside(false);
        l.setEnabled(false);


    }


    void setChartData(BillLinkedAccount billLinkedAccount) {
        // The comparator compares t1 before billHistory, so the sort is newest first, and the
        // reverse below makes the list oldest first. Bills dated March, January and February
        // become March, February, January and then January, February, March, so x 0 is the oldest
        // bill. Both steps change the model's own list.
        Collections.sort(billLinkedAccount.getBillHistory(), new Comparator<BillHistory>() {
            @Override
            public int compare(BillHistory billHistory, BillHistory t1) {
                long d1 = DateUtils.getInstance().getStatDate(t1.getDate());
                long d2 = DateUtils.getInstance().getStatDate(billHistory.getDate());
                return d1 < d2 ? -1 : d1 == d2 ? 0 : 1;
            }
        });
        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        ArrayList<BarEntry> values = new ArrayList<>();

        Collections.reverse(billLinkedAccount.getBillHistory());
        barChart.getXAxis().setValueFormatter(new ChartAxisMonthValueFormatter(billLinkedAccount.getBillHistory()));

        // one stacked entry per bill: total amount and remaining amount
        for (int i = 0; i < billLinkedAccount.getBillHistory().size(); i++) {
            // Each entry holds a two-value stack at x = i, with the total amount at the base and
            // the remaining amount on top, colored by the two-color arrays below.
            values.add(new BarEntry(i, new float[]{
                    billLinkedAccount.getBillHistory().get(i).getTotalAmount(),
                    billLinkedAccount.getBillHistory().get(i).getRemainingAmount()}));
        }


        // Asks for one label per bill, so every bar can get its month.
        barChart.getXAxis().setLabelCount(billLinkedAccount.getBillHistory().size());

        // When the chart already has data, the existing sets are refilled and the chart is told to
        // recompute. This path casts the sets at index 0 and 1, which the else branch creates.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setValueTextColor(ContextCompat.getColor(getContext(), 2131099743));

            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set2.setValues(values);
            set2.setValueTextColor(ContextCompat.getColor(getContext(), 2131099648));

            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            BarDataSet set1 = new BarDataSet(values, "");

            set1.setDrawIcons(false);
            // Two colors per set, one for each value in a stacked entry, in the same order as the
            // float array.
            int[] colors = new int[2];
            colors[0] = ContextCompat.getColor(getContext(), 2131099743);
            colors[1] = ContextCompat.getColor(getContext(), 2131099648);
            set1.setColors(colors);
            set1.setValueTextColor(getResources().getColor(2131099743));
            set1.setHighLightColor(ContextCompat.getColor(getContext(), 2131099865));

            BarDataSet set2 = new BarDataSet(values, "");

            set2.setDrawIcons(false);
            int[] colors2 = new int[2];
            colors2[0] = ContextCompat.getColor(getContext(), 2131099743);
            colors2[1] = ContextCompat.getColor(getContext(), 2131099648);
            set2.setColors(colors2);
            set2.setHighLightColor(ContextCompat.getColor(getContext(), 2131099865));
            set2.setValueTextColor(getResources().getColor(2131099648));

            BarData data = new BarData(set1, set2);
            // Each bar covers 0.8 of the one-unit step between x values, leaving a gap between
            // bills.
            data.setBarWidth(0.8f); // set custom bar width
            // Value labels are off, so the value text colors set on the sets are not drawn.
            data.setDrawValues(false);

            data.setValueTextColor(getResources().getColor(2131099704));
            barChart.setData(data);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A selection only logs the x index and the y value.
        Log.i("Graph", e.getX() + "  ---" + e.getY());
    }

    @Override
    public void onNothingSelected() {

    }
}
