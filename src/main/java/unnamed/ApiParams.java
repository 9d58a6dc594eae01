package unnamed;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request parameters: the base set every request carries, and the sign over all the others.
 */
public class ApiParams {

    public static Map<String, String> baseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", DeviceId.get());
        params.put("country", Locale.getDefault().getCountry());
        // Counted in seconds, not milliseconds.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }

    /**
     * MD5 of the parameters sorted by name as k=v joined by '&', followed by the net key;
     * an existing "sign" entry is left out.
     */
    public static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts the keys, so the text does not depend on HashMap order. For {b=2, a=1} it
        // is "a=1&b=2&key=" followed by the net key.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sign")) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append("key=").append(KeyValueStore.getInstance().get("netKey"));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // %032x keeps the leading zeros, so the result is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The parameters as a JSON object.
     */
    public static String serialize(Map<String, String> params) {
        return new Gson().toJson(params);
    }
}
