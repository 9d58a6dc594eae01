/*
 * Batches records in memory and writes them to a database table in one delayed insert. add queues
 * a record that has both extra data and a key. The first record queued since the last flush posts
 * flushTask on FlushScheduler's handler after its delay. flushTask copies and clears the queue
 * under the lock, then inserts the copy outside the lock so new adds are not blocked. removeByKeys
 * drops queued records whose key is in the list before they are written.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MemoryInsertRepository {
    public final List<AdV3Record> pendingItems = new ArrayList<>();
    public boolean scheduled = false;

    public final Context context;

    public MemoryInsertRepository(Context context) {
        this.context = context;
    }

    /**
     * Subclasses name the target table; the name is used for the insert and in the log message.
     */
    public abstract String getTableName();

    public Context getContext() {
        return context;
    }

    public synchronized void add(final AdV3Record item) {
        if (item.getExtra() == null) return;

        String key = item.getKey();
        if (TextUtils.isEmpty(key)) return;

        pendingItems.add(item);
        scheduleFlush();
    }

    public synchronized void removeByKeys(List<String> keyList) {
        if (keyList == null || keyList.isEmpty()) return;
        try {
            Iterator<AdV3Record> iterator = pendingItems.iterator();
            while (iterator.hasNext()) {
                AdV3Record itemData = iterator.next();
                if (itemData != null) {
                    String key = itemData.getKey();
                    if (!TextUtils.isEmpty(key) && keyList.contains(key)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Throwable throwable) {
            // Errors are only logged, and records not yet removed stay queued.
            Log.d("DBInsertMemRepo", getTableName() + "deleteMemList: " + throwable.getMessage());
        }
    }

    /**
     * Runs on the scheduler's thread, outside the lock.
     */
    public void flush(List<AdV3Record> list) {
        RecordDb.insert(getContext(), getTableName(), list);
    }

    public final void scheduleFlush() {
        // Called from add while the lock is held. The flag makes repeated adds share one pending
        // flush; for example, three adds within the delay are written by a single insert.
        if (!scheduled) {
            FlushScheduler.getHandler().postDelayed(flushTask, FlushScheduler.getDelay());
            scheduled = true;
        }
    }

    public Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            List<AdV3Record> copy;
            synchronized (MemoryInsertRepository.this) {
                copy = new ArrayList<>(pendingItems);
                MemoryInsertRepository.this.pendingItems.clear();
                // Cleared under the same lock as add, so a record added after this point schedules
                // a new flush.
                scheduled = false;
            }
            MemoryInsertRepository.this.flush(copy);
        }
    };
}
