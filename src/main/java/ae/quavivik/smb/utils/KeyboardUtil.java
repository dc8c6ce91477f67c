/*
 * Hides the soft keyboard through the system's input method service.
 */
package ae.quavivik.smb.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    /**
     * Hides the soft keyboard opened for the given view.
     */
    public static void hideKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when the service is unavailable or no view is given.
        if (imm != null && view != null) {
            // The view's window token identifies the window whose keyboard is hidden, here with no
            // flags.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
