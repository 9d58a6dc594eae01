/*
 * Sets the status bar colour, transparency, light icons and fullscreen mode on an activity's
 * window. setTransparentStatusBar and setTransparentForView build on setStatusBarColor.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * Colours the status bar; alpha (0-255), where given, darkens the colour by that much.
     */
    public static void setStatusBarColor(Activity activity, int color, Integer alpha) {
        Window window = activity.getWindow();
        // A window colour only shows while the translucent flag is off and the window draws the
        // system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (alpha != null && alpha > 0) {
            // Each colour channel is scaled by 1 - alpha/255. Alpha 51 gives 0.8, so red 200
            // becomes 160, and the colour's own alpha is kept.
            float keep = 1 - alpha / 255f;
            color = Color.argb(Color.alpha(color), (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
        }
        window.setStatusBarColor(color);
    }

    /**
     * Lays the content out under a transparent status bar.
     */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // This sets the flags outright, so earlier ones such as the light status bar flag are
        // dropped.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.TRANSPARENT, null);
    }

    /**
     * A transparent status bar, with the given view (a toolbar) moved down below it.
     */
    public static void setTransparentForView(Activity activity, int alpha, View offsetView) {
        setTransparentStatusBar(activity);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Zero when the platform defines no such dimension, which leaves the padding as it was.
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        // The height is added to the existing top padding, so each call pushes the view further
        // down.
        offsetView.setPadding(offsetView.getPaddingLeft(), offsetView.getPaddingTop() + height,
                offsetView.getPaddingRight(), offsetView.getPaddingBottom());
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR keeps the flags that are already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
