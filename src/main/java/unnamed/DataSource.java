/*
 * Reads a byte range at a file offset into a buffer; also reports total length and closes.
 */
package unnamed;

import java.io.IOException;

/** A random-access source of bytes. */
public interface DataSource {

  int read(long fileOffset, byte[] buffer, int bufferOffset, int length) throws IOException;

  long length() throws IOException;

  void close() throws IOException;
}
