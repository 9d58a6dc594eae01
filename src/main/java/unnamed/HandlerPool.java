package unnamed;

import androidx.core.util.Pools;

/**
 * Keeps up to a given number of released handlers, with their threads, for reuse.
 */
public class HandlerPool extends Pools.SynchronizedPool<SdkHandler> {

    public HandlerPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    /**
     * Once maxPoolSize handlers are held, release returns false and the extra handler is not kept.
     */
    public static HandlerPool create(int maxPoolSize) {
        return new HandlerPool(maxPoolSize);
    }
}
