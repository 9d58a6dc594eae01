/*
 * Tests MemoryInsertRepository, which buffers added records in pendingItems until work on
 * FlushScheduler's handler writes them to the ad_v3 table in RecordDb after a delay. The first
 * test pumps that handler's looper to show that a removal by key drops a buffered record and that
 * the rest are inserted in order. The second runs removeByKeys while another thread keeps adding
 * records.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemoryInsertRepositoryTest {

    /**
     * Returns a proxy record whose getKey is the given key and getExtra an empty JSON object. Its
     * byte getters return 0 and its long getters 0L; any other method returns null.
     */
    private static AdV3Record record(String key) {
        return (AdV3Record) Proxy.newProxyInstance(AdV3Record.class.getClassLoader(),
                new Class<?>[]{AdV3Record.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getKey": return key;
                        case "getExtra": return new JSONObject();
                        // The casts are needed: if the proxy returned an Integer for a byte or
                        // long getter, the call would fail when the result is unboxed.
                        case "getType": case "getPriority": case "getStatus": return (byte) 0;
                        case "getTimestamp": case "getExpiry": return 0L;
                        default: return null;
                    }
                });
    }

    @Test
    public void buffersRecordsAndInsertsTheRemainingBatchAfterTheDelay() {
        Application app = RuntimeEnvironment.getApplication();
        // The anonymous subclass supplies the table that the batch is inserted into.
        MemoryInsertRepository repository = new MemoryInsertRepository(app) {
            @Override
            public String getTableName() {
                return "ad_v3";
            }
        };
        repository.add(record("a"));
        repository.add(record("b"));
        repository.add(record("c"));
        repository.removeByKeys(Collections.singletonList("b"));

        ShadowLooper io = shadowOf(FlushScheduler.getHandler().getLooper());
        // idle runs only the tasks that are already due, so the delayed insert is still pending,
        // and the buffer shows that removing "b" left 2 records.
        io.idle();
        assertEquals(2, repository.pendingItems.size());

        // Moving the looper clock forward by the flush delay lets the scheduled insert run, which
        // empties the buffer.
        io.idleFor(FlushScheduler.getDelay(), TimeUnit.MILLISECONDS);
        assertEquals(0, repository.pendingItems.size());
        // Ordering by id shows that "a" and "c" were inserted in the order they were added.
        try (Cursor rows = RecordDb.get(app).getReadableDatabase()
                .rawQuery("SELECT key FROM ad_v3 ORDER BY id", null)) {
            rows.moveToFirst();
            assertEquals("a", rows.getString(0));
            rows.moveToNext();
            assertEquals("c", rows.getString(0));
            assertEquals(2, rows.getCount());
        }
    }

    @Test
    public void aRemovalWhileAnotherThreadAddsStillRemovesItsRecord() throws Exception {
        MemoryInsertRepository repository = new MemoryInsertRepository(RuntimeEnvironment.getApplication()) {
            @Override
            public String getTableName() {
                return "ad_v3";
            }
        };
        AdV3Record keep = record("keep");
        // The buffer is filled with 20000 entries ahead of "gone", so the removal scans a long
        // list while the adder thread keeps appending.
        for (int i = 0; i < 20000; i++) {
            repository.add(keep);
        }
        repository.add(record("gone"));
        AtomicBoolean stop = new AtomicBoolean();
        CountDownLatch adding = new CountDownLatch(1);
        Thread adder = new Thread(() -> {
            adding.countDown();
            while (!stop.get()) {
                repository.add(keep);
            }
        });
        adder.start();
        // The latch is counted down just before the add loop, so the adder is running when
        // removeByKeys starts.
        adding.await();
        repository.removeByKeys(Collections.singletonList("gone"));
        stop.set(true);
        adder.join();
        // Once the adder has been joined, no buffered record may still carry the removed key.
        for (AdV3Record item : repository.pendingItems) {
            assertNotEquals("gone", item.getKey());
        }
    }
}
