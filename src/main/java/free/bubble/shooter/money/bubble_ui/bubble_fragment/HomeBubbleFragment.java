/*
 * Drives the home screen: initViews sets up the header, balance and shortcut views, then asks the
 * presenter for the game list. onGameListLoaded reorders that list and interleaves ad rows before
 * handing it to the list adapter. Tapping a game records its coin value and opens the web game
 * screen; tapping a floating bubble shows a rewarded ad and, when rewarded, asks the presenter to
 * claim a reward that comes back through onCoinReceived. EventBus links it to the rest of the app:
 * it registers in initViews, unregisters in onDestroy, posts tab-switch and coin events, and
 * updates views in onEvent. The withdraw flag decides which entries, the header and the starting
 * bubbles appear.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.bubblebox.mymvp.bubble_base.BubbleBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import free.bubble.shooter.money.Bubble_bean.HomeTopTabBean;
import free.bubble.shooter.money.Bubble_bean.MainBannerListBean;
import free.bubble.shooter.money.Bubble_bean.NewGameListsBean;
import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleGameWebAct;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleSlotAct;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleGameListAdapter;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleGameTopTabAdapter;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleMainBannerAdapter;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleGetCoinSuccessDialog;
import free.bubble.shooter.money.widget.BubbleRandomViewLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdResultCallback;
import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.AppHelper;
import unnamed.ClickGuard;
import unnamed.CoinUtils;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.GameListCache;
import unnamed.HomeBubblePresenter;
import unnamed.HomeBubbleView;
import unnamed.ImageUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.ListUtils;
import unnamed.PrefsManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ToastUtil;

/**
 * Serves as the presenter's view: createPresenter builds the presenter with this fragment, and the
 * presenter answers through onGameListLoaded, onCoinReceived and onError.
 */
public class HomeBubbleFragment extends BubbleBaseFragment<HomeBubblePresenter> implements HomeBubbleView, OnRefreshListener {

    /**
     * Cleared by the first onResume.
     */
    public boolean firstResume = true;
    /**
     * Payload passed with notifyItemChanged when the first game row is marked, so the adapter can
     * rebind that row partially instead of fully.
     */
    private static final String IS_FIRST = "1";
    public BubbleMainBannerAdapter mainBannerAdapter;

    /**
     * Copy of the last non-empty server list, kept in server order, with ad rows added by
     * insertAdItems.
     */
    public List<NewGameListsBean.GameListBean> gameList = new ArrayList<>();
    /**
     * Red dot over the gift entry: pulsed in initViews, hidden on every gift tap, shown again five
     * seconds after a SHOW_RED_POINT event.
     */
    @BindView(R.id.red_box_point_tv)
    public TextView red_box_point_tv;

    /**
     * List given to the adapter on a successful load: games of the matching type first, then the
     * rest, with one named game moved to the top and ad rows interleaved.
     */
    public List<NewGameListsBean.GameListBean> displayGameList = new ArrayList<>();
    @Override
    public HomeBubblePresenter createPresenter() {
        return new HomeBubblePresenter(this);
    }

