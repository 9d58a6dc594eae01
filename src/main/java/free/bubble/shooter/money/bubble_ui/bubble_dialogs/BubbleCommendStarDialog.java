/*
 * Full-screen star-rating dialog. When its views are set up it writes false to the "isCanShowStar"
 * preference and logs a show event. Each rating change from MyRatingBar is logged with its star
 * count and passed to an optional StarSelectListener. The close icon logs its own event and
 * dismisses. The dialog has no presenter and does nothing with events.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import free.bubble.shooter.money.R;

import free.bubble.shooter.money.widget.MyRatingBar;

import unnamed.Analytics;
import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.PrefsManager;
import unnamed.ScreenUtils;

/**
 * 评分弹窗
 */
public class BubbleCommendStarDialog extends BubbleBaseDialogFragment {
    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.rb_star)
    public MyRatingBar rb_star;

    /**
     * Optional; set through setListener before the user rates. While it is null, rating changes
     * are only logged.
     */
    public StarSelectListener listener;

    // 新建实例方法
    public static BubbleCommendStarDialog newInstance() {
        return new BubbleCommendStarDialog();
    }

    @Override
    public void setupWindow() {
        // dialog can still be null when this runs, and then the window keeps its default size.
        if (dialog != null) {
            // 获得window对象及布局参数
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Stretches the dialog window to the whole screen, so the layout handles its own
            // centring and dimming.
            wlp.width = ScreenUtils.getScreenWidth();
            wlp.height = ScreenUtils.getScreenHeight();
            wlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(wlp);
        }
    }


    @Override
    public void initViews() {

        // Written when the dialog is shown, not when a rating is given. Closing without rating
        // still counts as having shown the prompt.
        PrefsManager.getInstance().putBoolean("isCanShowStar", false);

        Analytics.logEvent("show_star_dialog","","");

        // 取消
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("close_star_dialog","","");
                dismiss();
            }
        });

        // set RatingBar
        rb_star.setOnRatingChangeListener(new StarRatingListener());

    }

    @Override
    public BubblePresenter createPresenter() {
        // A null presenter means this dialog makes no network calls.
        return null;
    }

    @Override
    public void handleEvent(EventMessage message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_star_dialog;
    }

    public void setListener(StarSelectListener listener) {
        this.listener = listener;
    }

    public class StarRatingListener implements MyRatingBar.OnRatingChangeListener {

        @Override
        public void onRatingChanged(float rating) {
            // The event name uses the rating truncated to an int, so a rating of 4.5 logs
            // "give_star4".
            Analytics.logEvent("give_star"+((int)rating),"","");
            if (listener != null)
                listener.onStarSelected(rating);
        }
    }

    public interface StarSelectListener {
        void onStarSelected(float rating);
    }
}
