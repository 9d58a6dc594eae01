/*
 * Checks that LayoutConfig holds ten values: 156 at indexes 0 and 8, and 155 at the last index, 9.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LayoutConfigTest {

    @Test
    public void theLastOfItsTenPositionsIsOneShorter() {
        LayoutConfig config = new LayoutConfig();
        assertEquals(10, config.count());
        assertEquals(156, config.valueAt(0));
        assertEquals(156, config.valueAt(8));
        assertEquals(155, config.valueAt(9));
    }
}
