/*
 * Formats chart axis values as numbers with one decimal place and digit grouping, adding a unit
 * suffix chosen by the usage type given at construction.
 */
package ae.quavivik.smb.utils;

import ae.quavivik.smb.app.business.enumuration.UsageTypeEnum;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class UsageGraphAxisValueFormatter implements IAxisValueFormatter {


    /**
     * Grouping and decimal symbols come from the default locale; e.g. 1234.56 becomes "1,234.6" in
     * an English locale.
     */
    private DecimalFormat mFormat;

    private int usageTypeEnum;

    public UsageGraphAxisValueFormatter(int usageTypeEnum) {
        // format values to 1 decimal digit
        mFormat = new DecimalFormat("###,###,###,##0.0");

        this.usageTypeEnum = usageTypeEnum;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // "value" represents the position of the label on the axis (x or y)


        if (usageTypeEnum == UsageTypeEnum.CALLS.getValue()) {
            return mFormat.format(value) + " MIN";
        } else if (usageTypeEnum == UsageTypeEnum.MESSAGES.getValue()) {
            return mFormat.format(value) + " SMS";
        } else if (usageTypeEnum == UsageTypeEnum.DATA.getValue()) {
            return mFormat.format(value) + " MB";
        } else {
            // A type code matching none of the three enum values gets the number with no unit
            // suffix.
            return mFormat.format(value);
        }
    }
}
