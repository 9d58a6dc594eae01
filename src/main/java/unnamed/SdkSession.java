/*
 * Process-wide static state for an SDK session: a session id, a status code, the first context
 * seen and a cached token. start and stop post an InitTask on the shared IoThreadManager handler.
 * buildPayload packs OS, version, token and status into Base64 JSON.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

public class SdkSession {
    public static String sessionId;
    public static int status = 504;
    public static Context context;
    public static String token = "";

    public static void start(Context context, String sessionId, InitCallback callback) {
        // Only the first context passed in is kept; later calls do not replace it.
        if (SdkSession.context == null) {
            SdkSession.context = context;
        }
        // While status is 102, 202 or 200, start returns without changes. Any other status,
        // including the initial 504, lets it run.
        if (status == 102) return;
        if (status == 202) return;
        if (status == 200) return;
        SdkSession.sessionId = sessionId;
        // Status is set before posting, so a second start that arrives before the task runs is
        // ignored.
        SdkSession.status = 102;
        IoThreadManager.getInstance().getHandler().post(new InitTask(context, callback));
    }

    /**
     * Does nothing until start has recorded a context. Otherwise it reposts InitTask with no
     * callback.
     */
    public static void stop() {
        if (context != null) {
            SdkSession.status = 102;
            IoThreadManager.getInstance().getHandler().post(new InitTask(context, null));
        }
    }

    public static String buildPayload() {
        String result = "";
        try {
            JSONObject data = new JSONObject();
            data.put("os", "Android");
            data.put("version", "1.0.0.1-rc.1");
            // A cached token is used as is. Otherwise the meta call is tried, and an empty
            // token_id is written if it throws.
            if (token != null && token.length() > 0) {
                data.put("token_id", token);
            } else {
                try {
                    data.put("token_id", com.pgl.ssdk.ces.a.meta(303, context, null));
                } catch (Throwable ignore) {
                    data.put("token_id", "");
                }
            }
            data.put("code", SdkSession.status);
            result = Base64.encodeToString(data.toString().getBytes(), Base64.NO_WRAP);
        } catch (Throwable ignore) {
        }
        // Any failure while building leaves result empty, so callers get an empty string rather
        // than an exception.
        return result;
    }

    public static String getToken() {
        // Fetches and caches the token only while it is empty; a null from meta leaves it null, so
        // the next call tries again.
        if (TextUtils.isEmpty(token)) {
            token = (String) com.pgl.ssdk.ces.a.meta(303, context, null);
        }
        return token;
    }
}
