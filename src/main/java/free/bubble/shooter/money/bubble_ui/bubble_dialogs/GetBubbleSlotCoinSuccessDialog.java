/*
 * Shows a slot-spin coin reward full screen and lets the player claim it into the coin total
 * stored under GameConfig.slotCoinKey. newInstance puts the amount in the arguments, and initViews
 * reads it back, wires the close and claim buttons, fills the payout-account line and asks the
 * presenter for the withdraw config. The result returns through onResponse, whose parseResponse
 * uses findThreshold to pick the next payout amount and show how many coins are still missing.
 * Claims follow the shared GameConfig.isSlotEnabled flag, and a CompletionListener set through
 * setListener hears when a claim ends.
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

import unnamed.AdResultCallback;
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
import unnamed.ToastUtil;

public class GetBubbleSlotCoinSuccessDialog extends BubbleBaseDialogFragment<DialogPresenter> implements DialogView {

    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.tv_get_coin)
    public TextView tv_get_coin;
    @BindView(R.id.tv_box_need_can_tx)
    public TextView tv_box_need_can_tx;
    @BindView(R.id.but_box_get)
    public Button but_box_get;
    @BindView(R.id.tv_box_tx_to)
    public TextView tv_box_tx_to;
    @BindView(R.id.native_fl)
    public FrameLayout native_fl;

    /**
     * Raw amount from the arguments. It is parsed as a double and cut to an int both where it is
     * shown and where it is credited, so "3.9" displays as 3.
     */
    public String coinText = "0";
    public JSONObject responseData;
    /**
     * Optional; each call site checks for null before calling it.
     */
    public CompletionListener listener;
    /**
     * Read once in initViews for the payout-account line, so a value set after that does not
     * change the text.
     */
    public String accountLabel = "";

    /**
     * The amount travels in the arguments bundle, which Android keeps when the fragment is
     * recreated, and initViews reads it back from there.
     */
    public static GetBubbleSlotCoinSuccessDialog newInstance(String coin) {
        Bundle args = new Bundle();
        args.putString("coin", coin);
        GetBubbleSlotCoinSuccessDialog fragment = new GetBubbleSlotCoinSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupWindow() {
        // Makes the window the full screen size and anchors it to the top. Nothing happens while
        // dialog is still null.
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
        Analytics.logEvent("word_slot_get_show", "", "");
        GameConfig.isSpinReady = true;
        GameConfig.isLaunched = true;
        // With no arguments coinText keeps its default "0". With arguments but no "coin" key it
        // becomes empty.
        if (getArguments() != null) {
            coinText = getArguments().getString("coin", "");
        }
        iv_dialog_close.setOnClickListener(v -> {
            Analytics.logEvent("word_slot_get_close", "", "");
            dismiss();
        });

        tv_get_coin.setText("" + (int) Double.parseDouble(coinText) + "");
        but_box_get.setOnClickListener(v -> {
            Analytics.logEvent("word_slot_get", "", "");
            // The flag alternates claims. When it is false, the coins are credited at once without
            // an ad, the flag turns true and the dialog closes. When it is true, the claim needs a
            // ready rewarded ad, credits the coins, turns the flag false and closes only after the
            // ad reports back.
            if (GameConfig.isSlotEnabled) {
                if (MyApp.adManager.isRewardedReady()) {
                    try {
                        // Credits the whole coins shown, so a coin text like "12.7" adds 12.
                        int boxCoin = (int) Double.parseDouble(coinText);
                        int coin = PrefsManager.getInstance().getInt(GameConfig.slotCoinKey) + boxCoin;
                        PrefsManager.getInstance().putInt(GameConfig.slotCoinKey, coin);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Crediting and clearing the flag happen before the ad is shown. The onResult
                    // callback ignores all three outcome flags, so the reward and the dismissal
                    // never depend on how the ad ended.
                    GameConfig.isSlotEnabled = false;
                    Analytics.logEvent("word_slot_show_ad", "", "");
                    MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
                        @Override
                        public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                            if (listener != null) {
                                listener.onComplete();
                            }
                            dismiss();
                        }
                    });
                } else {
                    // Nothing is credited and the flag stays true, so another tap retries the ad.
                    // The close icon is made visible so the player can leave instead.
                    iv_dialog_close.setVisibility(View.VISIBLE);
                    Analytics.logEvent("word_slot_no_ad", "", "");
                    ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.load_ad_error));
                }

            } else {
                // The flag flips before parsing. If coinText cannot be parsed, the flag has still
                // changed, nothing is credited and the dialog stays open.
                GameConfig.isSlotEnabled = true;
                try {
                    int boxCoin = (int) Double.parseDouble(coinText);
                    int coin = PrefsManager.getInstance().getInt(GameConfig.slotCoinKey) + boxCoin;
                    PrefsManager.getInstance().putInt(GameConfig.slotCoinKey, coin);
                    if (listener != null) {
                        listener.onComplete();
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Drawable payIcon;
        // Uses the application's resources when the fragment has no context. Both paths load the
        // icon from getPaymentMethodIconRes(0).
        if (context != null) {
            payIcon = context.getResources().getDrawable(AppHelper.getPaymentMethodIconRes(0));
        } else {
            payIcon = BubbleBaseApplication.getInstance().getResources().getDrawable(AppHelper.getPaymentMethodIconRes(0));
        }
        // setCompoundDrawables draws a drawable only if its bounds are set, so its minimum size is
        // used here.
        payIcon.setBounds(0, 0, payIcon.getMinimumWidth(), payIcon.getMinimumHeight());
        tv_box_tx_to.setCompoundDrawables(payIcon, null, null, null);
        tv_box_tx_to.setText(String.format(BubbleBaseApplication.getInstance().getString(R.string.withdraw_tip_account), accountLabel));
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
        return R.layout.bubble_dialog_get_slot_coin_success;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResponse(ApiResponse<Object> response) {
        // The response is written out with Gson and read back with org.json so that data can be
        // pulled out as text and parsed again. If data is missing, optString gives "", the
        // constructor throws, and responseData and the tip stay unchanged.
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
     * Returns the first amount, in list order, whose value CoinUtils.multiply(amount, fixed) is at
     * least the user's coins (using <=). It scans amazonCardList when that list has entries and
     * gearList otherwise. It returns 0 when there is no user info, when the chosen list is empty,
     * or when the coins exceed every value. Example: [1.0, 5.0] with values 1000 and 5000 and 3000
     * coins gives 5.0.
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
            // optJSONArray returns null for a missing key, which reads as an empty list here.
            List<Double> gears = new Gson().fromJson(gearArray == null ? "[]" : gearArray.toString(), new TypeToken<List<Double>>() {
            }.getType());
            List<Double> amazonCards = new Gson().fromJson(amazonCardArray == null ? "[]" : amazonCardArray.toString(), new TypeToken<List<Double>>() {
            }.getType());
            double gear = findThreshold(gears, amazonCards, fixed);
            // The tip shows only when the amount is positive and withdrawing is allowed.
            // Otherwise, or on any exception while building it, the tip is INVISIBLE and keeps its
            // layout space.
            if (gear > 0) {
                if (AppHelper.canWithdraw()) {
                    try {
                        tv_box_need_can_tx.setVisibility(View.VISIBLE);
                        // Continuing the example, 5000 minus 3000 coins gives needCoinNum 2000.
                        // The int cast drops any fraction.
                        int needCoinNum = (int) (CoinUtils.multiply(gear, fixed) - AppHelper.getUserInfo().getCoin());
                        String needText = String.format(BubbleBaseApplication.getInstance().getString(R.string.tip_get_need_coinnum), String.valueOf(needCoinNum));
                        String tipText = String.format(BubbleBaseApplication.getInstance().getString(R.string.withdraw_tip_need_coin), " " + String.valueOf(needCoinNum));
                        ImageSpan imgSpan = new ImageSpan(context, R.drawable.bubble_gold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableString spanString = new SpannableString(tipText);
                        // The colour covers needText inside tipText, and the gold ImageSpan
                        // replaces the one character just before it. If needText is absent,
                        // indexOf returns -1, setSpan throws and the catch hides the tip.
                        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bubble_text1)), tipText.indexOf(needText), tipText.indexOf(needText) + needText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanString.setSpan(imgSpan, tipText.indexOf(needText) - 1, tipText.indexOf(needText), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_box_need_can_tx.setText(spanString);
                    } catch (Exception e) {
                        tv_box_need_can_tx.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tv_box_need_can_tx.setVisibility(View.INVISIBLE);
                }
            } else {
                tv_box_need_can_tx.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * In the ad-free path it is called right after the coins are credited. In the ad path it is
     * called once the ad reports its result.
     */
    public interface CompletionListener {
        void onComplete();
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }
}
