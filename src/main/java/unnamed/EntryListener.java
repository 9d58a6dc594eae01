/*
 * A callback given the key and value whenever an entry is inserted or removed.
 */
package unnamed;

public interface EntryListener<K, V> {
    void onInsert(K key, V value);

    void onRemove(K key, V value);
}
