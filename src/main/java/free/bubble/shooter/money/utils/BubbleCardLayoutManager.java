package free.bubble.shooter.money.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;

/**
 * Stacks the cards: each lies centred on the one before, so the last item is on top; the three
 * under it peek out below, a step lower each.
 */
public class BubbleCardLayoutManager extends RecyclerView.LayoutManager {
    private static final int SHOWN = 4;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass scraps and lays out again. There is no scrolling, so only the last SHOWN
        // items are ever attached.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int step = DensityUtils.dpToPx(8);
        // Starts at 0 when there are fewer than four items. Later items are added later, so they
        // are drawn on top.
        for (int i = Math.max(0, count - SHOWN); i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int left = (getWidth() - width) / 2;
            // With step 8dp and count 10, item 9 sits at 0, item 8 at 8dp and item 6 at 24dp.
            int top = (count - 1 - i) * step;
            layoutDecorated(view, left, top, left + width, top + getDecoratedMeasuredHeight(view));
        }
    }
}
