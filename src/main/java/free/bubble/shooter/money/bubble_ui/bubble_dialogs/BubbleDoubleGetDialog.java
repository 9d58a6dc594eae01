/*
 * Full-screen dialog that offers to double a coin reward by watching a rewarded ad. initViews
 * shows the amount, starts a three-second countdown before the close icon appears, and asks the
 * presenter for the withdrawal config. onResponse parses that config into resultData, and
 * updateNeedCoinText shows progress toward the next payout level. When the ad reports a reward,
 * the presenter requests the double-get. onDoubleGetSuccess then saves the returned coin value,
 * posts COIN_CHANGED and tells the listener. onError tells the listener the double-get was
 * cancelled. Both paths dismiss the dialog.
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
import free.bubble.shooter.money.R;
import com.orhanobut.logger.Logger;

import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.widget.BubbleStrokeTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.AppHelper;
import unnamed.AdResultCallback;
import unnamed.CoinUtils;
import unnamed.DoubleGetListener;
import unnamed.DoubleGetPresenter;
import unnamed.DoubleGetView;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.ListUtils;
import unnamed.ScreenUtils;
import unnamed.ToastUtil;

/**
 * 双倍领取金币
 */
public class BubbleDoubleGetDialog extends BubbleBaseDialogFragment<DoubleGetPresenter> implements DoubleGetView{

    /**
     * The base reward taken from the arguments. The listener is later given twice this value.
     */
    public int coin = 0;
    @BindView(R.id.tv_box_double_get)
    public TextView tv_box_double_get;

    @BindView(R.id.tv_box_double_coin)
    public TextView tv_box_double_coin;

    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;

    @BindView(R.id.rl_coin_get)
    public RelativeLayout rl_coin_get;


    @BindView(R.id.tv_coin_pos)
    public BubbleStrokeTextView tv_coin_pos;

    @BindView(R.id.rl_tx_pro)
    public RelativeLayout rl_tx_pro;

    @BindView(R.id.tv_need_coin_tx)
    public TextView tv_need_coin_tx;

    @BindView(R.id.pro_coin)
    public ProgressBar pro_coin;


    @BindView(R.id.tv_tx_coin_lv)
    public TextView tv_tx_coin_lv;

    @BindView(R.id.iv_tx_pay)
    public ImageView iv_tx_pay;


    @BindView(R.id.tv_box_tx_to)
    public TextView tv_box_tx_to;

    @BindView(R.id.tv_close_time)
    public TextView tv_close_time;

    /**
     * Number shown on the next countdown tick. Each tick decrements it, and it is never reset or
     * tied to startCountdown's argument.
     */
    public int close_time = 3;
    /**
     * Null until onResponse succeeds. updateNeedCoinText does nothing while it is null.
     */
    public JSONObject resultData;

