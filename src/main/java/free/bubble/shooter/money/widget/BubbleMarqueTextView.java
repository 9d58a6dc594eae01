/*
 * Reports itself as focused at all times, so TextView logic that checks focus, such as marquee
 * scrolling of ellipsized text, behaves as if the view held focus.
 */
package free.bubble.shooter.money.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BubbleMarqueTextView extends AppCompatTextView {
    public BubbleMarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BubbleMarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleMarqueTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
