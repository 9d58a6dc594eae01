package unnamed;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.EncryptUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Files in one directory, bounded in bytes. Value {@code index} of an entry is the file named by
 * the MD5 of its key and the index; once a commit passes the maximum size, the least recently used
 * files are deleted on the executor.
 */
public final class DiskLruCache {

    /** Handed out when a value's file cannot be created; what is written to it is dropped. */
    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) {
        }
    };

    public final File directory;
    public final long maxSize;
    public final ExecutorService executor;
    /** Value files with their sizes, least recently used first. */
    public final LinkedHashMap<String, Long> files = new LinkedHashMap<>(16, 0.75f, true);
    /**
     * MD5 names with an open Editor; a name stays here until commit or abort.
     */
    public final Set<String> editing = new HashSet<>();
    /**
     * Sum of the byte lengths in files; it may exceed maxSize until trimToSize runs.
     */
    public long size;

    private DiskLruCache(File directory, long maxSize, ExecutorService executor) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.executor = executor;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize,
                                    ExecutorService executor) throws IOException {
        // An existing directory is used as is; otherwise it must be creatable.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        DiskLruCache cache = new DiskLruCache(directory, maxSize, executor);
        File[] found = directory.listFiles();
        // Oldest modified first, so those files are the first trimmed until they are used again.
        Arrays.sort(found, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File file : found) {
            if (file.getName().endsWith(".tmp")) {
                // left by an edit that never finished
                file.delete();
            } else {
                // Every file but a .tmp one counts, keyed by its file name.
                cache.files.put(file.getName(), file.length());
                cache.size += file.length();
            }
        }
        return cache;
    }

    /** Returns null while another edit of the same key is open. */
    public synchronized Editor edit(String key) {
        String name = EncryptUtils.encryptMD5ToString(key);
        // add is false while the name is being edited; the editor must commit or abort to free it.
        return editing.add(name) ? new Editor(name) : null;
    }

    /** Returns null when the key has no committed value 0. */
    public synchronized Snapshot getSnapshot(String key) throws IOException {
        String name = EncryptUtils.encryptMD5ToString(key);
        // Only value 0 is checked; this get counts as a use and moves the entry to the recent end.
        return files.get(name + ".0") != null ? new Snapshot(name) : null;
    }

    /** Values are written straight to their files, so nothing is held back. */
    public void flush() {
    }

    public synchronized void trimToSize() {
        Iterator<Map.Entry<String, Long>> eldest = files.entrySet().iterator();
        // Deletes from the least recently used end and stops once size is at or under maxSize.
        while (size > maxSize && eldest.hasNext()) {
            Map.Entry<String, Long> entry = eldest.next();
            new File(directory, entry.getKey()).delete();
            size -= entry.getValue();
            eldest.remove();
        }
    }

    public final class Editor {
        public final String name;
        public final Set<Integer> written = new HashSet<>();

        Editor(String name) {
            this.name = name;
        }

        public OutputStream newOutputStream(int index) {
            try {
                // Written to a .tmp file; the value becomes visible only on commit.
                OutputStream out = new FileOutputStream(new File(directory, name + "." + index + ".tmp"));
                written.add(index);
                return out;
            } catch (FileNotFoundException e) {
                // The index is not recorded here, so commit and abort skip it.
                return NULL_OUTPUT_STREAM;
            }
        }

        /** Puts the written values in place of the old ones. */
        public void commit() throws IOException {
            synchronized (DiskLruCache.this) {
                // Freed first, so after a failed rename the key can be edited again; renames
                // already done stay in place.
                editing.remove(name);
                for (int index : written) {
                    File tmp = new File(directory, name + "." + index + ".tmp");
                    File file = new File(directory, name + "." + index);
                    if (!tmp.renameTo(file)) {
                        throw new IOException("cannot commit " + file);
                    }
                    Long old = files.put(file.getName(), file.length());
                    // Replacing a value adds only the difference: 100 bytes over 60 adds 40.
                    size += file.length() - (old == null ? 0 : old);
                }
                if (size > maxSize) {
                    // Trimming runs later on the executor, so size can stay over maxSize for a
                    // while.
                    executor.execute(DiskLruCache.this::trimToSize);
                }
            }
        }

        public void abort() throws IOException {
            synchronized (DiskLruCache.this) {
                editing.remove(name);
                for (int index : written) {
                    new File(directory, name + "." + index + ".tmp").delete();
                }
            }
        }
    }

    /** Opens an entry's values; closing it closes every stream it opened. */
    public final class Snapshot implements Closeable {
        public final String name;
        public final List<InputStream> opened = new ArrayList<>();

        Snapshot(String name) {
            this.name = name;
        }

        public InputStream getInputStream(int index) throws FileNotFoundException {
            // Throws FileNotFoundException when the value was never committed or has been trimmed
            // away.
            InputStream in = new FileInputStream(new File(directory, name + "." + index));
            opened.add(in);
            return in;
        }

        @Override
        public void close() {
            // Streams are closed quietly; read them all before closing the snapshot.
            CloseUtils.closeIOQuietly(opened.toArray(new Closeable[0]));
        }
    }
}
