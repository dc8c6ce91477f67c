/*
 * Turns axis values into dates by casting them to epoch milliseconds and formatting them with one
 * SimpleDateFormat, built at construction in the device's configured locale.
 */
package ae.quavivik.smb.utils;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats x values that are epoch millis as day and short month, e.g. "05 Mar".
 */
public class ChartAxisValueFormatter implements IAxisValueFormatter {

    private SimpleDateFormat mFormat;

    public ChartAxisValueFormatter(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Falls back to English when the configuration has no locale.
        mFormat = new SimpleDateFormat("dd MMM", locale != null ? locale : Locale.ENGLISH);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast drops any fraction of a millisecond, and the date is shown in the device's time
        // zone.
        return mFormat.format(new Date((long) value));
    }
}
