// Stand-in for MPAndroidChart's YAxis: an AxisBase; the zero line is a drawing setting and is ignored.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public void setDrawZeroLine(boolean enabled) {
    }
}
