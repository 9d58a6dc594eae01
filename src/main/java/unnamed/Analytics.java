/*
 * Logs a one-parameter event to Firebase Analytics through one static instance shared by every
 * call.
 */
package unnamed;

import android.os.Bundle;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {

    public static FirebaseAnalytics analytics;

    public static void logEvent(String name, String paramName, String paramValue) {
        Bundle params = new Bundle();
        params.putString(paramName, paramValue);
        // Created lazily on the first call from the application instance, then reused.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(BubbleBaseApplication.getInstance());
        }
        analytics.logEvent(name, params);
    }
}
