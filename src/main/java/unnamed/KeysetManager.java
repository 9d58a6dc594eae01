package unnamed;

import com.google.crypto.tink.CryptoFormat;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * This class contains keysets.
 */
public final class KeysetManager<P> {
  public static final Charset UTF_8 = Charset.forName("UTF-8");
  /**
   * For each {@code prefix}, stores all the entries that have said prefix.
   */
  public ConcurrentMap<String, List<Entry<P>>> keysets = new ConcurrentHashMap<>();

  /**
   * Stays null until setPrimary is called. addKey never sets it.
   */
  public Entry<P> primary;

  /** Returns a new instance without keysets. */
  public static <P> KeysetManager<P> create() {
    return new KeysetManager<>();
  }

  /**
   * Add the given {@code key} to the keyset stored under its prefix.
   *
   * @return The entry corresponding to key.
   */
  public Entry<P> addKey(P key, Keyset.Key keysetKey)
      throws GeneralSecurityException {
    final Entry<P> entry =
        new Entry<P>(
            key,
            CryptoFormat.getOutputPrefix(keysetKey),
            keysetKey.getStatus(),
            keysetKey.getOutputPrefixType());
    final List<Entry<P>> entries = new ArrayList<>();
    entries.add(entry);
    // Entries are grouped by their prefix bytes decoded as UTF-8. Keys with the same prefix share
    // one list.
    final String id = new String(entry.getPrefix(), UTF_8);
    // Store the new entry alone first; any previous entries are merged back below.
    final List<Entry<P>> existingValue = keysets.put(id, Collections.unmodifiableList(entries));
    if (existingValue != null) {
      // Append the old entries to update them
      final List<Entry<P>> newEntries = new ArrayList<>();
      newEntries.addAll(existingValue);
      newEntries.add(entry);

      // Stored lists are unmodifiable and are replaced, never changed in place. The new entry ends
      // up after all older ones.
      keysets.put(id, Collections.unmodifiableList(newEntries));
    }
    return entry;
  }

  /**
   * Returns all keysets.
   */
  public Collection<List<Entry<P>>> getAllKeysets() throws GeneralSecurityException {
    // Returns the map's live values view, not a copy.
    return keysets.values();
  }

  /**
   * Returns the primary entry.
   */
  public Entry<P> getPrimary() {
    return primary;
  }

  /**
   * Returns the array of keyset entries corresponding to {@code prefix}.
   */
  public List<Entry<P>> getKeysetsByPrefix(byte[] prefix) throws GeneralSecurityException {
    final String id = new String(prefix, UTF_8);
    final List<Entry<P>> entries = keysets.get(id);

    // An unknown prefix yields an empty list rather than null.
    if (entries == null) {
      return java.util.Collections.emptyList();
    } else {
      return entries;
    }
  }

  /**
   * Returns the keyset entries stored under the default prefix.
   */
  public List<Entry<P>> getDefaultKeysets() throws GeneralSecurityException {
    return getKeysetsByPrefix(CryptoFormat.RAW_PREFIX);
  }

  /**
   * Sets the primary entry.
   *
   */
  public void setPrimary(Entry<P> entry) {
    this.primary = entry;
  }
  /**
   * An entry in a keyset.
   *
   * <p>Entry stores information about a particular key.
   *
   */
  public static final class Entry<P> {

    public final P key;

    public final byte[] prefix;


    public Entry(P key, byte[] prefix, KeyStatusType status, OutputPrefixType prefixType) {
      this.key = key;
      // The prefix is copied on the way in and again on the way out, so callers cannot change the
      // stored bytes. A null prefix throws NullPointerException here.
      this.prefix = Arrays.copyOf(prefix, prefix.length);
    }

    public final byte[] getPrefix() {
      if (prefix == null) {
        return null;
      }
      return Arrays.copyOf(prefix, prefix.length);
    }

    public P getKey() {
      return key;
    }
  }
}
