/*
 * Checks that TripleKeyCache, with a capacity of 2, finds values only by the exact model, width
 * and height.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TripleKeyCacheTest {

    @Test
    public void findsAValueByModelAndSizeAndEvictsTheLeastRecent() {
        TripleKeyCache<String, String> cache = new TripleKeyCache<>(2);
        cache.put("a.png", 10, 20, "A");
        cache.put("b.png", 10, 20, "B");
        assertEquals("A", cache.get("a.png", 10, 20));
        // Swapping width and height misses, so the order of the size matters.
        assertNull(cache.get("a.png", 20, 10));

        // The read of a.png made it the most recent entry, so this put evicts b.png.
        cache.put("c.png", 10, 20, "C");
        assertNull(cache.get("b.png", 10, 20));
        assertEquals("A", cache.get("a.png", 10, 20));
        assertEquals("C", cache.get("c.png", 10, 20));
    }
}
