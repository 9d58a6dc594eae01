/*
 * Full-screen dialog that shows an amount of coins passed in as a string and a note about the
 * user's withdrawal account. It then asks the presenter for the withdrawal config. initViews
 * starts that request, and onResponse stores the returned "data" object in resultData and calls
 * showNeedCoin. showNeedCoin picks the first payout level the user's current coins do not yet
 * exceed, through findMatchingGear. It then shows how many coins are still missing, or hides that
 * line. Both buttons only dismiss the dialog, and the get button also logs an event.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.AppHelper;
import unnamed.CoinUtils;
import unnamed.DialogPresenter;
import unnamed.DialogView;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.ListUtils;
import unnamed.PrefsManager;
import unnamed.ScreenUtils;

/**
 * 双倍领取金币
 */
public class BubbleDoubleGetCoinSuccessDialog extends BubbleBaseDialogFragment<DialogPresenter> implements DialogView {

    /**
     * Kept as a string and parsed as a double only for display. The default "0" is replaced from
     * the arguments when they exist.
     */
    public String coin = "0";
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;

    @BindView(R.id.tv_get_box_coin)
    public TextView tv_get_box_coin;

    @BindView(R.id.tv_need_coin_tx)
    public TextView tv_need_coin_tx;



    @BindView(R.id.but_get_coin)
    public Button but_get_coin;


    @BindView(R.id.tv_box_tx_to)
    public TextView tv_box_tx_to;

    @BindView(R.id.native_fl)
    public FrameLayout native_fl;

    /**
     * Stays null until onResponse parses a config. While it is null, showNeedCoin does nothing.
     */
    public JSONObject resultData;

