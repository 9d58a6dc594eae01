/*
 * Draws each bitmap of a scroll picker into a rectangle shaped by one of three modes, then shrinks
 * that rectangle about its centre by a factor that depends on the item's layout position and
 * distance to centre. onSizeChanged, setImgDrawMode and setFixedSize set only the cross-axis edges
 * of itemRect or fixedRect from the measured view size. drawItem sets the scroll-axis edges for
 * each item from start and the item size, copies the result into destRect, and applyScale adjusts
 * destRect in place. The same Rect objects are reused for every item and every frame, so the
 * cross-axis edges must be set before drawItem runs.
 */
package free.bubble.shooter.money.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import free.bubble.shooter.money.R;

import java.util.List;

public class BubbleBitmapImgScrollPicker extends BubbleScrollPickerView<Bitmap> {

    // 1: stretch over the item, 2: centered, 3: fixed size
    public int drawMode = 2;

    /**
     * When both values are 1, applyScale returns at once and every item keeps its full rectangle.
     */
    public float minScale = 1f, maxScale = 1f;

    /**
     * Measured size captured in onSizeChanged; used to centre the cross axis of itemRect and
     * fixedRect.
     */
    public int viewWidth, viewHeight;

    /**
     * -1 means unset; in mode 3, onSizeChanged replaces both fixed values with the view size, but
     * it only tests fixedWidth.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;

    /**
     * Left and top are never written and stay 0, so the whole bitmap is used as the source.
     */
    public Rect srcRect = new Rect();
    public Rect itemRect = new Rect();
    public Rect fixedRect = new Rect();

    /**
     * Scratch rectangle that applyScale shrinks, so itemRect and fixedRect keep their unscaled
     * bounds for the next item.
     */
    public Rect destRect = new Rect();

    public BubbleBitmapImgScrollPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleBitmapImgScrollPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);
    }

    @Override
    public void drawItem(Canvas canvas, List<Bitmap> bitmaps, int position, int layoutPosition, float distanceToCenter, float start) {

        int itemSize = getItemViewSize();

        Bitmap bitmap = bitmaps.get(position);

        // Source spans the full bitmap, so the bitmap is stretched into whatever destRect becomes.
        srcRect.right = bitmap.getWidth();
        srcRect.bottom = bitmap.getHeight();

        if (drawMode == 1) {
            if (isHorizontal()) {
                // Only the scroll-axis edges are set here; the cross-axis edges from onSizeChanged
                // span the whole view, so the bitmap fills the item cell.
                itemRect.left = (int) start;
                itemRect.right = (int) (start + itemSize);
            } else {
                itemRect.top = (int) start;
                itemRect.bottom = (int) (start + itemSize);
            }

            // Copying first keeps applyScale from shrinking itemRect again on every item.
            destRect.set(itemRect);

            applyScale(destRect, layoutPosition, itemSize, distanceToCenter);

            canvas.drawBitmap(bitmap, srcRect, destRect, null);

        } else if (drawMode == 3) {
            if (isHorizontal()) {
                // Centres the fixed size inside the item cell: itemSize 200 and fixedWidth 120
                // give gap 40, so the rect runs from start+40 to start+160; a fixed size larger
                // than the item gives a negative gap and overflows the cell.
                int gap = (itemSize - fixedWidth) / 2;
                fixedRect.left = ((int) start) + gap;
                fixedRect.right = fixedRect.left + fixedWidth;
            } else {
                int gap = (itemSize - fixedHeight) / 2;
                fixedRect.top = ((int) start) + gap;
                fixedRect.bottom = fixedRect.top + fixedHeight;
            }

            destRect.set(fixedRect);

            applyScale(destRect, layoutPosition, itemSize, distanceToCenter);

            canvas.drawBitmap(bitmap, srcRect, destRect, null);
        } else {
            int gap;
            if (isHorizontal()) {
                // Scales the bitmap to the cross-axis extent of itemRect and centres it along the
                // scroll axis, keeping its aspect ratio: height 100 with a 50x100 bitmap gives
                // scale 1.0, and itemSize 200 gives gap (200-50)/2 = 75, i.e. start+75 to
                // start+125.
                float scale = itemRect.height() * 1.0f / bitmap.getHeight();
                gap = (int) (((itemSize - bitmap.getWidth() * scale) / 2.f));
            } else {
                float scale = itemRect.width() * 1.0f / bitmap.getWidth();
                gap = (int) (((itemSize - bitmap.getHeight() * scale) / 2.f));
            }

            if (isHorizontal()) {
                itemRect.left = (int) (start + gap);
                itemRect.right = (int) (start + itemSize - gap);
            } else {
                itemRect.top = (int) (start + gap);
                itemRect.bottom = (int) (start + itemSize - gap);
            }


            destRect.set(itemRect);

            applyScale(destRect, layoutPosition, itemSize, distanceToCenter);

            canvas.drawBitmap(bitmap, srcRect, destRect, null);
        }

    }

    /**
     * Each attribute missing from XML keeps the field's current default; the TypedArray must be
     * recycled after reading.
     */
    public final void initAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.BoxBitmapScrollPicker);
            drawMode = typedArray.getInt(R.styleable.BoxBitmapScrollPicker_bsp_draw_bitmap_mode, drawMode);
            fixedWidth = typedArray.getDimensionPixelOffset(R.styleable.BoxBitmapScrollPicker_bsp_draw_bitmap_width, fixedWidth);
            fixedHeight = typedArray.getDimensionPixelOffset(R.styleable.BoxBitmapScrollPicker_bsp_draw_bitmap_height, fixedHeight);
            minScale = typedArray.getFloat(R.styleable.BoxBitmapScrollPicker_bsp_min_scale, minScale);
            maxScale = typedArray.getFloat(R.styleable.BoxBitmapScrollPicker_bsp_max_scale, maxScale);
            typedArray.recycle();
        }
    }

    /**
     * Shrinks the rectangle by equal gaps on opposite sides so it stays centred. The float gaps
     * are truncated to int by the compound assignments.
     */
    public final void applyScale(Rect item, int layoutPosition, int itemSize, float distanceToCenter) {
        if (minScale == 1 && maxScale == 1) return;
        // Constant scale: width 100 with minScale 0.8 gives hGap 10, so left moves in by 10 and
        // right by 10.
        if (minScale == maxScale) {
            float hGap = item.width() - minScale * item.width();
            hGap /= 2;
            float vGap = item.height() - minScale * item.height();
            vGap /= 2;

            item.left += hGap;
            item.right -= hGap;

            item.top += vGap;
            item.bottom -= vGap;
            return;
        }

        // layout positions outside -1..1 always use the minimum scale
        if ((layoutPosition != -1 && layoutPosition != 0 && layoutPosition != 1)
                || (layoutPosition == -1 && distanceToCenter < 0) || (layoutPosition == 1 && distanceToCenter > 0)) {
            float hGap = item.width() - minScale * item.width();
            hGap /= 2;
            float vGap = item.height() - minScale * item.height();
            vGap /= 2;


            item.left += hGap;
            item.right -= hGap;

            item.top += vGap;
            item.bottom -= vGap;
            return;
        }

        float scale = 0;

        if (layoutPosition == 0) {
            // Centre item: the factor falls from 1 at distance 0 to 0 at distance itemSize. With
            // itemSize 200 and distance 50, scale is 0.75, and min 0.6 with max 1 gives a size
            // factor of 0.6 + 0.4*0.75 = 0.9.
            scale = (itemSize - Math.abs(distanceToCenter)) / itemSize;

            float hGap = item.width() - (minScale + (maxScale - minScale) * scale) * item.width();
            hGap /= 2;
            float vGap = item.height() - (minScale + (maxScale - minScale) * scale) * item.height();
            vGap /= 2;


            item.left += hGap;
            item.right -= hGap;

            item.top += vGap;
            item.bottom -= vGap;
        } else {
            // Reached only for position -1 with non-negative distance or position 1 with
            // non-positive distance; here the factor grows with distance, so 50/200 gives 0.25 and
            // a size factor of 0.6 + 0.4*0.25 = 0.7.
            scale = Math.abs(distanceToCenter) / itemSize;

            float hGap = item.width() - (minScale + (maxScale - minScale) * scale) * item.width();
            hGap /= 2;
            float vGap = item.height() - (minScale + (maxScale - minScale) * scale) * item.height();
            vGap /= 2;


            item.left += hGap;
            item.right -= hGap;

            item.top += vGap;
            item.bottom -= vGap;
        }
    }

    /**
     * Sets only the cross-axis edges, centred in the view; drawItem sets the scroll-axis edges per
     * item. Before onSizeChanged, viewWidth and viewHeight are 0.
     */
    public void setFixedSize(int width, int height) {
        if (isHorizontal()) {
            fixedRect.top = (viewHeight - height) / 2;
            fixedRect.bottom = fixedRect.top + height;
        } else {
            fixedRect.left = (viewWidth - width) / 2;
            fixedRect.right = fixedRect.left + width;
        }
        fixedWidth = width;
        fixedHeight = height;
        invalidate();
    }

    /**
     * Equal values take the constant-scale path in applyScale; both equal to 1 disables scaling.
     */
    public void setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        invalidate();
    }

    public int getDrawMode() {
        return drawMode;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Uses the measured size rather than the w and h arguments.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        if (drawMode == 1) {
            if (isHorizontal()) {
                itemRect.top = 0;
                itemRect.bottom = viewHeight;
            } else {
                itemRect.left = 0;
                itemRect.right = viewWidth;
            }

        } else if (drawMode == 3) {
            if (fixedWidth == -1) {
                fixedWidth = viewWidth;
                fixedHeight = viewHeight;
            }
            setFixedSize(fixedWidth, fixedHeight);
        } else {
            // Mode 2 uses a square as large as the smaller of the cross-axis view extent and the
            // item size: viewHeight 300 with item width 200 gives 200, so top 50 and bottom 250.
            int imgSize;
            if (isHorizontal()) {
                imgSize = Math.min(viewHeight, getItemViewWidth());
            }else {
                imgSize = Math.min(viewWidth, getItemViewHeight());
            }
            if (isHorizontal()) {
                itemRect.top = viewHeight / 2 - imgSize / 2;
                itemRect.bottom = viewHeight / 2 + imgSize / 2;
            } else {
                itemRect.left = viewWidth / 2 - imgSize / 2;
                itemRect.right = viewWidth / 2 + imgSize / 2;
            }
        }
    }

    /**
     * Recomputes itemRect's cross-axis edges the same way onSizeChanged does; mode 3 leaves
     * fixedRect as the last setFixedSize call left it.
     */
    public void setImgDrawMode(int drawMode) {
        int imgSize;
        if (isHorizontal()) {
            imgSize = Math.min(viewHeight, getItemViewWidth());
        }else {
            imgSize = Math.min(viewWidth, getItemViewHeight());
        }

        this.drawMode = drawMode;
        if (drawMode == 1) {
            if (isHorizontal()) {
                itemRect.top = 0;
                itemRect.bottom = viewHeight;
            } else {
                itemRect.left = 0;
                itemRect.right = viewWidth;
            }
        } else if (drawMode != 3) {
            if (isHorizontal()) {
                itemRect.top = viewHeight / 2 - imgSize / 2;
                itemRect.bottom = viewHeight / 2 + imgSize / 2;
            } else {
                itemRect.left = viewWidth / 2 - imgSize / 2;
                itemRect.right = viewWidth / 2 + imgSize / 2;
            }
        }
        invalidate();
    }
}
