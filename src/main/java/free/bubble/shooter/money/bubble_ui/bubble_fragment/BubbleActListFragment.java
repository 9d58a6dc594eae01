/*
 * Runs an earnings screen: a coin balance, a seven-day check-in grid, a list of reward tasks, a
 * lucky panel and a timed progress activity. initViews builds the views and the task list, then
 * asks the presenter for the activity list and the timed activity info; the presenter answers
 * through the ActListView callbacks below. Most rewards follow the same path: a rewarded ad from
 * MyApp.adManager, then a presenter request, then a callback that stores the new coin total in
 * GameConfig.infoBean through AppHelper and shows a dialog. Task counters also move on EventBus
 * events, so the fragment registers in initViews and unregisters in onDestroy.
 */
package free.bubble.shooter.money.bubble_ui.bubble_fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.bubblebox.mymvp.bubble_base.BubbleBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.robinhood.ticker.TickerView;

import free.bubble.shooter.money.Bubble_bean.ActListInfoBean;
import free.bubble.shooter.money.Bubble_bean.LimitActAddProBean;
import free.bubble.shooter.money.Bubble_bean.LimitActInfoBean;
import free.bubble.shooter.money.Bubble_bean.LpInfoBean;
import free.bubble.shooter.money.Bubble_bean.MakeMoneyMenuBean;
import free.bubble.shooter.money.Bubble_bean.StartLimitTxBean;
import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleSlotAct;
import free.bubble.shooter.money.bubble_ui.bubble_act.BubbleSpinActActivity;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleMakeMenoyMenuAdapter;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleSgin7Adapter;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleGetCoinSuccessDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleSignSuccessDialog;
import free.bubble.shooter.money.widget.BubbleLuckySlotPanelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountPresenter;
import unnamed.ActListView;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.AdResultCallback;
import unnamed.ClickGuard;
import unnamed.DayChecker;
import unnamed.ParamCipher;
import unnamed.EventMessage;
import unnamed.GameConfig;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.LuckPanEndListener;
import unnamed.AppHelper;
import unnamed.CoinUtils;
import unnamed.PrefsManager;
import com.robinhood.ticker.TickerUtils;
import unnamed.ToastUtil;
import unnamed.ListUtils;

/**
 * Views are bound by ButterKnife; the presenter created in createPresenter calls back into the
 * ActListView methods here.
 */
public class BubbleActListFragment extends BubbleBaseFragment<AccountPresenter> implements ActListView  {



    @BindView(R.id.nsv_box_view)
    public NestedScrollView nsv_box_view;

    @BindView(R.id.tv_box_balance)
    public TickerView tv_box_balance;
    @BindView(R.id.tv_box_my_true_menoy)
    public TextView tv_box_my_true_menoy;
    @BindView(R.id.rv_box_sgin7)
    public RecyclerView rv_box_sgin7;
    /**
     * Created in initViews, so any handler that runs before initViews would find it null; the
     * button handler checks for null for that reason.
     */
    public BubbleSgin7Adapter sign7Adapter;
    /**
     * Backs both the adapter (through setList) and the span-size lookup, which reads this list by
     * position, so the two must stay the same length.
     */
    public List<ActListInfoBean.Sign7Bean.SignBean> sign7List = new ArrayList<>();

    @BindView(R.id.rv_box_menu)
    public RecyclerView rv_box_menu;
    /**
     * Wraps menuList; updateMenuItem edits menuList directly, while markTaskGot and the other mark
     * methods edit menuAdapter.getData().
     */
    public BubbleMakeMenoyMenuAdapter menuAdapter;

    @BindView(R.id.btn_action)
    public Button btn_action;

    @BindView(R.id.lucky_box_panel)
    public BubbleLuckySlotPanelView lucky_box_panel;
    @BindView(R.id.rl_box_luck_slot)
    public RelativeLayout rl_box_luck_slot;
    @BindView(R.id.rl_box_luck_slot01)
    public RelativeLayout rl_box_luck_slot01;
    @BindView(R.id.tv_box_slot)
    public TextView tv_box_slot;

    @BindView(R.id.rl_box_luck_box)
    public RelativeLayout rl_box_luck_box;
    @BindView(R.id.rl_box_luck_box01)
    public RelativeLayout rl_box_luck_box01;


    @BindView(R.id.tv_box_video_num)
    public TextView tv_box_video_num;
    @BindView(R.id.pro_view)
    public ProgressBar pro_view;
    @BindView(R.id.iv_box_pro_left)
    public ImageView iv_box_pro_left;
    @BindView(R.id.pro_box_tv)
    public TextView pro_box_tv;
    @BindView(R.id.but_box_get_pro)
    public Button but_box_get_pro;
    /**
     * Null until onLimitActInfoLoaded runs; the progress button does nothing while it is null, and
     * onLimitTxStarted expects it to be set.
     */
    public LimitActInfoBean limitActInfo;
    /**
     * Percent of the way to 10000 in progress units: a process of 2500 gives 2500 / 10000 = 0.25,
     * times 100 = 25.
     */
    public float progress = 0;
    @BindView(R.id.tv_box_2day_time)
    public CountdownView tv_box_2day_time;
    @BindView(R.id.ll_box_cd_time)
    public LinearLayout ll_box_cd_time;
    @BindView(R.id.tv_box_ani)
    public TextView tv_box_ani;
    /**
     * The amount of the last update; onLimitActInfoLoaded sets it to the loaded amount, so the
     * first gain after a load is counted from there.
     */
    public double lastAwardAmount=1;

    @BindView(R.id.rl_box_card_bg)
    public FrameLayout rl_box_card_bg;
    @BindView(R.id.tv_box_c_coin)
    public TextView tv_box_c_coin;
    @BindView(R.id.tv_box)
    public TextView tv_box;
    /**
     * Built in initViews in this order: the header row, the 24-hour row (only while coin24Key is
     * false), video, share, lucky spin, then the login row when one applies. The 24-hour row is
     * therefore at index 1 whenever it exists.
     */
    public List<MakeMoneyMenuBean> menuList = new ArrayList<>();
    @BindView(R.id.ll_box_tx)
    public LinearLayout ll_box_tx;
    @BindView(R.id.but_box_do_sgin)
    public RelativeLayout but_box_do_sgin;


