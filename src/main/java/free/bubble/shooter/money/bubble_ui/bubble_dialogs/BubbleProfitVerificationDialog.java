/*
 * Shows how far a user's earnings check has progressed and lets them advance it by watching a
 * rewarded ad. newInstance packs the starting percent, its text and the amount into arguments, and
 * initViews reads them to draw the lock state, progress bar and label. When the ad reports a
 * reward, a button tap asks ProfitVerificationPresenter for an estimate. The result comes back
 * through showEstimate, which redraws the same views; on status 1 it posts PROFIT_VERIFIED and
 * closes, and otherwise it toasts how much the percent grew. proText carries the last shown
 * percent between these calls.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

import free.bubble.shooter.money.Bubble_bean.EstimateBean;
import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdResultCallback;
import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.CoinUtils;
import unnamed.DensityUtils;
import unnamed.EventMessage;
import unnamed.ProfitVerificationPresenter;
import unnamed.ProfitVerificationView;
import unnamed.ScreenUtils;
import unnamed.ToastUtil;

/**
 * 验证收益
 */
public class BubbleProfitVerificationDialog extends BubbleBaseDialogFragment<ProfitVerificationPresenter> implements ProfitVerificationView {

    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;

    @BindView(R.id.but_box_go_get)
    public RelativeLayout but_box_go_get;

    @BindView(R.id.pro)
    public ProgressBar pro;

    @BindView(R.id.tv_box_pos)
    public TextView tv_box_pos;

    @BindView(R.id.tv_box_pro)
    public TextView tv_box_pro;

    @BindView(R.id.tv_box_lock_tip)
    public TextView tv_box_lock_tip;

    @BindView(R.id.tv_box_unlock)
    public TextView tv_box_unlock;

    @BindView(R.id.iv_box_video_icon)
    public ImageView iv_box_video_icon;

    /**
     * Integer percent from the "newPro" argument, and only 100 draws the unlocked state.
     */
    public int progress;

    /**
     * The last shown percent text, first read from arguments and then replaced by each estimate,
     * which is compared against it.
     */
    public String proText;

    /**
     * Amount sent with each estimate request, and an empty value closes the dialog in initViews.
     */
    public String amount;

    public BubbleProfitVerificationDialog() {
    }



