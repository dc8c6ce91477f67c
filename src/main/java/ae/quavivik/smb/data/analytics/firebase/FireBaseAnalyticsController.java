/*
 * Wraps Firebase Analytics in one lazily created instance. getInstance builds it on first call and
 * applies the collection and session settings. Both sentAction overloads end in a single logEvent
 * call.
 */
package ae.quavivik.smb.data.analytics.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FireBaseAnalyticsController {

    private static FireBaseAnalyticsController fireBaseAnalyticsController;
    private FirebaseAnalytics firebaseAnalytics;

    public static FireBaseAnalyticsController getInstance(Context context) {
        // Only the first caller's context is used; contexts passed on later calls are ignored.
        if (fireBaseAnalyticsController == null) {
            fireBaseAnalyticsController = new FireBaseAnalyticsController(context);
        }
        return fireBaseAnalyticsController;
    }

    private FireBaseAnalyticsController(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setMinimumSessionDuration(2000);
        // Durations are in milliseconds, so 300000 ms is five minutes.
        firebaseAnalytics.setSessionTimeoutDuration(300000);
    }

    public void sentAction(String eventName) {
        sentAction(eventName, null);
    }

    public void sentAction(String eventName, Bundle params) {
        // A missing bundle becomes an empty one.
        if (params == null) {
            params = new Bundle();
        }

        firebaseAnalytics.logEvent(eventName, params);

    }
}
