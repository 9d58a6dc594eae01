/*
 * Runs a lucky-spin screen. initViews shows the stored balance and requests the prize list, which
 * onActListInfo pads and gives to the panel. A tap on the action button plays a rewarded ad and,
 * once rewarded, asks the presenter to draw. onLpInfo turns the drawn key into a stop position,
 * spins the panel and stops it two seconds later, then shows the won coins and saves the new
 * total. A COIN_FLY bus event plays a scatter-then-gather coin animation toward the balance and
 * refreshes the balance text at its end.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubblebox.mymvp.bubble_base.BubbleBaseActivity;
import com.orhanobut.logger.Logger;
import com.robinhood.ticker.TickerView;

import free.bubble.shooter.money.Bubble_bean.ActListInfoBean;
import free.bubble.shooter.money.Bubble_bean.LpInfoBean;
import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleGetCoinSuccessDialog;
import free.bubble.shooter.money.widget.BubbleLuckySlotPanelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdResultCallback;
import unnamed.Analytics;
import unnamed.AppHelper;
import unnamed.ApiResponse;
import unnamed.CoinUtils;
import unnamed.ClickGuard;
import unnamed.DensityUtils;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.ListUtils;
import unnamed.LuckPanEndListener;
import unnamed.ScreenUtils;
import unnamed.SpinPresenter;
import unnamed.SpinView;
import com.robinhood.ticker.TickerUtils;
import unnamed.ToastUtil;

public class BubbleSpinActActivity extends BubbleBaseActivity<SpinPresenter> implements SpinView {
    @BindView(R.id.top_toolbar)
    public Toolbar top_toolbar;
    @BindView(R.id.tv_box_balance)
    public TickerView tv_box_balance;
    @BindView(R.id.lucky_box_panel)
    public BubbleLuckySlotPanelView lucky_box_panel;
    @BindView(R.id.btn_box_action)
    public Button btn_box_action;
    @BindView(R.id.ll_box_tx)
    public LinearLayout ll_box_tx;
    @BindView(R.id.rl_box_anim_root)
    public RelativeLayout rl_box_anim_root;
    @BindView(R.id.tv_box_my_true_menoy)
    public TextView tv_box_my_true_menoy;
    @BindView(R.id.native_fl)
    public FrameLayout native_fl;

    @Override
    public SpinPresenter createPresenter() {
        return new SpinPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.bubble_spin_act_main;
    }


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        // This is balanced by the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        setSupportActionBar(top_toolbar);
        top_toolbar.setTitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // With the digit list, the ticker rolls each changed digit instead of swapping the text.
        tv_box_balance.setCharacterLists(TickerUtils.provideNumberList());
        tv_box_balance.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        // Without stored user info, both texts keep their layout defaults. Otherwise the money
        // text is coin divided by fixed to two places; for example, 1234 and 10000 give about
        // 0.12.
        if (null != AppHelper.getUserInfo()) {
            tv_box_balance.setText(AppHelper.getUserInfo().getCoin() + "");
            tv_box_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + CoinUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));
        }
        presenter.loadActList();
        if (AppHelper.canWithdraw()){
            MyApp.adManager.loadNativeAd(native_fl);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-enabling the button here keeps a failed request from leaving the spin locked.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        btn_box_action.setClickable(true);
        hideProgress();
    }

    /**
     * A null lp list leaves the panel untouched, and an empty one returns early.
     */
    @Override
    public void onActListInfo(ApiResponse<ActListInfoBean> response) { //游戏活动初始化
        if (response.getData().getLpList() != null) {
            List<String> lpList = response.getData().getLpList().getLplist().getLpList();
            if (ListUtils.isEmpty(response.getData().getLpList().getLplist().getLpList())) {
                return;
            }
            // Copies of the first image go in at indices 5 then 7, so six entries [a,b,c,d,e,f]
            // become [a,b,c,d,e,a,f,a]. The list must hold at least six entries, or the second add
            // throws IndexOutOfBoundsException.
            lpList.add(5, response.getData().getLpList().getLplist().getLpList().get(0));
            lpList.add(7, response.getData().getLpList().getLplist().getLpList().get(0));
            lucky_box_panel.setGiftImgList(lpList);
        }
    }

    /**
     * Hides the progress shown before the draw. The coin-changed event at the end is posted even
     * when a spin is already running and none starts.
     */
    @Override
    public void onLpInfo(ApiResponse<LpInfoBean> response) { //游戏活动抽奖
        hideProgress();
        // Key 1 is shown at walk positions 1, 5 or 7 at random, matching the copies added in
        // onActListInfo; keys 2..6 map to the walk position of the cell that shows them.
        int lpkey = response.getData().getLpkey();
        int myLucky;
        int[] links = {1, 5, 7};
        // lpkey must be 0 to 6, or cells[lpkey] throws ArrayIndexOutOfBoundsException. For
        // example, lpkey 5 stops at 4, and lpkey 1 with linkIndex 2 stops at 7.
        int[] cells = {0, 0, 2, 3, 0, 4, 6};
        Random random = new Random();
        int linkIndex = random.nextInt(3);
        if (lpkey == 1) {
            myLucky = links[linkIndex];
        } else {
            myLucky = cells[lpkey];
        }

        //转盘未处于转动中时 方可点击 防止页面未停留在最初情况下执行停留操作
        if (!lucky_box_panel.isGameRunning()) {
            // The end listener is set before the countdown can call stopAtIndex, so it is in place
            // when the panel finishes.
            lucky_box_panel.startSpin();
            //转盘结束后相关回调方法 调用和对应
            lucky_box_panel.setLuckPanEndInterface(new LuckPanEndListener() {
                @Override
                public void onLuckPanEnd() {
                    Analytics.logEvent("word_show_luck_pan_get",  "", "");
                    // The dialog shows this draw's coins, while the cached user info takes
                    // total_coin and is saved. The on-screen balance is not updated here but at
                    // the end of playCoinFlyAnimation.
                    BubbleGetCoinSuccessDialog.newInstance(response.getData().getCoin() + "").showDeferred(getSupportFragmentManager());
                    GameConfig.infoBean.setCoin(response.getData().getTotal_coin());
                    AppHelper.saveUserInfo(GameConfig.infoBean);
                    // Until this flag is cleared, the isGameRunning check skips any new spin.
                    lucky_box_panel.setIsGameRunning(false);
                    btn_box_action.setClickable(true);
                }
            });
            //两秒后让转盘停在抽中的位置
            startPanelCountdown(2, myLucky);
            Logger.e("LuckyMonkeyPanelView=====" + myLucky);
        }

        //通知他页面自己金币变化
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_CHANGED));
    }

    /**
     * seconds is the timer length; 2 gives a 2000 ms timer with no tick work, then stops the
     * panel at stopIndex.
     */
    public final void startPanelCountdown(long seconds, int stopIndex) {
        CountDownTimer countDown = new CountDownTimer(seconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                //需要执行的结束操作
                lucky_box_panel.stopAtIndex(stopIndex);
            }
        };
        countDown.start();
    }

    /**
     * Clears GameConfig.isSpinReady, then inflates a coin layer over rl_box_anim_root. It scatters
     * the coins for 1000 ms and pulls them to the balance for 600 ms while shrinking them away.
     * Finally it removes the layer and rereads the balance.
     */
    public void playCoinFlyAnimation() {
        GameConfig.isSpinReady = false;
        int[] endPlace = GameConfig.balanceLocation;
        // Both targets are offsets from the screen centre, since the coins start centred.
        float targetX = -ScreenUtils.getScreenWidth() / 2 + GameConfig.balanceLeft + DensityUtils.dpToPx(20f);
        float targetY = -ScreenUtils.getScreenHeight() / 2 + endPlace[1] - DensityUtils.dpToPx(20f);
        Logger.d("目标的位置：" + "x=" + endPlace[0] + " y=" + endPlace[1]);
        Logger.d("目标位置：" + "x=" + targetX + " y=" + targetY);
        Logger.d("目标左边距：" + GameConfig.balanceLeft);


        RelativeLayout coinLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_coin_fly_layout, null);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl_box_anim_root.addView(coinLayout, flp);

        // The layout's child count decides how many coins fly; child i uses the offsets stored at
        // index i.
        int itemCount = coinLayout.getChildCount(); //金币个数
        int scatterLong = ScreenUtils.getScreenWidth() / 3;//散开最大距离
        int itemsForEachQuadrant = itemCount / 4;//每个象限金币个数

        List<Float> xList = new ArrayList<>();
        List<Float> yList = new ArrayList<>();
        List<Float> endXList = new ArrayList<>();
        List<Float> endYList = new ArrayList<>();

        for (int i = 0; i < itemCount; i++) {
            //记录金币所属象限位置
            boolean isOddQuadrant;
            // With 12 coins (3 per quadrant), indices 0–3 and 7–8 move right and the rest move
            // left. Indices up to 6 move down and 7–11 move up, spreading coins in all four
            // directions.
            if (i <= itemsForEachQuadrant || itemsForEachQuadrant * 2 < i && i < itemsForEachQuadrant * 3) {
                isOddQuadrant = true;
            } else {
                isOddQuadrant = false;
            }

            // Offsets are random lengths below a third of the screen width. They are stored so
            // both phases share each coin's scatter point.
            float xDistance = (float) ((Math.random() * scatterLong) * (isOddQuadrant ? 1 : -1));
            float yDistance = (float) ((Math.random() * scatterLong) * (i <= itemCount / 2 ? 1 : -1));

            xList.add(xDistance);
            yList.add(yDistance);

            if (i < 0) {
                endXList.add(0f);
                endYList.add(0f);
            } else {
                endXList.add(targetX);
                endYList.add(targetY);
            }
        }

        ValueAnimator animatorBoom = ValueAnimator.ofFloat(0, 1f);
        animatorBoom.setInterpolator(new DecelerateInterpolator());
        animatorBoom.setDuration(1000);
        animatorBoom.addUpdateListener(valueAnimator -> updateScatterFrame(itemCount, xList, yList, coinLayout, valueAnimator));

        ValueAnimator animatorLink = ValueAnimator.ofFloat(0, 1f);
        animatorLink.setInterpolator(new AccelerateInterpolator());
        animatorLink.setDuration(600);
        animatorLink.addUpdateListener(valueAnimator -> updateGatherFrame(itemCount, xList, endXList, yList, endYList, coinLayout, valueAnimator));

        AnimatorSet animator = new AnimatorSet();
        // The gather phase starts only when the scatter phase ends, 1600 ms in total.
        animator.play(animatorBoom).before(animatorLink);
        animator.start();

        // Attaching the listener after start still works, since the set ends on a later frame. On
        // end it removes every child of the animation root, including any other coin layer still
        // flying. Exceptions while rereading the balance, such as from the null user info that
        // initViews checks for, are caught and printed.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    rl_box_anim_root.removeAllViews();
                    tv_box_balance.setText(AppHelper.getUserInfo().getCoin() + "");
                    tv_box_my_true_menoy.setText("≈" + AppHelper.getCurrencySymbol() + CoinUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Moves each coin from the centre toward its offset by the interpolated fraction while growing
     * it from 0.8 to 1.0 scale. For example, at 0.5 an offset of 200 gives 100 and scale 0.9.
     */
    public static void updateScatterFrame(int itemCount, List<Float> xList, List<Float> yList, RelativeLayout coinLayout, ValueAnimator valueAnimator) {
        float percent = valueAnimator.getAnimatedFraction();
        for (int index = 0; index < itemCount; index++) {
            float x = xList.get(index) * percent;
            float y = yList.get(index) * percent;
            float scale = percent * 0.2f + 0.8f;
            View itemView = coinLayout.getChildAt(index);
            itemView.setTranslationX(x);
            itemView.setTranslationY(y);
            itemView.setScaleX(scale);
            itemView.setScaleY(scale);
        }
    }

    /**
     * Interpolates each coin from its scatter point to its end point and shrinks it to zero. For
     * example, x 200 heading for -380 at 0.25 gives 200 - 580 × 0.25 = 55 and scale 0.75. It
     * starts at full scale where the scatter phase ended, so the two phases join without a jump.
     */
    public static void updateGatherFrame(int itemCount, List<Float> xList, List<Float> endXList, List<Float> yList, List<Float> endYList, RelativeLayout coinLayout, ValueAnimator valueAnimator) {
        float percent = valueAnimator.getAnimatedFraction();
        for (int index = 0; index < itemCount; index++) {
            float x = xList.get(index) + (endXList.get(index) - xList.get(index)) * percent;
            float y = yList.get(index) + (endYList.get(index) - yList.get(index)) * percent;
            float scale = 1 - percent;
            View itemView = coinLayout.getChildAt(index);
            itemView.setTranslationX(x);
            itemView.setTranslationY(y);
            itemView.setScaleX(scale);
            itemView.setScaleY(scale);
        }
    }

    /**
     * Main-thread delivery is needed because this starts view animations; only COIN_FLY does
     * anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getType() != EventMessage.EventType.INIT) {
            if (event.getType() == EventMessage.EventType.COIN_FLY) {
                playCoinFlyAnimation();
            }
        }
    }

    @OnClick({R.id.ll_box_tx, R.id.btn_box_action})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_box_tx) {
            Analytics.logEvent("word_click_dollar", "" ,"");
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SWITCH_TAB, 4));
        } else if (id == R.id.btn_box_action) {
            // The button is set clickable before both early returns, so a click rejected as too
            // fast, or for lack of a ready ad, leaves it usable. It is disabled only once the ad
            // is requested.
            btn_box_action.setClickable(true);
            if (ClickGuard.isFastClick()) {
                return;
            }
            if (!MyApp.adManager.isRewardedReady()){
                ToastUtil.show(getString(R.string.video_failure));
                return;
            }
            btn_box_action.setClickable(false);
            Analytics.logEvent("word_luckyspin_click_go", "" ,"");
            MyApp.adManager.showRewardWithFallback(new AdResultCallback() {
                @Override
                public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                    // Only an earned reward starts the draw, with progress shown until onLpInfo or
                    // onError hides it; any other result re-enables the button.
                    if (rewarded){
                        Logger.v("看完视频 领取转盘");
                        showProgress();
                        presenter.drawLuckyPrize();
                    }else{
                        btn_box_action.setClickable(true);
                    }
                }
            });
        }
    }
}
