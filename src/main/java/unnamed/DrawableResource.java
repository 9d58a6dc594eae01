package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Resource} wrapping a {@link Drawable}.
 */
public final class DrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {

    public DrawableResource(Drawable data) {
        super(data);
    }

    /**
     * Creates a new resource wrapping the given Drawable, or null if the given Drawable is null.
     */
    @Nullable
    public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
        if (drawable != null) {
            return new DrawableResource(drawable);
        }

        return null;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Class<Drawable> getResourceClass() {
        // Reports the drawable's runtime class, not Drawable.class.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Assumes 4 bytes per pixel, so 100x50 counts as 20000. A zero or negative product, as
        // when one side reports -1, is clamped to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    /**
     * Nothing is pooled, so the drawable is left as is.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }
}
