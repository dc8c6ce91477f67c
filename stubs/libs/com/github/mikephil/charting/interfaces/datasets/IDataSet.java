// Stand-in for MPAndroidChart's IDataSet: the settings ChartData passes on to all of its data sets.
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {

    void setDrawValues(boolean enabled);

    void setValueTextColor(int color);
}
