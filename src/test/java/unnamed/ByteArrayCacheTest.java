/*
 * Checks that ByteArrayCache evicts by total byte size in least-recently-used order and rejects a
 * null value.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ByteArrayCacheTest {

    @Test
    public void evictsTheLeastRecentlyUsedEntryOnceTheBytesPassTheSize() {
        ByteArrayCache cache = new ByteArrayCache(10, 0);
        cache.put("a", new byte[4]);
        cache.put("b", new byte[4]);
        // Reading "a" leaves "b" as the oldest entry, so adding "c" (12 bytes against 10) evicts
        // "b".
        cache.get("a");
        cache.put("c", new byte[4]);

        assertNull(cache.get("b"));
        assertArrayEquals(new byte[4], cache.get("a"));
        assertArrayEquals(new byte[4], cache.get("c"));
        assertFalse(cache.put("d", null));
    }
}
