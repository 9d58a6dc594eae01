// Part of the stand-in for the app's own server: the ad event reports, which come encrypted with
// the net password instead of signed.
package standin;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AdEventEndpoints {
    /** Each report received, decrypted. */
    public static final List<Map<?, ?>> reports = new CopyOnWriteArrayList<>();

    static void register(BackendServer backend) {
        backend.routeUnsigned("/api/ad_event", request -> {
            try {
                byte[] key = MessageDigest.getInstance("MD5").digest(backend.netPassword.getBytes(StandardCharsets.UTF_8));
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
                String json = new String(cipher.doFinal(Base64.getDecoder().decode(request.param("d"))), StandardCharsets.UTF_8);
                reports.add(new Gson().fromJson(json, Map.class));
                return "ok";
            } catch (Exception e) {
                throw new BackendServer.Refusal("bad report");
            }
        });
    }
}
