package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * A handler on its own thread that hands its messages to a listener, which a reuse replaces.
 */
public class IoHandler extends SdkHandler {
    public final HandlerThread thread;
    /**
     * Not final, so a reused handler can be given its new owner's listener.
     */
    public Handler.Callback listener;

    public IoHandler(HandlerThread thread, Handler.Callback listener) {
        // getLooper returns null for a thread that is not started, so the thread must be started
        // first.
        super(thread.getLooper());
        this.thread = thread;
        this.listener = listener;
    }

    public void setListener(Handler.Callback listener) {
        this.listener = listener;
    }

    public void setName(String name) {
        thread.setName(name);
    }

    @Override
    public void handleMessage(Message msg) {
        // With no listener set, messages are dropped.
        if (listener != null) {
            listener.handleMessage(msg);
        }
    }
}
