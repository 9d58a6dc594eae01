package unnamed;

/**
 * A cache of byte arrays keyed by string.
 */
public interface BytesCache {

    /** Returns false when the entry is not stored. */
    boolean put(String key, byte[] value);

    /** Returns null on a miss. */
    byte[] get(String key);
}
