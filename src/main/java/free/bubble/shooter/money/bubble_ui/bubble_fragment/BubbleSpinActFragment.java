/*
 * Shows the user's coin balance, a list of reward tasks and a stack of gift cards. initViews
 * subscribes to EventBus and builds the task rows from stored preference flags and the login type.
 * It wires the list and card adapters and then asks the presenter for the activity data and the
 * card data. The presenter answers through the view callbacks below. These write the new coin
 * total into GameConfig.infoBean, save it through AppHelper, update the task rows and open reward
 * dialogs. Events posted elsewhere advance task progress or refresh the balance. The EventBus
 * registration made in initViews is undone in onDestroy.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.bubblebox.mymvp.bubble_base.BubbleBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.robinhood.ticker.TickerView;

import free.bubble.shooter.money.Bubble_bean.ActListInfoBean;
import free.bubble.shooter.money.Bubble_bean.CardListBean;
import free.bubble.shooter.money.Bubble_bean.InfoBean;
import free.bubble.shooter.money.Bubble_bean.MakeMoneyMenuBean;
import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleCardAdapter;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleMakeMenoyMenuAdapter;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleCardDoubleGetDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleDoubleGetCoinSuccessDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleGetCoinSuccessDialog;
import free.bubble.shooter.money.utils.BubbleCardLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventMessage;
import unnamed.DoubleGetListener;
import unnamed.SpinActPresenter;
import unnamed.BubbleListView;
import unnamed.PrefsManager;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.AdResultCallback;
import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.GameConfig;
import unnamed.CoinUtils;
import unnamed.AppHelper;
import com.robinhood.ticker.TickerUtils;
import unnamed.ListUtils;

/**
 * Serves as the BubbleListView for the SpinActPresenter built in createPresenter, so every server
 * result comes back through the show/onError overrides of this class.
 */
public class BubbleSpinActFragment extends BubbleBaseFragment<SpinActPresenter> implements BubbleListView {

    /**
     * A rolling-digit view; it only animates number strings because initViews gives it the numeric
     * character list.
     */
    @BindView(R.id.tv_box_balance)
    public TickerView tv_box_balance;
    @BindView(R.id.tv_box_my_true_menoy)
    public TextView tv_box_my_true_menoy;
    @BindView(R.id.rv_box_menu)
    public RecyclerView rv_box_menu;
    @BindView(R.id.ll_box_tx)
    public LinearLayout ll_box_tx;
    @BindView(R.id.rv_card)
    public RecyclerView rv_card;
    @BindView(R.id.tv_no_card)
    public TextView tv_no_card;
    @BindView(R.id.nsv_box_view)
    public NestedScrollView nsv_box_view;
    @BindView(R.id.iv_card_head)
    public ImageView iv_card_head;
    @BindView(R.id.tv_card_tips)
    public TextView tv_card_tips;
    /**
     * The adapter is built directly on this list, so updateMenuItem edits the shown rows in place.
     * Row 0 is always the header. Row 1 is the 24-hour task only while coin24Key is unset;
     * otherwise row 1 is the video task.
     */
    public List<MakeMoneyMenuBean> menuItems = new ArrayList<>();
    /**
     * Created in initViews; the markTask and increment methods return early while it is still
     * null.
     */
    public BubbleMakeMenoyMenuAdapter menuAdapter;
    public BubbleCardAdapter cardAdapter;

    /**
     * Needs no arguments; all state is built in initViews.
     */
    public static BubbleSpinActFragment newInstance() {
        return new BubbleSpinActFragment();
    }

    /**
     * Passes this fragment as the view so presenter results reach the show callbacks.
     */
    @Override
    public SpinActPresenter createPresenter() {
        return new SpinActPresenter(this);
    }


    /**
     * Builds the task rows and card stack, then starts both loads. The rows must exist before
     * showActList runs, because that method indexes and updates them.
     */
    @Override
    public void initViews() {

        // Registration here is paired with unregister in onDestroy; onEvent then runs on the main
        // thread.
        EventBus.getDefault().register(this);
        //初始化金币标签
        tv_box_balance.setCharacterLists(TickerUtils.provideNumberList());
        tv_box_balance.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);

