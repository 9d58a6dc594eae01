/*
 * Checks TextDiff.computeDiff against a set of key characters by asserting one op code per
 * position of the new text: 0 where both sides line up, including a replaced key character, 1
 * where the new side adds a character, and 2 where the old side's character is dropped.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class TextDiffTest {

    /**
     * Duplicate characters collapse into one set entry, so only which characters are keys matters.
     */
    private static Set<Character> keys(String chars) {
        Set<Character> set = new HashSet<>();
        for (char c : chars.toCharArray()) {
            set.add(c);
        }
        return set;
    }

    @Test
    public void oneInsertionInAKeyRunIsPlacedWhereTheCharacterWasAdded() {
        int[] ops = TextDiff.computeDiff("abc".toCharArray(), "abxc".toCharArray(), keys("abcx"));
        assertArrayEquals(new int[]{0, 0, 1, 0}, ops);
    }

    @Test
    public void oneReplacementKeepsBothSidesAligned() {
        int[] ops = TextDiff.computeDiff("a-bc".toCharArray(), "a-bd".toCharArray(), keys("abcd"));
        assertArrayEquals(new int[]{0, 0, 0, 0}, ops);
    }

    @Test
    public void keyCharactersFacingPlainOnesAreInsertedOrDeleted() {
        assertArrayEquals(new int[]{1, 0}, TextDiff.computeDiff("a".toCharArray(), "-a".toCharArray(), keys("a")));
        assertArrayEquals(new int[]{2, 0}, TextDiff.computeDiff("-a".toCharArray(), "a".toCharArray(), keys("a")));
    }
}
