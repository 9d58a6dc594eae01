/*
 * Contract for a view that shows a native ad of type T. bindAd attaches the ad with a weakly held
 * context and a click-handling flag, and the other methods set the icon, mute, render and destroy
 * it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public interface NativeAdView<T> extends AdViewBase {
    void setIcon(Drawable icon);

    void bindAd(T ad, WeakReference<Context> activity, boolean willHandleClick);

    void setMuted(boolean muted);

    void renderAd();

    void destroyAd();

    /**
     * Return mediaview object associated with this ad view
     */
    View getMediaView();
}
