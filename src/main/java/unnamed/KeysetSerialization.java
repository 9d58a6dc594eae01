package unnamed;

import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.KeysetReader;
import com.google.crypto.tink.KeysetWriter;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** Serializer/deserializer for Keysets. */
public final class KeysetSerialization {

  /**
   * Returns the {@link KeysetHandle} read from {@code reader}.
   *
   * @throws IOException if the Keyset cannot be read
   */
  public static KeysetHandle readKeyset(KeysetReader reader)
      throws GeneralSecurityException, IOException {
    // Exceptions from reading the source or from building the holder propagate to the caller
    // unchanged.
    return CleartextKeysetHandle.read(
        reader);
  }

  /**
   * Writes {@code keyset} to {@code writer}.
   *
   * @throws java.io.IOException if an I/O error occurs
   */
  public static void writeKeyset(KeysetHandle keyset, KeysetWriter writer)
      throws IOException {
    // Writes the keyset exactly as returned by getKeyset.
    CleartextKeysetHandle.write(keyset, writer);
  }
}
