// Stand-in for FloatingView's FloatingMagnetView: the floating view's frame.
package com.imuxuan.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Lacks the library's dragging and edge snapping.
 */
public class FloatingMagnetView extends FrameLayout {
    public FloatingMagnetView(Context context) {
        super(context);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
