/*
 * Two view effects: a scale pulse that never ends, and a direct alpha set.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

public class ImageUtils {

    /**
     * Scales the view from one size to the other and back, over and over.
     */
    public static void startScaleAnimation(View view, float from, float to, long duration) {
        // Both axes share one animator, so X and Y scale stay equal; with from 1.0, to 1.2 and
        // duration 500, the view grows for 500 ms, shrinks for the next 500 ms, and repeats.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public static void applyAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