    // 新建实例方法
    public static BubbleDoubleGetCoinSuccessDialog newInstance(String coin) {
        Bundle args = new Bundle();
        args.putString("coin", coin);
        BubbleDoubleGetCoinSuccessDialog fragment = new BubbleDoubleGetCoinSuccessDialog();
        fragment.setArguments(args);
        return fragment;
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

        Analytics.logEvent("word_cash_show", "", "");

        GameConfig.isSpinReady = true;
        if (getArguments() != null)
            coin = getArguments().getString("coin", "");

        // 取消
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Shows only the integer part of the amount, so "12.7" is shown as "12".
        tv_get_box_coin.setText("" + (int) Double.parseDouble(coin));

        but_get_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("word_cash_click_get", "", "");
                dismiss();
            }
        });
        Drawable label = null;
        if (context != null)
            label = context.getResources().getDrawable(AppHelper.getPaymentMethodIconRes(0));
        else
            label = BubbleBaseApplication.getInstance().getResources().getDrawable(AppHelper.getPaymentMethodIconRes(0));
        // setCompoundDrawables uses the drawable's own bounds, unlike the WithIntrinsicBounds
        // variant. Without setBounds the icon would not be drawn.
        label.setBounds(0, 0, label.getMinimumWidth(), label.getMinimumHeight());//设置边界
        tv_box_tx_to.setCompoundDrawables(label, null, null, null);

        String withdrawMethodName= PrefsManager.getInstance().getString("method", "");
        // Uses the "method" preference, and an empty string if it was never saved, as the account
        // name in the localized tip.
        tv_box_tx_to.setText(String.format(BubbleBaseApplication.getInstance().getString(R.string.withdraw_tip_account) ,withdrawMethodName));

        // The withdraw config arrives later in onResponse, which fills the "coins needed" line.
        presenter.loadWithdrawConfig();

        // Native ads load only when AppHelper.canWithdraw is true, the same condition that gates
        // the needed-coin line.
        if (AppHelper.canWithdraw()) {
            MyApp.adManager.loadNativeAd(native_fl);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onResponse(ApiResponse<Object> result) {
        // The typed response is serialized back to JSON so its "data" field can be read with
        // org.json.
        Gson gson = new Gson();
        String jsonFromGson = gson.toJson(result);
        try {
            JSONObject jsonObject = new JSONObject(jsonFromGson);
            String dataJson = jsonObject.optString("data");
            // If "data" is missing, optString gives an empty string and this constructor throws.
            // The catch then leaves resultData and the needed-coin line as they were.
            resultData = new JSONObject(dataJson);

            showNeedCoin();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleEvent(EventMessage message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_dialog_double_coin_success;
    }

    @Override
    public DialogPresenter createPresenter() {
        return new DialogPresenter(this);
    }

    /**
     * Returns the first level whose coin cost, CoinUtils.multiply(level, fixed), is at least the
     * user's coins, or 0 if none is or there is no user. For example, with fixed 1000 and gears
     * [1, 5, 10], giving costs 1000, 5000 and 10000, a user with 3200 coins gets 5. A user with
     * 12000 coins gets 0.
     */
    public final double findMatchingGear(List<Double> gears, List<Double> amazonCardLevels, int fixed) {
        if (AppHelper.getUserInfo() == null) return 0;
        // A non-empty amazon_card list takes precedence, and gears is then ignored completely. The
        // levels are scanned in server order, so that order decides which level counts as next.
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

        // Also reached when the user already has more coins than every level costs.
        return 0;
    }

    public final void showNeedCoin() {

        if (resultData != null) {

            JSONArray gearJson = resultData.optJSONArray("gear");
            JSONArray amazonCardLevelsJson = resultData.optJSONArray("amazon_card");
            // optInt gives 0 for a missing "fixed". findMatchingGear then receives 0 as the
            // multiplier.
            int fixed = resultData.optInt("fixed");

            // optJSONArray gives null for a missing key, so a response without "gear" or
            // "amazon_card" reads as an empty list here.
            List<Double> gears = new Gson().fromJson(gearJson == null ? "[]" : gearJson.toString(),
                    new TypeToken<List<Double>>() {
                    }.getType());
            List<Double> amazonCardLevels=new Gson().fromJson(amazonCardLevelsJson == null ? "[]" : amazonCardLevelsJson.toString(),
                    new TypeToken<List<Double>>() {
                    }.getType());

            // A result of 0 means there is no target, and the needed-coin line is hidden.
            double targetAmount = findMatchingGear(gears, amazonCardLevels, fixed);

            if (targetAmount > 0) {
                if (AppHelper.canWithdraw())
                    try {
                        // 字体颜色
                        tv_need_coin_tx.setVisibility(View.VISIBLE);
                        // Coins still missing for the target level. In the 3200-coin example with
                        // cost 5000 this is 1800, and a user exactly at the cost gets 0.
                        int needCoin = (int) (CoinUtils.multiply(targetAmount, fixed) - AppHelper.getUserInfo().getCoin());
                        String coinFormat = String.format(BubbleBaseApplication.getInstance().getString(R.string.tip_get_need_coinnum), String.valueOf(needCoin));
                        String txt = String.format(BubbleBaseApplication.getInstance().getString(R.string.withdraw_tip_need_coin), " " + String.valueOf(needCoin));
                        ImageSpan coinSpan = new ImageSpan(context, R.mipmap.bubble_game_coin_tx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableString spannableString = new SpannableString(txt);
                        // Colours the needed-coin fragment inside the full sentence. If the
                        // formatted fragment does not occur in txt, indexOf returns -1, setSpan
                        // throws, and the catch below hides the line.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bubble_text1)),
                                txt.indexOf(coinFormat), txt.indexOf(coinFormat) +
                                        coinFormat.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Replaces the one character just before the fragment with the coin image.
                        spannableString.setSpan(coinSpan, txt.indexOf(coinFormat) - 1, txt.indexOf(coinFormat),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_need_coin_tx.setText(spannableString);
                    } catch (Exception e) {
                        // Any failure while building the text hides the line instead of showing it
                        // partly styled.
                        tv_need_coin_tx.setVisibility(View.INVISIBLE);
                    }
                else
                    tv_need_coin_tx.setVisibility(View.INVISIBLE);
            } else {
                tv_need_coin_tx.setVisibility(View.INVISIBLE);
            }
        }
    }


}
