package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Starts the SDK on the I/O thread: fetches the device token, then sets SdkSession.status to 200
 * when there is one or 202 when there is none, and tells the callback.
 */
public class InitTask implements Runnable {
    public final Context context;
    public final InitCallback callback;

    public InitTask(Context context, InitCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Any failure is swallowed so that a status is still set and the callback still runs.
        try {
            SdkSession.getToken();
        } catch (Throwable ignore) {
        }
        // Decided from the token field, not from what getToken returned; a null or empty token
        // gives 202.
        SdkSession.status = TextUtils.isEmpty(SdkSession.token) ? 202 : 200;
        if (callback != null) {
            callback.onInitFinished(SdkSession.status);
        }
    }
}
