/*
 * Glide model loader that reads any File into a ByteBuffer. handles accepts every file, and
 * buildLoadData keys the load on the file through ObjectKey and hands the engine a
 * ByteBufferFetcher. Factory builds a fresh loader each time it is asked. The fetcher reads the
 * whole file in one call, reports it as local data and has nothing to cancel or clean up.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileLoader implements ModelLoader<File, ByteBuffer> {

  @Override
  public boolean handles(@NonNull File file) {
    // There is no check on existence or type; a missing or unreadable file shows up later as an
    // IOException in loadData.
    return true;
  }

  @Override
  public ModelLoader.LoadData<ByteBuffer> buildLoadData(@NonNull File file, int width, int height,
                                                   @NonNull Options options) {
    // The key depends only on the file; width, height and options do not enter it.
    return new ModelLoader.LoadData<ByteBuffer>(new ObjectKey(file), new ByteBufferFetcher(file));
  }

  public static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
    public final File file;

    public ByteBufferFetcher(File file) {
      this.file = file;
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super ByteBuffer> callback) {
      ByteBuffer result;
      try {
        // The whole file is read in this single call, so there is no partial read to cancel.
        result = ByteBufferUtil.fromFile(file);
      } catch (IOException e) {
        // Returning here ensures a failed read reports only onLoadFailed, never onDataReady as
        // well.
        callback.onLoadFailed(e);
        return;
      }

      callback.onDataReady(result);
    }
  }

  public static class Factory implements ModelLoaderFactory<File, ByteBuffer> {

    @NonNull
    @Override
    public ModelLoader<File, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new ByteBufferFileLoader();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

  }
}
