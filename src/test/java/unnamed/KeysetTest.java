/*
 * Tests how KeysetManager groups entries by output prefix and chooses a primary, then round-trips
 * a Tink AEAD keyset through KeysetSerialization. The first test uses bare Keyset.Key protos. The
 * second uses a generated AES128-GCM keyset to show that the keyset read back decrypts what the
 * written one encrypted.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.BinaryKeysetReader;
import com.google.crypto.tink.BinaryKeysetWriter;
import com.google.crypto.tink.CryptoFormat;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.AeadFactory;
import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class KeysetTest {

    /**
     * Builds an enabled key with only its id and output prefix type set.
     */
    private static Keyset.Key key(int id, OutputPrefixType type) {
        return Keyset.Key.newBuilder().setKeyId(id).setStatus(KeyStatusType.ENABLED).setOutputPrefixType(type).build();
    }

    @Test
    public void keysAreFoundByTheirPrefixAndThePrimaryIsTheOneSet() throws Exception {
        KeysetManager<String> manager = KeysetManager.create();
        KeysetManager.Entry<String> first = manager.addKey("first", key(0x01020304, OutputPrefixType.TINK));
        // This key has the same id and TINK type, so it shares the prefix, and prefix lookups
        // return both entries in the order they were added.
        manager.addKey("again", key(0x01020304, OutputPrefixType.TINK));
        manager.addKey("raw", key(5, OutputPrefixType.RAW));
        // Adding keys does not pick a primary; it stays null until setPrimary is called.
        assertNull(manager.getPrimary());

        // A TINK prefix is the start byte followed by the key id as 4 big-endian bytes, so
        // 0x01020304 gives 1, 2, 3, 4.
        byte[] prefix = {CryptoFormat.TINK_START_BYTE, 1, 2, 3, 4};
        assertArrayEquals(prefix, first.getPrefix());
        assertEquals("first", manager.getKeysetsByPrefix(prefix).get(0).getKey());
        assertEquals("again", manager.getKeysetsByPrefix(prefix).get(1).getKey());
        // The RAW key carries no prefix and is listed under the default keysets instead.
        assertEquals("raw", manager.getDefaultKeysets().get(0).getKey());
        assertTrue(manager.getKeysetsByPrefix(new byte[]{CryptoFormat.TINK_START_BYTE, 9, 9, 9, 9}).isEmpty());
        // Three keys were added but only two distinct prefixes exist (the shared TINK one and
        // RAW), and the size is 2.
        assertEquals(2, manager.getAllKeysets().size());

        manager.setPrimary(first);
        assertSame(first, manager.getPrimary());
    }

    @Test
    public void aWrittenKeysetReadsBackAndDecryptsWhatTheOriginalEncrypted() throws Exception {
        // Registers Tink's AEAD key types, which generateNew and getPrimitive need.
        AeadConfig.register();
        KeysetHandle handle = KeysetHandle.generateNew(AeadKeyTemplates.AES128_GCM);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        KeysetSerialization.writeKeyset(handle, BinaryKeysetWriter.withOutputStream(out));

        KeysetHandle read = KeysetSerialization.readKeyset(BinaryKeysetReader.withBytes(out.toByteArray()));
        assertEquals(handle.getKeysetInfo(), read.getKeysetInfo());
        // Encryption and decryption both use empty associated data; AEAD decryption succeeds only
        // if the two match.
        byte[] sealed = AeadFactory.getPrimitive(handle).encrypt("coins".getBytes(StandardCharsets.UTF_8), new byte[0]);
        Aead opened = AeadFactory.getPrimitive(read);
        assertEquals("coins", new String(opened.decrypt(sealed, new byte[0]), StandardCharsets.UTF_8));
    }
}
