package ae.quavivik.smb.utils;

import ae.quavivik.smb.data.models.remote.responses.BillHistory;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * x values are indexes into the bill list; each label is the short month of that bill, e.g.
 * "Mar". Indexes outside the list get no label.
 */
public class ChartAxisMonthValueFormatter implements IAxisValueFormatter {

    private static final String FORMAT_SHORT_MONTH = "MMM";

    private List<BillHistory> billHistory;

    public ChartAxisMonthValueFormatter(List<BillHistory> billHistory) {
        this.billHistory = billHistory;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (billHistory == null || index < 0 || index >= billHistory.size()) {
            return "";
        }
        return DateUtils.getInstance().convertDateWithDateFormat(
                DateUtils.getInstance().convertDateWithServerFormat(billHistory.get(index).getDate()), FORMAT_SHORT_MONTH);
    }
}
