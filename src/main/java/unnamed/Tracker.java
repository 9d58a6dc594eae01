/*
 * Declares event reporting: supply a ClientMetrics reporter, log an event id with a
 * LogEventDropped.Reason and URL, and flush.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface Tracker {
    ClientMetrics getReporter();

    void logEvent(long eventId, LogEventDropped.Reason kind, String url);

    void flush();
}
