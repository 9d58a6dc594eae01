package unnamed;

import java.io.IOException;

/**
 * Callbacks for an HTTP call, where failure is reported with the IOException that caused it.
 */
public interface ResponseCallback {
    void onFailure(HttpCall call, IOException e);
    void onResponse(HttpCall call, HttpResponse response) throws IOException;
}
