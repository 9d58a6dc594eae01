/*
 * A pool of bitmaps keyed by size and config: put adds one, and get and removeLast return a bitmap
 * or null.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapPool {
  String keyOf(final Bitmap bitmap);

  String keyOfSize(int width, int height, final Bitmap.Config config);

  void put(final Bitmap bitmap);

  @Nullable
  Bitmap get(int width, int height, final Bitmap.Config config);

  @Nullable
  Bitmap removeLast();

  int getSize(final Bitmap bitmap);
}
