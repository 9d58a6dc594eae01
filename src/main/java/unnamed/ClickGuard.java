package unnamed;

import android.os.SystemClock;

/**
 * Tells a repeated tap from a new one: a click within half a second of the last counted one.
 */
public class ClickGuard {
    /**
     * Starts at -1000, so the first tap, even right after boot, is never fast.
     */
    private static long lastClickTime = -1000;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClickTime && now - lastClickTime < 500) {
            return true;
        }
        // A fast click leaves the mark alone, so the half second runs from the last counted tap.
        lastClickTime = now;
        return false;
    }
}