    /**
     * Takes no arguments; all data comes from the presenter loads started in initViews.
     */
    public static BubbleActListFragment newInstance() {
        return new BubbleActListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_box_act;
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public AccountPresenter createPresenter() {
        // The presenter gets this fragment as its view, so every load and claim result returns to
        // the callbacks below.
        return new AccountPresenter(this);
    }


    // 处理签到逻辑
    public final void handleSignDayClick(int position) {
        // The stored sign time is encoded with ParamCipher and looked up in DayChecker's
        // signed-day string; a match means today's check-in is done and only a toast is shown.
        // Otherwise only the day stored under signDayKey with status 0 goes on to the ad step.
        String signTimeCode = ParamCipher.encrypt(String.valueOf(PrefsManager.getInstance().getLong(GameConfig.signTimeKey)));
        String days = DayChecker.getSignedDays();
        if (days.contains(signTimeCode)) {
            ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.game_777));
        } else {
            if (position == PrefsManager.getInstance().getInt(GameConfig.signDayKey)) {
                if (sign7Adapter.getData().get(position).getStatus() == 0) {
                    // Without a ready rewarded ad the click is logged and rejected before any
                    // count changes.
                    if (!MyApp.adManager.isRewardedReady()) {
                        Analytics.logEvent("sig_ad_loding", "", "");
                        ToastUtil.show(context.getString(R.string.game_802));
                        return;
                    }
                    MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
                        @Override
                        public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                            if(rewarded){
                                // Each rewarded view raises the stored watched count by one; the
                                // sign-in request goes out once that count reaches the goal. With
                                // a goal of 3 and 2 views stored, this view saves 3, 3 >= 3, so
                                // signIn runs and onSignSuccess follows.
                                GameConfig.signDayCount= AppHelper.getCheckinVideoWatched();
                                int target= AppHelper.getCheckinVideoGoal();
                                // The pre-increment updates GameConfig.signDayCount and saves the
                                // new value in one step, so the comparison below uses the raised
                                // count.
                                AppHelper.saveCheckinVideoWatched(++GameConfig.signDayCount);
                                Logger.v("当前签到观看视频数=="+GameConfig.signDayCount);
                                // Refreshed after the save so the label shows the new count, for
                                // example (3/3).
                                tv_box_video_num.setText(BubbleBaseApplication.getInstance().getString(R.string.game_789) + "(" + AppHelper.getCheckinVideoWatched() + "/" + AppHelper.getCheckinVideoGoal() + ")");
                                if (GameConfig.signDayCount >= target) {
                                    Logger.v("达到签到视频数，领取奖励");
                                    showProgress();
                                    presenter.signIn();
                                }
                            }
                        }
                    });
                } else {

                    // A tapped day that is not the current one, or one already claimed, gets this
                    // message with a 1-based day number: position 2 shows as day 3.
                    ToastUtil.show(String.format(BubbleBaseApplication.getInstance().getString(R.string.game_700), "" + (position + 1)));
                }
            } else {

                ToastUtil.show(String.format(BubbleBaseApplication.getInstance().getString(R.string.game_700), "" + (position + 1)));
            }
        }
    }





    @Override
    public void initViews() {
        // Needed for onEvent to receive coin, task and login events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // The ticker animates only through the digit list set here, so the balance text must be
        // digits.
        tv_box_balance.setCharacterLists(TickerUtils.provideNumberList());
        tv_box_balance.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        rl_box_card_bg.setBackgroundResource(AppHelper.getPaymentMethodIconRes(1));
        tv_box_c_coin.setText(AppHelper.getPrizeAmountWithCurrency());
        // Seven columns with each day set to span 1 in onActListLoaded, so a seven-day list fills
        // a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        rv_box_sgin7.setLayoutManager(gridLayoutManager);
        sign7Adapter = new BubbleSgin7Adapter(context);

        sign7Adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return sign7List.get(position).getSpanSize(); // 根据数据中的跨度大小设置
            }
        });
        rv_box_sgin7.setAdapter(sign7Adapter);
        sign7Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Analytics.logEvent("word_click_sign", "", "");
                handleSignDayClick(position);
            }
        });
        // Stays empty when there is no stored user, and then no login row is added unless the
        // login reward was already claimed.
        String loginType = "";
        if (AppHelper.getUserInfo()!=null){
            tv_box_balance.setText(""+AppHelper.getUserInfo().getCoin()+"");
            loginType = AppHelper.getUserInfo().getLogin_type();
        }
        // The header row has item type 0; the click listener acts only on rows of item type 1, so
        // taps on it are ignored.
        MakeMoneyMenuBean menuBean = new MakeMoneyMenuBean(0,"0");
        menuList.add(menuBean);
        // The 24-hour row is left out for good once on24hCoinClaimed sets coin24Key.
        if (!PrefsManager.getInstance().getBoolean(GameConfig.coin24Key, false)) {
            MakeMoneyMenuBean coin24Bean = new MakeMoneyMenuBean(1, 0);
            coin24Bean.setGet(false);
            menuList.add(coin24Bean);
        }
        MakeMoneyMenuBean videoBean = new MakeMoneyMenuBean(1, 1);
        menuList.add(videoBean);
        MakeMoneyMenuBean shareBean = new MakeMoneyMenuBean(1, 2);
        menuList.add(shareBean);
        MakeMoneyMenuBean lpListBean = new MakeMoneyMenuBean(1, 3);
        menuList.add(lpListBean);
        // While the login reward is unclaimed, a login type of "0" builds a row the click listener
        // treats as not yet claimable, so a tap asks for login instead; any other non-empty type
        // builds a claimable row. After the claim a third flag set is used.
        if (!PrefsManager.getInstance().getBoolean(GameConfig.coinOutLoginKey, false)) {
            if (!TextUtils.isEmpty(loginType)) {
                if (loginType.equals("0")) {
                    MakeMoneyMenuBean loginBean = new MakeMoneyMenuBean(1, 4, false, false);
                    menuList.add(loginBean);
                } else {
                    MakeMoneyMenuBean loginBean = new MakeMoneyMenuBean(1, 4, true, true);
                    menuList.add(loginBean);
                }
            }
        } else {
            MakeMoneyMenuBean loginBean = new MakeMoneyMenuBean(1, 4, true, false);
            menuList.add(loginBean);
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_box_menu.setLayoutManager(manager);
        menuAdapter = new BubbleMakeMenoyMenuAdapter(context, menuList);
        rv_box_menu.setAdapter(menuAdapter);
        menuAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int position) {
                // Every task follows the same rule: a claimed row does nothing, a row with num at
                // or above total claims through the presenter, and any other row sends the user to
                // do the task.
                if (menuAdapter.getData().get(position).getItemType() == 1 && view.getId() == R.id.btn_box_get) {
                    int taskType = menuAdapter.getData().get(position).getTaskType();
                    if (taskType == 0) {
                        if (menuAdapter.getData().get(position).isGet()) {
                            return;
                        }
                        showProgress();
                        // The result arrives in on24hCoinClaimed, which removes this row.
                        presenter.claimWelfare24();
                    } else if (taskType == 1) {
                        if (menuAdapter.getData().get(position).isGet()) {
                            return;
                        }
                        if (menuAdapter.getData().get(position).getNum() >= menuAdapter.getData().get(position).getTotal()) {
                            Analytics.logEvent("word_click_get_video", "", "");
                            // The claim result arrives in onTaskRewardClaimed with the same task
                            // string, which picks the row to mark.
                            presenter.claimTask("video");
                        } else {
                            Analytics.logEvent("word_click_goto_video", "", "");
                            // The callback ignores the ad result; the video count moves only
                            // through the VIDEO_WATCHED event in onEvent or the next list load.
                            MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
                                @Override
                                public void onResult(boolean rewarded, boolean loaded, boolean shown) {

                                }
                            });
                        }
                    } else if (taskType == 2) {
                        if (menuAdapter.getData().get(position).isGet()) {
                            return;
                        }
                        if (menuAdapter.getData().get(position).getNum() >= menuAdapter.getData().get(position).getTotal()) {
                            Analytics.logEvent("word_click_get_yq", "", "");
                            presenter.claimTask("share");
                        } else {
                            Analytics.logEvent("word_click_goto_yq", "", "");
                            // Asks another part of the app, through EventBus, to switch to tab 2.
                            EventBus.getDefault().post(new EventMessage<Integer>(EventMessage.EventType.SWITCH_TAB, 2));
                        }
                    } else if (taskType == 3) {
                        if (menuAdapter.getData().get(position).isGet()) {
                            return;
                        }
                        if (menuAdapter.getData().get(position).getNum() >= menuAdapter.getData().get(position).getTotal()) {
                            Analytics.logEvent("word_click_get_luckyspin", "", "");
                            presenter.claimTask("lpList");
                        } else {
                            Analytics.logEvent("word_click_goto_luckyspin", "", "");
                            // Scrolls the page to its bottom.
                            nsv_box_view.fullScroll(View.FOCUS_DOWN);
                        }
                    } else if (taskType == 4) {
                        if (!menuAdapter.getData().get(position).isCanGet()) {
                            // For an unclaimable login row the app is asked to show login; the
                            // LOGIN_SUCCESS event later makes the row claimable through
                            // markTaskCanGet.
                            EventBus.getDefault().post(new EventMessage<Integer>(EventMessage.EventType.SHOW_LOGIN));
                        } else {
                            if (menuAdapter.getData().get(position).isGet()) {
                                return;
                            }
                            presenter.claimLoginCoin();
                        }
                    }
                }
            }
        });
        // The converted amount is cast to int, so decimals are dropped: a converted 123.9 shows as
        // 123.
        tv_box_slot.setText(AppHelper.getCurrencySymbol() + (int) AppHelper.convertLocalAmount(500));
        // Both loads run together and their results may arrive in either order; each callback
        // updates only its own part of the screen.
        presenter.loadActList();
        presenter.loadLimitActInfo();
    }
    public final void startLuckyPanelCountdown(long seconds, int stopIndex) {
        // 倒计时结束后让转盘停在指定位置
        new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 不需要做任何操作
            }

            @Override
            public void onFinish() {
                lucky_box_panel.stopAtIndex(stopIndex);
            }
        }.start();
    }

    // 活动列表数据返回
    @Override
    public void onActListLoaded(ApiResponse<ActListInfoBean> response) {
        // Only these four info fields are copied into the shared GameConfig.infoBean before the
        // whole bean is saved, so its coin and other fields are saved as they already were.
        GameConfig.infoBean.setFixed(response.getData().getInfo().getFixed());
        GameConfig.infoBean.setSign7_day(response.getData().getInfo().getSign7_day());
        GameConfig.infoBean.setSign7_time(response.getData().getInfo().getSign7_time());
        GameConfig.infoBean.setNew_welfare24_time(response.getData().getInfo().getNew_welfare24_time());
        AppHelper.saveUserInfo(GameConfig.infoBean);
        // The count arrives as a string; one that is not a decimal integer makes parseInt throw
        // NumberFormatException out of this method.
        PrefsManager.getInstance().putInt(GameConfig.videoRewardTotalKey, Integer.parseInt(response.getData().getWatch_videos().getCount()));
        PrefsManager.getInstance().putString(GameConfig.videoRewardCoinKey, response.getData().getWatch_videos().getCoin());

        // The "isFCount" flag defaults to true, so videoRewardKey is seeded with the server count
        // on the first load only; later loads leave it as it is.
        if (PrefsManager.getInstance().getBoolean("isFCount", true)) {
            PrefsManager.getInstance().putBoolean("isFCount", false);
            PrefsManager.getInstance().putInt(GameConfig.videoRewardKey, Integer.parseInt(response.getData().getWatch_videos().getCount()));
        }

        if (!ListUtils.isEmpty(response.getData().getBxhd())) {
            AppHelper.saveActListInfo(response.getData().getBxhd());// 保存活动
        }
        if (!TextUtils.isEmpty(response.getData().getNew_welfare())) {
            EventBus.getDefault().post(new EventMessage<String>(EventMessage.EventType.NEW_WELFARE, response.getData().getNew_welfare()));
        }

        // Reads the user info saved just above. The second label divides the coin by the fixed
        // rate to 2 decimals: 5000 coins at a rate of 10000 shows about 0.50.
        tv_box_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
        tv_box_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + CoinUtils.divide(AppHelper.getUserInfo().getCoin(), response.getData().getInfo().getFixed(), 2));


        // All the grid, task row, spin image and check-in key updates below run only when the sign
        // list is not empty; with an empty list only the final event is posted.
        if (!ListUtils.isEmpty(response.getData().getSign7().getSignList())) {
            sign7List.clear();
            sign7List.addAll(response.getData().getSign7().getSignList());

            // 默认设置spanSize为1
            for (int i = 0; i < sign7List.size(); i++) {
                sign7List.get(i).setItemType(0);
                sign7List.get(i).setSpanSize(1);
            }

            // Uses the sign time saved by an earlier load, since this load saves the new one only
            // further down; today is marked only if it is not yet signed and sign7_day is inside
            // the list.
            String signTimeCode = ParamCipher.encrypt(String.valueOf(PrefsManager.getInstance().getLong(GameConfig.signTimeKey)));
            String days = DayChecker.getSignedDays();
            int sign7_day = response.getData().getInfo().getSign7_day();
            if (!(days.contains(signTimeCode))&&sign7_day<sign7List.size()){
                sign7List.get(sign7_day).setSignDay(true);
            }

            sign7Adapter.setList(sign7List);
            //需要播放视频次数
            AppHelper.refreshSignState();
            if (AppHelper.getCheckinVideoGoal() == 0 && sign7_day < sign7List.size()) {
                // The check-in video goal is taken from the current day while the stored goal is 0,
                // that is until the check-in is done and its day is over.
                AppHelper.saveCheckinVideoGoal(sign7List.get(sign7_day).getVideo());
            }
            // 24小时领取加钱列表
            if (!PrefsManager.getInstance().getBoolean(GameConfig.coin24Key, false)) {
                // Index 1 is the 24-hour row because initViews added it under the same coin24Key
                // check.
                menuList.get(1).setCoin(response.getData().getNew_welfare24());
                menuList.get(1).setTime(response.getData().getInfo().getNew_welfare24_time());
            }

            if (response.getData().getVideo() != null) {
                // A watched count above the total is shown as the total: video_num 7 with total 5
                // gives 5 of 5. The claimed flag comes from dayVideoKey, which onTaskRewardClaimed
                // sets.
                if (response.getData().getVideo().getVideo_num() > response.getData().getVideo().getTotal()) {
                    MakeMoneyMenuBean videoBean = new MakeMoneyMenuBean(1, 1, String.valueOf(response.getData().getVideo().getCoin()), response.getData().getVideo().getTotal(), response.getData().getVideo().getTotal(), PrefsManager.getInstance().getBoolean(GameConfig.dayVideoKey, false));
                    updateMenuItem(1, videoBean);
                } else {
                    MakeMoneyMenuBean videoBean = new MakeMoneyMenuBean(1, 1, String.valueOf(response.getData().getVideo().getCoin()), response.getData().getVideo().getVideo_num(), response.getData().getVideo().getTotal(), PrefsManager.getInstance().getBoolean(GameConfig.dayVideoKey, false));
                    updateMenuItem(1, videoBean);
                }
            }
            if (response.getData().getLpList() != null) {
                // Same clamping as the video row, using lp_num and dayLpKey.
                if (response.getData().getLpList().getLp_num() > response.getData().getLpList().getTotal()) {
                    MakeMoneyMenuBean lpBean = new MakeMoneyMenuBean(1, 3, String.valueOf(response.getData().getLpList().getCoin()), response.getData().getLpList().getTotal(), response.getData().getLpList().getTotal(), PrefsManager.getInstance().getBoolean(GameConfig.dayLpKey, false));
                    updateMenuItem(3, lpBean);
                } else {
                    MakeMoneyMenuBean lpBean = new MakeMoneyMenuBean(1, 3, String.valueOf(response.getData().getLpList().getCoin()), response.getData().getLpList().getLp_num(), response.getData().getLpList().getTotal(), PrefsManager.getInstance().getBoolean(GameConfig.dayLpKey, false));
                    updateMenuItem(3, lpBean);
                }
                //更新幸运转盘图片列表
                List<String> lpImages = response.getData().getLpList().getLplist().getLpList();
                // Copies of the first image go in at index 5 and then 7, so the list grows by two:
                // six images a to f become a b c d e a f a. The two inserts need at least six
                // entries, or add throws IndexOutOfBoundsException.
                if (!ListUtils.isEmpty(response.getData().getLpList().getLplist().getLpList())) {
                    lpImages.add(5, lpImages.get(0));
                    lpImages.add(7, lpImages.get(0));
                    lucky_box_panel.setGiftImgList(lpImages);
                }
            }
            if (response.getData().getShare() != null) {
                // Local share count against the server count, clamped the same way: 4 shares with
                // a count of 3 shows 3 of 3.
                int shareNum = PrefsManager.getInstance().getInt("shareNum");
                if (shareNum > response.getData().getShare().getCount()) {
                    MakeMoneyMenuBean shareBean = new MakeMoneyMenuBean(1, 2, String.valueOf(response.getData().getShare().getCoin()), response.getData().getShare().getCount(), response.getData().getShare().getCount(), PrefsManager.getInstance().getBoolean(GameConfig.dayShareKey, false));
                    updateMenuItem(2, shareBean);
                } else {
                    MakeMoneyMenuBean shareBean = new MakeMoneyMenuBean(1, 2, String.valueOf(response.getData().getShare().getCoin()), shareNum, response.getData().getShare().getCount(), PrefsManager.getInstance().getBoolean(GameConfig.dayShareKey, false));
                    updateMenuItem(2, shareBean);
                }

            }
            // Mirrors the login branches of initViews and adds the server's login coin; with no
            // user or an empty login type the login row is left as it is.
            if (!PrefsManager.getInstance().getBoolean(GameConfig.coinOutLoginKey, false)) {
                if (AppHelper.getUserInfo() != null) {
                    String loginType = AppHelper.getUserInfo().getLogin_type();
                    if (!TextUtils.isEmpty(loginType)) {
                        if (loginType.equals("0")) {
                            MakeMoneyMenuBean loginBean = new MakeMoneyMenuBean(1, 4, response.getData().getLogin_coin(), 0, 0, false, false);
                            updateMenuItem(4, loginBean);
                        } else {
                            MakeMoneyMenuBean loginBean = new MakeMoneyMenuBean(1, 4, response.getData().getLogin_coin(), 0, 0, true, true);
                            updateMenuItem(4, loginBean);
                        }
                    }
                }
            } else {
                MakeMoneyMenuBean loginBean = new MakeMoneyMenuBean(1, 4, response.getData().getLogin_coin(), 0, 0, true, false);
                updateMenuItem(4, loginBean);
            }
            // One redraw after all the updateMenuItem edits, which themselves do not notify.
            menuAdapter.notifyDataSetChanged();
            // handleSignDayClick, onSignSuccess and the sign-now button read these two keys.
            PrefsManager.getInstance().putInt(GameConfig.signDayKey, response.getData().getInfo().getSign7_day());
            PrefsManager.getInstance().putLong(GameConfig.signTimeKey, response.getData().getInfo().getSign7_time());
            int currentVideoCount = AppHelper.getCheckinVideoWatched();
            int signDayVideoNum = AppHelper.getCheckinVideoGoal();
            // Shows watched views against the goal, for example (1/3), after the goal may have
            // been seeded above.
            tv_box_video_num.setText(BubbleBaseApplication.getInstance().getString(R.string.game_789) + "(" + currentVideoCount + "/" + signDayVideoNum + ")");
            // Without spin data, as the null check above allows, the saved keys stay as they are.
            if (response.getData().getLpList() != null) {
                // The list is read again here and kept in GameConfig.lpList; it is saved only when
                // it is not empty.
                List<String> lpImages = response.getData().getLpList().getLplist().getLpList();
                GameConfig.lpList = lpImages;
                if (!ListUtils.isEmpty(lpImages)) {
                    AppHelper.saveLpList(GameConfig.lpList);

                }
            }
        }
        // Posted whether or not the sign list had entries.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.ACT_LIST_LOADED));
    }

    //签到领取金币以后的回调
    @Override
    public void onSignSuccess(ApiResponse<Object> response) {
        // The event name carries a 1-based day: a stored day of 0 logs ..._sign_day1.
        Analytics.logEvent("word_fun_game_sign_day" + (PrefsManager.getInstance().getInt(GameConfig.signDayKey) + 1), "", "");
        hideProgress();
        // The response is serialized with Gson and parsed again with org.json to read data.coin.
        // If data is missing, optString gives "" and the JSONObject constructor throws
        // JSONException, which is caught and printed; a missing coin reads as 0.
        String json = new Gson().toJson(response);
        try {
            JSONObject responseJson = new JSONObject(json);
            String data = responseJson.optString("data");
            JSONObject dataJson = new JSONObject(data);
            int coin = dataJson.optInt("coin");
            int day = PrefsManager.getInstance().getInt(GameConfig.signDayKey);
            // Setting status 1 makes handleSignDayClick reject a second tap on this day.
            sign7Adapter.getData().get(day).setStatus(1);
            sign7Adapter.notifyItemChanged(day);
            // The gain is the returned total minus the stored balance. It is computed before the
            // balance is overwritten below, so reversing the two would show 0.
            showSignSuccessDialog(String.valueOf(CoinUtils.subtract(coin, AppHelper.getUserInfo().getCoin())));
            GameConfig.infoBean.setCoin(coin);
            AppHelper.saveUserInfo(GameConfig.infoBean);
            // This fragment's own onEvent picks this up and redraws the balance.
            EventBus.getDefault().post(new EventMessage<String>(EventMessage.EventType.COIN_CHANGED));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 处理领取转盘奖语的返回
    @Override
    public void onLuckySpinResult(ApiResponse<LpInfoBean> response) {
        hideProgress();
        // Keys are used as indexes, so keys 0..6 are valid: 3 maps to 3, 5 to 4, 6 to 6, 0 to 0;
        // any other key throws ArrayIndexOutOfBoundsException.
        int lpkey = response.getData().getLpkey();
        // A server key of 1 is replaced by a random pick of the walk positions 1, 5 or 7, the cells
        // that show its prize; keys 2..6 map to the walk position of the cell that shows them.
        int[] keyOneCells = {1, 5, 7};
        int[] cells = {0, 0, 2, 3, 0, 4, 6};
        Random random = new Random();
        int randomNumber = random.nextInt(keyOneCells.length);
        int randomElement = keyOneCells[randomNumber];
        if (lpkey == 1) {
            lpkey = randomElement;
        } else {
            lpkey = cells[lpkey];
        }
        // If the panel is already spinning, no new spin starts and the result is neither shown nor
        // saved. The coin total is saved only in the end listener, which also re-enables the spin
        // button disabled in onViewClicked.
        if (!lucky_box_panel.isGameRunning()) {
            lucky_box_panel.startSpin();
            lucky_box_panel.setLuckPanEndInterface(new LuckPanEndListener() {
                @Override
                public void onLuckPanEnd() {
                    BubbleGetCoinSuccessDialog.newInstance(String.valueOf(response.getData().getCoin())).showDeferred(getChildFragmentManager());
                    GameConfig.infoBean.setCoin(response.getData().getTotal_coin());
                    AppHelper.saveUserInfo(GameConfig.infoBean);

                    lucky_box_panel.setIsGameRunning(false);
                    btn_action.setClickable(true);
                }
            });

            startLuckyPanelCountdown(2, lpkey);
            Logger.e("LuckyMonkeyPanelView=====" + lpkey);
        }
        // Posted at once, before the panel stops; onEvent turns it into one step of the lucky-spin
        // task.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.LUCKY_SPIN_DONE));
    }

    // 24小时奖励领取返回
    @Override
    public void on24hCoinClaimed(ApiResponse<Object> response) {
        hideProgress();
        String json = new Gson().toJson(response);
        try {
            JSONObject responseJson = new JSONObject(json);
            String data = responseJson.optString("data");
            JSONObject dataJson = new JSONObject(data);
            // The old balance is read before it is overwritten, so the dialog shows the gain: 1200
            // before and 1500 after shows 300.
            int coin = AppHelper.getUserInfo().getCoin();
            int newcoin = dataJson.optInt("coin");
            GameConfig.infoBean.setCoin(newcoin);
            AppHelper.saveUserInfo(GameConfig.infoBean);
            // Keeps initViews and onActListLoaded from adding or filling the 24-hour row again;
            // markTaskGot(0) removes it from the list now.
            PrefsManager.getInstance().putBoolean(GameConfig.coin24Key, true);
            markTaskGot(0);
            BubbleGetCoinSuccessDialog.newInstance(String.valueOf(CoinUtils.subtract(newcoin, coin))).showDeferred(getChildFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 登录奖励领取返回
    @Override
    public void onLoginCoinClaimed(ApiResponse<Object> response) {
        hideProgress();
        String json = new Gson().toJson(response);
        try {
            JSONObject responseJson = new JSONObject(json);
            String data = responseJson.optString("data");
            JSONObject dataJson = new JSONObject(data);
            int newcoin = dataJson.optInt("coin");
            // Read before the save below for the same reason as in on24hCoinClaimed.
            int coin = AppHelper.getUserInfo().getCoin();

            GameConfig.infoBean.setCoin(newcoin);
            AppHelper.saveUserInfo(GameConfig.infoBean);

            // Saved before the adapter check, so the claim is stored even if the list was never
            // built.
            PrefsManager.getInstance().putBoolean(GameConfig.coinOutLoginKey, true);
            BubbleGetCoinSuccessDialog.newInstance(String.valueOf(CoinUtils.subtract(newcoin, coin))).showDeferred(getChildFragmentManager());
            if (menuAdapter == null) return;
            // Only the first login row is changed: it becomes claimed and not claimable, which
            // makes the click listener return early.
            for (int i = 0; i < menuAdapter.getData().size(); i++) {
                if (menuAdapter.getData().get(i).getTaskType() == 4) {
                    menuAdapter.getData().get(i).setCanGet(false);
                    menuAdapter.getData().get(i).setGet(true);
                    menuAdapter.notifyItemChanged(i);
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onTaskRewardClaimed(ApiResponse<Object> response, String taskType) {
        hideProgress();
        String json = new Gson().toJson(response);
        try {
            JSONObject responseJson = new JSONObject(json);
            String data = responseJson.optString("data");
            JSONObject dataJson = new JSONObject(data);
            int newcoin = dataJson.optInt("coin");
            int coin = AppHelper.getUserInfo().getCoin();
            GameConfig.infoBean.setCoin(newcoin);
            AppHelper.saveUserInfo(GameConfig.infoBean);
            // The strings match those sent by the click listener: "video" is row 1, "lpList" row 3
            // and "share" row 2. The day keys keep the rows marked as claimed on the next load;
            // any other string saves the coin but marks no row.
            if (taskType.equals("video")) {
                markTaskGot(1);
                PrefsManager.getInstance().putBoolean(GameConfig.dayVideoKey, true);
            } else if (taskType.equals("lpList")) {
                markTaskGot(3);
                PrefsManager.getInstance().putBoolean(GameConfig.dayLpKey, true);
            } else if (taskType.equals("share")) {
                markTaskGot(2);
                PrefsManager.getInstance().putBoolean(GameConfig.dayShareKey, true);
            }
            BubbleGetCoinSuccessDialog.newInstance(String.valueOf(CoinUtils.subtract(newcoin, coin))).showDeferred(getChildFragmentManager());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 返回限时提现进度数据
    @Override
    public void onLimitActInfoLoaded(ApiResponse<LimitActInfoBean> response) {
        limitActInfo = response.getData();
        hideProgress();
        // Two conversions: a process of 2500 gives progress 25, and 25 / 100 * 10000 stores 2500
        // as the base for the next gain label.
        progress = (float) (CoinUtils.divide(limitActInfo.getProcess(), 10000, 2) * 100);
        lastAwardAmount = CoinUtils.multiply(Math.min(progress / 100, 100), 10000);
        pro_view.setProgress((int) progress);
        pro_box_tv.setText(AppHelper.getCurrencySymbol() + AppHelper.formatAmountTwoDecimals(limitActInfo.getProcess()) + "/" + AppHelper.getPrizeAmountNumber());
        // Not started: the countdown is hidden and the button text is set twice, so the game_822
        // text is the one that stays.
        if (limitActInfo.getIs_start() == 0) {
            ll_box_cd_time.setVisibility(View.INVISIBLE);
            but_box_get_pro.setText(BubbleBaseApplication.getInstance().getString(R.string.game_792));
            but_box_get_pro.setText(context.getString(R.string.game_822));
        } else {
            ll_box_cd_time.setVisibility(View.VISIBLE);
            // Started: the countdown runs only for a positive count_down; status "1" sets the same
            // button text again, and statuses "2" and "3" leave it as it is.
            if (limitActInfo.getCount_down() > 0) {
                startCountdown(limitActInfo.getCount_down());
            }
            but_box_get_pro.setText(context.getString(R.string.game_792));
            String status = limitActInfo.getStatus();
            if (status.equals("1")) {
                but_box_get_pro.setText(BubbleBaseApplication.getInstance().getString(R.string.game_792));
            } else if (status.equals("2")) {

            } else if (status.equals("3")) {
            }
        }
    }

    // 开启一次活动
    @Override
    public void onLimitTxStarted(ApiResponse<StartLimitTxBean> response) {
        hideProgress();
        if (response.getData().getCount_down() > 0) {
            startCountdown(response.getData().getCount_down());
        }
        but_box_get_pro.setText(BubbleBaseApplication.getInstance().getString(R.string.game_792));
        // Marks the activity started locally so the next button press goes to the status branch;
        // limitActInfo must already be set by onLimitActInfoLoaded.
        limitActInfo.setIs_start(1);

        if (!MyApp.adManager.isRewardedReady()) {
            ToastUtil.show(getString(R.string.game_802));
            return;
        }
        // The first progress step is offered right away through a rewarded ad, if one is ready.
        showLimitTxAfterAd();
    }

    // 限时活动添加进度
    @Override
    public void onLimitActAddPro(ApiResponse<LimitActAddProBean> response) {
        hideProgress();
        if (limitActInfo != null) {
            // The server's process and status replace the local ones, and the new process is
            // logged in its analytics bucket.
            limitActInfo.setProcess(response.getData().getProcess());
            limitActInfo.setStatus(response.getData().getStatus());
            reportLimitTxMoney(limitActInfo.getProcess());
        }
        progress = (float) (CoinUtils.divide(limitActInfo.getProcess(), 10000, 2) * 100);

        pro_view.setProgress((int) progress);

        pro_box_tv.setText(AppHelper.getCurrencySymbol() + AppHelper.formatAmountTwoDecimals(limitActInfo.getProcess()) + "/" + AppHelper.getPrizeAmountNumber());
        String status = limitActInfo.getStatus();


        if (lastAwardAmount >= 0) {
            tv_box_ani.setVisibility(View.VISIBLE);
            double progressFraction = Math.min(progress / 100, 100);
            double currentAmount = CoinUtils.multiply(progressFraction, 10000);
            // The floating label shows the gain since the last update. With a loaded amount of 0
            // and progress 25, the value is 2500 - 0 = 2500.00.
            double difference = CoinUtils.subtract(currentAmount, lastAwardAmount);
            // String.format without a locale uses the device default, so the decimal separator can
            // be a comma.
            String money = "+$" + String.format("%.2f", difference);
            tv_box_ani.setText(money);
            playRewardAnimation();
        }
        // Saves the current amount so the next label shows only the gain after this update.
        lastAwardAmount = CoinUtils.multiply(Math.min(progress / 100, 100), 10000);
    }

    // 按进度金额上报埋点
    public final void reportLimitTxMoney(double number) {
        // Lower bounds are inclusive and steps are uneven: 500 up to 2000, then 1000 up to 9000,
        // then 500 and 480. A process of 2750 logs limit_tx_money_2000, 9990 logs
        // limit_tx_money_9980, and anything under 500 logs nothing.
        if (number >= 500 && number < 1000) {
            Analytics.logEvent("limit_tx_money_500", "", "");
        } else if (number >= 1000 && number < 1500) {
            Analytics.logEvent("limit_tx_money_1000", "", "");
        } else if (number >= 1500 && number < 2000) {
            Analytics.logEvent("limit_tx_money_1500", "", "");
        } else if (number >= 2000 && number < 3000) {
            Analytics.logEvent("limit_tx_money_2000", "", "");
        } else if (number >= 3000 && number < 4000) {
            Analytics.logEvent("limit_tx_money_3000", "", "");
        } else if (number >= 4000 && number < 5000) {
            Analytics.logEvent("limit_tx_money_4000", "", "");
        } else if (number >= 5000 && number < 6000) {
            Analytics.logEvent("limit_tx_money_5000", "", "");
        } else if (number >= 6000 && number < 7000) {
            Analytics.logEvent("limit_tx_money_6000", "", "");
        } else if (number >= 7000 && number < 8000) {
            Analytics.logEvent("limit_tx_money_7000", "", "");
        } else if (number >= 8000 && number < 9000) {
            Analytics.logEvent("limit_tx_money_8000", "", "");
        } else if (number >= 9000 && number < 9500) {
            Analytics.logEvent("limit_tx_money_9000", "", "");
        } else if (number >= 9500 && number < 9980) {
            Analytics.logEvent("limit_tx_money_9500", "", "");
        } else if (number >= 9980) {
            Analytics.logEvent("limit_tx_money_9980", "", "");
        }
    }


    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        // Any failed request re-enables the spin button and hides the loading view, so the user
        // can try again.
        btn_action.setClickable(true);
        hideProgress();// 隐藏加载框
    }

    public final void updateMenuItem(int taskType, MakeMoneyMenuBean newBean) {
        // Copies coin, num, total and the claimed flag into every menuList row with this task
        // type; canGet is copied only for the login row. No row matches when that row was never
        // added, and then nothing changes.
        for (MakeMoneyMenuBean item : menuList) {
            if (item.getTaskType() == taskType) {
                item.setCoin(newBean.getCoin());
                item.setNum(newBean.getNum());
                item.setTotal(newBean.getTotal());
                item.setGet(newBean.isGet());
                if (taskType == 4) {
                    item.setCanGet(newBean.isCanGet());
                }
            }
        }
    }

    public final void markTaskGot(int taskType) {
        // Only task rows are matched. The 24-hour row is removed because it can be claimed once;
        // other rows are flagged claimed and redrawn. The loop stops at the first match.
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

    public final void markTaskCanGet(int taskType) {
        // Stops at the first row with the task type; used when LOGIN_SUCCESS arrives.
        if (menuAdapter == null) return;
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getTaskType() == taskType) {
                menuAdapter.getData().get(i).setCanGet(true);
                menuAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public final void advanceTaskProgress(int taskType) {
        if (menuAdapter == null) return;
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getTaskType() == taskType) {
                // Adds one up to the total and makes the row claimable when the total is reached:
                // num 2 of 3 becomes 3 of 3 and claimable. A row already at its total only gets
                // the flag.
                int currentNum = menuAdapter.getData().get(i).getNum();
                int total = menuAdapter.getData().get(i).getTotal();
                if (currentNum < total) {
                    menuAdapter.getData().get(i).setNum(currentNum + 1);
                    if ((currentNum + 1) >= total) {
                        menuAdapter.getData().get(i).setCanGet(true);
                    }
                } else {
                    menuAdapter.getData().get(i).setCanGet(true);
                }
                menuAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews so events stop once the fragment is gone.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_box_tx, R.id.but_box_do_sgin, R.id.but_box_get_pro, R.id.btn_action, R.id.rl_box_luck_slot, R.id.rl_box_luck_box, R.id.rl_box_luck_slot01, R.id.rl_box_luck_box01})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                // Re-enabled first so that a fast click or a missing ad leaves the button usable;
                // it is disabled only once an ad is about to show.
                btn_action.setClickable(true);
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (!MyApp.adManager.isRewardedReady()) {
                    ToastUtil.show(getString(R.string.game_802));
                    return;
                }
                btn_action.setClickable(false);
                Analytics.logEvent("word_luckyspin_click_go", "", "");
                MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
                    @Override
                    public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                        // Only a rewarded view leads to drawLuckyPrize, whose result comes to
                        // onLuckySpinResult; any other result re-enables the button.
                        if(rewarded){
                            Logger.v("看完视频 领取转盘");
                            showProgress();
                            presenter.drawLuckyPrize();
                        }else{
                            btn_action.setClickable(true);
                        }
                    }
                });
                break;
            case R.id.rl_box_luck_slot:
            case R.id.rl_box_luck_slot01:
                Analytics.logEvent("click_luck_slot", "", "");
                openActivity(BubbleSlotAct.class, null);
                break;
            case R.id.rl_box_luck_box:
            case R.id.rl_box_luck_box01:
                openActivity(BubbleSpinActActivity.class, null);
                break;
            case R.id.ll_box_tx:
                Analytics.logEvent("word_click_dollar", "", "");
                EventBus.getDefault().post(new EventMessage<Integer>(EventMessage.EventType.SWITCH_TAB, 4));
                break;
            case R.id.but_box_do_sgin:
                Analytics.logEvent("word_click_sign_now", "", "");
                // The bounds check keeps handleSignDayClick from reading past the grid when the
                // stored day is outside the list.
                int day = PrefsManager.getInstance().getInt(GameConfig.signDayKey);
                if (sign7Adapter != null && day < sign7Adapter.getData().size()) {
                    handleSignDayClick(day);
                }
                break;
            case R.id.but_box_get_pro:
                if (ClickGuard.isFastClick()) {
                    return;
                }
                Analytics.logEvent("word_click_limit_tx", "", "");
                // Not started: startLimitTx, answered by onLimitTxStarted. Status "1": a rewarded
                // ad, then a progress step. Statuses "2" and "3" only show the toast that is also
                // used when no ad is ready.
                if (limitActInfo != null) {
                    if (limitActInfo.getIs_start() == 0) {
                        showProgress();
                        presenter.startLimitTx();
                    } else {
                        String status = limitActInfo.getStatus();
                        if (status.equals("1")) {
                            if (!MyApp.adManager.isRewardedReady()) {
                                ToastUtil.show(getString(R.string.game_802));
                                return;
                            } else {
                                showLimitTxAfterAd();
                            }
                        } else if (status.equals("2")) {
                            ToastUtil.show(getString(R.string.game_802));
                        } else if (status.equals("3")) {
                            ToastUtil.show(getString(R.string.game_802));
                        }
                    }
                }
                break;
        }

    }

    public final void showLimitTxAfterAd() {
        // Progress is requested only after a rewarded view; onLimitActAddPro handles the answer.
        MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
            @Override
            public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                if(rewarded){
                    Logger.v("看完视频，领取限时提现进度");
                    showProgress();
                    presenter.addLimitProgress();
                }
            }
        });
    }


    public final void startCountdown(long countDown) {
        // Zero or negative values are ignored; the value is in seconds, so 90 runs the view for
        // 90000 ms.
        if (countDown <= 0) {
            return;
        }
        ll_box_cd_time.setVisibility(View.VISIBLE);
        tv_box_2day_time.start(countDown * 1000);
        tv_box_2day_time.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // When the countdown ends, the local state goes back to not started with status
                // "1" and zero process, so the next press starts the activity again.
                if (limitActInfo != null) {
                    limitActInfo.setProcess(0);
                    limitActInfo.setCount_down(0);
                    limitActInfo.setIs_start(0);
                    limitActInfo.setStatus("1");
                }
                progress = 0;
                pro_view.setProgress((int) progress);
                pro_box_tv.setText(AppHelper.getCurrencySymbol() + AppHelper.formatAmountTwoDecimals(limitActInfo.getProcess()) + "/" + AppHelper.getPrizeAmountNumber());
                ll_box_cd_time.setVisibility(View.INVISIBLE);
            }
        });
    }

    public final void playRewardAnimation() {
        // The label fades from full to none while moving up by its parent's height, over 1000 ms.
        // When the animation ends it is hidden, and onLimitActAddPro makes it visible again before
        // each run.
        AnimationSet animationSet = new AnimationSet(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.RELATIVE_TO_PARENT, -1
        );

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);

        animationSet.setDuration(1000);
        tv_box_ani.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                tv_box_ani.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Delivered on the main thread, so views can be updated here. The rate comes from the
        // stored user info, which onActListLoaded keeps up to date.
        if (event.getType() == EventMessage.EventType.COIN_CHANGED) {
            tv_box_balance.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
            tv_box_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + CoinUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));
        } else if (event.getType() == EventMessage.EventType.VIDEO_WATCHED) {
            // The numbers passed to these calls are the task types of the menu rows.
            advanceTaskProgress(1); // 推进视频任务进度
        } else if (event.getType() == EventMessage.EventType.LUCKY_SPIN_DONE) {
            advanceTaskProgress(3); // 推进转盘任务进度
        } else if (event.getType() == EventMessage.EventType.SHARE_DONE) {
            advanceTaskProgress(2); // 推进分享任务进度
        } else if (event.getType() == EventMessage.EventType.LOGIN_SUCCESS) {
            markTaskCanGet(4); // 激活登录任务
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //记录余额控件的屏幕位置
            tv_box_balance.post(new Runnable() {
                @Override
                public void run() {
                    tv_box_balance.getLocationOnScreen(GameConfig.balanceLocation);
                    GameConfig.balanceLeft = tv_box_balance.getLeft();
                }
            });
        }
    }

    public final void showSignSuccessDialog(String msg) {
        // Shown through the child fragment manager with the gain text from onSignSuccess.
        BubbleSignSuccessDialog.newInstance(msg).showDeferred(getChildFragmentManager());
    }
}
