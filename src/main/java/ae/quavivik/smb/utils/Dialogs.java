package ae.quavivik.smb.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Builders for the app's dialogs. The create* methods inflate a layout into a plain dialog; the
 * show* methods build a message dialog. None of them shows the dialog except dialogWithList.
 */
public class Dialogs {

    /**
     * A dialog with the layout as its whole content. The window dims behind by dimAmount; with
     * alignBottom it sits at the bottom of the screen, and with matchParentWidth it spans the
     * screen width.
     */
    public static Dialog createDialog(Context context, int layoutId, int themeResId, int animationStyle,
                                      boolean cancelable, float dimAmount, boolean canceledOnTouchOutside,
                                      boolean matchParentWidth, boolean alignBottom) {
        Dialog dialog = createCustomDialog(context, layoutId, themeResId, cancelable, canceledOnTouchOutside,
                matchParentWidth, dimAmount);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = animationStyle;
            if (alignBottom) {
                params.gravity = Gravity.BOTTOM;
            }
            window.setAttributes(params);
        }
        return dialog;
    }

    /**
     * A dialog with the layout as its whole content, in the given theme.
     */
    public static Dialog createCustomDialog(Context context, int layoutId, int themeResId, boolean cancelable,
                                            boolean canceledOnTouchOutside, boolean matchParentWidth,
                                            float dimAmount) {
        Dialog dialog = new Dialog(context, themeResId);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            if (matchParentWidth) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

    /**
     * Shows a list to pick one item from; the dialog closes on a pick.
     */
    public static Dialog dialogWithList(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, listener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * A message with one OK button; onOk runs after the dialog closes through it (null for none).
     */
    public static Dialog showErrorDialog(Context context, String title, String message, boolean cancelable, Runnable onOk) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> run(onOk))
                .create();
    }

    public static Dialog showSuccessDialog(Context context, String message, boolean cancelable, Runnable onOk) {
        return showSuccessDialog(context, null, message, cancelable, onOk);
    }

    public static Dialog showSuccessDialog(Context context, String title, String message, boolean cancelable, Runnable onOk) {
        return showErrorDialog(context, title, message, cancelable, onOk);
    }

    /**
     * A question with a positive and a negative button, each running its action (null for none).
     */
    public static Dialog showQuestionDialog(Context context, String title, String message, boolean cancelable,
                                           String positiveText, Runnable onPositive,
                                           String negativeText, Runnable onNegative) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, (dialog, which) -> run(onPositive))
                .setNegativeButton(negativeText, (dialog, which) -> run(onNegative))
                .create();
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
