/*
 * Holds one lazily made floating view for the whole app. The setters store the icon, layout,
 * layout params and listener, and show builds the view from them once. Attach and detach then move
 * it between activities' content frames. The view is built on the application context, so it is
 * not tied to any one activity and can be moved between them.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.imuxuan.floatingview.FloatingMagnetView;

import free.bubble.shooter.money.R;

/**
 * One floating view over the screens: built once from a content layout and an icon, moved to the
 * screen in front by attach, taken off by detach; a tap goes to the click listener.
 */
public class FloatingViewManager {
    private static FloatingViewManager instance;

    private FloatingMagnetView view;
    private int iconRes;
    private int contentLayout;
    private ViewGroup.LayoutParams layoutParams;
    private FloatingClickListener clickListener;

    public static FloatingViewManager getInstance() {
        if (instance == null) {
            instance = new FloatingViewManager();
        }
        return instance;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setContentLayout(int contentLayout) {
        this.contentLayout = contentLayout;
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setClickListener(FloatingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void show() {
        // Returns at once when a view already exists, so setters called after the first show do
        // not change it.
        if (view != null) {
            return;
        }
        view = new FloatingMagnetView(BubbleBaseApplication.getInstance());
        // The content layout is inflated straight into the magnet view, which becomes its parent.
        LayoutInflater.from(view.getContext()).inflate(contentLayout, view, true);
        ImageView icon = view.findViewById(R.id.icon);
        if (icon != null) {
            icon.setImageResource(iconRes);
        }
        view.setLayoutParams(layoutParams);
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onFloatingClick(view);
            }
        });
    }

    public FloatingMagnetView getView() {
        return view;
    }

    public void attach(Activity activity) {
        // show must have run first, because view is used here without a null check; taking the
        // view off its old parent keeps addView from throwing on a child that already has one.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(view);
    }

    public void detach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Removes the view only when it sits in this activity's frame, so detaching an activity
        // that no longer holds it leaves the view where it is.
        if (view.getParent() == content) {
            content.removeView(view);
        }
    }
}
