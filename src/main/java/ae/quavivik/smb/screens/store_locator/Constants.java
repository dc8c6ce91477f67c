/*
 * Shared string values for the store locator screens.
 */
package ae.quavivik.smb.screens.store_locator;

public class Constants {
    public static String FAVORITE_KEY = "FAVORITE_KEY";
    public static String FAVORITE_STRING = "Favorite";
}
