/*
 * Shows a full-screen new-user gift dialog that animates a coin amount and lets the user claim it
 * through NewUserGiftPresenter. A click on the claim button shows progress and calls
 * presenter.claimGift(), and the presenter answers through onSuccess or onError. Either answer
 * hides progress and stores "getNewUserGift" as true in PrefsManager. On success the new coin
 * total is saved into GameConfig.infoBean, and a BubbleGetCoinSuccessDialog is shown as a child;
 * when it is dismissed, this dialog is dismissed too.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.robinhood.ticker.TickerView;

import free.bubble.shooter.money.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.AppHelper;
import unnamed.ClickGuard;
import unnamed.CoinUtils;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.NewUserGiftPresenter;
import unnamed.NewUserGiftView;
import unnamed.PrefsManager;
import unnamed.ScreenUtils;
import com.robinhood.ticker.TickerUtils;

public class BubbleNewUserGiftDialog extends BubbleBaseDialogFragment<NewUserGiftPresenter> implements NewUserGiftView {
    @BindView(R.id.tv_box_new_user_coin)
    public TickerView tv_box_new_user_coin;
    @BindView(R.id.but_box_get_gift)
    public Button but_box_get_gift;
    @BindView(R.id.dialog_root_rl)
    public RelativeLayout dialog_root_rl;
    /**
     * Read from the "coin" argument in initViews.
     */
    public String coinText = "";

    public static BubbleNewUserGiftDialog newInstance(String coin) {
        Bundle args = new Bundle();
        args.putString("coin", coin);

        BubbleNewUserGiftDialog fragment = new BubbleNewUserGiftDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public NewUserGiftPresenter createPresenter() {
        return new NewUserGiftPresenter(this);
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenHeight();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void handleEvent(EventMessage eventMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_dialog_new_user_gift;
    }

    @Override
    public void initViews() {
        Analytics.logEvent("new_user_gift_show", "", "");
        GameConfig.isSpinReady = true;
        Bundle arguments = getArguments();
        coinText = arguments.getString("coin", "");
        // mutate() limits the alpha change to this view's background; 50 out of 255 leaves it
        // mostly transparent.
        dialog_root_rl.getBackground().mutate().setAlpha(50);
        // The ticker can only scroll through characters in its character lists, so the coin text
        // must use characters from the number list.
        tv_box_new_user_coin.setCharacterLists(TickerUtils.provideNumberList());
        tv_box_new_user_coin.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        // TextUtils.isEmpty is true for both null and empty text, and in those cases the ticker
        // text is not set.
        if (!TextUtils.isEmpty(coinText)) {
            tv_box_new_user_coin.setText(coinText);
        }
        but_box_get_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ClickGuard.isFastClick() is true, the click returns before any logging and
                // before a claim is started.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                Analytics.logEvent("click_new_user_gift", "", "");
                showProgress();
                presenter.claimGift();
            }
        });
    }

    @Override
    public void onError(String reason) {
        super.onError(reason);
        hideProgress();
        // The gift is marked as taken on failure as well, and the dialog closes without showing a
        // success dialog.
        PrefsManager.getInstance().put("getNewUserGift", true);
        dismiss();
    }

    @Override
    public void onSuccess(ApiResponse<Object> response) {
        hideProgress();
        Analytics.logEvent("new_user_gift_get", "", "");
        PrefsManager.getInstance().put("getNewUserGift", true);
        // Gson turns the response back into JSON so org.json can read its data field. optString
        // gives the nested object's JSON text, which is parsed a second time. If data is missing
        // or not an object, that second parse throws JSONException, which is only printed, and
        // this dialog stays open with progress hidden.
        String json = new Gson().toJson(response);
        try {
            JSONObject jsonObject = new JSONObject(json);
            String data = jsonObject.optString("data");
            JSONObject dataObject = new JSONObject(data);
            // optInt returns 0 when coin is absent or not a number.
            int coin = dataObject.optInt("coin");
            // sourceCoin is read before infoBean is changed and saved. The success dialog is then
            // given CoinUtils.subtract applied to the new total and this earlier value.
            int sourceCoin = AppHelper.getUserInfo().getCoin();
            GameConfig.infoBean.setCoin(coin);
            AppHelper.saveUserInfo(GameConfig.infoBean);
            BubbleBaseDialogFragment dialogFragment = BubbleGetCoinSuccessDialog.newInstance(String.valueOf(CoinUtils.subtract(coin, sourceCoin)));
            // This dialog is dismissed only when the success dialog is dismissed.
            dialogFragment.setOnDialogDismissListener(new OnDialogDismissListener() {
                @Override
                public void dismiss() {
                    BubbleNewUserGiftDialog.this.dismiss();
                }
            });
            dialogFragment.showDeferred(getChildFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
