/*
 * Receives a tap on the floating view, together with that view.
 */
package unnamed;

import com.imuxuan.floatingview.FloatingMagnetView;

public interface FloatingClickListener {
    void onFloatingClick(FloatingMagnetView view);
}
