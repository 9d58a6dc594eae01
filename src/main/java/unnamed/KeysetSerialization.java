package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** Serializer/deserializer for Keysets. */
public final class KeysetSerialization {

  /**
   * Returns the {@link KeysetHolder} read from {@code reader}.
   *
   * @throws IOException if the Keyset cannot be read
   */
  public static KeysetHolder readKeyset(KeysetSource reader)
      throws GeneralSecurityException, IOException {
    // Exceptions from reading the source or from building the holder propagate to the caller
    // unchanged.
    return KeysetHolder.fromKeyset(
        reader.read());
  }

  /**
   * Writes {@code keyset} to {@code writer}.
   *
   * @throws java.io.IOException if an I/O error occurs
   */
  public static void writeKeyset(KeysetHolder keyset, KeysetSink writer)
      throws IOException {
    // Writes the keyset exactly as returned by getKeyset.
    writer.write(keyset.getKeyset());
  }
}
