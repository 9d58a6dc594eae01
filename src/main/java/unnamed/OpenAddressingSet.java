/*
 * Hash set using open addressing with linear probing in a power-of-two array, so a slot index is
 * the mixed hash ANDed with mask. add probes from the home slot until it finds an equal element or
 * an empty slot, and doubles the table once size reaches threshold. remove finds an element the
 * same way, and shiftBack closes the gap by moving later entries of the probe run back. Null marks
 * an empty slot.
 */
package unnamed;

import io.reactivex.internal.util.Pow2;

public final class OpenAddressingSet<T> {
    public final float loadFactor;
    public T[] table;
    public int mask;
    public int size;
    public int threshold;

    public OpenAddressingSet() {
        this(16, 0.75f);
    }

    public OpenAddressingSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Capacity is rounded to a power of two; for example, the defaults of 16 and 0.75 give
        // mask 15 and threshold 12.
        int length = Pow2.roundToPowerOfTwo(capacity);
        this.mask = length - 1;
        this.threshold = (int) (loadFactor * length);
        this.table = (T[]) new Object[length];
    }

    public boolean add(T value) {
        final T[] table = this.table;
        int index;
        for (index = hash(value.hashCode()) & mask; ; index = (index + 1) & mask) {
            Object o = table[index];
            if (o != null) {
                if (o.equals(value)) {
                    return false;
                }
                continue;
            }
            table[index] = value;
            size++;
            // Growth follows the insert that reaches the threshold; for example, the 12th element
            // in 16 slots doubles the table to 32.
            if (size >= threshold) {
                resize();
            }
            return true;
        }
    }

    public Object[] toArray() {
        // Returns the backing array itself, nulls included and in slot order.
        return table;
    }

    public void resize() {
        T[] oldTable = this.table;
        int newLength = oldTable.length << 1;
        int newMask = newLength - 1;
        Object[] newTable = new Object[newLength];
        // Walks the old table downward from its end and stops after size elements, skipping empty
        // slots.
        for (int i = size, j = oldTable.length; i-- > 0; ) {
            // skip empty slots
            while (oldTable[--j] == null) {
            }

            // Positions are recomputed with the new mask, since one more hash bit now counts;
            // collisions probe forward as in add.
            int pos = hash(oldTable[j].hashCode()) & newMask;
            if (newTable[pos] != null) {
                do {
                    pos = (pos + 1) & newMask;
                } while (newTable[pos] != null);
            }
            newTable[pos] = oldTable[j];
        }

        this.mask = newMask;
        this.threshold = (int) (newLength * loadFactor);
        this.table = (T[]) newTable;
    }

    public boolean remove(T what) {
        final T[] table = this.table;
        int mask = this.mask;
        int index = hash(what.hashCode()) & mask;
        T e = table[index];
        if (e == null) return false;
        if (e.equals(what)) return shiftBack(index, table, mask);
        do {
            index = (index + 1) & mask;
            e = table[index];
            if (e == null) {
                return false;
            }
        } while (!e.equals(what));
        return shiftBack(index, table, mask);
    }

    public boolean shiftBack(int index, final T[] table, final int mask) {
        size--;
        for (; ; ) {
            int j = index;
            while (true) {
                j = (j + 1) & mask;
                T e = table[j];
                if (e == null) {
                    table[index] = null;
                    return true;
                }

                int k = hash(e.hashCode()) & mask;
                // Moves e into the hole only if its home slot k lies outside the cyclic range
                // (index, j]; otherwise it would become unreachable from k. The two branches cover
                // runs that do and do not wrap. For example, with index 2, j 3 and k 3, e stays
                // put.
                if (index <= j ? index >= k || k > j : index >= k && k > j) {
                    table[index] = e;
                    index = j;
                    break;
                }
            }
        }
    }

    public static int hash(int x) {
        // Multiplies by a fixed odd constant to push bits upward, then XORs in the high 16 bits so
        // masking by a small table still depends on the whole hash.
        x *= 0x9e3779b9;
        return x ^(x >>> 16);
    }
}
