package free.bubble.shooter.money.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The outlined text of the coin views; callers use it as a plain TextView.
 */
public class BubbleStrokeTextView extends AppCompatTextView {
    /**
     * Overrides nothing, so it behaves exactly like AppCompatTextView.
     */
    public BubbleStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
