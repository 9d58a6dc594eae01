/*
 * Thin Glide helpers that load a URL or a drawable resource into an image view, or load a URL with
 * its corners rounded by the given radius in pixels.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadRoundedUrl(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).transform(new RoundedCorners(radius)).into(imageView);
    }
}
