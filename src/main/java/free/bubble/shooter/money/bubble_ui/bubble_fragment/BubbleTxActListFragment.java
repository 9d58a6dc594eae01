/*
 * Shows a two-column grid of withdrawal tiers and takes the user through a withdrawal. initViews
 * registers for EventBus events, builds the grid and asks the presenter for the config.
 * onWithdrawConfigSuccess stores the config in payData, and parseWithdrawData turns it into tiers,
 * payment methods and their form fields. Tapping a tier posts SHOW_LOGIN for a guest or calls
 * tryWithdraw, which checks coins and, for an instant wallet, a stored per-user counter before it
 * asks for an estimate. onEstimateResult then opens either the account-details dialog, whose
 * callback submits the withdrawal, or a profit dialog.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.bubblebox.mymvp.bubble_base.BubbleBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import free.bubble.shooter.money.Bubble_bean.EstimateBean;
import free.bubble.shooter.money.Bubble_bean.InviteTxPayTypeBean;
import free.bubble.shooter.money.Bubble_bean.PayTypeBean;
import free.bubble.shooter.money.Bubble_bean.WithdrawListBean;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleWithdrawRvAdapter02;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleProfitVerificationDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleTxConditionDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleTxInfoDiaLog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.GoGetBubbleCoinDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.ClickGuard;
import unnamed.CoinUtils;
import unnamed.EventMessage;
import unnamed.GameConfig;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.ListUtils;
import unnamed.PrefsManager;
import unnamed.ToastUtil;
import unnamed.BubbleWithdrawPresenter;
import unnamed.BubbleWithdrawView;

public class BubbleTxActListFragment extends BubbleBaseFragment<BubbleWithdrawPresenter> implements BubbleWithdrawView {


    /**
     * Filled by BubbleTxActListFragment_ViewBinding when the view is bound, and set back to null
     * on unbind.
     */
    @BindView(R.id.withdraw_box_rv)
    public RecyclerView withdraw_box_rv;

    /**
     * Created in initViews and null before that, which is why onTxSuccess and the COIN_CHANGED
     * handler call it inside try/catch.
     */
    public BubbleWithdrawRvAdapter02 withdrawAdapter;

    /**
     * The "data" object of the last config response; parseWithdrawData returns at once while this
     * is null.
     */
    public JSONObject payData;

    /**
     * One entry per method whose name matched a known icon, holding the drawable and method id;
     * parseWithdrawData marks the first one as clicked.
     */
    public List<PayTypeBean> payTypes = new ArrayList<>();

    /**
     * Grid rows: one per "gear" value, each carrying the config's shared fixed value and the
     * selected method's icon.
     */
    public List<WithdrawListBean.InfoBean> withdrawItems = new ArrayList<>();

    /**
     * Every method under "withdraw_method", including those whose name got no icon in payTypes.
     */
    public List<InviteTxPayTypeBean> payMethods =  new ArrayList<>();

    /**
     * Form fields of the selected method, handed to the details dialog; onEstimateResult opens no
     * dialog while this is empty.
     */
    public List<InviteTxPayTypeBean.fieldsBean> payFields = new ArrayList<>();

    /**
     * The last details dialog opened; onTxSuccess and onTxFailure clear and dismiss it.
     */
    public BubbleTxInfoDiaLog infoDialog;

    /**
     * Stays "1" until the config selects the first method with an icon; it is the first argument
     * of presenter.withdraw.
     */
    public String selectedMethodId = "1";
    /**
     * Amount and fixed value of the last tapped tier, kept for a retry after LOGIN_SUCCESS or
     * BIND_SUCCESS; an amount of 0 means no tier was tapped yet, so no retry runs.
     */
    public double selectedAmount;
    public int selectedFixed = 0;
    /**
     * Drawable of the selected method, stamped on every tier and shown in the details dialog.
     */
    public int selectedImg;


    public static BubbleTxActListFragment newInstance() {
        return new BubbleTxActListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_withdraw_fragment;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public BubbleWithdrawPresenter createPresenter() {
        return new BubbleWithdrawPresenter(this);
    }

    public final void tryWithdraw(double amount, int fixed) {
        double coin = AppHelper.getUserInfo().getCoin();
        // The cost CoinUtils.multiply(amount, fixed) is compared with the current balance; when
        // short, the user sees the gap and the coin dialog, and no request is sent.
        if (coin < CoinUtils.multiply(amount, fixed)) {
            double needCoin = CoinUtils.multiply(amount, fixed) - AppHelper.getUserInfo().getCoin();
            Analytics.logEvent("word_click_tx_no_balance", "", "");
            // The (int) cast truncates the shortfall for the toast, so 1800.7 missing coins shows
            // as "1800".
            ToastUtil.show(String.format(BubbleBaseApplication.getInstance().getString(R.string.Insufficient_balance), String.valueOf((int) needCoin)));
            GoGetBubbleCoinDialog.newInstance().showDeferred(getChildFragmentManager());
            return;
        }
        // Instant-wallet users also need the stored "TxCondition_<userId>" counter to reach 50;
        // onTxSuccess resets it to 0, so each withdrawal needs it built up again. The dialog is
        // shown only while a host is attached, but the method returns either way.
        if(AppHelper.isInstantWallet()){
            String userId = AppHelper.getUserInfo().getUser_id();
            if(PrefsManager.getInstance().getInt("TxCondition_"+userId) < 50){
                if(getHost() != null){
                    BubbleTxConditionDialog dialog =  BubbleTxConditionDialog.newInstance(1, 50);
                    dialog.showDeferred(getChildFragmentManager());
                }
                return;
            }
            // The progress indicator shown here is hidden in onEstimateResult or onError.
            showProgress();
            presenter.estimate(String.valueOf(amount));
        }else{
            showProgress();
            presenter.estimate(String.valueOf(amount));
        }


    }

    /**
     * Appends to withdrawItems, payMethods and payTypes without clearing them, so a second config
     * response adds duplicate tiers and methods. "gear" must be present, or toString() throws on
     * null; a missing "amazon_card" parses to null.
     */
    public final void parseWithdrawData() {
        if (payData == null) return;
        JSONObject withdrawMethods = payData.optJSONObject("withdraw_method");
        JSONArray gearArray = payData.optJSONArray("gear");
        JSONArray amazonCardArray = payData.optJSONArray("amazon_card");
        // optInt yields 0 when "fixed" is missing, and every tier then carries 0.
        int fixed = payData.optInt("fixed");
        List<Double> gears = new Gson().fromJson(gearArray.toString(), new TypeToken<List<Double>>() {
        }.getType());
        List<Double> amazonGears = new Gson().fromJson(String.valueOf(amazonCardArray), new TypeToken<List<Double>>() {
        }.getType());
        // Each gear value becomes one tier; with an empty list add(i, ...) keeps the gear order.
        for (int i = 0; i < gears.size(); i++) {
            withdrawItems.add(i, new WithdrawListBean.InfoBean(gears.get(i), fixed));
        }
        if (withdrawMethods != null) {
            // Each key of "withdraw_method" is one method; its "fields" object holds one input per
            // key, and that key becomes the field's parameter name.
            Iterator<String> iterator = withdrawMethods.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                List<InviteTxPayTypeBean.fieldsBean> methodFields = new ArrayList<>();
                JSONObject payType = withdrawMethods.optJSONObject(key);
                // Each method needs an object under its key and a "fields" object; optJSONObject
                // returns null otherwise and the next call throws NullPointerException.
                JSONObject fields = payType.optJSONObject("fields");
                Iterator<String> fieldIterator = fields.keys();
                while (fieldIterator.hasNext()) {
                    List<InviteTxPayTypeBean.fieldsBean.bankBean> bankData = new ArrayList<>();
                    String fieldKey = fieldIterator.next();
                    JSONObject fieldObj = fields.optJSONObject(fieldKey);
                    // Only "select" fields get options, parsed from the JSON string under "data";
                    // every other type keeps an empty list.
                    if (fieldObj.optString("type").equals("select")) {

                        bankData = new Gson().fromJson(fieldObj.optString("data"), new TypeToken<List<InviteTxPayTypeBean.fieldsBean.bankBean>>() {
                        }.getType());
                    }
                    InviteTxPayTypeBean.fieldsBean field = new InviteTxPayTypeBean.fieldsBean(
                            fieldObj.optString("type"),
                            fieldObj.optString("txt"),
                            fieldKey,
                            bankData,
                            fieldObj.optString("account_id"),
                            fieldObj.optString("account_id"));
                    methodFields.add(field);
                }
                // The method keeps its name, id, "open" flag and fields in the order the keys were
                // iterated.
                InviteTxPayTypeBean payMethod = new InviteTxPayTypeBean(payType.optString("method"), payType.optString("method_id"), payType.optString("open"), methodFields);
                payMethods.add(payMethod);
            }
            if(payMethods.size()>0){
                // Each known method name maps to its own drawable; the names are distinct, so at
                // most one branch adds an entry per method, and names with no match add none.
                for(InviteTxPayTypeBean bean : payMethods){
                    if(bean.getMethod().equals("BankTransfer")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_bank_transfer_ico, bean.getMethod_id(), false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("GOPAY")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_gopay_ic, bean.getMethod_id(), false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("OVO")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_ovo_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("DANA")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_dana_ic, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("LINKAJA")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_linkaja_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("SHOPEE")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_shopee_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("DOKU")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_doku_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("QIWI")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_qiwi_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("GCASH")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_gcash_l_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("PAGBANK")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_pagbank_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("PIX")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_pix_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("TNG")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_tng_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("TRUEMONEY")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_truemoney_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("PAYPAL")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_paypal_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("LAZADA")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_lazada_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("PAPARA")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_papara_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("PAYTM")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_paytm_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }if(bean.getMethod().equals("OPAY")){
                        PayTypeBean payTypeBean = new PayTypeBean(R.drawable.bubble_opay_ico, bean.getMethod_id(),false);
                        payTypes.add(payTypeBean);
                    }

                }
                // The default selection is the first method with an icon: its id and fields are
                // taken from the payMethods entry of the same id.
                if(!ListUtils.isEmpty(payTypes)){
                    payTypes.get(0).setClick(true);
                    selectedMethodId = payTypes.get(0).getType();
                    for (InviteTxPayTypeBean bean : payMethods) {
                        if (bean.getMethod_id().equals(selectedMethodId)) payFields = bean.getList();
                    }
                    // Stamps the default method's icon on every tier parsed above.
                    updateSelectedImg(payTypes.get(0).getImg());
                }

            }

        }


    }

    /**
     * Records the icon for the details dialog and copies it to every tier, then refreshes the grid
     * if the adapter exists.
     */
    public final void updateSelectedImg(int imgRes) {
        selectedImg = imgRes;
        if(withdrawItems==null)return;
        for(WithdrawListBean.InfoBean item : withdrawItems){
            item.setImg(imgRes);
        }
        if(withdrawAdapter != null){
            withdrawAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTxSuccess(ApiResponse<Object> response) {
        Analytics.logEvent("word_click_tx_success", "", "");
        try {
            String userId = AppHelper.getUserInfo().getUser_id();
            PrefsManager.getInstance().putInt("TxCondition_" + userId, 0);
            Gson gson = new Gson();
            // The Gson-typed response is turned into JSON text so org.json can read "data" as a
            // string and parse it again.
            String json = gson.toJson(response);
            JSONObject jsonObject = new JSONObject(json);
            // "data" is re-serialised from the Gson tree; a missing or non-object value throws
            // JSONException, which skips the dismissal, hideProgress and coin events below.
            JSONObject data = new JSONObject(jsonObject.optString("data"));
            // optInt gives 0 when "coin" is missing, and that 0 is passed on to updateCoins.
            AppHelper.updateCoins(data.optInt("coin"));
            if (infoDialog != null) {
                infoDialog.clearContents();
                infoDialog.dismiss();
            }
            hideProgress();
            ToastUtil.show(response.getMessage());

            try {
                withdrawAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This fragment also receives COIN_CHANGED and refreshes the grid again;
            // TX_INFO_REFRESH is for other subscribers.
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_CHANGED));
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TX_INFO_REFRESH));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestSuccess(ApiResponse<Object> response) {
    }

    @Override
    public void onError(String msg) {
        // Unlike onTxFailure, this leaves any open details dialog and its inputs as they are.
        ToastUtil.show(msg);
        hideProgress();
    }

    @Override
    public void onWithdrawConfigSuccess(ApiResponse<Object> response) {
        // Hiding progress first means the spinner from initViews goes away even when parsing
        // throws below.
        hideProgress();
        Gson gson = new Gson();
        String json = gson.toJson(response);
        try {
            JSONObject jsonObject = new JSONObject(json);
            payData = new JSONObject(jsonObject.optString("data"));
            parseWithdrawData();
            // With no tiers the grid is hidden; it is not shown again in this class.
            if (!ListUtils.isEmpty(withdrawItems)) {
                withdrawAdapter.setList(withdrawItems);
            } else {
                withdraw_box_rv.setVisibility(View.GONE);
            }
            int fixed = payData.optInt("fixed");
            // The config's fixed value is stored in GameConfig.infoBean and sent with
            // FIXED_CHANGED; the config's coin value becomes the balance.
            GameConfig.infoBean.setFixed(fixed);
            AppHelper.updateCoins(payData.optInt("coin"));
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.FIXED_CHANGED, fixed));
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_CHANGED));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提现请求失败
     *
     * @param msg 失败信息
     */
    @Override
    public void onTxFailure(String msg) {
        // The dialog's inputs are cleared before dismissal, so a new attempt starts with empty
        // fields.
        if (infoDialog != null) {
            infoDialog.clearContents();
            infoDialog.dismiss();
        }
        ToastUtil.show(msg);
        hideProgress();
    }


    @Override
    public void initViews() {
        // Paired with unregister in onDestroy; onEvent then runs on the main thread.
        EventBus.getDefault().register(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        withdraw_box_rv.setLayoutManager(gridLayoutManager);
        // payTypes is normally still empty here, because the config request comes at the end of
        // this method.
        if (!ListUtils.isEmpty(payTypes))
            selectedMethodId = payTypes.get(0).getType();
        withdrawAdapter = new BubbleWithdrawRvAdapter02(getContext(), R.layout.bubble_item_withdraw);
        withdraw_box_rv.setAdapter(withdrawAdapter);
        withdrawAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.but_box_tx) {
                    // The tier is stored before the login check, so a LOGIN_SUCCESS after a guest
                    // login can retry it.
                    selectedAmount = withdrawAdapter.getData().get(position).getAmount();
                    selectedFixed = withdrawAdapter.getData().get(position).getFixed();
                    // Guest accounts have to log in before withdrawing
                    if (AppHelper.getUserInfo().getLogin_type().equals("0")) {
                        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SHOW_LOGIN));
                    } else {
                        tryWithdraw(
                                withdrawAdapter.getData().get(position).getAmount(),
                                withdrawAdapter.getData().get(position).getFixed());
                    }
                }
            }
        });
        // The response arrives in onWithdrawConfigSuccess, or in onError, which also hides the
        // progress.
        showProgress();
        presenter.getWithdrawConfig();
    }

    @Override
    public void onEstimateResult(ApiResponse<EstimateBean> response, String payType) {
        hideProgress();
        if (response.getData().getStatus() == 1) {
            if (ListUtils.isEmpty(payFields)) return;
            infoDialog = BubbleTxInfoDiaLog.newInstance();
            infoDialog.setPayIconRes(selectedImg);
            infoDialog.setPayFields(payFields);
            infoDialog.setParamsCallback(new BubbleTxInfoDiaLog.ParamsCallback() {
                @Override
                public void onParamsReady(Map<String, String> params) {
                    // Repeated fast taps on the dialog's submit are dropped, so only one withdraw
                    // request goes out.
                    if(ClickGuard.isFastClick()) return;
                    showProgress();
                    presenter.withdraw(selectedMethodId, payType, params);
                }
            });
            infoDialog.showDeferred(getChildFragmentManager());
        } else {
            final double amount = response.getData().getAmount();
            final double profit = response.getData().getSy();
            BigDecimal profitObj;
            int progress = 0;
            if (profit > 0) {
                // Progress is the profit share as a truncated whole percent, e.g. profit 2.5 of
                // amount 10 gives 25; zero or negative profit leaves it at 0.
                progress = (int) (profit * 100 / amount);
            }
            double profitPercent = CoinUtils.divide(profit,amount,4)*100;
            profitObj = new BigDecimal(profitPercent);
            // Rounds half-up to four decimals, e.g. 12.345678 becomes 12.3457, before it is turned
            // into text.
            profitObj = profitObj.setScale(4, BigDecimal.ROUND_HALF_UP);
            String formatProfit = String.valueOf(profitObj.doubleValue());
            BubbleProfitVerificationDialog dialog = BubbleProfitVerificationDialog.newInstance(progress, formatProfit, payType);
            dialog.showDeferred(getChildFragmentManager());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so no event reaches this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // A login or bind completed elsewhere retries the last tapped tier, which runs the coin
        // and counter checks again.
        if (msg.getType() == EventMessage.EventType.LOGIN_SUCCESS) {
            if (selectedAmount > 0) {
                tryWithdraw(selectedAmount, selectedFixed);
            }
        }
        else if( msg.getType() == EventMessage.EventType.BIND_SUCCESS ){
            if (selectedAmount > 0) {
                tryWithdraw(selectedAmount, selectedFixed);
            }
        }
        else if (msg.getType() == EventMessage.EventType.COIN_CHANGED) {
            try {
                // The adapter is null if an event arrives before initViews creates it; the catch
                // absorbs that.
                withdrawAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
