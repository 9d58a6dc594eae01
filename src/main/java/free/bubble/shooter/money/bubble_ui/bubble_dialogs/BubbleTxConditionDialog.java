/*
 * Shows how many rewarded videos the current user still has to watch to meet a condition, and
 * plays one when the button is tapped. Progress is kept per user in PrefsManager under
 * "TxCondition_" plus the user id, so it persists across dialogs. Each reward raises the stored
 * count. Reaching videoNum posts USER_INFO_CHANGED and closes the dialog. Otherwise both texts are
 * refreshed in place.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdResultCallback;
import unnamed.AppHelper;
import unnamed.Analytics;
import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.PrefsManager;
import unnamed.ScreenUtils;
import unnamed.ToastUtil;

public class BubbleTxConditionDialog extends BubbleBaseDialogFragment {
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.tv_box_condition)
    public TextView tv_box_condition;
    @BindView(R.id.tv_box_video_num)
    public TextView tv_box_video_num;
    @BindView(R.id.but_box_qd)
    public Button but_box_qd;
    /**
     * Stays -1 when no arguments were set, and rewards are then not counted.
     */
    public int pos = -1;
    /**
     * Target count of watched videos. The stored count is compared against it with >=.
     */
    public int videoNum = 0;

    public static BubbleTxConditionDialog newInstance(int pos, int videoNum) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putInt("videoNum", videoNum);
        BubbleTxConditionDialog fragment = new BubbleTxConditionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupWindow() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth();
            params.height = ScreenUtils.getScreenHeight();
            window.setAttributes(params);
        }
    }

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.box_dialog_tx_condition;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public void initViews() {
        // Logged each time the views are set up, whether or not arguments are present.
        Analytics.logEvent("show_fake_vide_ad", "", "");
        Bundle bundle = getArguments();
        if (bundle != null) {
            pos = bundle.getInt("pos", -1);
            videoNum = bundle.getInt("videoNum", 0);
            // The prefs key includes the user id, so each user has a separate counter.
            String userId = AppHelper.getUserInfo().getUser_id();
            // Number of rewarded videos this user has already watched
            int videoPlayNum = PrefsManager.getInstance().getInt("TxCondition_" + userId);
            // For example, with videoNum 5 and a stored count of 2 the text gets "3" and the
            // counter shows "2/5". If the stored count already meets the target, the remaining
            // value is 0 or negative.
            String content = String.format(BubbleBaseApplication.getInstance().getString(R.string.watch_video_ad_fake_text), String.valueOf(videoNum - videoPlayNum));
            tv_box_condition.setText(content);
            tv_box_video_num.setText(videoPlayNum + "/" + videoNum);
        }
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BubbleTxConditionDialog.this.dismiss();
            }
        });
        but_box_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ready check happens before showing. When no ad is ready, only a toast
                // appears and nothing is counted.
                if (MyApp.adManager.isRewardedReady()) {
                    MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
                        @Override
                        public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                            // Only a reward counts. Loaded or shown ads alone do
                            // nothing.
                            if (rewarded && pos >= 0) {
                                String userId = AppHelper.getUserInfo().getUser_id();
                                // The count is read again here rather than reused from initViews,
                                // so progress saved since the dialog opened is not lost. For
                                // example, with a stored 4 and a target of 5, it becomes 5 and the
                                // dialog closes.
                                int videoPlayNum = PrefsManager.getInstance().getInt("TxCondition_" + userId);
                                PrefsManager.getInstance().putInt("TxCondition_" + userId, ++videoPlayNum);
                                // Reaching the target posts USER_INFO_CHANGED so other screens
                                // reload, then closes the dialog. Otherwise the texts are updated
                                // in place.
                                if (videoPlayNum >= videoNum) {
                                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.USER_INFO_CHANGED));
                                    BubbleTxConditionDialog.this.dismiss();
                                } else {
                                    // Same formatting as in initViews, now using the new count, so
                                    // the dialog stays open showing updated progress.
                                    String content = String.format(BubbleBaseApplication.getInstance().getString(R.string.watch_video_ad_fake_text), String.valueOf(videoNum - videoPlayNum));
                                    tv_box_condition.setText(content);
                                    tv_box_video_num.setText(videoPlayNum + "/" + videoNum);
                                }
                            }
                        }
                    });
                } else {
                    ToastUtil.show(getString(R.string.no_video_available));
                    return;
                }
            }
        });
    }
}
