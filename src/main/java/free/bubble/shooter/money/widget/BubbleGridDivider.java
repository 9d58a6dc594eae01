/*
 * An ItemDecoration that draws grid lines around RecyclerView children, treating them as two
 * columns by child index. Each line is drawn with the theme's listDivider drawable and, when a
 * size and colour were given, also as a filled rectangle with the same bounds. onDraw draws the
 * horizontal lines first, then the vertical ones, beneath the item views.
 */
package free.bubble.shooter.money.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BubbleGridDivider extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public Paint dividerPaint;
    /**
     * Line thickness in pixels; stays 1 with the one-argument constructor.
     */
    public int dividerSize = 1;
    public final int[] attrs = new int[]{android.R.attr.listDivider};

    public BubbleGridDivider(Context context) {
        // Reads the theme's android listDivider drawable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    public BubbleGridDivider(Context context, int dividerSize, int dividerColor) {
        this(context);
        this.dividerSize = dividerSize;
        // Created only by this constructor, so the one-argument form draws with the drawable
        // alone.
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Extends left by dividerSize past the left margin so the horizontal line reaches the
            // left vertical line.
            int left = child.getLeft() - params.leftMargin - dividerSize;
            int right = child.getRight() + params.rightMargin;
            int top, bottom;
                /**
                 * 第一排需要绘制顶部分割线
                 */
                if (i / 2 == 0) {
                    // i / 2 == 0 holds for child indices 0 and 1, the first two attached children
                    // rather than adapter positions.
                    top = child.getTop();
                    bottom = top + dividerSize;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                    if (dividerPaint != null) {
                        c.drawRect(left, top, right, bottom, dividerPaint);
                    }
                    // Moves the bounds to below the bottom margin so the shared code after the
                    // branch also draws the bottom line.
                    top = child.getBottom() + params.bottomMargin;
                    bottom = top + dividerSize;
                } else {
                    top = child.getBottom() + params.bottomMargin;
                    bottom = top + dividerSize;
                }
                // Every child gets a line just below its bottom margin.
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                if (dividerPaint != null) {
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }

        }

    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Vertical lines span the child's full height including its vertical margins.
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            int left;
            int right;
                /**
                 * 第一列需要绘制左边
                 */
                if (i % 2 == 0) {

                    // Even child indices form the left column.
                    left = child.getLeft();
                    right = left + dividerSize;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                    if (dividerPaint != null) {
                        c.drawRect(left, top, right, bottom, dividerPaint);
                    }
                    // The right line ends at the right margin edge: right 300, margin 10 and size
                    // 2 give 308 to 310.
                    left = child.getRight() + params.rightMargin - dividerSize;
                    right = left + dividerSize;
                } else {
                    left = child.getRight() + params.rightMargin - dividerSize;
                    right = left + dividerSize;
                }
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                if (dividerPaint != null) {
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

}
