/*
 * Checks that DiskCache persists entries under its folder, so a second instance over the same root
 * reads them back, and that going past its size of 8 drops the older entry.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiskCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void storesEntriesAcrossReopeningAndDropsTheOldestPastTheSize() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        DiskCache cache = new DiskCache(folder.getRoot(), 8, executor);
        assertTrue(cache.put("https://example.com/a.png", new byte[]{1, 2, 3, 4, 5}));

        // A new instance on the same folder must find the 5-byte entry that the first instance
        // wrote.
        DiskCache reopened = new DiskCache(folder.getRoot(), 8, executor);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, reopened.get("https://example.com/a.png"));
        assertFalse(reopened.contains("https://example.com/b.png"));

        // Adding 4 bytes brings the total to 9, past the limit of 8. The executor is shut down and
        // awaited so any work queued on it has finished before a.png is checked as gone.
        assertTrue(reopened.put("https://example.com/b.png", new byte[]{6, 7, 8, 9}));
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        assertFalse(reopened.contains("https://example.com/a.png"));
        assertArrayEquals(new byte[]{6, 7, 8, 9}, reopened.get("https://example.com/b.png"));
    }
}
