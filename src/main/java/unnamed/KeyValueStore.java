package unnamed;

/**
 * 键值存储接口，定义基本的键值存储操作
 * Key-value storage interface defining basic key-value storage operations
 * 
 * @param <K> 键的类型 Key type
 * @param <V> 值的类型 Value type
 */
public interface KeyValueStore<K, V> {

    /**
     * The process's store of settings the network code reads, such as the net key.
     */
    static KeyValueStore<String, String> getInstance() {
        return MemoryStore.INSTANCE;
    }
    
    /**
     * 存储键值对到存储系统中
     * Store key-value pair to storage system
     * 
     * @param key 键 Key
     * @param value 值 Value
     * @return 布尔值，表示操作结果
     *         Boolean indicating the operation result
     */
    boolean put(K key, V value);
    
    /**
     * 检查指定键是否存在
     * Check if specified key exists
     * 
     * @param key 要检查的键 Key to check
     * @return 布尔值，表示键是否存在（true=存在，false=不存在）
     *         Boolean indicating key existence (true=exists, false=not exists)
     */
    boolean contains(K key);
    
    /**
     * 根据键获取对应的值
     * Get corresponding value by key
     * 
     * @param key 键 Key
     * @return 对应的值
     *         Corresponding value
     */
    V get(K key);
}
