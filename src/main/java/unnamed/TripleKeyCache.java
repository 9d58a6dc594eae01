/*
 * Wraps Glide's LruCache with a key made of a model, a width and a height, and reuses Key objects
 * from a shared pool. A lookup borrows a pooled Key, queries with it and returns it to the pool at
 * once. A Key passed to put belongs to the cache until eviction, when onItemEvicted recycles it.
 * Key equality and hashing use all three parts.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.util.Queue;

/** Caches values keyed by a model together with a width and a height. */
public class TripleKeyCache<A, B> {

  public final LruCache<Key<A>, B> cache;

  public TripleKeyCache(long size) {
    cache =
        new LruCache<Key<A>, B>(size) {
          @Override
          public void onItemEvicted(@NonNull Key<A> key, @Nullable B item) {
            key.recycle();
          }
        };
  }

  @Nullable
  public B get(A keyModel, int width, int height) {
    Key<A> key = Key.obtain(keyModel, width, height);
    B result = cache.get(key);
    // Recycled immediately because get never stores its lookup key; only put hands a Key to the
    // cache.
    key.recycle();
    return result;
  }

  public void put(A keyModel, int width, int height, B result) {
    Key<A> key = Key.obtain(keyModel, width, height);
    cache.put(key, result);
  }

  @VisibleForTesting
  public static final class Key<A> {
    /**
     * Static, so one pool serves every cache instance and type argument; all access synchronizes
     * on POOL itself.
     */
    public static final Queue<Key<?>> POOL = Util.createQueue(0);
    public int width;
    public int height;
    public A model;

    public static <A> Key<A> obtain(A model, int width, int height) {
      Key<?> raw;
      Key<A> result;
      synchronized (POOL) {
        // poll returns null on an empty pool, and a fresh Key is then created.
        raw = POOL.poll();
      }
      if (raw != null) {
        //noinspection unchecked
        result = (Key<A>) raw;
      } else {
        result = new Key<>();
      }
      // A reused Key still holds its old fields until init overwrites all three.
      result.init(model, width, height);
      return result;
    }

    public final void init(A model, int width, int height) {
      this.model = model;
      this.width = width;
      this.height = height;
    }

    public void recycle() {
      synchronized (POOL) {
        POOL.offer(this);
      }
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof Key) {
        Key<?> other = (Key<?>) o;
        // model must be non-null, because equals and hashCode call it without a check.
        return width == other.width && height == other.height && model.equals(other.model);
      }

      return false;
    }

    @Override
    public int hashCode() {
      // Example: height 2 and width 3 give 31*2+3 = 65, and the result is then 31*65 plus
      // model.hashCode().
      int result = height;
      result = 31 * result + width;
      result = 31 * result + model.hashCode();
      return result;
    }
  }
}
