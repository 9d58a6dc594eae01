/*
 * Keeps byte arrays in an LRU cache behind the BytesCache interface, with capacity counted in
 * bytes.
 */
package unnamed;

import androidx.collection.LruCache;

public class ByteArrayCache implements BytesCache {

    public LruCache<String, byte[]> cache = null;

    /**
     *
     * @param size 整个缓存空间的大小
     */
    public ByteArrayCache(int size, final int limit) {
        cache = new LruCache<String, byte[]>(size){
            @Override
            public int sizeOf(String key, byte[] value) {
                if (value==null){
                    return 0;
                }
                return value.length;
            }
        };

    }

    @Override
    public boolean put(String key, byte[] value) {

        // LruCache throws on null keys or values, so they are refused here with false.
        if (key==null || value==null){
            return false;
        }
        cache.put(key,value);
        return true;
    }

    @Override
    public byte[] get(String key) {
        return cache.get(key);
    }
}
