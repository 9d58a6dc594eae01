/*
 * A NestedScrollView that takes upward finger moves for itself, without passing them to children,
 * while its scroll offset is below maxSlideDisNum; all other events go through the normal
 * dispatch. Both dispatchTouchEvent and onInterceptTouchEvent record the down position in
 * lastTouchY and measure each move from it.
 */
package free.bubble.shooter.money.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class BubbleCustomScrollView extends NestedScrollView {
    /**
     * With the default 0, canSlide is false for any non-negative scroll offset.
     */
    public float maxSlideDisNum;
    public float lastTouchY;
    /**
     * Set only by the two-argument constructor; the other constructors leave it at 0, so any
     * upward move passes the threshold.
     */
    public float touchSlop;

    public BubbleCustomScrollView(@NonNull Context context) {
        super(context);
    }

    public BubbleCustomScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public BubbleCustomScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean canSlide() {
        return getScrollY() < maxSlideDisNum;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A negative value is an upward move; lastTouchY is not updated on move, so the
                // distance is measured from the down point.
                float disY = ev.getRawY() - lastTouchY;
                if (disY < 0 && Math.abs(disY) >= touchSlop) {
                    if (canSlide()) {
                        // Feeding the move straight to onTouchEvent and returning true scrolls
                        // this view and keeps the event from children.
                        onTouchEvent(ev);
                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float disY = ev.getRawY() - lastTouchY;
                if (disY < 0 && Math.abs(disY) >= touchSlop) {
                    // Upward moves are never intercepted here.
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setMaxSlideDisNum(float maxSlideDisNum) {
        this.maxSlideDisNum = maxSlideDisNum;
    }
}