        // When there is no stored user the balance is left unset and loginType stays empty, so no
        // login task row is added below.
        InfoBean infoBean = AppHelper.getUserInfo();
        String loginType = "";
        if (infoBean != null) {
            // The coin count is an int; concatenating "" makes the String that the ticker expects.
            tv_box_balance.setText(AppHelper.getUserInfo().getCoin() + "");
            loginType = AppHelper.getUserInfo().getLogin_type();
        }
        //福利菜单
        menuItems.add(new MakeMoneyMenuBean(0, "0"));
        // The 24-hour row is added only until show24hCoin stores coin24Key. markTaskGot(0) then
        // removes the row, so it is absent after the next rebuild.
        if (!PrefsManager.getInstance().getBoolean(GameConfig.coin24Key, false)) {
            menuItems.add(new MakeMoneyMenuBean(1, 0));
            menuItems.get(1).setGet(false);
        }
        // Tasks 1 to 3 (video, invite, lucky spin) are always present; their counts are filled in
        // later by showActList.
        menuItems.add(new MakeMoneyMenuBean(1, 1));
        menuItems.add(new MakeMoneyMenuBean(1, 2));
        menuItems.add(new MakeMoneyMenuBean(1, 3));
        // Once coinOutLoginKey is set by showLoginCoin, the login row is always added with the
        // flags true, false. Before that it depends on the login type: "0" gives false, false, any
        // other non-empty type gives true, true, and an empty type adds no row.
        if (!PrefsManager.getInstance().getBoolean(GameConfig.coinOutLoginKey, false)) {
            if (!TextUtils.isEmpty(loginType)) {
                if (loginType.equals("0")) {
                    menuItems.add(new MakeMoneyMenuBean(1, 4, false, false));
                } else {
                    menuItems.add(new MakeMoneyMenuBean(1, 4, true, true));
                }
            }
        } else {
            menuItems.add(new MakeMoneyMenuBean(1, 4, true, false));
        }
        // The play-game task is always the last row.
        menuItems.add(new MakeMoneyMenuBean(1, 5));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_box_menu.setLayoutManager(linearLayoutManager);
        menuAdapter = new BubbleMakeMenoyMenuAdapter(context, menuItems);
        rv_box_menu.setAdapter(menuAdapter);

