/*
 * One lazily made manager reads and writes the default MMKV store, which must be initialized
 * before the first call. Numbers, booleans and strings are stored natively, and objects are stored
 * as Gson JSON.
 */
package unnamed;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The app's stored settings and state, kept in MMKV; objects are stored as JSON.
 */
public class PrefsManager {
    private static PrefsManager instance;
    private final Gson gson = new Gson();

    public static synchronized PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    /**
     * Looked up on each call instead of being kept in a field.
     */
    private MMKV store() {
        return MMKV.defaultMMKV();
    }

    /**
     * A missing key reads as 0 here and in the one-argument getLong.
     */
    public int getInt(String key) {
        return store().decodeInt(key, 0);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        return store().decodeLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store().decodeBool(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return store().decodeString(key, defaultValue);
    }

    public <T> T getObject(String key, Class<T> cls) {
        // A missing key gives a null string, and Gson turns null JSON into a null object.
        return gson.fromJson(store().decodeString(key, null), cls);
    }

    public void putInt(String key, int value) {
        store().encode(key, value);
    }

    public void putLong(String key, long value) {
        store().encode(key, value);
    }

    public void putBoolean(String key, boolean value) {
        store().encode(key, value);
    }

    public void putString(String key, String value) {
        store().encode(key, value);
    }

    public void putObject(String key, Object value) {
        store().encode(key, gson.toJson(value));
    }

    /**
     * Stores a value by its type, so that the typed getter of that type reads it back.
     */
    public boolean put(String key, Object value) {
        // Types are checked in this order; any other type, such as a Double or a list, is stored
        // as Gson JSON text, so 1.5 becomes the string 1.5, which getString or getObject can read
        // back.
        if (value instanceof Boolean) {
            return store().encode(key, (Boolean) value);
        } else if (value instanceof Integer) {
            return store().encode(key, (Integer) value);
        } else if (value instanceof Long) {
            return store().encode(key, (Long) value);
        } else if (value instanceof String) {
            return store().encode(key, (String) value);
        }
        return store().encode(key, gson.toJson(value));
    }

    public void remove(String key) {
        store().removeValueForKey(key);
    }
}
