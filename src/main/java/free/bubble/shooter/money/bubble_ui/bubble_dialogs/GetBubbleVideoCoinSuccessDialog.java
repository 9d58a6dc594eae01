/*
 * Shows a coin reward from a video or box full screen. Its claim button closes the dialog and, on
 * every second claim, tries to show an interstitial ad. initViews reads the amount from the
 * arguments set by newInstance, wires both buttons, fills the payout-account line from the stored
 * "method" preference and asks the presenter for the withdraw config. That config returns through
 * onResponse, and parseResponse uses findThreshold to show how many coins are still needed for the
 * next payout amount. The claim counter lives in GameConfig, shared with other code.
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

import unnamed.AdClosedCallback;
import unnamed.AppHelper;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.CoinUtils;
import unnamed.DialogPresenter;
import unnamed.DialogView;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.ListUtils;
import unnamed.PrefsManager;
import unnamed.ScreenUtils;

public class GetBubbleVideoCoinSuccessDialog extends BubbleBaseDialogFragment<DialogPresenter> implements DialogView {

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
     * Parsed as a double and cut to an int for display, so "7.5" shows as 7. No credit to a stored
     * total happens in this dialog.
     */
    public String coinText = "0";
    public JSONObject responseData;

    /**
     * Stores the amount in the arguments bundle so that initViews can read it back, including
     * after the fragment is recreated.
     */
    public static GetBubbleVideoCoinSuccessDialog newInstance(String coin) {
        Bundle args = new Bundle();
        args.putString("coin", coin);
        GetBubbleVideoCoinSuccessDialog fragment = new GetBubbleVideoCoinSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupWindow() {
        // Full-screen size, top gravity. Skipped while dialog is null.
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.width = ScreenUtils.getScreenWidth();
            attributes.height = ScreenUtils.getScreenHeight();
            attributes.gravity = Gravity.TOP;
            dialogWindow.setAttributes(attributes);
        }
    }

    @Override
    public void initViews() {
        Analytics.logEvent("word_cash_show", "", "");
        GameConfig.isSpinReady = true;
        GameConfig.isLaunched = true;
        // A missing "coin" key leaves coinText empty, while missing arguments keep "0".
        if (getArguments() != null) {
            coinText = getArguments().getString("coin", "");
        }
        // Unlike the claim button, closing logs no event and never touches boxClaimCount.
        iv_dialog_close.setOnClickListener(v -> {
            dismiss();
        });

        tv_get_box_coin.setText("" + (int) Double.parseDouble(coinText) + "");
        but_get_coin.setOnClickListener(v -> {
            Analytics.logEvent("coin_box_dialog_get", "", "");
            // boxClaimCount persists across dialogs in GameConfig, so the alternation spans separate
            // showings.
            GameConfig.boxClaimCount++;
            // an interstitial is shown on every second claim
            if (GameConfig.boxClaimCount % 2 == 0) {
                // Worked trace: starting at 0, the first claim makes 1 (odd, no ad). The second
                // makes 2, which resets the counter to 0 and tries the ad.
                GameConfig.boxClaimCount = 0;
                if (MyApp.adManager.isInterstitialReady()) {
                    Analytics.logEvent("coin_box_show_ad", "", "");
                    MyApp.adManager.setAdType("online");
                    // The empty callback means nothing waits on the ad. The dismiss below runs
                    // right away, whether or not the ad is still showing.
                    MyApp.adManager.showInterstitialAd(new AdClosedCallback() {
                        @Override
                        public void onAdClosed() {

                        }
                    });
                } else {
                    // With no interstitial ready, the counter is set to 1 so the very next claim
                    // reaches 2 and tries again, instead of waiting two more claims.
                    GameConfig.boxClaimCount = 1;
                }
            }
            // Every claim path ends here, so the dialog closes whether or not an ad was attempted.
            dismiss();

        });
        Drawable payIcon;
        if (context != null) {
            payIcon = context.getResources().getDrawable(AppHelper.getPaymentMethodIconRes(0));
        } else {
            payIcon = BubbleBaseApplication.getInstance().getResources().getDrawable(AppHelper.getPaymentMethodIconRes(0));
        }
        // Bounds must be set before setCompoundDrawables, or the icon is not drawn. Its minimum
        // size is used.
        payIcon.setBounds(0, 0, payIcon.getMinimumWidth(), payIcon.getMinimumHeight());
        tv_box_tx_to.setCompoundDrawables(payIcon, null, null, null);
        // Empty when no "method" preference is stored, leaving the account part of the line blank.
        String methodName = PrefsManager.getInstance().getString("method", "");
        tv_box_tx_to.setText(String.format(BubbleBaseApplication.getInstance().getString(R.string.withdraw_tip_account), methodName));
        // The withdraw config comes back through onResponse, which fills the need-coins tip.
        presenter.loadWithdrawConfig();
        if (AppHelper.canWithdraw()) {
            MyApp.adManager.loadNativeAd(native_fl);
        }
    }

    @Override
    public DialogPresenter createPresenter() {
        return new DialogPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_dialog_get_video_coin_success;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResponse(ApiResponse<Object> response) {
        // Gson writes out the response and org.json reads it back so that data can be taken as
        // text and parsed again. A missing data field gives "", makes the JSONObject constructor
        // throw, and leaves the earlier responseData and tip unchanged.
        String json = new Gson().toJson(response);
        try {
            JSONObject jsonObj = new JSONObject(json);
            responseData = new JSONObject(jsonObj.optString("data"));
            parseResponse();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the first amount, in given order, whose CoinUtils.multiply(amount, fixed) is at least
     * the user's coins. A non-empty amazonCardList wins over gearList. The result is 0 without
     * user info, with an empty list, or when the coins exceed every value. For example, [2.0,
     * 10.0] with values 2000 and 10000 and 4500 coins gives 10.0.
     */
    public final double findThreshold(List<Double> gearList, List<Double> amazonCardList, int fixed) {
        if (AppHelper.getUserInfo() == null) return 0;
        if (!ListUtils.isEmpty(amazonCardList)) {
            for (Double amount : amazonCardList) {
                if (AppHelper.getUserInfo().getCoin() <= CoinUtils.multiply(amount, fixed)) {
                    return amount;
                }
            }
        } else {
            if (gearList == null) return 0;
            if (gearList.size() == 0) {
                return 0;
            }
            for (Double amount : gearList) {
                if (AppHelper.getUserInfo().getCoin() <= CoinUtils.multiply(amount, fixed)) {
                    return amount;
                }
            }
        }
        return 0;
    }

    public final void parseResponse() {
        if (responseData != null) {
            JSONArray gearArray = responseData.optJSONArray("gear");
            JSONArray amazonCardArray = responseData.optJSONArray("amazon_card");
            int fixed = responseData.optInt("fixed");
            // A missing array reads as an empty list, which findThreshold passes over.
            List<Double> gears = new Gson().fromJson(gearArray == null ? "[]" : gearArray.toString(), new TypeToken<List<Double>>() {
            }.getType());
            List<Double> amazonCards = new Gson().fromJson(amazonCardArray == null ? "[]" : amazonCardArray.toString(), new TypeToken<List<Double>>() {
            }.getType());
            double gear = findThreshold(gears, amazonCards, fixed);
            // The tip stays INVISIBLE, keeping its space, unless the amount is positive,
            // withdrawing is allowed and building the text succeeds.
            if (gear > 0) {
                if (AppHelper.canWithdraw()) {
                    try {
                        tv_need_coin_tx.setVisibility(View.VISIBLE);
                        // From the example above, 10000 minus 4500 gives needCoinNum 5500, with
                        // any fraction dropped by the cast.
                        int needCoinNum = (int) (CoinUtils.multiply(gear, fixed) - AppHelper.getUserInfo().getCoin());
                        String needText = String.format(BubbleBaseApplication.getInstance().getString(R.string.tip_get_need_coinnum), String.valueOf(needCoinNum));
                        String tipText = String.format(BubbleBaseApplication.getInstance().getString(R.string.withdraw_tip_need_coin), " " + String.valueOf(needCoinNum));
                        ImageSpan imgSpan = new ImageSpan(context, R.drawable.bubble_gold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableString spanString = new SpannableString(tipText);
                        // The colour spans needText inside tipText, and the gold image replaces
                        // the single character before it. If needText is not found, indexOf is -1,
                        // setSpan throws and the catch hides the tip.
                        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bubble_text1)), tipText.indexOf(needText), tipText.indexOf(needText) + needText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanString.setSpan(imgSpan, tipText.indexOf(needText) - 1, tipText.indexOf(needText), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_need_coin_tx.setText(spanString);
                    } catch (Exception e) {
                        tv_need_coin_tx.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tv_need_coin_tx.setVisibility(View.INVISIBLE);
                }
            } else {
                tv_need_coin_tx.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void handleEvent(EventMessage event) {

    }
}
