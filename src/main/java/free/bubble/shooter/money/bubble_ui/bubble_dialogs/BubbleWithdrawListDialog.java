/*
 * Turns the user's game coins into a withdrawal request through a full-screen dialog. initViews
 * sets up three lists and asks the presenter for the withdrawal config. onWithdrawConfigSuccess
 * parses that config into payment tabs, their field forms and two sets of amount tiers. Tapping a
 * tier checks the coin balance and requests an estimate. onEstimateResult then opens either a form
 * for the selected method or a verification dialog. Each withdrawal result stores the new coin
 * count and posts refresh events on EventBus, while payTypes and txPayTypes must stay matched by
 * index the whole time.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import free.bubble.shooter.money.Bubble_bean.EstimateBean;
import free.bubble.shooter.money.Bubble_bean.InviteTxPayTypeBean;
import free.bubble.shooter.money.Bubble_bean.PayTypeBean;
import free.bubble.shooter.money.Bubble_bean.WithdrawListBean;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleInviteWithDrawHistoryAct;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleWithdrawListPayTypeAdapter;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleWithdrawRvAdapter02;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleWithdrawRvAdapter04;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AmountCallback;
import unnamed.AppHelper;
import unnamed.BubbleWithdrawPresenter;
import unnamed.BubbleWithdrawView;
import unnamed.ClickGuard;
import unnamed.CoinUtils;
import unnamed.ApiResponse;
import unnamed.EventMessage;
import unnamed.GameConfig;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.ListUtils;
import unnamed.ScreenUtils;
import unnamed.ToastUtil;

/**
 * Acts as the BubbleWithdrawView for its own presenter, so every network result comes back through
 * the on... callbacks below on this instance.
 */
public class BubbleWithdrawListDialog extends BubbleBaseDialogFragment<BubbleWithdrawPresenter> implements BubbleWithdrawView {

    @BindView(R.id.box_withdraw_rv)
    public RecyclerView box_withdraw_rv;
    @BindView(R.id.fl_root)
    public FrameLayout fl_root;
    @BindView(R.id.hb_box_number_tv)
    public AppCompatTextView hb_box_number_tv;
    @BindView(R.id.iv_box_close)
    public ImageView iv_box_close;
    @BindView(R.id.iv_box_days)
    public ImageView iv_box_days;
    @BindView(R.id.rv_box_pay_type)
    public RecyclerView rv_box_pay_type;
    /**
     * Holds the tiers parsed from "amazon_card"; only one of this list and box_withdraw_rv is
     * visible at a time, as chosen by the selected tab.
     */
    @BindView(R.id.rv_lpk)
    public RecyclerView rv_lpk;
    @BindView(R.id.tv_box_coin_num)
    public TextView tv_box_coin_num;
    @BindView(R.id.tv_box_lx_us)
    public TextView tv_box_lx_us;
    @BindView(R.id.tv_box_num)
    public TextView tv_box_num;


    public BubbleWithdrawListPayTypeAdapter payTypeAdapter;
    public BubbleWithdrawRvAdapter02 boxAdapter;
    public BubbleWithdrawRvAdapter04 lpkAdapter;
    /**
     * One tab per payment method that has an icon, plus an optional tab typed "amazon"; its order
     * must match txPayTypes.
     */
    public List<PayTypeBean> payTypes = new ArrayList<>();
    /**
     * Tier rows built from "gear", each carrying the same fixed rate and the icon of the selected
     * tab.
     */
    public List<WithdrawListBean.InfoBean> boxItems = new ArrayList<>();
    public List<WithdrawListBean.InfoBean> amazonItems = new ArrayList<>();
    /**
     * Parsed payment methods, each with the form fields it needs; pruned in parseWithdrawData so
     * index i describes tab i.
     */
    public List<InviteTxPayTypeBean> txPayTypes = new ArrayList<>();

