/*
 * One shared map-backed store whose values last until the process ends; put always reports true,
 * and ConcurrentHashMap throws on a null key or a null value.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A KeyValueStore kept in memory for the life of the process.
 */
public class MemoryStore implements KeyValueStore<String, String> {
    /**
     * The shared instance, made when the class loads.
     */
    static final MemoryStore INSTANCE = new MemoryStore();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    @Override
    public boolean put(String key, String value) {
        values.put(key, value);
        return true;
    }

    @Override
    public boolean contains(String key) {
        return values.containsKey(key);
    }

    @Override
    public String get(String key) {
        return values.get(key);
    }
}
