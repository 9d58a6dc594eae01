/*
 * Lazily provides one shared background handler for I/O work, reached through getInstance.
 * getHandler uses double-checked locking on the volatile field, so the handler is created once and
 * later calls skip the lock. It first reuses a handler from a one-slot pool, renaming it and
 * clearing its listener. Only when the pool yields nothing does it start a new HandlerThread.
 */
package unnamed;

import android.os.HandlerThread;

public class IoThreadManager {
    public final HandlerPool handlerPool;
    public volatile SdkHandler handler;

    public IoThreadManager() {
        this.handlerPool = HandlerPool.create(1);
    }


    public static IoThreadManager getInstance() {
        return IoThreadManagerHolder.get();
    }

    public SdkHandler getHandler() {
        if (handler == null) {
            synchronized (IoThreadManager.class) {
                if (handler == null) {
                    IoHandler ioHandler = (IoHandler) handlerPool.acquire();
                    if (ioHandler != null) {
                        ioHandler.setListener(null);
                        ioHandler.setName("ssdk_io_handler");
                    } else {
                        HandlerThread handlerThread = new HandlerThread("ssdk_io_handler");
                        handlerThread.start();
                        ioHandler = new IoHandler(handlerThread, null);
                    }
                    // Assigned last, after setup, so other threads that read the volatile field
                    // see a ready handler.
                    handler = ioHandler;
                }
            }
        }
        return handler;
    }
}
