/*
 * Specializes MemoryQueueBase for AdV3Record, passing the session config, id queue and label
 * "AdV3Memory".
 */
package unnamed;

import java.util.Queue;

public class AdV3MemoryStore extends MemoryQueueBase<AdV3Record> {
    public AdV3MemoryStore(AdSessionConfig session, Queue<String> idQueue) {
        super(session, idQueue, "AdV3Memory");
    }
}
