// Part of the stand-in for the app's own server: the ad event reports, which come encrypted with
// the net password instead of signed; each rewarded ad shown counts toward the video task.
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
                Map<?, ?> report = new Gson().fromJson(json, Map.class);
                reports.add(report);
                // A rewarded ad shown (type 1, "reveal") counts toward its user's daily video task.
                if ("1".equals(report.get("t")) && "reveal".equals(report.get("a"))) {
                    backend.accountsByDevice.values().stream().filter(a -> a.user_id.equals(report.get("uid")))
                            .forEach(a -> SpinEndpoints.state(a).videoNum++);
                }
                return "ok";
            } catch (Exception e) {
                throw new BackendServer.Refusal("bad report");
            }
        });
    }
}
