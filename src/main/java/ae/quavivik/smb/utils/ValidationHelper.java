/*
 * Supplies one shared, lazily created instance whose formatter renders an amount with two decimal
 * places.
 */
package ae.quavivik.smb.utils;

import java.util.Locale;

public class ValidationHelper {
    private static ValidationHelper instance;

    public static ValidationHelper getInstance() {
        if (instance == null) {
            instance = new ValidationHelper();
        }

        return instance;
    }

    /**
     * Locale.ENGLISH fixes '.' as the separator; 3.456 gives "3.46", and null gives "null".
     */
    public String formatTwoDecimals(Double amount) {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

}
