/*
 * Wraps a Glide resource so it cannot be recycled while locked, reusing wrappers from a
 * thread-safe pool of 20. obtain takes a wrapper from the pool and locks it. While the wrapper is
 * locked, recycle only marks it, and unlock then carries out the deferred recycle. Once the inner
 * resource is recycled, the wrapper drops its reference and goes back to the pool.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class LockedResource<Z>
    implements Resource<Z>, FactoryPools.Poolable {
  public static final Pools.Pool<LockedResource<?>> RECYCLE_POOL =
      FactoryPools.threadSafe(20, new FactoryPools.Factory<LockedResource<?>>() {
        @Override
        public LockedResource<?> create() {
          return new LockedResource<Object>();
        }
      });

  public final StateVerifier stateVerifier = StateVerifier.newInstance();
  public Resource<Z> resource;
  public boolean isRecycled;
  public boolean isLocked;

  @NonNull
  public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
    // The pool's factory creates a new wrapper whenever the pool is empty; checkNotNull asserts
    // that a wrapper came back.
    @SuppressWarnings("unchecked") LockedResource<Z> result =
        (LockedResource<Z>) Preconditions.checkNotNull(RECYCLE_POOL.acquire());
    result.setResource(resource);
    return result;
  }

  public final void setResource(Resource<Z> resource) {
    this.isRecycled = false;
    this.isLocked = true;
    this.resource = resource;
  }

  @NonNull
  @Override
  public Class<Z> getResourceClass() {
    return resource.getResourceClass();
  }

  public final void release() {
    this.resource = null;
    RECYCLE_POOL.release(this);
  }

  @Override
  @NonNull
  public StateVerifier getVerifier() {
    return stateVerifier;
  }

  public synchronized void unlock() {
    // Throws on a second unlock, and also when the verifier reports the wrapper as recycled.
    stateVerifier.throwIfRecycled();
    if (!isLocked) {
      throw new IllegalStateException("Already unlocked");
    }
    isLocked = false;

    // A recycle requested while locked happens now; for example, recycle followed by unlock frees
    // the resource at unlock.
    if (isRecycled) {
      recycle();
    }
  }

  @NonNull
  @Override
  public Z get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.throwIfRecycled();

    isRecycled = true;

    // While still locked, only the flag is set; the real recycle waits for unlock.
    if (!isLocked) {
      resource.recycle();
      release();
    }
  }
}
