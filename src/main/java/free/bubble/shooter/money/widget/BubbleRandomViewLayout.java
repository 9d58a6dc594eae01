/*
 * addItem adds each view hidden and defers its placement with post, so the view has a size by
 * then. place tries up to 20 random top-left corners inside the layout and keeps the first one
 * that overlaps no visible bubble. If all 20 overlap, it keeps the last try. The bubble then shows
 * and a reversing animator bobs it forever; the map keeps that animator so removeItem can cancel
 * it.
 */
package free.bubble.shooter.money.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Floating bubbles: each added view is placed at a random spot, clear of the others where it can
 * be, and bobs up and down; a tap hands the view and its extra to the listener.
 */
public class BubbleRandomViewLayout extends FrameLayout {

    public interface OnRandomItemClickListener {
        void onItemClick(View contentView, Object extra);
    }

    /** Each bubble and its bobbing animation (null until it is placed). */
    private final Map<View, ObjectAnimator> bubbles = new LinkedHashMap<>();
    private final Random random = new Random();
    private OnRandomItemClickListener listener;

    public BubbleRandomViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRandomItemClickListener(OnRandomItemClickListener listener) {
        this.listener = listener;
    }

    public int getRandomViewListSize() {
        return bubbles.size();
    }

    public void addItem(View view, Object extra) {
        // The entry starts with no animator; its presence is what lets a posted place tell the
        // view was not removed meanwhile.
        bubbles.put(view, null);
        view.setVisibility(INVISIBLE);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, extra);
            }
        });
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Deferred until after layout so getWidth and getHeight are known in place.
        post(() -> place(view));
    }

    public void removeItem(View view) {
        ObjectAnimator bob = bubbles.remove(view);
        if (bob != null) {
            bob.cancel();
        }
        removeView(view);
    }

    private void place(View view) {
        // The view was removed before this posted run, so it must not be shown or animated.
        if (!bubbles.containsKey(view)) {
            return;
        }
        int w = view.getWidth(), h = view.getHeight();
        Rect spot = new Rect();
        for (int i = 0; i < 20; i++) {
            // Math.max(1, ...) keeps nextInt's bound positive when a bubble is as wide or tall as
            // the layout, pinning that coordinate to 0; e.g. layout 300 px, bubble 100 px gives x
            // in 0..199.
            int x = random.nextInt(Math.max(1, getWidth() - w)), y = random.nextInt(Math.max(1, getHeight() - h));
            spot.set(x, y, x + w, y + h);
            if (!overlaps(view, spot)) {
                break;
            }
        }
        view.setX(spot.left);
        view.setY(spot.top);
        view.setVisibility(VISIBLE);
        // With the child laid out at the layout's top edge, translationY equals the Y just set;
        // the animation lifts the bubble by a quarter of its height and back, e.g. 20 px for an 80
        // px bubble.
        ObjectAnimator bob = ObjectAnimator.ofFloat(view, "translationY", spot.top, spot.top - h / 4f);
        // Each half-swing lasts 1500 to 2499 ms at random, so bubbles move out of step.
        bob.setDuration(1500 + random.nextInt(1000));
        bob.setRepeatCount(ValueAnimator.INFINITE);
        bob.setRepeatMode(ValueAnimator.REVERSE);
        bob.start();
        bubbles.put(view, bob);
    }

    private boolean overlaps(View view, Rect spot) {
        for (View other : bubbles.keySet()) {
            // Bubbles still waiting to be placed are invisible and ignored; getX and getY include
            // the current bob offset, so a moving bubble is tested where it is now.
            if (other != view && other.getVisibility() == VISIBLE && Rect.intersects(spot,
                    new Rect((int) other.getX(), (int) other.getY(), (int) other.getX() + other.getWidth(), (int) other.getY() + other.getHeight()))) {
                return true;
            }
        }
        return false;
    }
}
