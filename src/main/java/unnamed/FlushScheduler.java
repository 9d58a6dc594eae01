package unnamed;

import android.os.Handler;

/**
 * Buffered records are written on the SDK's I/O thread, a while after the first of a batch.
 */
public class FlushScheduler {
    /**
     * 5000 ms: a batch is written five seconds after its first record is buffered.
     */
    public static final long DELAY_MS = 5000;

    public static Handler getHandler() {
        return IoThreadManager.getInstance().getHandler();
    }

    public static long getDelay() {
        return DELAY_MS;
    }
}
