package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler of the SDK's own threads.
 */
public class SdkHandler extends Handler {
    /**
     * Messages run on the looper given here, not on the creating thread's.
     */
    public SdkHandler(Looper looper) {
        super(looper);
    }
}