    // 新建实例方法
    public static BubbleDoubleGetDialog newInstance(int coin) {
        Bundle args = new Bundle();
        args.putInt("coin", coin);
        BubbleDoubleGetDialog fragment = new BubbleDoubleGetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onError(String msg) {
        // Clears the progress shown before the request and reports a cancel, not a skip, to the
        // listener before closing.
        super.onError(msg);
        hideProgress();
        if (listener != null)
            listener.onDoubleGetCancel();
        dismiss();
    }

    @Override
    public void onDoubleGetSuccess(ApiResponse<Object> result) {

        // The event is logged before the response is parsed, so it is logged even if parsing then
        // fails.
        Analytics.logEvent("double_get_success","","");

        // Progress is hidden before parsing. On a JSONException the dialog stays open and the
        // listener is never called.
        hideProgress();
        Gson gson = new Gson();
        String jsonFromGson = gson.toJson(result);
        try {
            JSONObject jsonObject = new JSONObject(jsonFromGson);
            String dataJson = jsonObject.optString("data");
            JSONObject data = new JSONObject(dataJson);
            // optInt gives 0 if the server leaves out "coin".
            int gotCoin = data.optInt("coin");
            AppHelper.getUserInfo().getCoin();

            // save coin
            GameConfig.infoBean.setCoin(gotCoin);
            AppHelper.saveUserInfo(GameConfig.infoBean);

            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_CHANGED));

            if (listener != null)
                listener.onDoubleGetSuccess(String.valueOf(coin * 2));
            dismiss();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            // 获得window对象及布局参数
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ScreenUtils.getScreenWidth();
            wlp.height = ScreenUtils.getScreenHeight();
            wlp.gravity = Gravity.TOP;
            window.setAttributes(wlp);
        }
    }


    @Override
    public void initViews() {

        Analytics.logEvent("show_double_get","","");

        // Reset each time this dialog sets up its views.
        GameConfig.isLaunched = false;
        if (getArguments() != null)
            coin = getArguments().getInt("coin", 0);

        // first set
        tv_box_double_get.setText(BubbleBaseApplication.getInstance().getString(R.string.x2_claim_text) + "X2");

        // 关闭
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDoubleGetSkip();
                Analytics.logEvent("double_get_close","","");
                dismiss();
            }
        });
        try {
            // For coin 50 this builds "+50" followed by the localized suffix.
            String coinText = "+" + String.valueOf(coin) + BubbleBaseApplication.getInstance().getString(R.string.coin_suffix);
            SpannableString spannableString = new SpannableString(coinText);
            // The black span starts after "+" and the digits (index 3 for 50), so only the suffix
            // is recoloured. A failure falls back to the bare number.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
                    String.valueOf(coin).length() + 1, coinText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_box_double_coin.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
            tv_box_double_coin.setText(String.valueOf(coin));
        }

        rl_coin_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns early with a loading toast, so the request is never sent without a ready
                // ad.
                if (!MyApp.adManager.isRewardedReady()) {
                    // 广告没准备好
                    Analytics.logEvent("double_get_ad_loding","","");
                    ToastUtil.show(getString(R.string.withdraw_tip_ad_loading));
                    return;
                }

                Analytics.logEvent("double_get_click_get","","");
                // 展示广告
                MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
                    @Override
                    public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                        // The reward is requested only when the ad reports rewarded; loaded and
                        // shown are ignored.
                        if (rewarded) {
                            Logger.v("看完视频 领取双倍奖励");
                            // showProgress here is paired with hideProgress in both
                            // onDoubleGetSuccess and onError.
                            showProgress();
                            presenter.requestDoubleGet();
                        }
                    }
                });
            }
        });

        Drawable label = null;
        if (context != null)
            label = context.getResources().getDrawable(AppHelper.getPaymentMethodIconRes(0));
        else
            label = BubbleBaseApplication.getInstance().getResources().getDrawable(AppHelper.getPaymentMethodIconRes(0));
        // Bounds are needed because setCompoundDrawables draws with the drawable's own bounds.
        label.setBounds(0, 0, label.getMinimumWidth(), label.getMinimumHeight());//设置边界
        tv_box_tx_to.setCompoundDrawables(label, null, null, null);


        // The withdrawal progress block is made visible only when withdrawal is allowed. Otherwise
        // it keeps the visibility from the layout.
        if (AppHelper.canWithdraw())
            rl_tx_pro.setVisibility(View.VISIBLE);
        startCountdown(3);// 计时

        presenter.loadWithdrawConfig();
    }


    public final void startCountdown(long time) {
        // Ticks every second over time seconds. With 3, the ticks show "3S", "2S" and so on from
        // close_time, and onFinish then swaps the label for the close icon.
        new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新倒计时
                if (tv_close_time != null) {
                    tv_close_time.setText((close_time--) + "S");
                }
            }

            @Override
            public void onFinish() {
                // 倒计时完成后的操作
                if (tv_close_time != null && iv_dialog_close != null) {
                    tv_close_time.setVisibility(View.GONE);
                    iv_dialog_close.setVisibility(View.VISIBLE);
                }
            }
        }.start();
    }

    @Override
    public void handleEvent(EventMessage message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_dialog_double_get;
    }


    @Override
    public void onResponse(ApiResponse<Object> result) {
        // Re-serializes the typed response so that its "data" object can be read with org.json. A
        // missing "data" throws and leaves resultData unchanged.
        Gson gson = new Gson();
        String jsonFromGson = gson.toJson(result);
        try {
            JSONObject jsonObject = new JSONObject(jsonFromGson);
            String dataJson = jsonObject.optString("data");
            resultData = new JSONObject(dataJson);

            updateNeedCoinText();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public DoubleGetPresenter createPresenter() {
        return new DoubleGetPresenter(this);
    }


    /**
     * Same rule as in the success dialog. It returns the first amazon_card level, or if that list
     * is empty the first gear, whose cost CoinUtils.multiply(level, fixed) is at least the user's
     * coins. It returns 0 when there is no user or no such level.
     */
    public final double findMatchingGear(List<Double> gears, List<Double> amazonCardLevels, int fixed) {
        if (AppHelper.getUserInfo() == null) return 0;
        if (!ListUtils.isEmpty(amazonCardLevels)) {
            for (double level : amazonCardLevels) {
                double neededGold = CoinUtils.multiply(level, fixed);
                if (AppHelper.getUserInfo().getCoin() <= neededGold) {
                    return level;
                }
            }
        } else {
            if (gears == null) return 0;
            if (gears.size() == 0) return 0;
            for (double gear : gears) {
                double neededGold = CoinUtils.multiply(gear, fixed);
                if (AppHelper.getUserInfo().getCoin() <= neededGold) {
                    return gear;
                }
            }
        }

        return 0;
    }


    public final void updateNeedCoinText() {

        if (resultData != null) {

            JSONArray gearJson = resultData.optJSONArray("gear");
            JSONArray amazonCardLevelsJson = resultData.optJSONArray("amazon_card");
            // A missing "fixed" reads as 0.
            int fixed = resultData.optInt("fixed");

            // A missing "gear" or "amazon_card" array gives null here, read as an empty list.
            List<Double> gears = new Gson().fromJson(gearJson == null ? "[]" : gearJson.toString(),
                    new TypeToken<List<Double>>() {
                    }.getType());
            List<Double> amazonCardLevels = new Gson().fromJson(amazonCardLevelsJson == null ? "[]" : amazonCardLevelsJson.toString(),
                    new TypeToken<List<Double>>() {
                    }.getType());

            double targetAmount = findMatchingGear(gears, amazonCardLevels, fixed);

            if (targetAmount > 0) {
                if (AppHelper.canWithdraw())
                    try {
                        // 字体颜色
                        tv_need_coin_tx.setVisibility(View.VISIBLE);
                        pro_coin.setVisibility(View.VISIBLE);

                        // Coins still needed for the target. With cost 5000 and 3200 coins this is
                        // 1800.
                        int needCoin = (int) (CoinUtils.multiply(targetAmount, fixed) - AppHelper.getUserInfo().getCoin());
                        String coinFormat = String.format(BubbleBaseApplication.getInstance().getString(R.string.tip_get_need_coinnum), String.valueOf(needCoin));
                        String txt = String.format(BubbleBaseApplication.getInstance().getString(R.string.withdraw_tip_need_coin), " " + String.valueOf(needCoin));
                        int maxCoin = (int) CoinUtils.multiply(targetAmount, fixed);
                        // Truncated percentage of the way to the target. 3200 of 5000 gives 64,
                        // and the label below shows "3200/5000".
                        int progress = (int) (AppHelper.getUserInfo().getCoin() / CoinUtils.multiply(targetAmount, fixed) * 100.0);
                        pro_coin.setProgress(progress);
                        tv_coin_pos.setText(AppHelper.getUserInfo().getCoin() + "/" + maxCoin);
                        // The level is a double, so a level of 5 is shown as "5.0" after the
                        // currency symbol.
                        tv_tx_coin_lv.setText(AppHelper.getCurrencySymbol() + String.valueOf(targetAmount));
                        iv_tx_pay.setBackgroundResource(AppHelper.getPaymentMethodIconRes(2));
                        ImageSpan coinSpan = new ImageSpan(context, R.mipmap.img_coin_text, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ImageSpan paySpan = new ImageSpan(context, AppHelper.getPaymentMethodIconRes(3), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The trailing space is the slot for the payment icon span, which covers
                        // txt.length() to txt.length()+1.
                        SpannableString spannableString = new SpannableString(txt + " ");
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bubble_text1)),
                                txt.indexOf(coinFormat), txt.indexOf(coinFormat) +
                                        coinFormat.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Puts the coin image on the single character just before the needed-coin
                        // fragment. If the fragment is not found, the start index is -2, setSpan
                        // throws, and the catch hides the line and the bar.
                        spannableString.setSpan(coinSpan, txt.indexOf(coinFormat) - 1, txt.indexOf(coinFormat),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spannableString.setSpan(paySpan, txt.length(), txt.length() + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tv_need_coin_tx.setText(spannableString);
                    } catch (Exception e) {
                        tv_need_coin_tx.setVisibility(View.INVISIBLE);
                        pro_coin.setVisibility(View.INVISIBLE);
                    }
                else {
                    tv_need_coin_tx.setVisibility(View.INVISIBLE);
                    pro_coin.setVisibility(View.INVISIBLE);
                }
            } else {
                tv_need_coin_tx.setVisibility(View.INVISIBLE);
                pro_coin.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Receives skip, cancel and success callbacks. It must be set before the user acts, or those
     * outcomes are not reported.
     */
    public DoubleGetListener listener;

    public void setListener(DoubleGetListener listener) {
        this.listener = listener;
    }


}
