package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a report for the server: AES with the MD5 of the net password as key, in Base64.
 */
public class ParamCipher {

    public static String encrypt(String text) {
        try {
            // MD5 gives 16 bytes, so the key is AES-128.
            byte[] key = MessageDigest.getInstance("MD5").digest(
                    KeyValueStore.getInstance().get("netPassword").getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            // NO_WRAP keeps the output on one line, without a line break every 76 characters.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
