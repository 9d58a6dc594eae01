/*
 * Accessor contract for a stored record: key, name, title, body, type, priority, status,
 * timestamp, expiry, target and a JSON extra. MemoryInsertRepository only queues records whose
 * extra and key are both set.
 */
package unnamed;

import org.json.JSONObject;

public interface AdV3Record {
    JSONObject getExtra();

    void setId(long id);

    RecordTarget getTarget();

    String getKey();

    void setBody(String body);

    void setPriority(byte priority);

    byte getPriority();

    void setTimestamp(long timestamp);

    void setExpiry(long expiry);

    byte getStatus();

    void setTitle(String title);

    void setExtra(JSONObject extra);

    void setType(byte type);

    String getName();

    byte getType();

    long getExpiry();

    long getTimestamp();
}
