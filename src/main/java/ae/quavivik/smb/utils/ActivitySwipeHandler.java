package ae.quavivik.smb.utils;

import ae.quavivik.smb.screens.base.UsageActivity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts screens with the same slide transition BaseActivity uses. A context that is not an
 * Activity starts the screen in a new task.
 */
public class ActivitySwipeHandler {

    public static void openActivity(Context context, Class<?> activityClass) {
        openActivity(context, activityClass, false);
    }

    /**
     * With finishCurrent the calling screen closes after starting the new one.
     */
    public static void openActivity(Context context, Class<?> activityClass, boolean finishCurrent) {
        openActivityWithBundle(context, activityClass, null, finishCurrent);
    }

    public static void openActivityWithBundle(Context context, Class<?> activityClass, Bundle bundle) {
        openActivityWithBundle(context, activityClass, bundle, false);
    }

    public static void openActivityWithBundle(Context context, Class<?> activityClass, Bundle bundle, boolean finishCurrent) {
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(context, intent);
        Activity activity = getActivity(context);
        if (finishCurrent && activity != null) {
            activity.finish();
        }
    }

    public static void openActivityForResult(Activity activity, Class<?> activityClass, boolean finishCurrent, int requestCode) {
        openActivityForResultWithBundle(activity, activityClass, null, requestCode);
        if (finishCurrent) {
            activity.finish();
        }
    }

    public static void openActivityForResultWithBundle(Activity activity, Class<?> activityClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(2130771982, 2130771984);
    }

    /**
     * Returns to the screen if it is already in the back stack, closing everything above it.
     */
    public static void openActivityAndClearTop(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(context, intent);
    }

    /**
     * Starts the screen as the only one of a fresh task, e.g. after sign-in or sign-out.
     */
    public static void openActivityAndClearTopAndNewTask(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(context, intent);
    }

    /**
     * Starts UsageActivity showing the named fragment; the bundle becomes its arguments.
     */
    public static void openUsageActivity(Context context, String fragmentName, Bundle bundle) {
        Intent intent = new Intent(context, UsageActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("fragment_name", fragmentName);
        startActivity(context, intent);
    }

    /**
     * Opens the address in a browser.
     */
    public static void openURl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(context, intent);
    }

    /**
     * Lets the user pick an image; the result comes back as a content Uri in the intent data.
     */
    public static void openImagePicker(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    private static void startActivity(Context context, Intent intent) {
        Activity activity = getActivity(context);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (activity != null) {
            activity.overridePendingTransition(2130771982, 2130771984);
        }
    }

    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
