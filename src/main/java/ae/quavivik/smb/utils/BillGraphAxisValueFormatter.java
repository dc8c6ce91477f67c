package ae.quavivik.smb.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Formats bill amounts on the y axis as whole numbers with grouping, e.g. "1,250".
 */
public class BillGraphAxisValueFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat;

    public BillGraphAxisValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value);
    }
}
