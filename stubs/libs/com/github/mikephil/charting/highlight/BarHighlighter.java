// Stand-in for MPAndroidChart's BarHighlighter: keeps the chart it belongs to; the stand-in chart takes no
// touches, so it finds nothing.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.BarChart;

public class BarHighlighter {

    protected BarChart mChart;

    public BarHighlighter(BarChart chart) {
        mChart = chart;
    }
}