    @BindView(R.id.tv_content_01)
    public TextView tv_content_01;
    @BindView(R.id.tv_box_content_02)
    public TextView tv_box_content_02;
    @BindView(R.id.tv_content_03)
    public TextView tv_content_03;
    @BindView(R.id.tv_box_balance)
    public TextView tv_box_balance;
    @BindView(R.id.tv_box_my_true_menoy)
    public TextView tv_box_my_true_menoy;
    @BindView(R.id.tv_box_invite_num)
    public TextView tv_box_invite_num;
    @BindView(R.id.ll_box_tx)
    public LinearLayout ll_box_tx;
    @BindView(R.id.ll_box_xstx)
    public LinearLayout ll_box_xstx;
    @BindView(R.id.rl_box_invite)
    public RelativeLayout rl_box_invite;
    @BindView(R.id.ll_box_01)
    public LinearLayout ll_box_01;
    @BindView(R.id.ll_box_02)
    public LinearLayout ll_box_02;
    @BindView(R.id.progress_box)
    public ProgressBar progress_box;
    @BindView(R.id.ll_box_03)
    public LinearLayout ll_box_03;
    @BindView(R.id.progress_box_02)
    public ProgressBar progress_box_02;

    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_box_ad_list)
    public RecyclerView rv_box_ad_list;
    @BindView(R.id.ll_box_ok_ad)
    public RelativeLayout ll_box_ok_ad;

    @BindView(R.id.lod_view)
    public LinearLayout lod_view;

    @BindView(R.id.nsv_box_view)
    public NestedScrollView nsv_box_view;

    @BindView(R.id.ll_box_ok_ad02)
    public LinearLayout ll_box_ok_ad02;

    /**
     * Found in the list header by findViewById rather than bound by ButterKnife, so these fields
     * are only set once initViews has run.
     */
    public CardView cardFirst, cardSecond;
    public TextView tvRandomNum1, tvRandomNum2;
    public Banner banner;

    @BindView(R.id.rl_box_bubble_root)
    public BubbleRandomViewLayout rl_box_bubble_root;

    @BindView(R.id.iv_okad_bg)
    public ImageView iv_okad_bg;

    public static HomeBubbleFragment newInstance() {
        return new HomeBubbleFragment();
    }

    @BindView(R.id.fl_box_02)
    public FrameLayout fl_box_02;

    /**
     * Blocks while it queries Google Play services, which the library refuses on the main thread,
     * so initViews calls it from a worker thread. Any exception leaves adInfo null, and the method
     * then returns the empty string.
     */
    public String getGoogleAdId(Context context) {
        String gaid = "";
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException e) {
            // 连接 Google Play 服务失败
        } catch (GooglePlayServicesNotAvailableException e) {
            // Google Play 服务不可用
        } catch (Exception exception) {
            // Any other failure also leaves the id empty.
        }
        if (adInfo != null) {
            gaid = adInfo.getId();
        }
        return gaid;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_bubble;
    }
    // 初始化激励广告焦点图
    public final List<MainBannerListBean> createBannerList() {
        // Builds the four reward slides in the order the banner click handler expects, with
        // position 0 to 3 matching the entries below. Only the second slide's amount is computed,
        // from AppHelper.getPrizeAmountNumber(); the other amounts are fixed text.
        List<MainBannerListBean> list = new ArrayList<>();
        list.add(new MainBannerListBean(R.mipmap.img_reward1, BubbleBaseApplication.getInstance().getString(R.string.reward_load_text), "500", BubbleBaseApplication.getInstance().getString(R.string.today_reward_limit)));
        list.add(new MainBannerListBean(R.mipmap.img_reward5, BubbleBaseApplication.getInstance().getString(R.string.coin_reward_text), AppHelper.getPrizeAmountNumber(), BubbleBaseApplication.getInstance().getString(R.string.daily_task_text)));
        list.add(new MainBannerListBean(R.mipmap.img_reward4, BubbleBaseApplication.getInstance().getString(R.string.cash_reward_text), "MacBook", BubbleBaseApplication.getInstance().getString(R.string.earning_amount)));
        list.add(new MainBannerListBean(R.mipmap.img_reward3, BubbleBaseApplication.getInstance().getString(R.string.invite_reward_text), "10000", BubbleBaseApplication.getInstance().getString(R.string.daily_task_text)));
        return list;
    }

    /**
     * Runs the setup in a fixed order. EventBus registration comes first, so events posted during
     * setup already reach onEvent. Views are then set by the withdraw flag, followed by the list
     * adapter and its header, the click handlers and the starting bubbles. The presenter request
     * comes last; its reply fills the list.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this); // EventBus订阅

        // Both refresh gestures are switched off below, although the listener is still attached.
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setEnableLoadMore(false);
        // Pulses the red dot between normal size and 1.2 times, with 1000 ms as the duration
        // argument.
        ImageUtils.startScaleAnimation(red_box_point_tv, 1.0f, 1.2f, 1000L);

        // With withdrawals enabled, the cash, invite and money views are shown and the ad
        // background is dimmed to half opacity. Without them, those views and both ad entries are
        // hidden, and ll_box_tx is only made INVISIBLE, so it still takes its space in the layout.
        if (AppHelper.canWithdraw()) {
            ll_box_tx.setVisibility(View.VISIBLE);
            rl_box_invite.setVisibility(View.VISIBLE);
            fl_box_02.setVisibility(View.GONE);
            tv_content_01.setVisibility(View.VISIBLE);
            tv_box_content_02.setVisibility(View.VISIBLE);
            tv_content_03.setVisibility(View.VISIBLE);
            tv_box_my_true_menoy.setVisibility(View.VISIBLE);
            ImageUtils.applyAlpha(iv_okad_bg, 0.5f);
        } else {
            ll_box_tx.setVisibility(View.INVISIBLE);
            rl_box_invite.setVisibility(View.GONE);
            fl_box_02.setVisibility(View.GONE);
            tv_content_01.setVisibility(View.GONE);
            tv_box_content_02.setVisibility(View.GONE);
            tv_content_03.setVisibility(View.GONE);
            tv_box_my_true_menoy.setVisibility(View.GONE);
            // 广告入口
            ll_box_ok_ad.setVisibility(View.GONE);
            ll_box_ok_ad02.setVisibility(View.GONE);
        }
        // The balance and invite total are filled only when stored user info exists; later
        // COIN_CHANGED events refresh the balance.
        if (AppHelper.getUserInfo() != null) {
            tv_box_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
            tv_box_invite_num.setText(AppHelper.getUserInfo().getInvite_reward_total_money());
        }

        // 初始化offerwall进度
        ll_box_02.setAlpha(0.3f);
        // The ll_box_02 and ll_box_03 entries start faded to 0.3 alpha with spinners. onEvent
        // restores full alpha and hides the matching spinner on OFFERWALL_CREDITS and
        // PROGRESS_02_DONE respectively.
        progress_box.setVisibility(View.VISIBLE);
        ll_box_03.setAlpha(0.3f);
        progress_box_02.setVisibility(View.VISIBLE);


        // 游戏列表适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter starts empty; onGameListLoaded later replaces its data through setList.
        gameListAdapter = new BubbleGameListAdapter(context, new ArrayList<>());

        rv_box_ad_list.setLayoutManager(linearLayoutManager);
        // Inflated with the list as parent but not attached, so the layout params come from the
        // RecyclerView while addHeaderView decides placement.
        View itemTopView = getLayoutInflater().inflate(R.layout.item_top_view, rv_box_ad_list, false);
        View itemBottomView = getLayoutInflater().inflate(R.layout.item_top_view2, rv_box_ad_list, false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        List<String> gameTitles = Arrays.asList(context.getResources().getStringArray(R.array.tab_titles));
        List<HomeTopTabBean> tabList = new ArrayList<>();
        for (String title : gameTitles) {
            tabList.add(new HomeTopTabBean(title, false));
        }
        // Marks the first tab as selected; the size check covers an empty string array.
        if (tabList.size() > 0) {
            tabList.get(0).setClick(true);
        }

        //点击事件
        cardFirst = itemTopView.findViewById(R.id.card_reward_fl0);
        cardFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickGuard.isFastClick();
            }
        });
        cardSecond = itemTopView.findViewById(R.id.card_reward_fl1);
        cardSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickGuard.isFastClick();
            }
        });
        tvRandomNum1 = itemTopView.findViewById(R.id.tv_reward_day_num);
        tvRandomNum2 = itemTopView.findViewById(R.id.tv_reward_week_num);
        // Each number is drawn on its own: nextInt(10000) gives 0 to 9999, so the text shows 1000
        // to 10999 and changes on every initViews.
        tvRandomNum1.setText(String.valueOf(new Random().nextInt(10000) + 1000));
        tvRandomNum2.setText(String.valueOf(new Random().nextInt(10000) + 1000));

        // 初始化奖励的轮播图
        banner = itemTopView.findViewById(R.id.item_top_banner);
        banner.addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(context)) // 圆点
                .setIndicatorSelectedColor(ContextCompat.getColor(context, R.color.colorAccent)) // 指示器的颜色
                .setIndicatorNormalColor(ContextCompat.getColor(context, R.color.indicator_normal)) // 指示器的颜色
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // The adapter gets its slides from createBannerList, and the click handler below relies on
        // their order.
        mainBannerAdapter = new BubbleMainBannerAdapter(context, createBannerList());
        banner.setAdapter(mainBannerAdapter);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Positions 0 to 2 post SWITCH_TAB with data 3, and position 0 also opens the
                // slot screen. Position 3 does nothing beyond the fast-click check.
                if (ClickGuard.isFastClick()) return;
                if (position == 0) {
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SWITCH_TAB, 3));
                    openActivity(BubbleSlotAct.class, null);
                } else if (position == 1) {
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SWITCH_TAB, 3));
                } else if (position == 2) {
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SWITCH_TAB, 3));
                }
            }
        });


        // 列表缓存设置
        rv_box_ad_list.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows ready with a high-quality drawing cache; the fixed-size
        // flag tells the RecyclerView that adapter changes do not change its own size.
        rv_box_ad_list.setItemViewCacheSize(20);
        rv_box_ad_list.setDrawingCacheEnabled(true);
        rv_box_ad_list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The header with the banner and reward cards is added only when withdrawals are enabled.
        // That changes getHeaderLayoutCount, and so the offset the notify calls below add to the
        // row position.
        if(AppHelper.canWithdraw()){
            gameListAdapter.addHeaderView(itemTopView);
        }
        rv_box_ad_list.setAdapter(gameListAdapter);

        // 点击条目的触发事件
        gameListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only rows whose item type is 0 respond; rows of any other type do nothing on
                // tap.
                if (gameListAdapter.getData().get(position).getItemType() == 0) {
                    // The first row is marked as already opened, both in prefs and on the bean, so
                    // later loads restore the flag through isGameHead. The notify targets the row's
                    // adapter position, shifted by the header when one is added, with the
                    // IS_FIRST payload.
                    if(position==0){
                        PrefsManager.getInstance().putBoolean("isGameHead",true);
                        gameListAdapter.getData().get(position).setGameHead(true);
                        gameListAdapter.notifyItemChanged(position+gameListAdapter.getHeaderLayoutCount(),IS_FIRST);
                    }
                    // The coin value of the chosen game is kept in prefs until a GAME_EXIT event
                    // removes it.
                    PrefsManager.getInstance().put("GameCoin", gameListAdapter.getData().get(position).getCoin()); // 记录游戏币
                    Analytics.logEvent("home_click_game","","");
                    // Each game launch flips GameConfig.isSoundOn, and when it was off,
                    // isInitialized is also reset to false. Both branches open BubbleGameWebAct
                    // with the same URL and number, so only the shared flags differ.
                    if(GameConfig.isSoundOn){
                        GameConfig.isSoundOn=false;
                        BubbleGameWebAct.start(context, gameListAdapter.getData().get(position).getPlayUrl(), gameListAdapter.getData().get(position).getNum());
                    }else {
                        GameConfig.isSoundOn=true;
                        GameConfig.isInitialized=false;
                        BubbleGameWebAct.start(context, gameListAdapter.getData().get(position).getPlayUrl(), gameListAdapter.getData().get(position).getNum());
                    }

                }
            }
        });

        // Child clicks repeat the first-row marking. Only the btn_box_start child launches a game,
        // with the same coin record and sound toggle as a row tap plus an extra play event.
        gameListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (gameListAdapter.getData().get(position).getItemType() == 0) {
                    if(position==0){
                        PrefsManager.getInstance().putBoolean("isGameHead",true);
                        gameListAdapter.getData().get(position).setGameHead(true);
                        gameListAdapter.notifyItemChanged(position+gameListAdapter.getHeaderLayoutCount(),IS_FIRST);
                    }
                    switch (view.getId()) {
                        case R.id.btn_box_start:
                            Analytics.logEvent("home_click_game_play","","");
                            PrefsManager.getInstance().put("GameCoin", gameListAdapter.getData().get(position).getCoin()); // 记录游戏币
                            Analytics.logEvent("home_click_game","","");
                            if(GameConfig.isSoundOn){
                                GameConfig.isSoundOn=false;
                                BubbleGameWebAct.start(context, gameListAdapter.getData().get(position).getPlayUrl(), gameListAdapter.getData().get(position).getNum());
                            }else {
                                GameConfig.isSoundOn=true;
                                GameConfig.isInitialized=false;
                                BubbleGameWebAct.start(context, gameListAdapter.getData().get(position).getPlayUrl(), gameListAdapter.getData().get(position).getNum());
                            }
                            break;
                    }
                }
            }
        });
        // 随机浮起列表条目的点击触发事件
        rl_box_bubble_root.setOnRandomItemClickListener(new BubbleRandomViewLayout.OnRandomItemClickListener() {
            @Override
            public void onItemClick(View contentView, Object extra) {
                Analytics.logEvent("click_coin_bubble","","");
                // The tapped bubble is removed only when a rewarded ad is ready. Otherwise it
                // stays on screen and a loading toast appears, so the user can tap it again later.
                if (MyApp.adManager.isRewardedReady()) {
                    Analytics.logEvent("click_coin_bubble_show_ad","","");
                    rl_box_bubble_root.removeItem(contentView);
                    MyApp.adManager.setAdType("bubble");
                    // The callback resets GameConfig.dayCount to 0 on every result, whether or not
                    // the ad paid out. Only a reward shows the progress and asks the presenter for
                    // the balloon reward; that reward arrives in onCoinReceived, which hides the
                    // progress.
                    MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
                        @Override
                        public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                            GameConfig.dayCount = 0;
                            if (rewarded) {
                                Logger.v("看完视频 领取气泡奖励");
                                showProgress();
                                presenter.claimReward("balloon");
                            }
                        }
                    });
                } else {
                    Analytics.logEvent("bubble_ad_loding","","");
                    ToastUtil.show(getString(R.string.advert_loading_text));
                }
            }
        });

        // 初始化随机气泡
        if (AppHelper.canWithdraw() && rl_box_bubble_root.getRandomViewListSize() == 0) {
            // Seeds four bubbles only when withdrawals are enabled and the layout holds none, so
            // an existing set is not grown past four; SHOW_BUBBLE events later top the count back
            // up to four.
            for (int i = 0; i < 4; i++) {
                View contentView = LayoutInflater.from(context).inflate(R.layout.random_bubble_item, null);
                rl_box_bubble_root.addItem(contentView, "");
            }
        }
        // 显示加载视图
        lod_view.setVisibility(View.VISIBLE);

        // The loading view stays visible until the presenter answers through onGameListLoaded or
        // onError, and both of them hide it.
        presenter.getGameList();

        // 启动线程更新googleAdId
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because getGoogleAdId blocks. The result, empty on
                // failure, is written to the shared GameConfig.googleAdId whenever the worker
                // finishes, with no ordering against code that reads it.
                GameConfig.googleAdId = getGoogleAdId(context);
            }
        }).start();
    }

    /**
     * Read only in onGameListLoaded, where a null value skips the tab reset.
     */
    public BubbleGameTopTabAdapter topTabAdapter;
    public BubbleGameListAdapter gameListAdapter;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
    /**
     * Returns the games in originalList that are not in excludeList, compared by the bean's equals
     * and hashCode. Because both lists pass through HashSets, duplicates collapse and the result
     * comes in hash order, not list order: for [A, B, C, B] excluding [A], the result holds B and
     * C once each, in set iteration order.
     */
    public static List<NewGameListsBean.GameListBean> excludeGames(List<NewGameListsBean.GameListBean> originalList, List<NewGameListsBean.GameListBean> excludeList) {
        Set<NewGameListsBean.GameListBean> originalSet = new HashSet<>(originalList);
        Set<NewGameListsBean.GameListBean> excludeSet = new HashSet<>(excludeList);
        originalSet.removeAll(excludeSet);
        List<NewGameListsBean.GameListBean> result = new ArrayList<>();
        result.addAll(originalSet);
        return result;
    }

    /**
     * Hides the loading view after the base class handles the message; the adapter keeps whatever
     * data it already had.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        lod_view.setVisibility(View.GONE);
    }

    /**
     * A response with an empty list only hides the loading view. Otherwise the raw list is copied
     * into gameList, the first tab is re-selected, and displayGameList is rebuilt step by step.
     * Any exception during the rebuild falls back to showing the raw server list; examples are a
     * null type or name, or a list too short for insertAdItems.
     */
    @Override
    public void onGameListLoaded(ApiResponse<NewGameListsBean> response) {
        lod_view.setVisibility(View.GONE);
        if(!ListUtils.isEmpty(response.getData().getGameList())) {
            gameList.clear();
            gameList.addAll(response.getData().getGameList());
            if (null != topTabAdapter) {
                List<HomeTopTabBean> tabs = topTabAdapter.getData();
                HomeTopTabBean firstTab = tabs.get(0);
                firstTab.setClick(true);
                topTabAdapter.notifyItemChanged(0);
                if (topTabAdapter.getData().size() > 1) {
                    HomeTopTabBean secondTab = topTabAdapter.getData().get(1);
                    secondTab.setClick(false);
                    topTabAdapter.notifyItemChanged(1);
                }
            }
            try {
                // 提取 类型"消"的游戏
                displayGameList.clear(); // 清空数据
                List<NewGameListsBean.GameListBean> specialGameList = new ArrayList<>();
                for (NewGameListsBean.GameListBean game : response.getData().getGameList()) {
                    String type = game.getType();
                    // Games whose type contains 消 go into the first group; a null type throws here
                    // and sends the load to the catch.
                    if (type.contains("消")) {
                        specialGameList.add(game);
                    }
                }
                // 去除重复的游戏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    displayGameList.addAll(specialGameList.stream()
                            .distinct()
                            .collect(Collectors.toList()));
                } else {
                    displayGameList.addAll(specialGameList);
                }

                // 获取剩余的游戏列表
                List<NewGameListsBean.GameListBean> remainingGameList = excludeGames(response.getData().getGameList(), specialGameList);
                GameListCache<NewGameListsBean.GameListBean> gameListCache = new GameListCache<>(remainingGameList);

                // The remaining games follow the first group in the order excludeGames returns
                // them, not in server order.
                displayGameList.addAll(remainingGameList);
                // Moves the first entry whose name equals the exact string "jelly crush " (note
                // the trailing space) to the top; the others shift down one. A name that is
                // null throws and the catch shows the raw list.
                for (int i = 0; i < displayGameList.size(); i++) {
                    if (displayGameList.get(i).getName().equals("jelly crush ")) {
                        displayGameList.add(0, displayGameList.remove(i));
                        break;
                    }
                }
                // Runs after the reorder, so ad slots count from final positions. gameList
                // receives ad rows as well, although only displayGameList goes to the adapter on
                // success.
                insertAdItems(displayGameList);
                insertAdItems(gameList);

                // Restores the first-row flag saved by the click handlers. Index 0 is always a
                // game here, because insertAdItems only inserts from index 2 on.
                boolean isFirst = PrefsManager.getInstance().getBoolean("isGameHead", false);
                displayGameList.get(0).setGameHead(isFirst);

                gameListAdapter.setList(displayGameList);
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback shows the server list without reordering or ad rows.
                gameListAdapter.setList(response.getData().getGameList());
            }
        }
    }

    /**
     * Inserts ad beans, built with argument 1, into the list in place: one at index 2, then one at
     * every fourth index from 8. For ten games g0 to g9 the result is g0 g1 AD g2 g3 g4 g5 g6 AD
     * g7 g8 g9. At i=4 the loop only sets nextPosition to 8; the insert at 8 pushes g7 to index 9
     * and moves nextPosition to 12; the loop then stops because i reaches the new size of 12. A
     * list with fewer than two entries makes the first add throw IndexOutOfBoundsException.
     */
    public final void insertAdItems(List<NewGameListsBean.GameListBean> list) {
        list.add(2, new NewGameListsBean.GameListBean(1)); // 在第三个位置插入广告条目
        int nextPosition = 0; // 下一个要插入广告条目的位置
        // The size is read again on each pass, so rows inserted during the loop extend it; each
        // insert moves the next slot four ahead, leaving three games between later ads.
        for (int i = 4; i < list.size(); i++) {
            if (i == 4) {
                nextPosition = i + 4; // 位置4不插入，只确定下一个插入位置
            } else if (i == nextPosition) {
                nextPosition = i + 4; // 更新nextPosition为下一个要插入广告条目的位置
                list.add(i, new NewGameListsBean.GameListBean(1)); // 在指定位置插入广告条目
            }
        }
    }

    /**
     * Hides the progress first, so the spinner clears even if parsing fails. The response data is
     * typed Object, so it is turned back into JSON with Gson and read with org.json. The method
     * expects stored user info and GameConfig.infoBean to be present.
     */
    @Override
    public void onCoinReceived(ApiResponse<Object> response) {

        Analytics.logEvent("get_coin_bubble_success","","");

        hideProgress();
        String responseJson = new Gson().toJson(response);
        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            // optString returns the nested object's JSON text, which is parsed again. A missing
            // data field gives an empty string, so this parse throws JSONException; the catch logs
            // it and no dialog shows. A missing coin field reads as 0 through optInt.
            JSONObject jsonDataObject = new JSONObject(jsonObject.optString("data"));
            // 对当前金币再赋值
            int newCoin = jsonDataObject.optInt("coin");
            // The old coin is read before the save below, so CoinUtils.subtract receives both the
            // new and the previous value for the dialog amount.
            int oldCoin = AppHelper.getUserInfo().getCoin();
            // 重新保存config
            GameConfig.infoBean.setCoin(newCoin);
            // Saving before COIN_CHANGED is posted means onEvent reads the new balance when it
            // refreshes the text.
            AppHelper.saveUserInfo(GameConfig.infoBean);
            // 结束后通知
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_CHANGED));
            // 显示领取金币成功弹框
            BubbleGetCoinSuccessDialog.newInstance(String.valueOf(CoinUtils.subtract(newCoin, oldCoin))).showDeferred(getChildFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a one-button notice. Pressing OK posts OPEN_MISSIONS for "0", OPEN_GAME for "1" and
     * OPEN_GIFT for "2"; any other type closes without posting. Dismissing the dialog without
     * pressing OK posts nothing, and because the caller has already cleared its first-time flag,
     * the next tap on that entry opens directly.
     */
    public final void showMenuDialog(String type) {
        new MaterialDialog.Builder(context)
                .title(R.string.advert_text)
                .content(R.string.check_task_detail_text)
                .positiveText(R.string.ok_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if(type.equals("0")){
                            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.OPEN_MISSIONS));
                        }else if(type.equals("1")){
                            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.OPEN_GAME));
                        }else if(type.equals("2")){
                            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.OPEN_GIFT));
                        }
                    }
                })
                .show();
    }

    /**
     * Each entry with a handler first drops fast repeat taps through ClickGuard. With withdrawals
     * enabled, the first tap ever on the missions, game or gift entry (prefs menu1 to menu3, which
     * default to true) shows showMenuDialog and clears the pref. Later taps, and all taps without
     * withdrawals, post the open event directly.
     */
    @OnClick({R.id.ll_box_01, R.id.ll_box_02, R.id.ll_box_03, R.id.ll_box_tx, R.id.rl_box_invite, R.id.ll_box_ok_ad,R.id.ll_box_ok_ad02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_box_01:
                if (ClickGuard.isFastClick()) return;
                Analytics.logEvent("word_click_missions","","");
                if(AppHelper.canWithdraw()) {
                    if (PrefsManager.getInstance().getBoolean("menu1", true)) {
                        //首次进入 弹窗
                        showMenuDialog("0");
                        PrefsManager.getInstance().putBoolean("menu1", false);
                    }else {
                        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.OPEN_MISSIONS));
                    }
                }else {
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.OPEN_MISSIONS));
                }
                break;
            case R.id.ll_box_02:
                if (ClickGuard.isFastClick()) return;
                Analytics.logEvent("word_click_game","","");

                if(AppHelper.canWithdraw()) {
                    if (PrefsManager.getInstance().getBoolean("menu2", true)) {
                        //首次进入 弹窗
                        showMenuDialog("1");
                        PrefsManager.getInstance().putBoolean("menu2", false);
                    }else {
                        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.OPEN_GAME));
                    }
                }else {
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.OPEN_GAME));
                }
                break;
            case R.id.ll_box_03:
                if (ClickGuard.isFastClick()) return;
                Analytics.logEvent("word_click_gift","","");

                if(AppHelper.canWithdraw()) {
                    if (PrefsManager.getInstance().getBoolean("menu3", true)){
                        //首次进入 弹窗
                        showMenuDialog("2");
                        PrefsManager.getInstance().putBoolean("menu3", false);
                    }else {
                        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.OPEN_GIFT));
                    }
                }else {
                    EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.OPEN_GIFT));
                }
                // The dot is hidden on every gift tap, including the first one that only shows the
                // dialog; a SHOW_RED_POINT event can bring it back.
                red_box_point_tv.setVisibility(View.GONE); // 点击后隐藏小红点提示

                break;
            case R.id.ll_box_tx:
                if (ClickGuard.isFastClick()) return;
                Analytics.logEvent("word_click_dollar","","");
                // Posts tab index 4 here and 2 for the invite entry, while the banner posts 3; the
                // SWITCH_TAB handler elsewhere reads these numbers.
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SWITCH_TAB, 4));
                break;
            case R.id.rl_box_invite:
                if (ClickGuard.isFastClick()) return;
                Analytics.logEvent("word_click_yq_banner","","");
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SWITCH_TAB, 2));
                break;
            case R.id.ll_box_ok_ad:
                break;
            case R.id.ll_box_ok_ad02:
                break;
        }
    }

    /**
     * Reached only through the delayed post made on SHOW_RED_POINT.
     */
    private void showRedPointTip() {
        red_box_point_tv.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the main thread, so it can touch views directly and the Handler created below binds
     * to the main looper. Events arrive only between registration in initViews and unregistration
     * in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventMessage event) {
        if (event.getType() == EventMessage.EventType.COIN_CHANGED) {
            // 更新金币
            if (AppHelper.getUserInfo() != null) {
                tv_box_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
                // The money estimate divides coin by fixed and is set only while fixed is above
                // zero, so the divide never receives zero; otherwise the previous text stays.
                if (AppHelper.getUserInfo().getFixed() > 0) {
                    tv_box_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + CoinUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));
                }
            }
        } else if (event.getType() == EventMessage.EventType.OFFERWALL_CREDITS) {
            ll_box_02.setAlpha(1f);
            // Requests the current offerwall credits from IronSource once the offerwall signal
            // arrives.
            IronSource.getOfferwallCredits();
            progress_box.setVisibility(View.GONE);

        } else if (event.getType() == EventMessage.EventType.PROGRESS_02_DONE) {
            ll_box_03.setAlpha(1f);
            progress_box_02.setVisibility(View.GONE);
        } else if (event.getType() == EventMessage.EventType.REFRESH_BALANCE) {
            // 不处理
        } else if (event.getType() == EventMessage.EventType.FIXED_CHANGED) {
            // Unlike the COIN_CHANGED branch, this reads getUserInfo() without a null check.
            if (AppHelper.getUserInfo().getFixed() > 0) {
                tv_box_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + CoinUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));
            }
        } else if (event.getType() == EventMessage.EventType.SHOW_RED_POINT) {
            // 5秒后显示小红点
            new Handler().postDelayed(() -> showRedPointTip(), 5000);

        } else if (event.getType() == EventMessage.EventType.SHOW_BUBBLE) {
            // 用于主区展示气泡
            View contentView = LayoutInflater.from(context).inflate(R.layout.random_bubble_item, null);
            // The bubble view above is inflated first and then dropped if four bubbles already
            // show or an ad is on screen.
            if (rl_box_bubble_root.getRandomViewListSize() < 4 && !MyApp.adManager.adShowing) { // 最多显示4个气泡
                Logger.v("显示气泡");
                if (rl_box_bubble_root != null) {
                    rl_box_bubble_root.addItem(contentView, "");
                }
            }
        } else if (event.getType() == EventMessage.EventType.GAME_EXIT) {
            // The data must be an Integer. The saved GameCoin entry is removed for any value;
            // values 1 to 5 each post GAME_COIN_RESET, and other values post nothing more.
            int typeNum = (int) event.getData();
            PrefsManager.getInstance().remove("GameCoin");
            if (typeNum == 1) {
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.GAME_COIN_RESET));
            } else if (typeNum == 2) {
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.GAME_COIN_RESET));
            } else if (typeNum == 3) {
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.GAME_COIN_RESET));
            } else if (typeNum == 4) {
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.GAME_COIN_RESET));
            } else if (typeNum == 5) {
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.GAME_COIN_RESET));
            }
        }
    }

    @Subscribe(sticky = true)
    public void onStickyEvent(final EventMessage event) {
        if (event.getType() == EventMessage.EventType.STICKY_TEST) {

        }
    }


    /**
     * Unregisters from EventBus to pair with the registration in initViews, so no further events
     * reach this fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
    }

}
