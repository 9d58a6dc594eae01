/*
 * Offers the player doubled coins for watching a rewarded ad. initViews reads the coin amount from
 * the arguments and fills the labels. It then starts a short countdown that reveals the close
 * button and asks the presenter for the withdraw config. That config arrives in onResponse and is
 * kept in rewardData. updateWithdrawInfo then uses calculateRewardLimit to show how many coins
 * remain until the next withdraw level. A watched ad leads to requestDoubleGet. onDoubleGetSuccess
 * stores the new balance and reports to the listener, while onError reports cancellation and
 * closes the dialog.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.widget.BubbleStrokeTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdResultCallback;
import unnamed.AppHelper;
import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.CoinUtils;
import unnamed.DoubleGetListener;
import unnamed.DoubleGetPresenter;
import unnamed.DoubleGetView;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.ListUtils;
import unnamed.PrefsManager;
import unnamed.ScreenUtils;
import unnamed.ToastUtil;

public class BubbleCardDoubleGetDialog extends BubbleBaseDialogFragment<DoubleGetPresenter> implements DoubleGetView {
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.tv_box_double_coin)
    public TextView tv_box_double_coin;
    @BindView(R.id.rl_coin_get)
    public RelativeLayout rl_coin_get;
    @BindView(R.id.tv_need_coin_tx)
    public TextView tv_need_coin_tx;
    @BindView(R.id.tv_box_double_get)
    public TextView tv_box_double_get;
    @BindView(R.id.tv_close_time)
    public TextView tv_close_time;
    @BindView(R.id.tv_box_tx_to)
    public TextView tv_box_tx_to;
    @BindView(R.id.pro_coin)
    public ProgressBar pro_coin;
    @BindView(R.id.tv_coin_pos)
    public BubbleStrokeTextView tv_coin_pos;
    @BindView(R.id.iv_tx_pay)
    public ImageView iv_tx_pay;
    @BindView(R.id.rl_tx_pro)
    public RelativeLayout rl_tx_pro;
    @BindView(R.id.tv_tx_coin_lv)
    public TextView tv_tx_coin_lv;

    /**
     * Base reward shown with a plus sign; success reports twice this value.
     */
    public int coin = 0;
    /**
     * Seconds before the close button appears; onTick decrements it, so it also holds the label's
     * next value.
     */
    public int countdown = 3;
    public DoubleGetListener listener;
    /**
     * Withdraw config from the last onResponse; updateWithdrawInfo does nothing while it is still
     * null.
     */
    public JSONObject rewardData;

    public static BubbleCardDoubleGetDialog newInstance(int coin) {
        Bundle bundle = new Bundle();
        // Passing coin through arguments keeps it across fragment re-creation; initViews reads it
        // back, with 0 as the fallback.
        bundle.putInt("coin", coin);
        BubbleCardDoubleGetDialog dialog = new BubbleCardDoubleGetDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_dialog_double_get;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Closes the spinner started after the ad and tells the listener the doubling was
        // cancelled before closing.
        hideProgress();
        if (listener != null) {
            listener.onDoubleGetCancel();
        }
        dismiss();
    }

    @Override
    public void onDoubleGetSuccess(ApiResponse<Object> response) {
        Analytics.logEvent("double_get_success", "", "");
        hideProgress();
        // The response is turned back into JSON text so its data field can be read as a
        // JSONObject; data.coin replaces the stored balance rather than adding to it.
        String objStr = new Gson().toJson(response);
        try {
            JSONObject json = new JSONObject(objStr);
            JSONObject data = new JSONObject(json.optString("data"));
            int curCoin = data.optInt("coin");
            AppHelper.getUserInfo().getCoin();
            GameConfig.infoBean.setCoin(curCoin);
            AppHelper.saveUserInfo(GameConfig.infoBean);
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_CHANGED));
            if (listener != null) {
                // The listener gets twice the original amount, e.g. 250 is reported as "500", not
                // the balance read above.
                listener.onDoubleGetSuccess(String.valueOf(coin * 2));
            }
            dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth();
            params.height = ScreenUtils.getScreenHeight();
            // Full-screen size with top gravity lays the window out from the screen's top edge.
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
        }
    }

    @Override
    public void initViews() {
        Analytics.logEvent("show_double_get", "", "");
        GameConfig.isLaunched = false;
        if (getArguments() != null) {
            coin = getArguments().getInt("coin", 0);
        }
        tv_box_double_get.setText(BubbleBaseApplication.getInstance().getString(R.string.x2_claim_text) + "X2");
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSpinReady returns to true only when a listener is set; the dialog closes
                // either way.
                if (listener != null) {
                    GameConfig.isSpinReady = true;
                    listener.onDoubleGetSkip();
                }
                Analytics.logEvent("double_get_close", "", "");
                dismiss();
            }
        });

        try {
            String strBtn = "+" + String.valueOf(coin) + BubbleBaseApplication.getInstance().getString(R.string.coin_suffix);
            SpannableString spannable = new SpannableString(strBtn);
            // Black covers only the suffix. For coin 250 the text is "+250" plus the suffix, and
            // the span starts at index 4: the length of "250" plus one for the plus sign. Any
            // failure falls back to the bare number.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)), String.valueOf(coin).length() + 1, strBtn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_box_double_coin.setText(spannable);
        } catch (Exception ex) {
            ex.printStackTrace();
            tv_box_double_coin.setText(String.valueOf(coin));
        }

        rl_coin_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded rewarded ad, the click only shows a loading toast.
                if (!MyApp.adManager.isRewardedReady()) {
                    Analytics.logEvent("double_get_ad_loding", "", "");
                    ToastUtil.show(getString(R.string.withdraw_tip_ad_loading));
                    return;
                }
                Analytics.logEvent("double_get_click_get", "", "");
                MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
                    @Override
                    public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                        // Only a rewarded result requests the doubling; an ad that is not rewarded
                        // leaves the dialog open.
                        if (rewarded) {
                            Logger.v("看完视频 领取双倍奖励");
                            showProgress();
                            presenter.requestDoubleGet();
                        }
                    }
                });
            }
        });

        Drawable drawable;
        if (context != null) {
            // Falls back to the application's resources when the fragment has no context.
            drawable = context.getResources().getDrawable(AppHelper.getPaymentMethodIconRes(0));
        } else {
            drawable = BubbleBaseApplication.getInstance().getResources().getDrawable(AppHelper.getPaymentMethodIconRes(0));
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum size is
        // set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  //设置边界
        tv_box_tx_to.setCompoundDrawables(drawable, null, null, null);

        if (AppHelper.canWithdraw()) {
            rl_tx_pro.setVisibility(View.VISIBLE);
        }
        // Starts with the field's value, 3 by default; loadWithdrawConfig answers through
        // onResponse.
        startCloseCountdown(countdown);
        presenter.loadWithdrawConfig();
    }

    public final void startCloseCountdown(long time) {
        new CountDownTimer(time * 1000, 1000) {
            //参数依次为总时长,和计时的时间间隔
            @Override
            public void onFinish() { //计时完毕时触发
                // The timer is not tied to the view, so both views are checked in case unbind has
                // already cleared them.
                if (tv_close_time != null && iv_dialog_close != null) {
                    tv_close_time.setVisibility(View.GONE);
                    iv_dialog_close.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {  //计时过程显示
                if (tv_close_time != null) {
                    // Shows the current value and then decrements it, so the label starts at 3S
                    // and counts down.
                    tv_close_time.setText((countdown--) + "S");
                }
            }
        }.start();
    }

    @Override
    public void onResponse(ApiResponse<Object> response) {
        String objStr = new Gson().toJson(response);
        try {
            JSONObject json = new JSONObject(objStr);
            // A JSON error leaves rewardData unchanged and skips the update.
            rewardData = new JSONObject(json.optString("data"));
            updateWithdrawInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleEvent(EventMessage message) {

    }

    @Override
    public DoubleGetPresenter createPresenter() {
        return new DoubleGetPresenter(this);
    }

    /**
     * Picks the first level the balance has not yet passed. amazon_card values win when present,
     * otherwise gear values; a level matches when coins are at most the value times fixed. E.g.
     * cards [1, 5, 10], fixed 1000, balance 3200: 1000 is passed, 5000 is not, so 5 is returned.
     * Returns 0 with no user info, empty lists, or every level passed.
     */
    public final double calculateRewardLimit(List<Double> gears, List<Double> amazonCards, int fixed) {
        double rewardLimit = 0;
        if (AppHelper.getUserInfo() == null) {
            return rewardLimit;
        }
        if (!ListUtils.isEmpty(amazonCards)) {
            for (double rewardVal : amazonCards) {
                if (AppHelper.getUserInfo().getCoin() <= CoinUtils.multiply(rewardVal, fixed)) {
                    return rewardVal;
                }
            }
        } else if (gears != null && gears.size() != 0) {
            for (double rewardVal : gears) {
                if (AppHelper.getUserInfo().getCoin() <= CoinUtils.multiply(rewardVal, fixed)) {
                    return rewardVal;
                }
            }
        }
        return rewardLimit;
    }

    public final void updateWithdrawInfo() {
        // A missing array reads as an empty list.
        if (rewardData != null) {
            JSONArray gearArr = rewardData.optJSONArray("gear");
            JSONArray amazonCardArr = rewardData.optJSONArray("amazon_card");
            // A missing fixed reads as 0.
            int fixed = rewardData.optInt("fixed");
            List<Double> gears = new Gson().fromJson(gearArr == null ? "[]" : gearArr.toString(), new TypeToken<List<Double>>() {
            }.getType());
            List<Double> amazonCards = new Gson().fromJson(amazonCardArr == null ? "[]" : amazonCardArr.toString(), new TypeToken<List<Double>>() {
            }.getType());
            double rewardLimit = calculateRewardLimit(gears, amazonCards, fixed);
            // The line and bar show only when a level is left to reach and withdrawing is allowed;
            // otherwise they are hidden but keep their space.
            if (rewardLimit > 0) {
                if (AppHelper.canWithdraw()) {
                    try {
                        tv_need_coin_tx.setVisibility(View.VISIBLE);
                        pro_coin.setVisibility(View.VISIBLE);
                        // Continuing the example, 5000 - 3200 leaves 1800 coins to go.
                        int needCoin = (int) (CoinUtils.multiply(rewardLimit, fixed) - AppHelper.getUserInfo().getCoin());
                        String needCoinStr = String.format(BubbleBaseApplication.getInstance().getString(R.string.tip_get_need_coinnum), String.valueOf(needCoin));
                        String needCoinTx = String.format(BubbleBaseApplication.getInstance().getString(R.string.withdraw_tip_need_coin), " " + String.valueOf(needCoin));
                        int max = 100;
                        // Progress is the balance as a share of the target, scaled to 100: 3200 /
                        // 5000 * 100 gives 64.
                        int pos = (int) (AppHelper.getUserInfo().getCoin() / CoinUtils.multiply(rewardLimit, fixed) * max);
                        pro_coin.setProgress(pos);
                        // Reads balance over target, e.g. "3200/5000", and the level follows the
                        // currency symbol as "5.0".
                        tv_coin_pos.setText(AppHelper.getUserInfo().getCoin() + "/" + (int) CoinUtils.multiply(rewardLimit, fixed));
                        tv_tx_coin_lv.setText(AppHelper.getCurrencySymbol() + String.valueOf(rewardLimit));
                        iv_tx_pay.setBackgroundResource(AppHelper.getPaymentMethodIconRes(2));
                        ImageSpan coinSpan = new ImageSpan(context, R.mipmap.img_coin_text, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ImageSpan paySpan = new ImageSpan(context, AppHelper.getPaymentMethodIconRes(3), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The extra trailing space gives the payment icon a character to replace.
                        SpannableString spannable = new SpannableString(needCoinTx + " ");
                        // Colours the needed-coin text, puts the coin icon on the character just
                        // before it and the payment icon on the trailing space; any failure hides
                        // the line and bar.
                        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bubble_text1)), needCoinTx.indexOf(needCoinStr), needCoinTx.indexOf(needCoinStr) + needCoinStr.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(coinSpan, needCoinTx.indexOf(needCoinStr) - 1, needCoinTx.indexOf(needCoinStr), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(paySpan, needCoinTx.length(), needCoinTx.length() + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_need_coin_tx.setText(spannable);
                    } catch (Exception e) {
                        tv_need_coin_tx.setVisibility(View.INVISIBLE);
                        pro_coin.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tv_need_coin_tx.setVisibility(View.INVISIBLE);
                    pro_coin.setVisibility(View.INVISIBLE);
                }
            } else {
                tv_need_coin_tx.setVisibility(View.INVISIBLE);
                pro_coin.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setListener(DoubleGetListener listener) {
        // Skip, success and cancel reach the caller only through this listener; with none set they
        // are dropped.
        this.listener = listener;
    }
}
