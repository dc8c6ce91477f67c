/*
 * Renders a usage card: a header, one row per usage with its color dot and summed volume, a grand
 * total, and a line chart with one series per usage plotted over dates. setData drives everything.
 * It sums each usage's stat volumes and fills the rows and totals. It then calls initGraph to
 * style the chart and size the y axis, and finally setChartData to build the series. Units and
 * number formatting depend on the model's type matching the calls, messages or data enum values;
 * any other type leaves those texts unchanged.
 */
package ae.quavivik.smb.screens.customviews.cells;

import ae.quavivik.smb.R;
import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;
import ae.quavivik.smb.data.models.remote.responses.Stat;
import ae.quavivik.smb.data.models.remote.responses.Usage;
import ae.quavivik.smb.data.models.remote.responses.UsageGraphResponseModel;
import ae.quavivik.smb.utils.ChartAxisValueFormatter;
import ae.quavivik.smb.utils.DateUtils;
import ae.quavivik.smb.utils.UsageGraphAxisValueFormatter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;

public class GraphUsageView extends LinearLayout {

    // Offset added to stat dates so points sit in the middle of the day
    private static final long TWELVE_HOURS_IN_MILLIS = 43200000L;

    View rootView;

    private YAxis leftAxis;
    private XAxis xAxis;
    @BindView(R.id.tv_total)
    AppCompatTextView mTVTotal;
    @BindView(R.id.tv_total_value)
    AppCompatTextView mTVTotalValue;
    @BindView(R.id.tv_total_unit)
    AppCompatTextView totalUnit;
    @BindView(R.id.tv_usage_graph_header)
    AppCompatTextView graphHeader;

    @BindView(R.id.ll_usage_data)
    LinearLayout mLLUsageData;

    @BindView(R.id.usage_chart)
    LineChart mLineChart;

