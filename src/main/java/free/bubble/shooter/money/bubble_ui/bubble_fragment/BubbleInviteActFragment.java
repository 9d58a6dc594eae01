/*
 * Runs the invite screen: the user's coin balance and own invite code, a list of reward tiers,
 * several share actions, and a box for entering a friend's code. initViews registers with
 * EventBus, sets up the list, fills fields from the stored user, shows progress and asks the
 * presenter for invite info. The presenter answers through onInviteInfoLoaded, onBindCodeSuccess
 * or onError, and each of these hides that progress. The loaded info is kept in inviteInfo for the
 * tips dialog. A successful code bind rewrites the global user in GameConfig, saves it and posts
 * coin and user-info events, which this fragment's own onEvent also receives.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubblebox.mymvp.bubble_base.BubbleBaseFragment;

import free.bubble.shooter.money.R;
import free.bubble.shooter.money.Bubble_bean.BindFdCodeBean;
import free.bubble.shooter.money.Bubble_bean.InviteMyInfoBean;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleFriendListAct;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleInviteRewardLsitAdapter;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleInviteQrDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleInviteTipsDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleNewUserBindDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiResponse;
import unnamed.AppHelper;
import unnamed.Analytics;
import unnamed.BubbleInvitePresenter;
import unnamed.BubbleInviteView;
import unnamed.CoinUtils;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.ListUtils;
import unnamed.PrefsManager;
import unnamed.ToastUtil;

public class BubbleInviteActFragment extends BubbleBaseFragment<BubbleInvitePresenter> implements BubbleInviteView {

    @BindView(R.id.m_toolbar)
    public Toolbar m_toolbar;
    @BindView(R.id.rl_box_tx)
    public RelativeLayout rl_box_tx;
    @BindView(R.id.tv_box_num)
    public TextView tv_box_num;
    @BindView(R.id.iv_box_tip)
    public ImageView iv_box_tip;
    @BindView(R.id.tv_my_code)
    public TextView tv_my_code;
    @BindView(R.id.tv_copy_code)
    public TextView tv_copy_code;
    @BindView(R.id.tv_jl_num)
    public TextView tv_jl_num;
    @BindView(R.id.rv_jl)
    public RecyclerView rv_jl;
    @BindView(R.id.ll_box_share_facebook)
    public LinearLayout ll_box_share_facebook;
    @BindView(R.id.ll_box_share_more)
    public LinearLayout ll_box_share_more;
    @BindView(R.id.ll_box_share_link)
    public LinearLayout ll_box_share_link;
    @BindView(R.id.ll_box_share_qr_link)
    public LinearLayout ll_box_share_qr_link;
    @BindView(R.id.iv_box_cantx_hand)
    public ImageView iv_box_cantx_hand;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.but_up_code)
    public Button but_up_code;

    @BindView(R.id.ll_box_share_whatsapp)
    public LinearLayout ll_box_share_whatsapp;

    @BindView(R.id.iv_box_share_01)
    public ImageView iv_box_share_01;
    @BindView(R.id.ll_friend_code)
    public LinearLayout ll_friend_code;
    @BindView(R.id.atv_box_fd_num)
    public TextView atv_box_fd_num;

    /**
     * Created in initViews and filled by onInviteInfoLoaded, so initViews must run before the
     * presenter reports the invite info.
     */
    public BubbleInviteRewardLsitAdapter rewardAdapter;
    /**
     * Null until the first successful load; showTipsDialog does nothing while it is null.
     */
    public InviteMyInfoBean inviteInfo;

    @Override
    public int getLayoutId() {
        return R.layout.cash_invite_layout;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public BubbleInvitePresenter createPresenter() {
        return new BubbleInvitePresenter(this);
    }

    public static BubbleInviteActFragment newInstance() {
        return new BubbleInviteActFragment();
    }

    @Override
    public void onError(String errorMsg) {
        // The base class handles the message; hiding progress here ends the spinner started by
        // initViews or by a code submit.
        super.onError(errorMsg);
        hideProgress();
    }

    @Override
    public void onInviteInfoLoaded(ApiResponse<InviteMyInfoBean> myInfo) {
        hideProgress();
        // Assumes the response carries data with a reward config, as the following lines
        // dereference both without checks.
        inviteInfo = myInfo.getData();
        atv_box_fd_num.setText(myInfo.getData().getInvitation_num());
        // The hint is the format string filled with the reward for entering a code.
        et_code.setHint(String.format(getString(R.string.box_write_hint), myInfo.getData().getInvited_reward()));
        // Kept in shared config so other code can use the link after this screen loads it.
        GameConfig.shareUrl = myInfo.getData().getUrl();
        // An empty reward list leaves the adapter's current rows in place.
        if (!ListUtils.isEmpty(myInfo.getData().getReward_config().getReward_content())) {
            rewardAdapter.setList(myInfo.getData().getReward_config().getReward_content());
        }
        if (myInfo.getData().getSub_user_reward() != null) {
            if (PrefsManager.getInstance().getBoolean("isShowYGift", false)) {
                return;
            }
            myInfo.getData().getSub_user_reward().getCoin();
        }
    }

    @Override
    public void onBindCodeSuccess(ApiResponse<BindFdCodeBean> bindInfo) {
        hideProgress();
        Analytics.logEvent("word_invite_write_code_success", "", "");
        // The bind response's coin is used both as the new total balance and as the input for the
        // dialog amount.
        int reward = bindInfo.getData().getCoin();
        // Must be read before setCoin overwrites it, since the dialog amount is computed from the
        // old and new values.
        double myOldCoin = GameConfig.infoBean.getCoin();
        GameConfig.infoBean.setCoin(bindInfo.getData().getCoin());
        // A non-empty parent id makes initViews hide the friend-code box on later visits as well.
        GameConfig.infoBean.setParent_id(bindInfo.getData().getFather_info().getId());
        ll_friend_code.setVisibility(View.GONE);
        // The updated user is saved before the balance text is re-read through
        // AppHelper.getUserInfo().
        PrefsManager.getInstance().put(GameConfig.userInfoKey, GameConfig.infoBean);
        tv_box_num.setText(AppHelper.getUserInfo().getCoin() + "");
        // This event also reaches this fragment's onEvent, which sets the same balance text again.
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_CHANGED));
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.USER_INFO_CHANGED));

        // Shown through the child fragment manager, so the dialog is tied to this fragment rather
        // than to the activity.
        BubbleNewUserBindDialog.newInstance(bindInfo.getData().getFather_info().getHead_img_url(),
                        bindInfo.getData().getFather_info().getUsername(),
                        String.valueOf(CoinUtils.subtract(reward, myOldCoin)))
                .showDeferred(getChildFragmentManager());
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_jl.setLayoutManager(manager);
        rewardAdapter = new BubbleInviteRewardLsitAdapter(context, R.layout.reward_item);
        rv_jl.setAdapter(rewardAdapter);
        // With no stored user, the balance, code and friend-code box keep their layout defaults,
        // and only the info request below runs.
        if (AppHelper.getUserInfo() != null) {
            tv_box_num.setText(AppHelper.getUserInfo().getCoin() + "");
            tv_my_code.setText(getString(R.string.box_my_code) + AppHelper.getUserInfo().getInvite_code());

            // An empty parent id or "0" means no inviter is bound, so the entry box is shown; for
            // example "0" shows it and "57" hides it.
            if (TextUtils.isEmpty(AppHelper.getUserInfo().getParent_id()) || AppHelper.getUserInfo().getParent_id().equals("0")) {
                ll_friend_code.setVisibility(View.VISIBLE);
            } else {
                ll_friend_code.setVisibility(View.GONE);
            }
        }
        // Cleared by whichever presenter callback answers the request.
        showProgress();
        presenter.getInviteFrendInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery lets the handler set view text directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Only COIN_CHANGED is handled; USER_INFO_CHANGED and other types are ignored here.
        if (event.getType() == EventMessage.EventType.COIN_CHANGED) {
            tv_box_num.setText(AppHelper.getUserInfo().getCoin() + "");
        }
    }

    /**
     * The ViewBinding class attaches debounced listeners for these ids that all forward here.
     */
    @OnClick({R.id.rl_box_tx, R.id.tv_friend_find, R.id.iv_box_tip, R.id.tv_copy_code,
            R.id.ll_box_share_facebook, R.id.ll_box_share_more, R.id.ll_box_share_link,
            R.id.ll_box_share_qr_link, R.id.but_up_code,R.id.ll_box_share_whatsapp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_box_tx:
                Analytics.logEvent("word_click_dollar", "", "");
                // The extra 4 names the tab that SWITCH_TAB opens.
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SWITCH_TAB, 4));
                break;
            case R.id.tv_friend_find:
                Analytics.logEvent("word_intive_click_f_list", "", "");
                Bundle bundle = new Bundle();
                // With no stored user the friend list shows its default balance.
                if (AppHelper.getUserInfo() != null) bundle.putString("myCoin", AppHelper.getUserInfo().getCoin()+"");
                // Sends the friend count as currently displayed, which is either the loaded value
                // or the layout text if loading has not finished.
                bundle.putString("fdNum", atv_box_fd_num.getText().toString().trim());
                openActivity(BubbleFriendListAct.class, bundle);
                break;
            case R.id.iv_box_tip:
                showTipsDialog();
                break;
            case R.id.tv_copy_code:
                Analytics.logEvent("word_invite_copy_code", "", "");
                // With no stored user there is no code to copy.
                if (AppHelper.getUserInfo() == null) break;
                AppHelper.copyToClipboard(AppHelper.getUserInfo().getInvite_code());
                ToastUtil.show(getString(R.string.copy_success));
                break;
            case R.id.ll_box_share_facebook:
                Analytics.logEvent("word_invite_click_fb", "", "");
                // Shares through the Facebook app when it is installed and otherwise opens the
                // mobile site.
                if(AppHelper.isPackageInstalled(context, "com.facebook.katana")) {
                    AppHelper.shareToFacebook(context, AppHelper.getShareUrl());
                } else {
                    AppHelper.openUrl(context, "https://m.facebook.com/");
                }
                break;
            case R.id.ll_box_share_more:
                Analytics.logEvent("word_invite_click_more", "", "");
                AppHelper.shareViaChooser(context, AppHelper.getShareUrl());
                break;
            case R.id.ll_box_share_link:
                Analytics.logEvent("word_invite_click_copy_link", "", "");
                AppHelper.copyToClipboard(AppHelper.getShareUrl());
                ToastUtil.show(getString(R.string.copy_success));
                break;
            case R.id.ll_box_share_qr_link:
                Analytics.logEvent("word_invite_click_qr", "", "");
                showQrDialog();
                break;
            case R.id.ll_box_share_whatsapp:
                Analytics.logEvent("word_invite_click_whatsapp", "", "");
                AppHelper.shareToWhatsapp(context, AppHelper.getShareUrl());
                break;
            case R.id.but_up_code:
                // Whitespace-only input counts as empty, so no request is sent.
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    ToastUtil.show(getString(R.string.yqm_noting_hint));
                    return;
                }
                // The trimmed input is compared exactly with the user's own code, so " AB12 " is
                // rejected for code "AB12" while "ab12" still goes to the server.
                if (AppHelper.getUserInfo() != null &&
                        (et_code.getText().toString().trim().equals(AppHelper.getUserInfo().getInvite_code()))) {
                    ToastUtil.show(getString(R.string.cantx_input_self));
                    return;
                }
                Analytics.logEvent("word_invite_write_code", "", "");
                // Hidden again by onBindCodeSuccess or onError.
                showProgress();
                presenter.writeCode(et_code.getText().toString().trim());
                break;
        }
    }

    public final void showQrDialog() {
        BubbleInviteQrDialog.newInstance().showDeferred(getChildFragmentManager());
    }

    public final void showTipsDialog() {
        // A tap before the invite info loads does nothing.
        if(inviteInfo == null) return;
        BubbleInviteTipsDialog dialog = BubbleInviteTipsDialog.newInstance();
        // The rules text comes from the same reward config that fills the list.
        dialog.setRulesText(inviteInfo.getReward_config().getReward_rule());
        dialog.showDeferred(getChildFragmentManager());
    }

}
