/*
 * A single shared helper that runs Runnables on the main thread through a Handler bound to the
 * main Looper. It also keeps a reference to the main thread's MessageQueue. The constructor starts
 * a background HandlerThread and then obtains the queue. On the main thread it reads the queue
 * directly, otherwise it reads the main Looper's mQueue field. If neither works, it posts a task
 * that fills messageQueue later, so messageQueue may stay null until that task runs.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadDispatcher {

    public Handler handler;
    public HandlerThread singleAsyncThread;
    public static ThreadDispatcher instance;

    public ThreadDispatcher() {
        ThreadPoolExecutor poolExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(3);
        singleAsyncThread = new HandlerThread("single-async-thread");
        singleAsyncThread.start();
        new Handler(singleAsyncThread.getLooper());
        this.handler = new Handler(Looper.getMainLooper());
        if (Looper.getMainLooper() == Looper.myLooper()) {
            messageQueue = Looper.myQueue();
        } else {
            Object msgQueue = null;
            try {
                msgQueue = ReflectionHelper.getFieldValue(Looper.getMainLooper(), "mQueue");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // This branch covers two cases: the reflective read threw and left msgQueue null, or
            // it returned something that is not a MessageQueue.
            if (!(msgQueue instanceof MessageQueue)) {
                // Safe to call inside the constructor because handler was assigned above.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // This will run on the main thread.
                        messageQueue = Looper.myQueue();
                    }
                });
            } else {
                messageQueue = (MessageQueue) msgQueue;
            }
        }
    }

    public MessageQueue messageQueue;

    /**
     * The instance is created on the first call, and later calls return the same object.
     */
    public static ThreadDispatcher getInstance() {
        if (instance == null) {
            instance = new ThreadDispatcher();
        }
        return instance;
    }

    public void post(Runnable r) {
        this.handler.post(r);
    }

    /**
     * The delay is in milliseconds, and the Runnable runs on the main thread once that time has
     * passed.
     */
    public void postDelayed(Runnable r, long delayMillis) {
        this.handler.postDelayed(r, delayMillis);
    }
}
