package ae.quavivik.smb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting for server values and screen labels. Dates are read and written in
 * English and in the device time zone.
 */
public class DateUtils {

    /**
     * Server dates, e.g. bill dates and usage periods: "2019-03-01T00:00:00".
     */
    public static final String FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Dates of usage graph points: "2019-03-01".
     */
    public static final String FORMAT_STAT = "yyyy-MM-dd";
    /**
     * The server date the other way round, used for subscription contract dates: "01-03-2019".
     */
    public static final String FORMAT_VICED_SERVER = "dd-MM-yyyy";
    /**
     * Dates picked on the VSaaS date and time picker: "1/3/2019" and "9:5".
     */
    public static final String FORMAT_PICKER = "d/M/yyyy H:m";

    public static final String FORMAT_MONTH_YEAR_ = "MMMM yyyy";
    public static final String FORMAT_SHORT_MONTH_YEAR_ = "MMM yyyy";
    public static final String FORMAT_DAY_FULL_MONTH_YEAR = "dd MMMM yyyy";
    public static final String START_DATE_FORMAT = "dd MMM";
    public static final String END_DATE_FORMAT = "dd MMM yyyy";
    public static final String FORMAT_MONTH = "MMMM";
    public static final String FORMAT_VSAAS_EVENT_DATE = "dd MMM yyyy HH:mm";
    /**
     * VSaaS timestamps: "2019-03-01T06:00:00.000Z". The Z is a literal; callers shift the hours
     * themselves.
     */
    public static final String FORMAT_yyyyMMddTHHmmssSSSZ = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String FORMAT_yyyyMMddTHHmmss = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String FORMAT_MMMddhhmmss = "MMM dd hh:mm:ss a";

    private static DateUtils instance;

    private DateUtils() {
    }

    public static DateUtils getInstance() {
        if (instance == null) {
            instance = new DateUtils();
        }
        return instance;
    }

    /**
     * Returns null when the value is null or doesn't match the format.
     */
    public Date parseDate(String date, String format) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns an empty text for a null date.
     */
    public String formatDate(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    public Date convertDateWithServerFormat(String date) {
        return parseDate(date, FORMAT_SERVER);
    }

    public Date convertDateWithVicedServerFormat(String date) {
        return parseDate(date, FORMAT_VICED_SERVER);
    }

    public String convertDateWithDateFormat(Date date, String format) {
        return formatDate(date, format);
    }

    /**
     * Epoch millis of a server date, or 0 when it can't be read.
     */
    public long getStatDate(String date) {
        Date parsed = convertDateWithServerFormat(date);
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * Epoch millis of a usage graph point date, or 0 when it can't be read.
     */
    public long getStatDate2(String date) {
        Date parsed = parseDate(date, FORMAT_STAT);
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * Epoch millis of the start of the last day in the month of a server date, e.g. 2019-02-28
     * 00:00 for any day of February 2019; 0 when the date can't be read.
     */
    public long getLastDayOfMonth(String date) {
        Date parsed = convertDateWithServerFormat(date);
        if (parsed == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Full month name of a server date, e.g. "March".
     */
    public String getMonthText(String date) {
        return formatDate(convertDateWithServerFormat(date), FORMAT_MONTH);
    }

    /**
     * Day, month and year as given, e.g. getDate(5, 3, 2019) gives "5/3/2019".
     */
    public String getDate(int day, int month, int year) {
        return day + "/" + month + "/" + year;
    }

    /**
     * A picked date and time ("1/3/2019", "9:5") as a VSaaS timestamp, unshifted.
     */
    public String getVsaasFinalDate(String date, String time) {
        return formatDate(parseDate(date + " " + time, FORMAT_PICKER), FORMAT_yyyyMMddTHHmmssSSSZ);
    }

    /**
     * A picked date and time ("1/3/2019", "9:5") for display, e.g. "01 Mar 2019 09:05".
     */
    public String getVsaasEventDate(String date, String time) {
        return formatDate(parseDate(date + " " + time, FORMAT_PICKER), FORMAT_VSAAS_EVENT_DATE);
    }
}