    /**
     * Fields of the selected method, passed to the info dialog; null while the "amazon" tab is
     * selected.
     */
    public List<InviteTxPayTypeBean.fieldsBean> txFields = new ArrayList<>();
    /**
     * Sent to presenter.withdraw as the method id; "1" stays only when the config yields no tabs.
     */
    public String selectedType = "1";
    public JSONObject dataJson;
    public BubbleTxInfoDiaLog txInfoDialog;
    public BubbleTxInfoAmazonDiaLog amazonTxInfoDialog;
    public boolean flag = false;
    public AmountCallback amountCallback;
    /**
     * Amount and rate of the last tapped tier, kept so the event handler can resume the withdrawal
     * later; 0 means no tier has been tapped yet.
     */
    public double selectedAmount;
    public int selectedFixed = 0;
    /**
     * Icon resource of the selected tab, shown in the info dialog and stamped on every tier row.
     */
    public int selectedImg;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_hb_box;
    }

    /**
     * 提现失败
     */
    @Override
    public void onTxFailure(String error) {
        ToastUtil.show(error);
        hideProgress();
    }

    @Override
    public BubbleWithdrawPresenter createPresenter() {
        return new BubbleWithdrawPresenter(this);
    }


    @Override
    public void setupWindow() {
        // Guarded because getDialog() is null when the fragment is not shown as a dialog; the
        // sizes make the window cover the whole screen.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenHeight();
            window.setAttributes(layoutParams);
        }
    }


    @Override
    public void initViews() {
        String contactText = BubbleBaseApplication.getInstance().getString(R.string.hb_real_bubble_01);
        int targetIndex = contactText.indexOf(BubbleBaseApplication.getInstance().getString(R.string.hb_real_bubble_02));
        // indexOf gives -1 when the second string is absent, and 0 when the text starts with it;
        // both cases fall through to plain, uncoloured text.
        if (targetIndex > 0) {
            SpannableString spannableString = new SpannableString(contactText);

            // Colours everything from the match to the end of the text, so any words after the
            // highlighted phrase are coloured too.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.hb_768491)), targetIndex, contactText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_box_lx_us.setText(spannableString);
        } else {
            tv_box_lx_us.setText(BubbleBaseApplication.getInstance().getString(R.string.hb_real_bubble_01));
        }
        if (AppHelper.getUserInfo() != null) {
            hb_box_number_tv.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
            // Builds text such as "10000≈" + currency symbol + "1" when fixed is 10000.
            tv_box_coin_num.setText(AppHelper.getUserInfo().getFixed() + "≈" + AppHelper.getCurrencySymbol() + "1");
        }
        
        // 初始化支付方式列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_box_pay_type.setLayoutManager(layoutManager);
        payTypeAdapter = new BubbleWithdrawListPayTypeAdapter(getContext(), R.layout.hb_item_invite_pay_type);
        rv_box_pay_type.setAdapter(payTypeAdapter);

        payTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks only the tapped tab as clicked and clears the rest, then redraws once
                // after the loop.
                for (int i = 0; i < payTypes.size(); i++) {
                    if (i == position) {
                        payTypes.get(i).setClick(true);
                        selectedType = payTypes.get(i).getType();
                        setItemImage(payTypes.get(i).getImg());
                        // txPayTypes and payTypes are matched by position; parseWithdrawData
                        // drops the methods that got no tab, so index i is the same method in both.
                        txFields = txPayTypes.get(i).getList();
                        // The "amazon" tab swaps the gear list out for the card list; any other
                        // tab swaps them back.
                        if(payTypes.get(i).getType().equals("amazon")){
                            box_withdraw_rv.setVisibility(View.GONE);
                            rv_lpk.setVisibility(View.VISIBLE);
                        }else{
                            box_withdraw_rv.setVisibility(View.VISIBLE);
                            rv_lpk.setVisibility(View.GONE);
                        }

                    } else {
                        payTypes.get(i).setClick(false);
                    }
                }
                payTypeAdapter.notifyDataSetChanged();
            }
        });


        LinearLayoutManager boxLayoutManager = new LinearLayoutManager(context);
        boxLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        box_withdraw_rv.setLayoutManager(boxLayoutManager);

        // payTypes is still empty here on first show because the config arrives later; the real
        // default is set in parseWithdrawData.
        if (!ListUtils.isEmpty(payTypes)) {
            selectedType = payTypes.get(0).getType();
        }
        boxAdapter = new BubbleWithdrawRvAdapter02(getContext(), R.layout.hb_item_recycler_view_withdraw_02);
        box_withdraw_rv.setAdapter(boxAdapter);

        boxAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.but_box_tx) {
                    // Both values are saved before branching so the event-driven path in
                    // handleEvent can reuse them.
                    selectedAmount = boxAdapter.getData().get(position).getAmount();
                    selectedFixed = boxAdapter.getData().get(position).getFixed();
                    // For login type "1" the withdrawal does not start here: amountCallback is
                    // notified and the flow resumes when a WITHDRAWAL_SUCCESS or AMAZON_WITHDRAWAL
                    // event reaches handleEvent.
                    if (AppHelper.getUserInfo().getLogin_type().equals("1")) {
                        if (amountCallback != null) {
                            amountCallback.onAmountSelected();
                        }
                    } else {
                        withdrawByCoin(boxAdapter.getData().get(position).getAmount(), boxAdapter.getData().get(position).getFixed());
                    }
                }
            }
        });


        LinearLayoutManager lpkLayoutManager = new LinearLayoutManager(getContext());
        lpkLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_lpk.setLayoutManager(lpkLayoutManager);

        lpkAdapter = new BubbleWithdrawRvAdapter04(context, R.layout.hb_item_recycler_view_withdraw_04);
        rv_lpk.setAdapter(lpkAdapter);

        lpkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.but_box_sq) {
                    // Card tiers skip the estimate step and go straight to the email form, after
                    // their own coin check.
                    showAmazonTxDialog(lpkAdapter.getData().get(position).getAmount(), lpkAdapter.getData().get(position).getFixed());
                }
            }
        });
        // The progress bar is hidden in onWithdrawConfigSuccess or in onError.
        showProgress();
        // 加载提现数据
        presenter.getWithdrawConfig();
    }


    /**
     * 加载提现数据成功
     */
    @Override
    public void onWithdrawConfigSuccess(ApiResponse<Object> response) {
        // Hidden before parsing so the spinner also goes away if the JSON parse below throws.
        hideProgress();
        // Re-serializes the generic response with Gson so org.json can read "data" as an object;
        // if "data" is missing, optString gives "" and new JSONObject("") throws, which skips all
        // UI updates.
        String jsonString = new Gson().toJson(response);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String dataString = jsonObject.optString("data");
            dataJson = new JSONObject(dataString);
            // 解析提现数据
            parseWithdrawData();

            
            // 刷新UI
            if (!ListUtils.isEmpty(payTypes)) {
                payTypeAdapter.setList(payTypes);
            }
            
            if (!ListUtils.isEmpty(boxItems)) {
                // An empty gear list hides its RecyclerView; a later tab tap can make it visible
                // again, but it then shows no rows.
                boxAdapter.setList(boxItems);

            }else{
                box_withdraw_rv.setVisibility(View.GONE);
            }
            if (!ListUtils.isEmpty(amazonItems)) {
                lpkAdapter.setList(amazonItems);
            }else{
                rv_lpk.setVisibility(View.GONE);
            }

            // optInt gives 0 for a missing key, and the fixed > 0 check below then skips the
            // estimate text instead of dividing by zero.
            int fixed = dataJson.optInt("fixed");
            // Stores the rate in the shared game config so other screens read the same
            // coins-per-unit value.
            GameConfig.infoBean.setFixed(fixed);
            int coin = dataJson.optInt("coin");
            AppHelper.updateCoins(coin);
            if (fixed > 0) {
                // Runs after updateCoins, so the estimate uses whatever coin count the user info
                // holds after that update, rounded to 2 places.
                tv_box_num.setText("≈" + CoinUtils.divide(AppHelper.getUserInfo().getCoin(), fixed, 2));
            }
            // TX_INFO_REFRESH lets other subscribers reload withdrawal info once the config has
            // been read.
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TX_INFO_REFRESH));
            hb_box_number_tv.setText(String.valueOf(coin));

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Fills boxItems, amazonItems, txPayTypes and payTypes from dataJson, then selects the first
     * tab; it only appends, so it expects those lists to be empty when called.
     */
    public final void parseWithdrawData() {
        if (dataJson == null) return;

        // 解析提现方式
        JSONObject withdrawMethodObj = dataJson.optJSONObject("withdraw_method");
        JSONArray gearJsonArray = dataJson.optJSONArray("gear");
        JSONArray cardsJsonArray = dataJson.optJSONArray("amazon_card");
        int fixed = dataJson.optInt("fixed");

        // optJSONArray returns null when "gear" or "amazon_card" is missing, which reads as an
        // empty list.
        List<Double> gear = new Gson().fromJson(gearJsonArray == null ? "[]" : gearJsonArray.toString(), new TypeToken<List<Double>>() {
        }.getType());
        List<Double> cards = new Gson().fromJson(cardsJsonArray == null ? "[]" : cardsJsonArray.toString(), new TypeToken<List<Double>>() {
        }.getType());
        for (int i = 0; i < gear.size(); i++) {
            // add(i, ...) on a list that starts empty simply appends; every row shares the one
            // fixed rate from the config.
            boxItems.add(i, new WithdrawListBean.InfoBean(gear.get(i), fixed));
        }
        for (int i = 0; i < cards.size(); i++) {
            amazonItems.add(i, new WithdrawListBean.InfoBean(cards.get(i), fixed));
        }
        // Without a "withdraw_method" object no tabs are built, so even a non-empty card list gets
        // no tab.
        if (withdrawMethodObj != null) {
            Iterator<String> keys = withdrawMethodObj.keys();
            // Each key of "withdraw_method" is one method; tabs appear in the order this iterator
            // returns the keys.
            while (keys.hasNext()) {
                List<InviteTxPayTypeBean.fieldsBean> list = new ArrayList<>();
                String key = keys.next();
                JSONObject paymentObj = withdrawMethodObj.optJSONObject(key);

                // Every field key under "fields" becomes one form entry, and the entry keeps the
                // key so the form can send the value under it.
                JSONObject fieldsObj = paymentObj.optJSONObject("fields");
                Iterator<String> fieldKeys = fieldsObj.keys();
                while (fieldKeys.hasNext()) {
                    List<InviteTxPayTypeBean.fieldsBean.bankBean> banks = new ArrayList<>();
                    String fieldKey = fieldKeys.next();
                    JSONObject fieldObj = fieldsObj.optJSONObject(fieldKey);
                    // Only "select" fields carry an option list, parsed from the field's "data"
                    // string; other types keep an empty list.
                    if (fieldObj.optString("type").equals("select")) {
                        banks = new Gson().fromJson(fieldObj.optString("data"), new TypeToken<List<InviteTxPayTypeBean.fieldsBean.bankBean>>() {
                        }.getType());

                    }
                    list.add(new InviteTxPayTypeBean.fieldsBean(fieldObj.optString("type"), fieldObj.optString("txt"), fieldKey, banks, fieldObj.optString("account_id"), fieldObj.optString("account_id")));
                }
                txPayTypes.add(new InviteTxPayTypeBean(paymentObj.optString("method"), paymentObj.optString("method_id"), paymentObj.optString("open"), list));

            }
            if (txPayTypes.size() > 0) {
                List<InviteTxPayTypeBean> unlisted = new ArrayList<>();
                // Compares the method name against a fixed set of names, each with its own icon;
                // names are case-sensitive and a name outside the set adds no tab.
                for (InviteTxPayTypeBean bean : txPayTypes) {
                    int tabs = payTypes.size();
                    if (bean.getMethod().equals("BankTransfer")) {
                        payTypes.add(new PayTypeBean(R.mipmap.bubble_pay_bank, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("GOPAY")) {
                        payTypes.add(new PayTypeBean(R.mipmap.im_hb_gopay, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("OVO")) {
                        payTypes.add(new PayTypeBean(R.mipmap.im_hb_ovo, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("DANA")) {
                        payTypes.add(new PayTypeBean(R.mipmap.im_hb_dana, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("LINKAJA")) {
                        payTypes.add(new PayTypeBean(R.mipmap.im_hb_lnkaja, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("SHOPEE")) {
                        payTypes.add(new PayTypeBean(R.mipmap.im_hb_shoppeay, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("DOKU")) {
                        payTypes.add(new PayTypeBean(R.mipmap.im_hb_doku, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("QIWI")) {
                        payTypes.add(new PayTypeBean(R.mipmap.im_hb_qiwi, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("GCASH")) {
                        payTypes.add(new PayTypeBean(R.mipmap.im_hb_gcash, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("PAGBANK")) {
                        payTypes.add(new PayTypeBean(R.mipmap.bubble_pay_pagbank, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("PIX")) {
                        payTypes.add(new PayTypeBean(R.mipmap.im_hb_pix, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("TNG")) {
                        payTypes.add(new PayTypeBean(R.mipmap.im_hb_tng, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("TRUEMONEY")) {
                        payTypes.add(new PayTypeBean(R.mipmap.im_hb_truemoney, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("PAYPAL")) {
                        payTypes.add(new PayTypeBean(R.mipmap.im_hb_paypal, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("LAZADA")) {
                        payTypes.add(new PayTypeBean(R.mipmap.im_hb_lazada, bean.getMethod_id(), false));
                    }
                    if (bean.getMethod().equals("PAPARA")) {
                        payTypes.add(new PayTypeBean(R.mipmap.pays_papara, bean.getMethod_id(), false));
                    }
                    // Counting tabs before and after the checks shows whether this method got an
                    // icon; for example, with 2 tabs before and 2 after, the bean is queued for
                    // removal.
                    if (payTypes.size() == tabs) {
                        unlisted.add(bean);
                    }
                }
                // A method without a tab is dropped, so txPayTypes stays matched to payTypes by index.
                txPayTypes.removeAll(unlisted);
                // The card tab is added last, after all the method tabs, and only when
                // "amazon_card" produced at least one tier.
                if (!ListUtils.isEmpty(amazonItems)) {
                    payTypes.add(new PayTypeBean(R.mipmap.im_hb_amazon, "amazon", false));
                    // The placeholder keeps txPayTypes the same length as payTypes, so the Amazon
                    // tab still has a matching entry by index. Its field list is null, so
                    // selecting Amazon sets txFields to null, and onEstimateResult then opens no
                    // bank info dialog.
                    txPayTypes.add(new InviteTxPayTypeBean("", "", "", null));
                }
                if (!ListUtils.isEmpty(payTypes)) {
                    // Marks the first tab as clicked so the tab list opens with a selection that
                    // matches selectedType and txFields.
                    payTypes.get(0).setClick(true);
                    // txPayTypes.get(0) is the method of the first tab, or the Amazon placeholder.
                    selectedType = txPayTypes.get(0).getMethod_id();
                    txFields = txPayTypes.get(0).getList();
                    setItemImage(payTypes.get(0).getImg());
                }
            }
        }
    }

    /**
     * Records the icon for the info dialog and copies it into every gear row so the tiers show the
     * selected method; card rows are left unchanged.
     */
    public final void setItemImage(int imgRes) {
        selectedImg = imgRes;
        if (boxItems == null) return;
        for (WithdrawListBean.InfoBean bean : boxItems) {
            bean.setImg(imgRes);
        }
        // Skipped when the adapter is null, before initViews has created it; the image is then
        // applied once the list is set.
        if (boxAdapter != null) boxAdapter.notifyDataSetChanged();
    }


    @Override
    public void onError(String error) {
        // Hides the spinner that initViews, withdrawByCoin or a form submission showed, since any
        // of their requests can end here.
        super.onError(error);
        ToastUtil.show(error);
        hideProgress();
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        // Both event types resume the same path: the saved tier goes through the coin check and
        // then the estimate request.
        if (eventMessage.getType() == EventMessage.EventType.WITHDRAWAL_SUCCESS) {
            // A value of 0 means no tier was tapped since the dialog opened, so nothing is sent.
            if (selectedAmount > 0) {
                withdrawByCoin(selectedAmount, selectedFixed);
            }
        } else if (eventMessage.getType() == EventMessage.EventType.AMAZON_WITHDRAWAL) {
            if (selectedAmount > 0) {
                withdrawByCoin(selectedAmount, selectedFixed);
            }
        }
    }

    /**
     * 提现成功
     *
     * @param response
     */
    @Override
    public void onTxSuccess(ApiResponse<Object> response) {
        // Reads the new balance from "data.coin" and shows it; optInt yields 0 if that key is
        // absent.
        String jsonString = new Gson().toJson(response);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String dataString = jsonObject.optString("data");
            JSONObject data = new JSONObject(dataString);
            // 当前持有金币
            int coin = data.optInt("coin");
            AppHelper.updateCoins(coin);
            hb_box_number_tv.setText(String.valueOf(coin));
            if (txInfoDialog != null) {
                txInfoDialog.clearContents();
            }
            txInfoDialog.dismiss();
            hideProgress();
            ToastUtil.show(response.getMessage());
            // COIN_CHANGED tells other screens the balance moved; TX_INFO_REFRESH reloads
            // withdrawal records.
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TX_INFO_REFRESH));
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_CHANGED));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAmazonWithdrawSuccess(ApiResponse<Object> response) {
        String jsonString = new Gson().toJson(response);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String dataString = jsonObject.optString("data");
            JSONObject data = new JSONObject(dataString);
            int coin = data.optInt("coin");
            AppHelper.updateCoins(coin);
            hb_box_number_tv.setText(String.valueOf(coin));
            // Closes the email form that showAmazonTxDialog stored in amazonTxInfoDialog.
            amazonTxInfoDialog.dismiss();
            hideProgress();
            ToastUtil.show(response.getMessage());
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.TX_INFO_REFRESH));
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_CHANGED));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onEstimateResult(ApiResponse<EstimateBean> response, String account) {
        hideProgress();
        // Status 1 means the estimate allows the withdrawal; any other status shows how far the
        // user still is from the required amount.
        if (response.getData().getStatus() == 1) {
            // With empty or null txFields, as on the card tab, no form opens and the spinner has
            // already been hidden.
            if (!ListUtils.isEmpty(txFields)) {
                txInfoDialog = BubbleTxInfoDiaLog.newInstance();
                txInfoDialog.setPayIconRes(selectedImg);
                txInfoDialog.setPayFields(txFields);
                txInfoDialog.setParamsCallback(paramsMap -> {
                    // ClickGuard drops rapid repeat taps so one form submit sends only one
                    // withdraw request.
                    if (!ClickGuard.isFastClick()) {
                        showProgress();
                        // selectedType and txFields are the values at submit time, which are those
                        // of the tab selected when the tier was tapped.
                        presenter.withdraw(selectedType, account + "", paramsMap);
                    }
                });
                txInfoDialog.showDeferred(getChildFragmentManager());
            }

        } else {
            double amount = response.getData().getAmount();
            double sy = response.getData().getSy();
            int progress = 0;
            if (sy > 0.0) {
                // Progress is sy as a whole percentage of amount, e.g. sy 2.5 with amount 10 gives
                // 25; with sy at 0 or below it stays 0.
                progress = (int) (sy * 100 / amount);
            }
            double percent = CoinUtils.divide(sy, amount, 4) * 100;
            // BigDecimal keeps the percentage to 4 decimals with half-up rounding, e.g. 33.333333
            // becomes 33.3333, before it is turned into text.
            BubbleBaseDialogFragment dialog = BubbleProfitVerificationDialog.newInstance(progress, String.valueOf(new BigDecimal(percent).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue()), account);
            dialog.showDeferred(getChildFragmentManager());
        }
    }


    /**
     * Checks the balance first and then opens an email form whose callback sends the card
     * withdrawal; this path makes no estimate request.
     */
    public final void showAmazonTxDialog(double amount, int fixed) {
        if (AppHelper.getUserInfo().getCoin() >= CoinUtils.multiply(amount, fixed)) {
            amazonTxInfoDialog = BubbleTxInfoAmazonDiaLog.newInstance();
            amazonTxInfoDialog.setListener(new BubbleTxInfoAmazonDiaLog.EmailListener() {
                @Override
                public void onEmailEntered(String email) {
                    if (!ClickGuard.isFastClick()) {
                        showProgress();
                        // amount + "" turns the double into text as Java prints it, e.g. 5.0
                        // becomes "5.0".
                        presenter.withdrawAmazon(amount + "", email);
                    }
                }
            });
            amazonTxInfoDialog.showDeferred(getChildFragmentManager());
        } else {
            // The shortfall is cast to int for the toast, which drops any fraction, e.g. 1799.6 is
            // shown as "1799".
            double shortCoin = CoinUtils.multiply(amount, fixed) - AppHelper.getUserInfo().getCoin();
            ToastUtil.show(String.format(BubbleBaseApplication.getInstance().getString(R.string.tip_coin_short), String.valueOf((int) shortCoin)));
        }
    }


    /**
     * 判断当前持有金币是否足够提现
     */
    public final void withdrawByCoin(double amount, int fixed) {
        // Only sends the request when the balance covers the tier's coin cost; the reply arrives
        // in onEstimateResult, which hides the spinner.
        if (AppHelper.getUserInfo().getCoin() >= CoinUtils.multiply(amount, fixed)) {
            showProgress();
            // String.valueOf sends the tier amount as Java prints a double, e.g. 0.5 becomes
            // "0.5".
            presenter.estimate(String.valueOf(amount));
        } else {
            double shortCoin = CoinUtils.multiply(amount, fixed) - AppHelper.getUserInfo().getCoin();
            ToastUtil.show(String.format(BubbleBaseApplication.getInstance().getString(R.string.tip_coin_short), String.valueOf((int) shortCoin)));
        }
    }


    /**
     * The annotation binds three views, but only close and history have their own cases in the
     * switch.
     */
    @OnClick({R.id.iv_box_close, R.id.tv_box_lx_us, R.id.iv_box_days})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_box_close:
                dismiss();
                break;
            case R.id.iv_box_days:
                // Opens the withdrawal history screen with the dialog's context and leaves this
                // dialog open.
                ActivityUtils.startActivity(new Intent(context, BubbleInviteWithDrawHistoryAct.class));
                break;
            default:
                break;
        }
    }

}
