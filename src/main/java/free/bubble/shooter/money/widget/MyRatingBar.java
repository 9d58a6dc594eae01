/*
 * Wraps the framework's rating-bar change listener so the caller receives only the new rating;
 * setting a listener replaces the previous one.
 */
package free.bubble.shooter.money.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A star bar that reports each new rating to one listener.
 */
public class MyRatingBar extends AppCompatRatingBar {

    public interface OnRatingChangeListener {
        void onRatingChanged(float rating);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        // fromUser is dropped, so ratings set from code are reported as well as touches.
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChanged(rating));
    }
}