    public GraphUsageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this layout itself, so rootView is this view.
        // Hiding this view and showing rootView therefore act on the same view.
        rootView = inflater.inflate(getLayoutId(), this, true);
        // Binding must follow inflation, because the annotated fields are looked up among the
        // children just added; a missing id makes binding throw.
        ButterKnife.bind(this, rootView);
    }

    public void setData(final UsageGraphResponseModel model, UsageTypeEnum mUsageTypeEnum) {
        // A null or empty usage list hides the whole card; a later call with data makes it visible
        // again.
        if (model.getUsages() == null || model.getUsages().size() <= 0) {
            setVisibility(GONE);
        } else {
            rootView.setVisibility(VISIBLE);
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Messages take the header word from a string resource; other types use the enum's
            // toString lowercased.
            if (mUsageTypeEnum == UsageTypeEnum.MESSAGES) {
                graphHeader.setText(String.format(getContext().getString(R.string.usage_graph_header), getContext().getString(R.string.notif_messages)));
            } else {
                graphHeader.setText(String.format(getContext().getString(R.string.usage_graph_header), mUsageTypeEnum.toString().toLowerCase()));
            }


            // allUsageVolume sums every stat of every usage, while maxDailyUsage keeps the largest
            // per-usage sum and becomes the y-axis maximum. Example: usages with stats {2, 3} and
            // {4} give sums 5 and 4, so the total is 9 and the maximum 5; with non-negative
            // volumes no single plotted point exceeds it.
            float allUsageVolume = 0F;
            float maxDailyUsage = 0F;
            // Rows are rebuilt from scratch so repeated calls do not stack duplicate rows.
            mLLUsageData.removeAllViews();

            for (Usage usage : model.getUsages()) {

                float usageTotalVolume = 0;
                for (Stat stat : usage.getStats()) {
                    allUsageVolume += stat.getVolume();
                    usageTotalVolume += stat.getVolume();
                }

                if (usageTotalVolume > maxDailyUsage) {
                    maxDailyUsage = usageTotalVolume;
                }

                // Inflated without a parent, then attached by addView at the end of the loop.
                View usageItemView = inflater.inflate(R.layout.usage_graph_view_item, null, false);
                // mutate gives this row's background its own drawable state, so tinting one dot
                // does not recolor others loaded from the same resource. Color.parseColor throws
                // IllegalArgumentException on a malformed color string.
                usageItemView.findViewById(R.id.price_layout).setVisibility(VISIBLE);
                ((GradientDrawable) ((CircleImageView) usageItemView.findViewById(R.id.circle_color)).getBackground().mutate())
                        .setColor(Color.parseColor(usage.getColor()));

                ((AppCompatTextView) usageItemView.findViewById(R.id.tv_usage_title))
                        .setText(String.valueOf(usage.getTitle()));
                // Calls and messages show the sum cast to int, which truncates, so 12.9 shows as
                // 12; data shows one decimal in the default locale, e.g. 2.36 as 2.4. mTVTotal
                // gets the same text on every pass, so it does not matter which usage comes last.
                if (model.getType() == UsageTypeEnum.CALLS.getValue()) {
                    ((AppCompatTextView) usageItemView.findViewById(R.id.tv_total_unit)).setText(R.string.min);
                    mTVTotal.setText(getResources().getString(R.string.total, UsageTypeEnum.CALLS.toString().toLowerCase()));
                    ((AppCompatTextView) usageItemView.findViewById(R.id.tv_graph_item_total))
                            .setText((int) usageTotalVolume + "");
                } else if (model.getType() == UsageTypeEnum.MESSAGES.getValue()) {
                    ((AppCompatTextView) usageItemView.findViewById(R.id.tv_total_unit)).setText(R.string.notif_messages);
                    mTVTotal.setText(getResources().getString(R.string.total, getResources().getString(R.string.notif_messages)));
                    ((AppCompatTextView) usageItemView.findViewById(R.id.tv_graph_item_total))
                            .setText((int) usageTotalVolume + "");
                } else if (model.getType() == UsageTypeEnum.DATA.getValue()) {
                    ((AppCompatTextView) usageItemView.findViewById(R.id.tv_total_unit)).setText(R.string.gb);
                    mTVTotal.setText(getResources().getString(R.string.total, UsageTypeEnum.DATA.toString().toLowerCase()));
                    ((AppCompatTextView) usageItemView.findViewById(R.id.tv_graph_item_total))
                            .setText(String.format("%.1f", usageTotalVolume));
                }

                mLLUsageData.addView(usageItemView);
            }
            // The grand total follows the same per-type formatting. totalUnit is itself the
            // tv_total_unit view, so findViewById on it returns that same view.
            if (model.getType() == UsageTypeEnum.CALLS.getValue()) {
                ((AppCompatTextView) totalUnit.findViewById(R.id.tv_total_unit)).setText(R.string.min);
                mTVTotalValue.setText((int) allUsageVolume + "");

            } else if (model.getType() == UsageTypeEnum.MESSAGES.getValue()) {
                ((AppCompatTextView) totalUnit.findViewById(R.id.tv_total_unit)).setText(R.string.notif_messages);
                mTVTotalValue.setText((int) allUsageVolume + "");

            } else if (model.getType() == UsageTypeEnum.DATA.getValue()) {
                ((AppCompatTextView) totalUnit.findViewById(R.id.tv_total_unit)).setText(R.string.gb);
                mTVTotalValue.setText(String.format("%.1f", allUsageVolume));
            }
            mTVTotalValue.setTextColor(getResources().getColor(R.color.colorPrimary));
            // initGraph must run before setChartData, because setChartData reads the xAxis field
            // that initGraph assigns.
            initGraph(maxDailyUsage, model.getType());
            setChartData(model);
        }
    }

    /**
     * Styles the chart and fixes the left axis to 0..usageUnitEnumMaxVaLue, with three evenly
     * spaced labels whose units come from usageType. Touch, drag, zoom, highlight, legend and
     * description are all turned off, so the chart is display-only.
     */
    void initGraph(float usageUnitEnumMaxVaLue, int usageType) {
        // background color
        mLineChart.setDrawGridBackground(false);

        mLineChart.setOnTouchListener(null);
        LimitLine llXAxis = new LimitLine(10f, "Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);

        xAxis = mLineChart.getXAxis();
        xAxis.disableAxisLineDashedLine();
        xAxis.setDrawAxisLine(true);
        // This is a provisional minimum; setChartData replaces it with the start date in millis.
        xAxis.setAxisMinimum(1);
        xAxis.setDrawGridLines(false);
        // force=true places exactly three labels evenly between the axis minimum and maximum,
        // independent of the data values.
        xAxis.setLabelCount(3, true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setValueFormatter(new UsageGraphAxisValueFormatter(usageType));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(usageUnitEnumMaxVaLue);
        leftAxis.setLabelCount(3, true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setDrawGridLines(true);

        mLineChart.getAxisRight().setEnabled(false);
        // The animation runs along x over 2500 ms once the chart draws.
        mLineChart.animateX(2500);
        mLineChart.invalidate();
        mLineChart.getLegend().setForm(Legend.LegendForm.NONE);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.setDoubleTapToZoomEnabled(false);

        mLineChart.setDragEnabled(false);
        mLineChart.setHighlightPerTapEnabled(false);
        mLineChart.setDoubleTapToZoomEnabled(false);
        mLineChart.getLegend().setEnabled(false);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setTouchEnabled(false);
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
    }

    /**
     * Sets the x range from the start date to the last day of the end date's month, both shifted
     * by twelve hours. It then builds one LineDataSet per usage from its date-sorted stats and
     * installs them all together as a single LineData.
     */
    void setChartData(final UsageGraphResponseModel usageGraphResponse) {
        xAxis.setAxisMinimum(DateUtils.getInstance().getStatDate(usageGraphResponse.getStartDate())
                + TWELVE_HOURS_IN_MILLIS);


        xAxis.setAxisMaximum(
                DateUtils.getInstance().getLastDayOfMonth(usageGraphResponse.getEndDate())
                        + TWELVE_HOURS_IN_MILLIS);

        // Turns millisecond x values into axis label text.
        xAxis.setValueFormatter(new ChartAxisValueFormatter(getContext()));


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        LineDataSet mLineDataSet;
        // Clearing drops previous data, so series from an earlier call are replaced rather than
        // added to.
        mLineChart.clear();

        for (Usage mUsage : usageGraphResponse.getUsages()) {

            // A line chart joins entries in list order, so stats are ordered by ascending date
            // parsed with getStatDate2, the same parse used for entry x values. Collections.sort
            // is stable, so stats with equal dates keep their given order.
            Collections.sort(mUsage.getStats(), (o1, o2) -> {
                long stat1Millis = DateUtils.getInstance().getStatDate2(o1.getDate());
                long stat2Millis = DateUtils.getInstance().getStatDate2(o2.getDate());
                if (stat1Millis < stat2Millis) {
                    return -1;
                } else if (stat1Millis == stat2Millis) {
                    return 0;
                }
                return 1;
            });

            ArrayList<Entry> values = new ArrayList<>();

            // The tinted circle is attached only to the last entry; with setDrawIcons(true) below
            // it is drawn as an end marker in the usage's color.
            Drawable usageColorCircle = ContextCompat.getDrawable(getContext(), R.drawable.graph_usage_color_circle);
            usageColorCircle.setColorFilter(Color.parseColor(mUsage.getColor()), PorterDuff.Mode.SRC_IN);
            for (int i = 0; i < mUsage.getStats().size(); i++) {
                // only the last point carries the colored marker icon
                if (i + 1 == mUsage.getStats().size()) {
                    // x is the stat date in millis plus twelve hours, matching the axis offset so
                    // points sit mid-day; y is the raw volume.
                    values.add(i, new Entry(DateUtils.getInstance().getStatDate2(mUsage.getStats().get(i).getDate()) + TWELVE_HOURS_IN_MILLIS, mUsage.getStats().get(i).getVolume(), usageColorCircle));
                } else {
                    values.add(i, new Entry(DateUtils.getInstance().getStatDate2(mUsage.getStats().get(i).getDate()) + TWELVE_HOURS_IN_MILLIS, mUsage.getStats().get(i).getVolume()));
                }
            }

            if (mLineChart.getData() != null &&
                    mLineChart.getData().getDataSetCount() > 0) {
                mLineDataSet = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
                mLineDataSet.setValues(values);
                mLineChart.getData().notifyDataChanged();
                mLineChart.notifyDataSetChanged();
            } else {
                // Each new series is a smooth horizontal bezier line of width 4 in the usage's
                // color, with point circles and value labels hidden.
                mLineDataSet = new LineDataSet(values, mUsage.getTitle());
                mLineDataSet.setColor(Color.parseColor(mUsage.getColor()));
                mLineDataSet.setLineWidth(4f);
                mLineDataSet.setCircleRadius(1F);
                mLineDataSet.setDrawCircleHole(false);
                mLineDataSet.setValueTextSize(10f);
                mLineDataSet.setDrawFilled(false);
                mLineDataSet.setFormLineWidth(1f);
                mLineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                mLineDataSet.setFormSize(15.f);
                mLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                mLineDataSet.setDrawCircles(false);
                mLineDataSet.disableDashedLine();
                mLineDataSet.setDrawValues(false);
                mLineDataSet.setDrawIcons(true);

                dataSets.add(mLineDataSet);
                Legend legend = mLineChart.getLegend();
                legend.setEnabled(false);
                legend.setForm(Legend.LegendForm.NONE);

            }
        }
        // Every series collected in the loop is shown at once.
        LineData data = new LineData(dataSets);
        mLineChart.setData(data);
    }


    /**
     * The constructor calls this to choose which layout to inflate.
     */
    public int getLayoutId() {
        return R.layout.usage_graph_view_layout;
    }

}
