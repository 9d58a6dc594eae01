package free.bubble.shooter.money.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items, three in view with the selected one in the middle; the items wrap
 * around. Subclasses draw one item; autoScrollTo turns the wheel on to a given item.
 */
public abstract class BubbleScrollPickerView<T> extends View {
    public static final int VISIBLE_COUNT = 3;

    public List<T> data = new ArrayList<>();
    public int selectedPosition = 0;
    /** How far the wheel has turned past the selected item, in pixels (0 up to one item). */
    public float moveLength = 0;

    public BubbleScrollPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws the item at position of the data; relativePosition is its place from the middle (-1
     * above, 0 middle, 1 below), start its top edge.
     */
    public abstract void drawItem(Canvas canvas, List<T> data, int position, int relativePosition, float distanceToCenter, float start);

    public void setData(List<T> data) {
        // Copied so later changes to the caller's list do not move the wheel. The selection
        // returns to the first item.
        this.data = new ArrayList<>(data);
        selectedPosition = 0;
        moveLength = 0;
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isHorizontal() {
        return false;
    }

    public int getItemViewWidth() {
        return getWidth();
    }

    public int getItemViewHeight() {
        // Each item is a third of the view's height.
        return getHeight() / VISIBLE_COUNT;
    }

    public int getItemViewSize() {
        return getItemViewHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int size = getItemViewSize();
        if (data.isEmpty() || size == 0) {
            return;
        }
        // The next item comes in from above as the wheel turns.
        for (int relative = -VISIBLE_COUNT / 2 - 1; relative <= VISIBLE_COUNT / 2; relative++) {
            // floorMod keeps the index in 0..n-1 when the sum is negative, which makes the wheel
            // wrap. data must not be empty here.
            int position = Math.floorMod(selectedPosition + relative, data.size());
            // With size 100 and moveLength 40, the tops are -60, 40, 140 and 240.
            float start = (VISIBLE_COUNT / 2 + relative) * size + moveLength;
            drawItem(canvas, data, position, relative, moveLength, start);
        }
    }

    /**
     * Turns the wheel laps whole rounds and then on until position is in the middle, slowing down
     * over duration ms; onEnd runs on the main thread when it stands.
     */
    public void autoScrollTo(int position, int laps, long duration, Runnable onEnd) {
        int from = selectedPosition;
        // Each whole step moves the selection back by one. With 5 items, from 1 to 3 and laps 2,
        // the steps are 10 + 3 = 13, and 1 - 13 wraps to 3.
        int steps = laps * data.size() + Math.floorMod(from - position, data.size());
        ValueAnimator animator = ValueAnimator.ofFloat(0, steps);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float turned = (float) animation.getAnimatedValue();
            int whole = (int) turned;
            selectedPosition = Math.floorMod(from - whole, data.size());
            // The fractional part of the turn becomes the offset, from 0 up to one item.
            moveLength = (turned - whole) * getItemViewSize();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Pins the exact result in case the last frame stopped short of it.
                selectedPosition = position;
                moveLength = 0;
                invalidate();
                onEnd.run();
            }
        });
        animator.start();
    }
}
