package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OpenAddressingSetTest {

    @Test
    public void keepsEachValueOnceThroughGrowthAndRemovals() {
        OpenAddressingSet<Integer> set = new OpenAddressingSet<>();
        for (int i = 0; i < 40; i++) {
            assertTrue(set.add(i));
        }
        // A duplicate add returns false and leaves the size at 40.
        assertFalse(set.add(7));
        assertEquals(40, set.size);
        // toArray covers every slot, empty ones included. Forty entries have grown the table to 64
        // slots.
        assertEquals(64, set.toArray().length);

        // Removing every other value moves later entries of a probe run back into the gaps;
        // the rest must still be found.
        for (int i = 0; i < 40; i += 2) {
            assertTrue(set.remove(i));
        }
        // Removing a value that was already removed returns false.
        assertFalse(set.remove(0));
        for (int i = 1; i < 40; i += 2) {
            assertTrue(set.remove(i));
        }
        assertEquals(0, set.size);
    }
}
