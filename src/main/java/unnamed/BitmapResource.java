/*
 * Wraps a decoded Bitmap as a Glide resource so the engine can size, prepare and free it. obtain
 * turns a null bitmap into a null resource instead of throwing, while the constructor rejects
 * nulls through Preconditions. Recycling hands the bitmap to the pool given at construction.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public class BitmapResource implements Resource<Bitmap>, Initializable {
  public final Bitmap bitmap;
  public final BitmapPool bitmapPool;

  /**
   * Returns a new {@link BitmapResource} wrapping the given {@link Bitmap} if the Bitmap is
   * non-null or null if the given Bitmap is null.
   */
  @Nullable
  public static BitmapResource obtain(
      @Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
    if (bitmap == null) {
      return null;
    } else {
      return new BitmapResource(bitmap, bitmapPool);
    }
  }

  public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
    this.bitmap = Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
    this.bitmapPool = Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
  }

  @NonNull
  @Override
  public Class<Bitmap> getResourceClass() {
    return Bitmap.class;
  }

  @NonNull
  @Override
  public Bitmap get() {
    return bitmap;
  }

  @Override
  public int getSize() {
    // The reported size is the bitmap's byte count as computed by Glide's Util.
    return Util.getBitmapByteSize(bitmap);
  }

  @Override
  public void initialize() {
    // prepareToDraw lets the framework get the bitmap ready ahead of its first draw.
    bitmap.prepareToDraw();
  }

  @Override
  public void recycle() {
    // The bitmap is not recycled here; it goes to the pool, which decides whether to reuse it.
    bitmapPool.put(bitmap);
  }
}