        // Only the claim button on task rows (item type 1) reacts. Each case first returns if the
        // row is already claimed, so a second tap does nothing.
        menuAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                if (menuAdapter.getData().get(position).getItemType() == 1 && view.getId() == R.id.btn_box_get) {
                    switch (menuAdapter.getData().get(position).getTaskType()) {
                        // Shows progress before claiming; show24hCoin or onError hides it again.
                        case 0:
                            //24小时福利
                            if (menuAdapter.getData().get(position).isGet()) return;
                            Analytics.logEvent("click_24h_coin_gift", "", "");
                            showProgress();
                            presenter.claim24hCoin();
                            break;
                        // When num has reached total the reward is claimed, for example num 3 with
                        // total 3. Otherwise, for example num 2 with total 3, a reward ad plays.
                        // The ad callback does nothing, and progress only moves when a
                        // VIDEO_WATCHED event reaches onEvent.
                        case 1:
                            //每日视频
                            if (menuAdapter.getData().get(position).isGet()) return;
                            if (menuAdapter.getData().get(position).getNum() >= menuAdapter.getData().get(position).getTotal()) {

                                Analytics.logEvent("word_click_get_video", "", "");
                                presenter.claimTask("video");
                            } else {
                                Analytics.logEvent("word_click_goto_video", "", "");
                                MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
                                    @Override
                                    public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                                    }
                                });
                            }
                            break;
                        // When the invite task is incomplete, posts a switch to tab 2; SHARE_DONE
                        // later advances the count.
                        case 2:
                            //邀请好友
                            if (menuAdapter.getData().get(position).isGet()) return;
                            if (menuAdapter.getData().get(position).getNum() >= menuAdapter.getData().get(position).getTotal()) {
                                Analytics.logEvent("word_click_get_yq", "", "");
                                presenter.claimTask("share");
                            } else {
                                Analytics.logEvent("word_click_goto_yq", "", "");
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventType.SWITCH_TAB, 2));
                            }
                            break;
                        // When the spin task is incomplete, only an analytics event is logged;
                        // LUCKY_SPIN_DONE advances the count.
                        case 3:
                            //幸运大转盘
                            if (menuAdapter.getData().get(position).isGet()) return;
                            if (menuAdapter.getData().get(position).getNum() >= menuAdapter.getData().get(position).getTotal()) {
                                Analytics.logEvent("word_click_get_luckyspin", "", "");
                                presenter.claimTask("lpList");
                            } else {
                                Analytics.logEvent("word_click_goto_luckyspin", "", "");
                            }
                            break;
                        // canGet is checked before isGet. A row that cannot be claimed yet asks
                        // for login, and the LOGIN_SUCCESS event later sets canGet through
                        // markTaskCanGet(4).
                        case 4:
                            Analytics.logEvent("click_task_login", "", "");
                            if (!menuAdapter.getData().get(position).isCanGet()) {
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventType.SHOW_LOGIN));
                            } else {
                                if (menuAdapter.getData().get(position).isGet()) return;
                                presenter.claimLoginCoin();
                            }
                            break;
                        // When the play-game task is incomplete, posts a switch to tab 0;
                        // playTaskDone advances the count.
                        case 5:
                            if (menuAdapter.getData().get(position).isGet()) return;
                            if (menuAdapter.getData().get(position).getNum() >= menuAdapter.getData().get(position).getTotal()) {
                                Analytics.logEvent("click_task_palygame", "", "");
                                presenter.claimTask("wjcyx");
                            } else {
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventType.SWITCH_TAB, 0));
                            }
                            break;
                    }
                }
            }
        });

        // Card rows do not change the RecyclerView's size, so the list can skip full re-measures
        // when items change.
        rv_card.setHasFixedSize(true);
        cardAdapter = new BubbleCardAdapter(context, R.layout.item_card);
        rv_card.setLayoutManager(new BubbleCardLayoutManager());
        rv_card.setAdapter(cardAdapter);
        // While a finger is on a card, the scroll view is told not to intercept, so a card drag is
        // not taken over by vertical scrolling. ACTION_UP hands touch control back.
        cardAdapter.setCardTouchListener(new BubbleCardAdapter.CardTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    nsv_box_view.requestDisallowInterceptTouchEvent(false);
                } else {
                    nsv_box_view.requestDisallowInterceptTouchEvent(true);
                }
                // The first touch on any card hides the hint image and text and stores isCardHead,
                // so the check near the end of initViews keeps them hidden on later visits.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (iv_card_head.getVisibility() == View.VISIBLE) {
                        PrefsManager.getInstance().putBoolean("isCardHead", true);
                        iv_card_head.clearAnimation();
                        iv_card_head.setVisibility(View.GONE);
                        tv_card_tips.setVisibility(View.GONE);
                    }
                }

            }
        });
        // Each branch plays the slide-out animation first and only acts in onAnimEnd, after the
        // card has left the screen.
        cardAdapter.setCardClickListener(new BubbleCardAdapter.CardClickListener() {
            @Override
            public void onCardClick(int position) {
                //礼品卡点击统计
                Analytics.logEvent("card_open" + (50 - position), "", "");
                Analytics.logEvent("main_first_click", "", "");
                if (cardAdapter != null && cardAdapter.getData().get(position).getId() == 0) {
                    Analytics.logEvent("card_no_gife", "", "");
                }

                // Cards of type 1 take the path with a dialog and ad. All other types are opened
                // directly with argument "0".
                if (cardAdapter.getData().get(position).getType() == 1) {
                    Analytics.logEvent("card_ts_gift", "", "");
                    Analytics.logEvent("card_ts_gift_show_dialog", "", "");
                    Analytics.logEvent("card_ts_gift_click_get", "", "");
                    Analytics.logEvent("card_ts_gift_success", "", "");
                    //特殊的礼品卡
                    cardAdapter.playSlideOutAnimation(new BubbleCardAdapter.CardAnimListener() {
                        @Override
                        public void onAnimEnd() {
                            // Checks the position again because the adapter list can shrink while
                            // the animation runs.
                            if (position < cardAdapter.getData().size()) {
                                // A type-1 card with id 0 is opened at once with argument "1". Any
                                // other id first shows the coin dialog, and the card is opened
                                // only after the confirm ad returns.
                                if (cardAdapter.getData().get(position).getId() == 0) {
                                    //无福利的弹窗
                                    showProgress();
                                    presenter.openCard(String.valueOf(cardAdapter.getData().get(position).getCoin()), "1");
                                    // Always drops the last adapter entry, the one the stack draws
                                    // on top. If that leaves the list empty, the stack is swapped
                                    // for the no-card text with a count of 0.
                                    cardAdapter.removeAt(cardAdapter.getData().size() - 1);
                                    if (cardAdapter.getData().size() == 0) {
                                        rv_card.setVisibility(View.GONE);
                                        tv_no_card.setVisibility(View.VISIBLE);
                                        tv_no_card.setText(BubbleBaseApplication.getInstance().getString(R.string.LeftBubbleSprinkles) + "0");
                                    }
                                } else {
                                    BubbleGetCoinSuccessDialog dialog = BubbleGetCoinSuccessDialog.newInstance(String.valueOf(cardAdapter.getData().get(position).getCoin()));
                                    dialog.setListener(new BubbleGetCoinSuccessDialog.GetCoinListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The ad callback ignores its rewarded, loaded and
                                            // shown flags, so the card is opened whatever the ad
                                            // outcome.
                                            MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
                                                @Override
                                                public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                                                    showProgress();
                                                    presenter.openCard(String.valueOf(cardAdapter.getData().get(position).getCoin()), "1");
                                                    cardAdapter.removeAt(cardAdapter.getData().size() - 1);
                                                    if (cardAdapter.getData().size() == 0) {
                                                        rv_card.setVisibility(View.GONE);
                                                        tv_no_card.setVisibility(View.VISIBLE);
                                                        tv_no_card.setText(BubbleBaseApplication.getInstance().getString(R.string.LeftBubbleSprinkles) + "0");
                                                    }
                                                }
                                            });
                                        }
                                    });
                                    dialog.showDeferred(getChildFragmentManager());
                                }

                            }
                        }
                    });
                } else {
                    Analytics.logEvent("card_pt_gift", "", "");
                    Analytics.logEvent("card_pt_gift_show_dialog", "", "");
                    Analytics.logEvent("card_pt_gift_click_get", "", "");
                    //普通的礼品卡
                    cardAdapter.playSlideOutAnimation(new BubbleCardAdapter.CardAnimListener() {
                        @Override
                        public void onAnimEnd() {
                            if (position < cardAdapter.getData().size()) {
                                showProgress();
                                presenter.openCard(String.valueOf(cardAdapter.getData().get(position).getCoin()), "0");
                            }
                            cardAdapter.removeAt(cardAdapter.getData().size() - 1);
                            if (cardAdapter.getData().size() == 0) {
                                rv_card.setVisibility(View.GONE);
                                tv_no_card.setVisibility(View.VISIBLE);
                                tv_no_card.setText(BubbleBaseApplication.getInstance().getString(R.string.LeftBubbleSprinkles) + "0");
                            }

                        }
                    });
                }
            }
        });
        // Tapping the background or the go button of a locked card plays a reward ad. The callback
        // then clears needUnlock whatever the ad result.
        cardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.layoutBg || id == R.id.tv_go) {
                    MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
                        @Override
                        public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                            Analytics.logEvent("card_unlock_video", "", "");
                            cardAdapter.getData().get(position).setNeedUnlock(false);
                            // Payload 1 asks the adapter for a partial rebind of that card instead
                            // of a full redraw.
                            cardAdapter.notifyItemChanged(position, 1);
                        }
                    });
                }
            }
        });

        // isCardHead is set by the first card touch, after which the hint stays hidden.
        if (PrefsManager.getInstance().getBoolean("isCardHead", false)) {
            iv_card_head.setVisibility(View.GONE);
            tv_card_tips.setVisibility(View.GONE);
        } else {
            iv_card_head.setVisibility(View.VISIBLE);
            tv_card_tips.setVisibility(View.VISIBLE);
            // The hint image's background must be an AnimationDrawable frame list; any other
            // drawable would make this cast throw.
            AnimationDrawable animationDrawable = (AnimationDrawable) iv_card_head.getBackground();
            animationDrawable.start();
        }

        // The two requests answer through showActList and showCardList. Their order of arrival is
        // not fixed by this code.
        presenter.loadActList();
        presenter.loadCardList();

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_spin_frgment;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * Runs each time the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            // Posting waits until the view has been laid out, so the measured position is valid.
            // It is stored in the shared GameConfig fields where other code can read where the
            // balance sits on screen.
            tv_box_balance.post(new Runnable() {
                @Override
                public void run() {
                    tv_box_balance.getLocationOnScreen(GameConfig.balanceLocation);
                    GameConfig.balanceLeft = tv_box_balance.getLeft();
                }
            });
        }
    }

    /**
     * Maps broadcast events to task rows: video to 1, lucky spin to 3, share to 2, play-game to 5,
     * and login success makes task 4 claimable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.getType() == EventMessage.EventType.COIN_CHANGED) {
            tv_box_balance.setText(AppHelper.getUserInfo().getCoin() + "");
            // Passes the coin count, the user's fixed value and a scale of 2 to CoinUtils.divide,
            // and prefixes the result with ≈ and the currency symbol.
            tv_box_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + CoinUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));
        } else if (message.getType() == EventMessage.EventType.VIDEO_WATCHED) {
            incrementTaskProgress(1); //视频任務完成
        } else if (message.getType() == EventMessage.EventType.LUCKY_SPIN_DONE) {
            incrementTaskProgress(3); // Lucky Spin 完成
        } else if (message.getType() == EventMessage.EventType.SHARE_DONE) {
            incrementTaskProgress(2); // Invite Friends 完成
        } else if (message.getType() == EventMessage.EventType.LOGIN_SUCCESS) {
            markTaskCanGet(4); // 登录领金
        } else if (message.getType() == EventMessage.EventType.playTaskDone) {
            incrementTaskProgress(5); // 试玩游戏完成
        }
    }

    /** 将指定类型任务标记为已领取 */
    public final void markTaskGot(int taskType) {
        if (menuAdapter == null) return;
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getItemType() == 1 && menuAdapter.getData().get(i).getTaskType() == taskType) {
                if (taskType == 0) {
                    menuAdapter.removeAt(i);
                } else {
                    menuAdapter.getData().get(i).setGet(true);
                    menuAdapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /** 将指定类型任务标记为可领取（canGet = true） */
    public final void markTaskCanGet(int taskType) {
        if (menuAdapter == null) return;
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getTaskType() == taskType) {
                menuAdapter.getData().get(i).setCanGet(true);
                menuAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /** 视频、Lucky Spin、邀请、试玩等完成一次动作后，只增加进度，不表示已领取 */
    public final void incrementTaskProgress(int taskType) {
        if (menuAdapter == null) return;
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getTaskType() == taskType) {
                int num = menuAdapter.getData().get(i).getNum();     // 当前已完成次数
                int total = menuAdapter.getData().get(i).getTotal(); // 总次数
                if (num < total) {
                    // 进度 +1；若刚好达到则标记可领取
                    menuAdapter.getData().get(i).setNum(num + 1);
                    if (num + 1 >= total) {
                        menuAdapter.getData().get(i).setCanGet(true);
                    }
                } else {
                    // 已满，标记可领取
                    menuAdapter.getData().get(i).setCanGet(true);
                }
                menuAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Copies the server values into every row of that task type without notifying the adapter;
     * showActList calls notifyDataSetChanged once after all its updates. Only the login task (type
     * 4) also takes canGet from the new item.
     */
    public final void updateMenuItem(int taskType, MakeMoneyMenuBean newItem) {
        for (MakeMoneyMenuBean item : menuItems) {
            if (item.getTaskType() == taskType) {
                item.setCoin(newItem.getCoin());
                item.setNum(newItem.getNum());
                item.setTotal(newItem.getTotal());
                item.setGet(newItem.isGet());
                if (taskType == 4) {
                    item.setCanGet(newItem.isCanGet());
                }
            }
        }
    }

    /**
     * Undoes the registration from initViews, so no event reaches this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tapping the balance area posts a switch to tab 4.
     */
    @OnClick({R.id.ll_box_tx})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_box_tx) {
            //点击$兑换
            Analytics.logEvent("word_click_dollar", "", "");
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.SWITCH_TAB, 4));
        }
    }

    /**
     * Hides the progress shown before card opens and 24-hour claims, so a failed request does not
     * leave it on screen.
     */
    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        hideProgress();
    }

    /**
     * Result of opening a card. The type value chooses which dialog follows.
     */
    @Override
    public void showResult(ApiResponse<Object> data, String type) {
        hideProgress();
        // The typed response is serialized back to JSON, and its "data" field is read as text and
        // parsed again. If "data" is missing, the empty string fails to parse, and the catch ends
        // the method with no coin update and no dialog.
        String jsonStr = new Gson().toJson(data);
        try {
            Analytics.logEvent("card_have_gift", "", "");
            JSONObject jsonObject = new JSONObject(jsonStr);
            String infoStr = jsonObject.optString("data");
            JSONObject entity = new JSONObject(infoStr);
            // The server sends the new total, not the amount gained, and optInt gives 0 when it is
            // absent. The old total is read before it is overwritten, so the dialog shows the
            // difference: old 1200 and new 1500 give 300.
            int newCoin = entity.optInt("coin");
            int oldCoin = AppHelper.getUserInfo().getCoin();
            GameConfig.infoBean.setCoin(newCoin);
            AppHelper.saveUserInfo(GameConfig.infoBean);
            //礼品卡弹窗统计
            Analytics.logEvent("card_show_dialog", "", "");
            // Type "0" offers the double-reward dialog; any other type shows the plain coin
            // dialog.
            if (type.equals("0")) {
                BubbleCardDoubleGetDialog dialog = BubbleCardDoubleGetDialog.newInstance(CoinUtils.subtract(newCoin, oldCoin));
                dialog.setListener(new DoubleGetListener() {
                    @Override
                    public void onDoubleGetSuccess(String coin) {
                        //双倍领取
                        Analytics.logEvent("card_double_click_get", "", "");
                        Analytics.logEvent("card_double_success", "", "");
                        BubbleDoubleGetCoinSuccessDialog.newInstance(coin).showDeferred(getChildFragmentManager());
                    }

                    @Override
                    public void onDoubleGetCancel() {
                        //普通领取
                        BubbleDoubleGetCoinSuccessDialog.newInstance(String.valueOf(CoinUtils.subtract(newCoin, oldCoin))).showDeferred(getChildFragmentManager());
                    }

                    @Override
                    public void onDoubleGetSkip() {
                        // The counter is shared through GameConfig. Every second skip shows an
                        // interstitial and resets the counter: the first skip gives 1 and no ad,
                        // the second gives 2, shows the ad and resets to 0.
                        GameConfig.cardSkipCount++;
                        if (GameConfig.cardSkipCount % 2 == 0) {
                            GameConfig.cardSkipCount = 0;
                            //插屏广告
                            Analytics.logEvent("card_pt_gift_show_ad", "", "");
                            MyApp.adManager.showInterstitialOfType(false);
                        }
                    }
                });
                dialog.showDeferred(getChildFragmentManager());

            } else {
                BubbleGetCoinSuccessDialog.newInstance(String.valueOf(CoinUtils.subtract(newCoin, oldCoin))).showDeferred(getChildFragmentManager());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges the activity data into the stored user info and preferences, then refreshes every
     * task row from server counts and local daily flags.
     */
    @Override
    public void showActList(ApiResponse<ActListInfoBean> data) {
        GameConfig.infoBean.setFixed(data.getData().getInfo().getFixed());
        GameConfig.infoBean.setSign7_day(data.getData().getInfo().getSign7_day());
        GameConfig.infoBean.setSign7_time(data.getData().getInfo().getSign7_time());
        GameConfig.infoBean.setNew_welfare24_time(data.getData().getInfo().getNew_welfare24_time());
        AppHelper.saveUserInfo(GameConfig.infoBean);
        // The count arrives as a string; Integer.parseInt throws NumberFormatException on a
        // non-numeric value, and nothing here catches it.
        PrefsManager.getInstance().putInt(GameConfig.videoRewardTotalKey, Integer.parseInt(data.getData().getWatch_videos().getCount()));
        PrefsManager.getInstance().put(GameConfig.videoRewardCoinKey, data.getData().getWatch_videos().getCoin());
        // isFCount defaults to true, so videoRewardKey is seeded from the server count only on the
        // first call; after that it is left to other code.
        if (PrefsManager.getInstance().getBoolean("isFCount", true)) {
            PrefsManager.getInstance().putBoolean("isFCount", false);
            PrefsManager.getInstance().putInt(GameConfig.videoRewardKey, Integer.parseInt(data.getData().getWatch_videos().getCount()));
        }

        if (!ListUtils.isEmpty(data.getData().getBxhd())) {
            AppHelper.saveActListInfo(data.getData().getBxhd());
        }

        if (!TextUtils.isEmpty(data.getData().getNew_welfare())) {
            EventBus.getDefault().post(new EventMessage<String>(EventMessage.EventType.NEW_WELFARE, data.getData().getNew_welfare()));
        }
        tv_box_balance.setText(AppHelper.getUserInfo().getCoin() + "");
        tv_box_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + CoinUtils.divide(AppHelper.getUserInfo().getCoin(), data.getData().getInfo().getFixed(), 2));
        // While coin24Key is unset, index 1 is the 24-hour row added in initViews, and it receives
        // the reward amount and the timer value.
        if (!PrefsManager.getInstance().getBoolean(GameConfig.coin24Key, false)) {
            menuItems.get(1).setCoin(data.getData().getNew_welfare24());
            menuItems.get(1).setTime(data.getData().getInfo().getNew_welfare24_time());
        }
        // When the server count is above the total, the count is clamped to the total: video_num 7
        // with total 5 gives 5/5. The claimed flag comes from the local dayVideoKey, which
        // showAction sets.
        if (data.getData().getVideo() != null) {
            if (data.getData().getVideo().getVideo_num() > data.getData().getVideo().getTotal()) {
                updateMenuItem(1, new MakeMoneyMenuBean(1, 1, String.valueOf(data.getData().getVideo().getCoin()), data.getData().getVideo().getTotal(), data.getData().getVideo().getTotal(), PrefsManager.getInstance().getBoolean(GameConfig.dayVideoKey, false)));
            } else {
                updateMenuItem(1, new MakeMoneyMenuBean(1, 1, String.valueOf(data.getData().getVideo().getCoin()), data.getData().getVideo().getVideo_num(), data.getData().getVideo().getTotal(), PrefsManager.getInstance().getBoolean(GameConfig.dayVideoKey, false)));
            }
        }

        if (data.getData().getLpList() != null) {
            if (data.getData().getLpList().getLp_num() > data.getData().getLpList().getTotal()) {
                updateMenuItem(3, new MakeMoneyMenuBean(1, 3, String.valueOf(data.getData().getLpList().getCoin()), data.getData().getLpList().getTotal(), data.getData().getLpList().getTotal(), PrefsManager.getInstance().getBoolean(GameConfig.dayLpKey, false)));
            } else {
                updateMenuItem(3, new MakeMoneyMenuBean(1, 3, String.valueOf(data.getData().getLpList().getCoin()), data.getData().getLpList().getLp_num(), data.getData().getLpList().getTotal(), PrefsManager.getInstance().getBoolean(GameConfig.dayLpKey, false)));
            }
            // When the name list is not empty, its first name is inserted at index 5 and then at
            // 7, so the list grows by two. add(5, …) needs at least five entries; fewer throw
            // IndexOutOfBoundsException. With [a,b,c,d,e,f,g,h] the result is
            // [a,b,c,d,e,a,f,a,g,h].
            List<String> lpListNames = data.getData().getLpList().getLplist().getLpList();
            if (!ListUtils.isEmpty(data.getData().getLpList().getLplist().getLpList())) {
                lpListNames.add(5, lpListNames.get(0));
                lpListNames.add(7, lpListNames.get(0));
            }
        }
        // Progress comes from the local shareNum count and is clamped to the server count, which
        // also serves as the total: local 4 with count 3 gives 3/3.
        if (data.getData().getShare() != null) {
            int localShareCount = PrefsManager.getInstance().getInt("shareNum");
            if (localShareCount > data.getData().getShare().getCount()) {
                updateMenuItem(2, new MakeMoneyMenuBean(1, 2, String.valueOf(data.getData().getShare().getCoin()), data.getData().getShare().getCount(), data.getData().getShare().getCount(), PrefsManager.getInstance().getBoolean(GameConfig.dayShareKey, false)));
            } else {
                updateMenuItem(2, new MakeMoneyMenuBean(1, 2, String.valueOf(data.getData().getShare().getCoin()), localShareCount, data.getData().getShare().getCount(), PrefsManager.getInstance().getBoolean(GameConfig.dayShareKey, false)));
            }
        }
        // Applies the same flag rules as initViews for the login row, now with the server's login
        // reward amount.
        if (!PrefsManager.getInstance().getBoolean(GameConfig.coinOutLoginKey, false)) {
            if (AppHelper.getUserInfo() != null) {
                String loginType = AppHelper.getUserInfo().getLogin_type();
                if (!TextUtils.isEmpty(loginType)) {
                    if (loginType.equals("0")) {
                        updateMenuItem(4, new MakeMoneyMenuBean(1, 4, data.getData().getLogin_coin(), 0, 0, false, false));
                    } else {
                        updateMenuItem(4, new MakeMoneyMenuBean(1, 4, data.getData().getLogin_coin(), 0, 0, true, true));
                    }
                }
            }
        } else {
            updateMenuItem(4, new MakeMoneyMenuBean(1, 4, data.getData().getLogin_coin(), 0, 0, true, false));
        }

        // Play-game progress comes from the local playGameNum count and is clamped to the server
        // count in the same way as sharing.
        if (data.getData().getVideo_wjcyx() != null) {
            //试玩游戏
            int localPlayNum = PrefsManager.getInstance().getInt("playGameNum");
            if (localPlayNum > data.getData().getVideo_wjcyx().getCount()) {
                updateMenuItem(5, new MakeMoneyMenuBean(1, 5, String.valueOf(data.getData().getVideo_wjcyx().getCoin()), data.getData().getVideo_wjcyx().getCount(), data.getData().getVideo_wjcyx().getCount(), PrefsManager.getInstance().getBoolean(GameConfig.dayPlayKey, false)));
            } else {
                updateMenuItem(5, new MakeMoneyMenuBean(1, 5, String.valueOf(data.getData().getVideo_wjcyx().getCoin()), localPlayNum, data.getData().getVideo_wjcyx().getCount(), PrefsManager.getInstance().getBoolean(GameConfig.dayPlayKey, false)));
            }
        }

        // One full refresh after all the updateMenuItem calls, which do not notify the adapter
        // themselves.
        this.menuAdapter.notifyDataSetChanged();
        // The sign-in day and time are stored before the AppHelper refresh calls, which follow
        // them.
        PrefsManager.getInstance().putInt(GameConfig.signDayKey, data.getData().getInfo().getSign7_day());
        PrefsManager.getInstance().putLong(GameConfig.signTimeKey, data.getData().getInfo().getSign7_time());
        AppHelper.refreshSignState();
        AppHelper.refreshDailyState();
        //保存lp名字
        if (data.getData().getLpList() != null) {
            // The lucky-spin names are kept in GameConfig and saved only when the list is not
            // empty.
            GameConfig.lpList = data.getData().getLpList().getLplist().getLpList();
            if (!ListUtils.isEmpty(GameConfig.lpList)) {
                AppHelper.saveLpList(GameConfig.lpList);
            }
        }
        // Posted last, after all state is saved, so subscribers that react to the loaded data see
        // the final values.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.ACT_LIST_LOADED));
    }

    /**
     * A count of 0 or less shows the no-card text. Otherwise the last num entries of info are
     * shown, newest first.
     */
    @Override
    public void showCardList(ApiResponse<CardListBean> data) {
        if (data.getData().getNum() > 0) {
            rv_card.setVisibility(View.VISIBLE);
            tv_no_card.setVisibility(View.GONE);
            if (!ListUtils.isEmpty(data.getData().getInfo())) {
                //免费的数量
                int dayCardNum = 10 - PrefsManager.getInstance().getInt("DayCardNum");
                if (dayCardNum > 0) {
                    if (dayCardNum < data.getData().getInfo().size()) {
                        for (int i = 0; i < dayCardNum; i++) {
                            data.getData().getInfo().get(i).setFree(true);
                        }
                    } else {
                        for (int i = 0; i < data.getData().getInfo().size(); i++) {
                            data.getData().getInfo().get(i).setFree(true);
                        }
                    }
                }
                int totalItem = data.getData().getNum();
                // Requires num to be no larger than the info size; a negative start would make get
                // throw. Size 20 with num 12 starts at 8.
                int startPosition = data.getData().getInfo().size() - totalItem;
                for (int i = 0; i < data.getData().getInfo().size() && i < dayCardNum; i++) {
                    data.getData().getInfo().get(i).setFree(true);
                }

                List<CardListBean.InfoBean> reversedList = new ArrayList<>();
                // Takes indices from startPosition to the end and reverses them, so the last entry
                // of info becomes the first adapter item.
                for (int i = startPosition; i < data.getData().getInfo().size(); i++) {
                    reversedList.add(data.getData().getInfo().get(i));
                }
                Collections.reverse(reversedList); // 将reversedList反转

                Logger.v("" + new Gson().toJson(data.getData().getInfo()));
                // setList replaces the whole stack. When info is empty, this line is skipped and
                // the stack keeps its earlier cards.
                cardAdapter.setList(reversedList);
            }
        } else {
            rv_card.setVisibility(View.GONE);
            tv_no_card.setVisibility(View.VISIBLE);
            tv_no_card.setText(BubbleBaseApplication.getInstance().getString(R.string.LeftBubbleSprinkles) + "0");
        }
    }

    /**
     * Sets coin24Key so initViews no longer adds the 24-hour row, and markTaskGot(0) removes it
     * from the current list.
     */
    @Override
    public void show24hCoin(ApiResponse<Object> data) {

        Analytics.logEvent("get_24h_coin_success", "", "");
        hideProgress();
        String jsonStr = new Gson().toJson(data);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String infoStr = jsonObject.optString("data");
            JSONObject entity = new JSONObject(infoStr);
            int oldCoin = AppHelper.getUserInfo().getCoin();
            int newCoin = entity.optInt("coin");
            GameConfig.infoBean.setCoin(newCoin);
            AppHelper.saveUserInfo(GameConfig.infoBean);
            PrefsManager.getInstance().putBoolean(GameConfig.coin24Key, true);
            markTaskGot(0); //24H签到完成
            BubbleGetCoinSuccessDialog.newInstance(String.valueOf(CoinUtils.subtract(newCoin, oldCoin))).showDeferred(getChildFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets coinOutLoginKey so the login row is rebuilt as claimed, then updates the first login
     * row in the current list. The early returns skip the catch only, since the dialog has already
     * been shown.
     */
    @Override
    public void showLoginCoin(ApiResponse<Object> data) {
        hideProgress();
        Analytics.logEvent("get_task_login_success", "", "");
        String jsonStr = new Gson().toJson(data);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String infoStr = jsonObject.optString("data");
            JSONObject entity = new JSONObject(infoStr);
            int oldCoin = AppHelper.getUserInfo().getCoin();
            int newCoin = entity.optInt("coin");
            GameConfig.infoBean.setCoin(newCoin);
            AppHelper.saveUserInfo(GameConfig.infoBean);
            PrefsManager.getInstance().putBoolean(GameConfig.coinOutLoginKey, true);
            BubbleGetCoinSuccessDialog.newInstance(String.valueOf(CoinUtils.subtract(newCoin, oldCoin))).showDeferred(getChildFragmentManager());
            if (menuAdapter == null) return;
            for (int i = 0; i < menuAdapter.getData().size(); i++) {
                if (menuAdapter.getData().get(i).getTaskType() == 4) {
                    menuAdapter.getData().get(i).setCanGet(false);
                    menuAdapter.getData().get(i).setGet(true);
                    menuAdapter.notifyItemChanged(i);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The tag is the one passed to claimTask from the click handler. Each known tag marks its row
     * claimed and sets the daily key that showActList reads back as the claimed flag. An unknown
     * tag only updates the coins and shows the dialog.
     */
    @Override
    public void showAction(ApiResponse<Object> data, String tag) {
        hideProgress();
        String jsonStr = new Gson().toJson(data);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String infoStr = jsonObject.optString("data");
            JSONObject entity = new JSONObject(infoStr);
            int oldCoin = AppHelper.getUserInfo().getCoin();
            int newCoin = entity.optInt("coin");
            GameConfig.infoBean.setCoin(newCoin);
            AppHelper.saveUserInfo(GameConfig.infoBean);
            if (tag.equals("video")) {
                Analytics.logEvent("get_task_video_success", "", "");
                markTaskGot(1); // 视频完成
                PrefsManager.getInstance().putBoolean(GameConfig.dayVideoKey, true);
            } else if (tag.equals("lpList")) {
                Analytics.logEvent("get_task_luckpan_success", "", "");
                markTaskGot(3); // Lucky Spin 完成
                PrefsManager.getInstance().putBoolean(GameConfig.dayLpKey, true);
            } else if (tag.equals("share")) {
                markTaskGot(2); // Invite 完成
                PrefsManager.getInstance().putBoolean(GameConfig.dayShareKey, true);
            } else if (tag.equals("wjcyx")) {
                Analytics.logEvent("get_task_playgame_success", "", "");
                markTaskGot(5); // 试玩游戏 完成
                PrefsManager.getInstance().putBoolean(GameConfig.dayPlayKey, true);
            }
            BubbleGetCoinSuccessDialog.newInstance(String.valueOf(CoinUtils.subtract(newCoin, oldCoin))).showDeferred(getChildFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
