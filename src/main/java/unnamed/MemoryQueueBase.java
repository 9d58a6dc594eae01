package unnamed;

import java.util.Queue;

/**
 * An in-memory store of one kind of ad record: the session it belongs to, the queue of record ids
 * and the tag that names it in logs.
 */
public class MemoryQueueBase<T> {
    public final AdSessionConfig session;
    /**
     * This is the caller's queue itself, not a copy.
     */
    public final Queue<String> idQueue;
    public final String tag;

    public MemoryQueueBase(AdSessionConfig session, Queue<String> idQueue, String tag) {
        this.session = session;
        this.idQueue = idQueue;
        this.tag = tag;
    }
}
