/*
 * Full-screen dialog that shows a coin reward and, when withdrawal is allowed, how many more coins
 * the user needs to reach the next withdrawal amount. initViews reads the coin string that
 * newInstance stored in the arguments, wires the close and get buttons, shows the payment-method
 * icon and saved method name, and asks the presenter for withdrawal config. onResponse takes that
 * config's "data" object into the data field and calls applyWithdrawData. applyWithdrawData uses
 * pickGearAmount to choose a target amount and renders a styled line with the missing coin count
 * and a coin icon. The GetCoinListener is told only when the get button is pressed.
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

import unnamed.AppHelper;
import unnamed.Analytics;
import unnamed.CoinUtils;
import unnamed.DialogPresenter;
import unnamed.DialogView;
import unnamed.ApiResponse;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.ListUtils;
import unnamed.PrefsManager;
import unnamed.ScreenUtils;

public class BubbleGetCoinSuccessDialog extends BubbleBaseDialogFragment<DialogPresenter> implements DialogView {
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
     * initViews parses this as a double, so the argument must be a numeric string; the fraction is
     * dropped on display, e.g. "12.7" shows as 12.
     */
    public String coin = "0";
    /**
     * Set by onResponse from the reply's "data" object; applyWithdrawData does nothing while it is
     * null.
     */
    public JSONObject data;
    public GetCoinListener listener;

    /**
     * The coin string travels in the arguments bundle and is read back in initViews rather than
     * set on a field directly.
     */
    public static BubbleGetCoinSuccessDialog newInstance(String coin) {
        Bundle bundle = new Bundle();
        bundle.putString("coin", coin);
        BubbleGetCoinSuccessDialog dialog = new BubbleGetCoinSuccessDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_dialog_get_coin_success;
    }

    @Override
    public void setupWindow() {
        // Sizes the window to the full screen and pins it to the top; nothing is changed if the
        // dialog does not exist yet.
        if (dialog != null) {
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
        // The show event is logged and both GameConfig flags are set to true each time the views
        // are initialised.
        Analytics.logEvent("word_cash_show", "","");
        GameConfig.isSpinReady = true;
        GameConfig.isLaunched = true;
        if (getArguments() != null) {
            // An absent key yields "" here, which would not parse as a number on the text line
            // below.
            coin = getArguments().getString("coin", "");
        }

        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_get_box_coin.setText("" + (int) Double.parseDouble(coin));
        but_get_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss; without one the click still logs and closes
                // the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                Analytics.logEvent("word_cash_click_get", "","");
                dismiss();
            }
        });

        // The fragment's context is used when present, otherwise the application's resources, so
        // the icon loads either way; index 0 selects the payment method whose icon is shown.
        Drawable drawable = null;
        if (context != null) {
            drawable = context.getResources().getDrawable(AppHelper.getPaymentMethodIconRes(0));
        } else {
            drawable = BubbleBaseApplication.getInstance().getResources().getDrawable(AppHelper.getPaymentMethodIconRes(0));
        }

        // setCompoundDrawables draws only drawables whose bounds are already set, so the icon is
        // sized to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tv_box_tx_to.setCompoundDrawables(drawable, null, null, null);
        // Reads the saved withdrawal method name; with none saved the tip is formatted with an
        // empty name.
        String withdrawMethodName = PrefsManager.getInstance().getString("method", "");
        tv_box_tx_to.setText(String.format(BubbleBaseApplication.getInstance().getString(R.string.withdraw_tip_account), withdrawMethodName));
        // The reply is handled in onResponse, which fills data and refreshes the need-coins line.
        presenter.loadWithdrawConfig();
        if (AppHelper.canWithdraw()) {
            // The native ad is loaded into native_fl only for users who are allowed to withdraw.
            MyApp.adManager.loadNativeAd(native_fl);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResponse(ApiResponse<Object> response) {
        // The typed response is written out with Gson and read back as a JSONObject so its "data"
        // member can be reached generically.
        String json = new Gson().toJson(response);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing "data" member gives "", which JSONObject rejects with a JSONException;
            // that is caught below, so data keeps its earlier value and nothing is redrawn.
            data = new JSONObject(jsonObject.optString("data"));
            applyWithdrawData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public DialogPresenter createPresenter() {
        return new DialogPresenter(this);
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {

    }

    /**
     * Returns the first amount, in list order, whose threshold CoinUtils.multiply(amount, fixed)
     * is at least the user's balance. amazonGear wins whenever it is non-empty, and gearList is
     * consulted only otherwise. Example: thresholds 1000 and 5000 for gear [1.0, 5.0] with a
     * balance of 3200 skip 1.0 and return 5.0. The result is 0 with no user info, with both lists
     * empty, or when the balance exceeds every threshold.
     */
    public final double pickGearAmount(final List<Double> gearList, List<Double> amazonGear, int fixed) {
        if (AppHelper.getUserInfo() == null) {
            return 0;
        }
        if (!ListUtils.isEmpty(amazonGear)) {
            for (double currency : amazonGear) {
                if (AppHelper.getUserInfo().getCoin() <= CoinUtils.multiply(currency, fixed)) {
                    return currency;
                }
            }
        } else {
            if (gearList == null) {
                return 0.0f;
            }
            if (gearList.size() == 0) {
                return 0.0f;
            }
            for (double currency : gearList) {
                if (AppHelper.getUserInfo().getCoin() <= CoinUtils.multiply(currency, fixed)) {
                    return currency;
                }
            }
        }
        // Reached when no amount's threshold covers the balance; callers treat 0 as no target.
        return 0.0;
    }

    public final void applyWithdrawData() {
        if (data != null) {
            // A missing gear or amazon_card array reads as an empty list.
            JSONArray gear = data.optJSONArray("gear");
            JSONArray amazonGear = data.optJSONArray("amazon_card");
            // optInt gives 0 when "fixed" is absent, and that value feeds every threshold.
            int fixed = data.optInt("fixed");
            // Each JSON array is reparsed by Gson into a List<Double> for pickGearAmount.
            double gearAmount = pickGearAmount(new Gson().fromJson(gear == null ? "[]" : gear.toString(), new TypeToken<List<Double>>() {
            }.getType()), new Gson().fromJson(amazonGear == null ? "[]" : amazonGear.toString(), new TypeToken<List<Double>>() {
            }.getType()), fixed);
            // Only a positive amount produces the line; 0 from pickGearAmount hides it.
            if (gearAmount > 0) {
                if (AppHelper.canWithdraw()) {
                    try {
                        tv_need_coin_tx.setVisibility(View.VISIBLE);
                        // The shortfall is the threshold minus the balance, truncated to int, e.g.
                        // threshold 5000 and balance 3200 give 1800.
                        int needCoin = (int) (CoinUtils.multiply(gearAmount, fixed) - AppHelper.getUserInfo().getCoin());

                        // needCoinStr must appear verbatim inside needToCoin, because its position
                        // places the color span and the coin icon.
                        String needCoinStr = String.format(BubbleBaseApplication.getInstance().getString(R.string.tip_get_need_coinnum), String.valueOf(needCoin));
                        // The number is prefixed with a space here, and that space or whatever
                        // character sits just before needCoinStr is what the coin icon replaces.
                        String needToCoin = String.format(BubbleBaseApplication.getInstance().getString(R.string.withdraw_tip_need_coin), " " + String.valueOf(needCoin));
                        ImageSpan imgSpan = new ImageSpan(context, R.mipmap.bubble_game_coin_tx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableString spanString = new SpannableString(needToCoin);
                        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bubble_text1)), needToCoin.indexOf(needCoinStr), needToCoin.indexOf(needCoinStr) + needCoinStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The image span covers the one character just before needCoinStr; if
                        // needCoinStr is not found or starts at index 0, these bounds are negative
                        // and setSpan throws.
                        spanString.setSpan(imgSpan, needToCoin.indexOf(needCoinStr) - 1, needToCoin.indexOf(needCoinStr), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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

    public void setListener(GetCoinListener listener) {
        this.listener = listener;
    }

    /**
     * Callback fired from the get button before the dialog dismisses itself.
     */
    public interface GetCoinListener {
        void onConfirm();
    }
}