    /**
     * These argument keys must match the ones initViews reads.
     */
    public static BubbleProfitVerificationDialog newInstance(int newPro, String proText, String amount) {
        Bundle args = new Bundle();
        args.putInt("newPro", newPro);
        args.putString("proText", proText);
        args.putString("amount", amount);
        BubbleProfitVerificationDialog fragment = new BubbleProfitVerificationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showEstimate(ApiResponse<EstimateBean> response, String extra) {
        hideProgress();
        double money = response.getData().getAmount();
        double total = response.getData().getSy();
        // Integer percent for the bar and lock state: amount 10 with sy 2.5 gives
        // (int)(2.5*100/10) = 25, and it stays 0 when sy is 0 or less.
        int newPro = 0;
        if (total > 0) {
            newPro = (int) (total*100/money);
        }
        // Only exactly 100 unlocks, so 99 keeps the locked background, text and video icon.
        if (newPro == 100) {
            tv_box_lock_tip.setText(BubbleBaseApplication.getInstance().getString(R.string.unlocked));
            but_box_go_get.setBackgroundResource(R.drawable.bubble_ui_task_btn_ok_bg);
            tv_box_unlock.setText(BubbleBaseApplication.getInstance().getString(R.string.psd_unlock));
            iv_box_video_icon.setVisibility(View.GONE);
        } else {
            tv_box_lock_tip.setText(BubbleBaseApplication.getInstance().getString(R.string.locked));
            but_box_go_get.setBackgroundResource(R.drawable.bubble_ui_task_locked_btn_ok_bg);
            tv_box_unlock.setText(BubbleBaseApplication.getInstance().getString(R.string.unlock));
            iv_box_video_icon.setVisibility(View.VISIBLE);
        }
        pro.setProgress(newPro);
        // The label uses the ratio from CoinUtils.divide with scale 4, times 100, so it can show
        // decimals that the bar's integer drops.
        double showNewPro = CoinUtils.divide(total, money, 4) *100;
        tv_box_pro.setText(showNewPro+"%");
        tv_box_pos.setText(showNewPro+"/100");
        updateProMargin(newPro);

        // Status 1 ends the flow: PROFIT_VERIFIED subscribers are notified and the dialog closes
        // without a toast.
        if (response.getData().getStatus() == 1) {
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.PROFIT_VERIFIED));
            dismiss();
        } else {
            try {
                // Measures growth since the last shown percent: from "20.0" to 25.0 the toast gets
                // 5.0. Growth under 0.000001, including none or a drop, shows the fixed
                // "0.000001". A proText that is not a number is caught and shows no toast.
                if (CoinUtils.subtract(showNewPro, Double.parseDouble(proText)) < 0.000001) {
                    ToastUtil.show(String.format(BubbleBaseApplication.getInstance().getString(R.string.task_progress_incomplete), "0.000001"));
                }else {
                    double addNum = CoinUtils.subtract(showNewPro, Double.parseDouble(proText));
                    ToastUtil.show(String.format(BubbleBaseApplication.getInstance().getString(R.string.task_progress_incomplete), String.valueOf(addNum)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Stored after the comparison, so the next estimate is measured against this one.
        proText = showNewPro+""  ;
    }

    /**
     * Shows the error text and clears the progress started before the request, as showEstimate
     * does.
     */
    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        ToastUtil.show(errorMsg);
        hideProgress();
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenHeight();
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public ProfitVerificationPresenter createPresenter() {
        return new ProfitVerificationPresenter(this);
    }

    @Override
    public void handleEvent(EventMessage msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_profit_verification;
    }

    @Override
    public void initViews() {
        Analytics.logEvent("show_sy_dialog", "", "");
        Bundle bundle = getArguments();
        if (bundle != null) {
            progress = bundle.getInt("newPro",0);
            proText = bundle.getString("proText", "");
            amount = bundle.getString("amount", "");
        }
        if (TextUtils.isEmpty(amount)) {
            dismiss();
        }

        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        but_box_go_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no ad is ready, no request is made and a network error toast is shown
                // instead.
                if (MyApp.adManager.isAnyAdReady()) {
                    MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
                        @Override
                        public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                            // The estimate is only requested after the rewarded ad reports
                            // rewarded.
                            if (rewarded) {
                                showProgress();
                                presenter.requestEstimate(amount);
                            }
                        }
                    });
                } else {
                    ToastUtil.show(getString(R.string.bubble_ui_net_work_error_text));
                }

            }
        });

        // init data
        if (progress == 100) {
            tv_box_lock_tip.setText(BubbleBaseApplication.getInstance().getString(R.string.unlocked));
            but_box_go_get.setBackgroundResource(R.drawable.bubble_ui_task_btn_ok_bg);
            tv_box_unlock.setText(BubbleBaseApplication.getInstance().getString(R.string.psd_unlock));
            iv_box_video_icon.setVisibility(View.GONE);
        } else {
            tv_box_lock_tip.setText(BubbleBaseApplication.getInstance().getString(R.string.locked));
            but_box_go_get.setBackgroundResource(R.drawable.bubble_ui_task_locked_btn_ok_bg);
            tv_box_unlock.setText(BubbleBaseApplication.getInstance().getString(R.string.unlock));
            iv_box_video_icon.setVisibility(View.VISIBLE);
        }
        // Draws the starting state from the arguments with the same lock rule as showEstimate, but
        // shows proText exactly as given.
        pro.setProgress(progress);
        tv_box_pos.setText(proText+"/100");
        tv_box_pro.setText(proText+"%");

        updateProMargin(progress);
    }

    /**
     * Moves the percent label along the bar so it follows the filled part. The 211 dp track is
     * scaled by newPro/100, and the label sits 59 dp before that point, never left of 0, plus 10
     * px. With contentW 211 px and itemW 59 px, newPro 50 gives showW 105.5 and leftMargin 46 + 10
     * = 56. newPro 20 gives 42.2, which is below 59, so leftMargin is 10.
     */
    public final void updateProMargin(int newPro) {
        int contentW = DensityUtils.dpToPx(211);
        int itemW = DensityUtils.dpToPx(59);

        double perRate = CoinUtils.divide(newPro, 100, 2);
        double showW = CoinUtils.multiply(perRate, contentW);

        int start = 0;
        if (showW > itemW) {
            start = (int) (showW - itemW);
        }

        // This cast holds only while tv_box_pro's parent in the layout is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_box_pro.getLayoutParams();
        layoutParams.leftMargin = start + 10;
        tv_box_pro.setLayoutParams(layoutParams);
    }
}
