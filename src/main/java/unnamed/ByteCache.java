package unnamed;

import java.io.InputStream;

/**
 * A cache of byte arrays keyed by URL, which also hands out a stream over a stored entry.
 */
public interface ByteCache {

    /**
     * Each method takes the URL string itself as the key.
     */
    boolean put(String url, byte[] data);

    boolean contains(String url);

    byte[] get(String url);

    InputStream openStream(String url);
}
