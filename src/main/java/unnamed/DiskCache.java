/*
 * ByteCache backed by a DiskLruCache, storing raw bytes under a URL key. The constructor opens the
 * cache and leaves it null if opening fails; every method then answers false or null instead of
 * throwing. put writes, commits and flushes a whole entry, and get reads an entry fully into
 * memory. contains only tests whether a snapshot exists, and openStream returns an entry's open
 * stream.
 */
package unnamed;

import com.blankj.utilcode.util.CloseUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public class DiskCache implements ByteCache {
	public DiskLruCache cache;

	public DiskCache(File cacheDirectory, long cacheMaxSize, ExecutorService executor) {
		try {
			// A value count of 1 means each entry holds a single stream at index 0, which put, get
			// and openStream all use.
			cache = DiskLruCache.open(cacheDirectory, 20210302, 1, cacheMaxSize, executor);
		} catch (IOException e) {
		}
	}

	@Override
	public boolean put(String url, byte[] data) {
		if (cache == null || data == null || url == null) {
			return false;
		}

		DiskLruCache.Editor edit = null;
		OutputStream out = null;

		try {
			// A null editor means the entry cannot be edited now, so the put reports false.
			edit = cache.edit(url);
			if (edit == null) {
				return false;
			}
			out = edit.newOutputStream(0);
			// This marker stream comes back when the cache cannot create the entry's file; writing
			// to it would drop the data.
			if (out == DiskLruCache.NULL_OUTPUT_STREAM) {
				return false;
			}
			out.write(data);
			edit.commit();
			// The journal is flushed after every commit, which costs one extra write per put.
			cache.flush();
			return true;
		} catch (IOException e) {
			if (edit != null) {
				try {
					// Aborting releases the edit so later puts of the same key are not blocked;
					// errors from the abort are ignored.
					edit.abort();
				} catch (IOException ignore) {
				}
			}
			return false;
		} finally {
			CloseUtils.closeIOQuietly(out);
		}
	}

	@Override
	public boolean contains(String url) {
		if (cache == null) {
			return false;
		}
		DiskLruCache.Snapshot snapShot = null;
		try {
			snapShot = cache.getSnapshot(url);
			return snapShot != null;
		} catch (IOException e) {
			return false;
		} finally {
			// The snapshot holds open streams, so it is closed even though only its presence
			// matters.
			CloseUtils.closeIOQuietly(snapShot);
		}
	}

	@Override
	public byte[] get(String url) {
		if (cache == null || url == null) {
			return null;
		}

		DiskLruCache.Snapshot snapShot = null;
		InputStream in = null;
		ByteArrayOutputStream bout = null;
		try {
			snapShot = cache.getSnapshot(url);
			if (snapShot == null) {
				return null;
			}
			in = snapShot.getInputStream(0);
			if (in != null) {
				bout = new ByteArrayOutputStream();
				// Copies the stream in 1024-byte chunks until read returns -1.
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) != -1) {
					bout.write(buf, 0, len);
				}
			}
			return bout.toByteArray();
		} catch (IOException e) {
			return null;
		} finally {
			CloseUtils.closeIOQuietly(in);
			CloseUtils.closeIOQuietly(bout);
		}
	}

	@Override
	public InputStream openStream(String url) {
		if (cache == null) {
			return null;
		}

		InputStream in = null;
		try {
			// The stream returned to the caller stays open; closing it is left to the caller.
			DiskLruCache.Snapshot snapShot = cache.getSnapshot(url);
			if (snapShot != null) {
				in = snapShot.getInputStream(0);
			}
		} catch (IOException e) {
		}
		return in;
	}
}
