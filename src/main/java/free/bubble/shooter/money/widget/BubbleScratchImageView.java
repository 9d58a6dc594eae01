/*
 * setScratchBitmap copies the cover into a mutable bitmap with a Canvas over it. onDraw stretches
 * it over the image, and touch strokes draw CLEAR lines into it so the image shows through.
 * Progress comes from the grid, not from pixels: each cell whose centre lies within half a brush
 * width of a sampled stroke point is marked. Once revealAll drops the layer, touches fall through
 * to the image view.
 */
package free.bubble.shooter.money.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Arrays;

import unnamed.DensityUtils;

/**
 * An image under a scratch layer. A finger clears the layer along its path and each stroke reports
 * the share cleared so far (0..1, counted on a 20 x 20 grid); revealAll clears the rest and reports
 * completion once.
 */
public class BubbleScratchImageView extends AppCompatImageView {

    public interface ScratchRevealListener {
        void onRevealComplete(BubbleScratchImageView scratchImageView);

        void onScratchProgress(BubbleScratchImageView scratchImageView, float progress);
    }

    private static final int GRID = 20;
    /**
     * Row-major: cell c is column c % 20, row c / 20.
     */
    private final boolean[] cleared = new boolean[GRID * GRID];
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Brush width in view pixels; scratch scales it into bitmap pixels.
     */
    private final float brush = DensityUtils.dpToPx(30);
    private Bitmap layer;
    private Canvas layerCanvas;
    private ScratchRevealListener revealListener;
    /**
     * Makes revealAll report completion only once per cover; setScratchBitmap resets it.
     */
    private boolean revealed;
    private float lastX, lastY;

    public BubbleScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setScratchBitmap(Bitmap bitmap) {
        // The copy is mutable so it can be drawn on; a null bitmap removes the cover.
        layer = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        layerCanvas = layer == null ? null : new Canvas(layer);
        Arrays.fill(cleared, false);
        revealed = false;
        invalidate();
    }

    public void setRevealListener(ScratchRevealListener listener) {
        revealListener = listener;
    }

    public void revealAll() {
        if (revealed) {
            return;
        }
        revealed = true;
        // With the layer gone, onDraw shows only the image and onTouchEvent falls through.
        layer = null;
        layerCanvas = null;
        invalidate();
        if (revealListener != null) {
            revealListener.onRevealComplete(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            canvas.drawBitmap(layer, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no cover, or before layout, there is nothing to scratch, and the scaling in scratch
        // would divide by zero.
        if (layer == null || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        // A new stroke starts at the touch point, so ACTION_DOWN draws a dot rather than a line
        // from where the last stroke ended.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            scratch(lastX, lastY, x, y);
            lastX = x;
            lastY = y;
        }
        // Consuming ACTION_DOWN is what makes the view receive the MOVE events that follow.
        return true;
    }

    private void scratch(float x0, float y0, float x1, float y1) {
        // View coordinates are scaled into the bitmap's, since the bitmap is stretched to the
        // view; e.g. a 200 px wide bitmap on a 400 px view gives sx 0.5.
        float sx = layer.getWidth() / (float) getWidth(), sy = layer.getHeight() / (float) getHeight();
        eraser.setStrokeWidth(brush * sx);
        layerCanvas.drawLine(x0 * sx, y0 * sy, x1 * sx, y1 * sy, eraser);
        float cellW = getWidth() / (float) GRID, cellH = getHeight() / (float) GRID, r = brush / 2;
        // Samples the segment every quarter brush width so the circles overlap along the stroke;
        // e.g. brush 60 px, r 30, a 100 px move gives 100 / 15 = 6, plus 1 = 7 steps, 8 points. A
        // zero-length move still gives 1 step and no division by zero.
        int steps = (int) (Math.hypot(x1 - x0, y1 - y0) / (r / 2)) + 1;
        for (int i = 0; i <= steps; i++) {
            float px = x0 + (x1 - x0) * i / steps, py = y0 + (y1 - y0) * i / steps;
            for (int c = 0; c < cleared.length; c++) {
                // Cell centre is ((column + 0.5) * cellW, (row + 0.5) * cellH) in view pixels.
                if (Math.hypot((c % GRID + 0.5f) * cellW - px, (c / GRID + 0.5f) * cellH - py) <= r) {
                    cleared[c] = true;
                }
            }
        }
        invalidate();
        int count = 0;
        for (boolean b : cleared) {
            count += b ? 1 : 0;
        }
        if (revealListener != null) {
            // Sent after every segment, even one that cleared nothing new; the share only grows
            // until a new bitmap is set.
            revealListener.onScratchProgress(this, count / (float) cleared.length);
        }
    }
}
