// Stand-in for the Facebook SDK's FacebookSdk: the stand-in logs its app events to Logcat whatever
// these settings say.
package com.facebook;

public class FacebookSdk {
    public static void setIsDebugEnabled(boolean enabled) {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }
}
