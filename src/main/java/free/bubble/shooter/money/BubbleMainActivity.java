/*
 * Runs the main screen: a bottom tab bar that swaps root fragments, a floating reward box with a
 * progress ring and a count badge, third-party login dialogs, and the handling of presenter
 * results and EventBus messages. A HeartBoxThread ticks once a second off the main thread and
 * advances GameConfig.boxProgress. Each time the ring fills, it adds one to a persisted count of
 * claimable boxes and updates the static progressBar and boxCountText views. Tapping the box plays
 * a rewarded ad and then calls presenter.claimBox; onVideoRewardClaimed resets the shared progress
 * under the same lock the thread uses and lowers the count. initViews must build the static views
 * and uiHandler before the heartbeat starts, and onDestroy stops the thread and unregisters from
 * EventBus.
 */
package free.bubble.shooter.money;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.bubblebox.mymvp.bubble_base.BubbleBaseActivity;
import com.google.gson.Gson;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.ironsource.mediationsdk.IronSource;
import free.bubble.shooter.money.R;
import com.orhanobut.logger.Logger;

import free.bubble.shooter.money.Bubble_bean.BindFdCodeBean;
import free.bubble.shooter.money.Bubble_bean.OutLoginInfoBean;
import free.bubble.shooter.money.Bubble_bean.VideoRewardInfoBean;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleBaseDialogFragment;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleDoubleGetCoinSuccessDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleDoubleGetDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleGetCoinSuccessDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleInviteFriendsDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleNewUserBindDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleNewUserGiftDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.BubbleOutLoginDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.GetBubbleVideoCoinSuccessDialog;
import free.bubble.shooter.money.bubble_ui.bubble_dialogs.GetGameBubbleSpinDialog;
import free.bubble.shooter.money.bubble_ui.bubble_fragment.BubbleActListFragment;
import free.bubble.shooter.money.bubble_ui.bubble_fragment.BubbleInviteActFragment;
import free.bubble.shooter.money.bubble_ui.bubble_fragment.BubbleSpinActFragment;
import free.bubble.shooter.money.bubble_ui.bubble_fragment.BubbleTxFragment;
import free.bubble.shooter.money.bubble_ui.bubble_fragment.HomeBubbleFragment;
import free.bubble.shooter.money.widget.BubbleRingProgressBar;
import free.bubble.shooter.money.widget.BubbleStrokeTextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdResultCallback;
import unnamed.AppHelper;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.ClickGuard;
import unnamed.CoinUtils;
import unnamed.DayChecker;
import unnamed.DensityUtils;
import unnamed.DoubleGetListener;
import unnamed.EventMessage;
import unnamed.FacebookLoginUtil;
import unnamed.FloatingClickListener;
import unnamed.FloatingViewManager;
import unnamed.GameConfig;
import unnamed.GoogleSignInCallback;
import unnamed.GoogleSignInManager;
import unnamed.ImageUtils;
import unnamed.MainActivityPresenter;
import unnamed.MainView;
import unnamed.OutLoginListener;
import unnamed.PrefsManager;
import unnamed.ScreenUtils;
import unnamed.StatusBarUtils;
import unnamed.ToastUtil;

/**
 * Serves both as the tab listener for the bottom bar and as the MainView the presenter reports
 * back to; each presenter call started here with showProgress ends in one of the on...Result
 * callbacks below, which call hideProgress.
 */
public class BubbleMainActivity extends BubbleBaseActivity<MainActivityPresenter> implements BottomNavigationBar.OnTabSelectedListener, MainView {

    /**
     * Assigned only in initViews, and only when AppHelper.canWithdraw() holds; it is drawn at half
     * opacity there.
     */
    public ImageView boxImage;

    /**
     * Static so the static HeartBoxThread can reach it without an activity reference; it stays
     * null when the floating box is never set up, which is why each use in the heartbeat checks
     * for null first.
     */
    public static BubbleRingProgressBar progressBar;

    /**
     * Starts false and gates IronSource.showOfferwall in the SHOW_OFFERWALL branch of onEvent.
     */
    public boolean offerwallEnabled = false;

    /**
     * Static badge with the number of boxes ready to claim; the heartbeat thread raises it and
     * onVideoRewardClaimed lowers it.
     */
    public static TextView boxCountText;

    /**
     * Shows the reward text stored under GameConfig.videoRewardCoinKey, and is set only when that
     * stored value is non-empty.
     */
    public BubbleStrokeTextView rewardText;

    // 这是一个静态的 Handler，用于更新 UI，子线程不能直接操作 UI
    public static ViewUpdateHandler uiHandler;

    /**
     * Created at the end of initViews; onDestroy stops its task and quits its looper.
     */
    public HeartBoxThread heartBeatThread;
    /**
     * Built lazily on the first showOutLoginDialog call and reused after that; onCancel and
     * onThirdPartyLogin dismiss it but keep the instance.
     */
    public BubbleOutLoginDialog outLoginDialog;

    public long lastBackPressTime = 0; // 记录上次按下返回键的时间

    /**
     * A HandlerThread whose own Handler runs heartBeatTask, so the once-a-second bookkeeping never
     * blocks the main thread.
     */
    public static class HeartBoxThread extends HandlerThread {
        public final Handler handler;
        /**
         * Each run does one tick. When canWithdraw is false the body is skipped, but the task
         * still reposts itself, so ticking resumes as soon as the feature turns on.
         */
        public final Runnable heartBeatTask = new Runnable() {
            @Override
            public void run() {
                try {
                    if (AppHelper.canWithdraw()) {
                        // Both counters count seconds. dayCount only grows here, while rewardCount
                        // wraps every minute.
                        GameConfig.dayCount++;
                        GameConfig.rewardCount++;

                        // Example: rewardCount goes 59 to 60 on one tick, is reset to 0, and
                        // MINUTE_TICK is posted, so subscribers get roughly one event per 60
                        // ticks.
                        if (GameConfig.rewardCount == 60) {
                            GameConfig.rewardCount = 0;
                            if (AppHelper.canWithdraw()) {
                                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.MINUTE_TICK));
                            }
                        }


                        // The box only fills while GameConfig.isAutoPlay is set. Otherwise the
                        // tick just counts time.
                        if (GameConfig.isAutoPlay) {
                            // onVideoRewardClaimed sets boxProgress back to 0 on the main thread
                            // under this same class lock, so an increment and a reset cannot
                            // interleave.
                            synchronized (GameConfig.class) {
                                GameConfig.boxProgress++;
                            }
                            // Read fresh from preferences on every tick, so a claim made on the
                            // main thread is seen on the next second.
                            int canGetCount = PrefsManager.getInstance().getInt(GameConfig.videoRewardCanGetKey);
                            int videoRewardCount = PrefsManager.getInstance().getInt(GameConfig.videoRewardKey);

                            // 计算进度条百分比
                            int percentage = GameConfig.boxProgress * 100 / GameConfig.boxSeconds;
                            // Integer percentage of the fill. With boxSeconds 120, a boxProgress
                            // of 60 gives 50 and a boxProgress of 120 gives 100, which enters this
                            // branch. If boxSeconds were 0 the division would throw, the catch
                            // below would swallow it, and no repost would happen.
                            if (percentage >= 100) {
                                if (progressBar != null) {
                                    progressBar.setProgress(0);
                                }
                                // The fill restarts for the next box whether or not a box is added
                                // below.
                                GameConfig.boxProgress = 0;
                                // 避免box未领取的数量大于videoRewardCount的数量
                                if (videoRewardCount > 0 && canGetCount < videoRewardCount) {
                                    // A box is added only while the unclaimed count is below the
                                    // remaining video rewards and below coinLimit. Example:
                                    // videoRewardCount 3, canGetCount 2, coinLimit 5 gives
                                    // canGetCount 3; on the next full ring 3 is not below 3, so
                                    // the else branch stops the heartbeat.
                                    if (canGetCount < GameConfig.coinLimit) {
                                        canGetCount++;
                                        // Persisted so the count survives restarts and the click
                                        // handler and onVideoRewardClaimed read the same value.
                                        PrefsManager.getInstance().putInt(GameConfig.videoRewardCanGetKey, canGetCount);

                                        if (boxCountText != null) {
                                            // This is called directly on this background thread.
                                            // ViewUpdateHandler therefore posts its view change
                                            // through runOnUiThread, and the text is set there too.
                                            uiHandler.handleMessage(new Message());
                                            // Copied into a final local so the lambda below
                                            // captures this tick's value.
                                            final String countText = String.valueOf(canGetCount);
                                            // uiHandler was constructed on the main thread in
                                            // initViews, so post queues the text change on the
                                            // main looper.
                                            uiHandler.post(() -> boxCountText.setText(countText));
                                            // The new count travels with the event, so subscribers
                                            // need not read preferences themselves.
                                            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.BOX_COUNT_CHANGED, canGetCount));
                                        }
                                    }
                                } else {
                                    // Reached when no video rewards remain or the box count
                                    // already equals them. Auto-play is switched off in
                                    // preferences, the ring is cleared, and the return skips the
                                    // repost at the end, so the tick does not restart until
                                    // startBeating is called again.
                                    PrefsManager.getInstance().putBoolean(GameConfig.isAutoPlayKey, false);
                                    if (progressBar != null) {
                                        progressBar.setProgress(0);
                                    }
                                    stopBeating();
                                    return;
                                }
                            } else if (canGetCount < videoRewardCount && canGetCount < GameConfig.coinLimit && progressBar != null) {
                                // The ring is advanced only while another box could still be
                                // added. Once a cap is reached the ring keeps its last value.
                                progressBar.setProgress(percentage);
                            }
                        }
                    }
                    // The task reschedules itself, which keeps the tick going at one-second
                    // intervals. stopBeating above and an exception inside the try skip this repost.
                    if (handler != null) {
                        handler.postDelayed(heartBeatTask, 1000);
                    } // 1秒发送一次心跳
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        /**
         * start() must come first, because getLooper() waits for the started thread to create its
         * looper; the Handler is then bound to that looper.
         */
        public HeartBoxThread() {
            super("HeartBoxBeatThread");
            start();
            handler = new Handler(getLooper());
        }

        /**
         * The first tick runs one second after this call, and each later one is scheduled by the
         * task itself.
         */
        public void startBeating() {
            handler.postDelayed(heartBeatTask, 1000);
        }

        /**
         * Removes only a pending tick. Quitting the looper is left to onDestroy.
         */
        public void stopBeating() {
            handler.removeCallbacks(heartBeatTask);
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 有意不调用 super，不保存状态
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Overlay container for the particle layout that showBoxAnimation inflates; it is emptied when
     * the animation ends.
     */
    @BindView(R.id.rl_box_anim_root)
    public RelativeLayout rl_box_anim_root;

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    @BindView(R.id.bottom_navigation_bar)
    public BottomNavigationBar bottom_navigation_bar;
    /**
     * Container that loadMultipleRootFragment in initViews fills with the tab fragments.
     */
    @BindView(R.id.ll_box_fragment)
    public LinearLayout ll_box_fragment;

    // 底部Fragmentation
    public SupportFragment[] fragments;

    //底部大动画
    public void showBoxAnimation() {
        // Cleared at the start so later COIN_FLY events, which onEvent gates on this flag, do not
        // start a second burst until the flag is set true again.
        GameConfig.isSpinReady = false;
        // 爆炸效果持续时间
        int EXPLOSION_TIME = 1000;
        // Screen position of the balance view, with x at index 0 and y at index 1.
        int[] gameLocation = GameConfig.balanceLocation;

        // Particle translations are measured from the screen centre, so half the screen size is
        // subtracted. Example: width 1080, balanceLeft 100, 20dp = 60px at density 3 gives -540 +
        // 100 + 60 = -380.
        float targetX = -ScreenUtils.getScreenWidth() / 2 + GameConfig.balanceLeft + DensityUtils.dpToPx(20F);
        // The target sits 20dp above gameLocation[1] and 20dp right of GameConfig.balanceLeft.
        float targetY = -ScreenUtils.getScreenHeight() / 2 + gameLocation[1] - DensityUtils.dpToPx(20F);

        Logger.d("目标的位置：" + "x=" + gameLocation[0] + " y=" + gameLocation[1]);
        Logger.d("目标位置：" + "x=" + targetX + " y=" + targetY);
        Logger.d("目标左边距：" + GameConfig.balanceLeft);

        // Inflated without a parent, so the match-parent params passed to addView below are the
        // ones applied.
        RelativeLayout rootLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_box_explosion, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Every child of this layout is one particle that the two animators move by index.
        rl_box_anim_root.addView(rootLayout, lp);


        int count = rootLayout.getChildCount(); // 需要有粒子数量个view构成覆盖图案，才能实现下面效果
        // 粒子分散半径
        int EXPLOSION_RADIUS = ScreenUtils.getScreenWidth() / 3;
        // Splits the particles into quarters for the horizontal split. Example with 12 children,
        // dw = 3: indices 0–3 and 7–8 scatter right, 4–6 and 9–11 scatter left.
        int dw = count / 4;
        // 预排列好每个粒子最终排列顺序
        List<Float> datasX = new ArrayList<>();
        List<Float> datasY = new ArrayList<>();
        List<Float> datasTargetX = new ArrayList<>();
        List<Float> datasTargetY = new ArrayList<>();

        for (int i = 0; i < count; ++i) {
            boolean scatterRight = false;
            if (i > dw) {
                scatterRight = true;
            }
            // Flips direction for the first half and the last quarter, which produces the
            // alternating left and right groups in the example above.
            if (i <= dw * 2 || i >= dw * 3) {
                scatterRight = !scatterRight;
            }
            // A random distance up to a third of the screen width, with the sign chosen by
            // scatterRight.
            float x0 = (float) ((scatterRight ? 1.0F : -1.0F) * (Math.random() * EXPLOSION_RADIUS));

            // The first half (i up to count/2) moves down and the rest move up, each by a random
            // amount up to the radius.
            float y0 = (float) ((i <= count / 2 ? 1.0F : -1.0F) * (Math.random() * EXPLOSION_RADIUS));

            datasX.add(x0);
            datasY.add(y0);
            if (i < 0) {
                datasTargetX.add(0F);
                datasTargetY.add(0F);
            } else {
                // Each particle gathers at the same balance target computed above.
                datasTargetX.add(targetX);
                datasTargetY.add(targetY);
            }
        }

        // Phase one scatters outward over 1000 ms and slows towards the end.
        ValueAnimator startAnimation = ValueAnimator.ofFloat(0, 1);
        startAnimation.setInterpolator(new DecelerateInterpolator());
        startAnimation.setDuration(EXPLOSION_TIME);
        // The lambda captures the precomputed lists, so every frame positions the same particles
        // the same way.
        startAnimation.addUpdateListener(animation -> updateScatterFrame(count, datasX, datasY, rootLayout, animation));

        // Phase two gathers the particles over 600 ms and speeds up towards the target.
        ValueAnimator endAnimation = ValueAnimator.ofFloat(0, 1);

        endAnimation.setInterpolator(new AccelerateInterpolator());
        endAnimation.setDuration(600);
        endAnimation.addUpdateListener(animation -> updateGatherFrame(count, datasX, datasTargetX, datasY, datasTargetY, rootLayout, animation));
        // 播放
        AnimatorSet set = new AnimatorSet();
        // Scatter runs first and gather starts when it ends, about 1600 ms in total.
        set.play(startAnimation).before(endAnimation);
        // The listener is added after start() but still receives the end callback, because the set
        // finishes on later frames.
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The coin refresh is posted only after the particles reach the balance, and then
                // the overlay is emptied for the next run.
                EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_CHANGED));
                rl_box_anim_root.removeAllViews();
            }
        });
    }

    /**
     * Moves particle i from its origin towards (datasX[i], datasY[i]) in proportion to the
     * interpolated fraction, growing it from 0.8 to 1.0. Example: at fraction 0.5 a particle with
     * datasX 200 sits at x 100 with scale 0.9. The lists must hold at least count entries and the
     * layout at least count children.
     */
    public static void updateScatterFrame(int count, List<Float> datasX, List<Float> datasY, RelativeLayout rootLayout, ValueAnimator animation) {
        float currentValue = animation.getAnimatedFraction();
        for (int i = 0; i < count; ++i) {
            float x = datasX.get(i) * (currentValue);
            float y = datasY.get(i) * (currentValue);
            float animScale = 0.8f + (0.2f * (currentValue));
            View animView = rootLayout.getChildAt(i);
            animView.setTranslationX(x);
            animView.setTranslationY(y);
            animView.setScaleX(animScale);
            animView.setScaleY(animScale);
        }
    }

    /**
     * Linearly moves each particle from its scatter end point to its target while shrinking it
     * from 1 to 0, picking up where updateScatterFrame ended at full scale. Example: start x 200,
     * target -380, fraction 0.25 gives 200 + (-580 × 0.25) = 55 with scale 0.75.
     */
    public static void updateGatherFrame(int count, List<Float> datasX, List<Float> datasTargetX, List<Float> datasY, List<Float> datasTargetY, RelativeLayout rootLayout, ValueAnimator animation) {
        float currentValue = animation.getAnimatedFraction();
        for (int i = 0; i < count; ++i) {
            float x = datasX.get(i) + (datasTargetX.get(i) - datasX.get(i)) * currentValue;
            float y = datasY.get(i) + (datasTargetY.get(i) - datasY.get(i)) * currentValue;
            float animScale = 1 - currentValue;
            View animView = rootLayout.getChildAt(i);
            animView.setTranslationX(x);
            animView.setTranslationY(y);
            animView.setScaleX(animScale);
            animView.setScaleY(animScale);
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public MainActivityPresenter createPresenter() {
        // 初始创建presenter
        return new MainActivityPresenter(this);
    }


    //创建宝箱点击监听
    public final void registerBoxClickListener() {
        // Replaces the listener on the shared floating-view manager; onResume calls this again
        // after re-attaching the view.
        FloatingViewManager.getInstance().setClickListener(new FloatingClickListener() {
            @Override
            public void onFloatingClick(FloatingMagnetView view) {
                // Ignores rapid repeat taps before any counting or ad logic runs.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // A lifetime tap counter kept in preferences. Taps 5, 10, 20, 30, 40 and 50 each
                // log their own milestone once, and every tap after 50 logs the ex_50 event.
                int clickCount = PrefsManager.getInstance().getInt("clickNuM");
                PrefsManager.getInstance().putInt("clickNuM", clickCount + 1);

                int num = clickCount + 1;
                if (num == 5) {
                    Analytics.logEvent("coin_box_click_5", "", "");
                } else if (num == 10) {
                    Analytics.logEvent("coin_box_click_10", "", "");
                } else if (num == 20) {
                    Analytics.logEvent("coin_box_click_20", "", "");
                } else if (num == 30) {
                    Analytics.logEvent("coin_box_click_30", "", "");
                } else if (num == 40) {
                    Analytics.logEvent("coin_box_click_40", "", "");
                } else if (num == 50) {
                    Analytics.logEvent("coin_box_click_50", "", "");
                } else if (num > 50) {
                    Analytics.logEvent("coin_box_click_ex_50", "", "");
                }

                Analytics.logEvent("click_coin_box", "", "");
                int canGetCount = PrefsManager.getInstance().getInt(GameConfig.videoRewardCanGetKey);
                int videoRewardCount = PrefsManager.getInstance().getInt(GameConfig.videoRewardKey);

                // Checked in order: no claimable box shows the main_box_next message formatted
                // with "2Min", then no remaining video rewards shows main_box_no_video. Either way
                // no ad is shown.
                if (canGetCount <= 0) {
                    ToastUtil.show(String.format(getString(R.string.main_box_next), "2Min"));

                    return;
                } else if (videoRewardCount <= 0) {

                    ToastUtil.show(getString(R.string.main_box_no_video));

                    return;
                }

                // By this point videoRewardCount is positive, so this branch runs for every tap
                // that got past the checks above.
                if (videoRewardCount > 0) {
                    // If no rewarded ad is loaded, a loading message is shown and the box stays
                    // unclaimed.
                    if (!MyApp.adManager.isRewardedReady()) {
                        ToastUtil.show(getString(R.string.withdraw_tip_ad_loading));
                        return;
                    }
                    Analytics.logEvent("word_online_box_show_ad", "", "");

                    MyApp.adManager.showAdWithFallback(new AdResultCallback() {
                        @Override
                        public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                            // Only a rewarded view claims the box. The badge, the ring and the
                            // stored count change later, in onVideoRewardClaimed, which also hides
                            // this progress indicator.
                            if (rewarded) {
                                showProgress();
                                presenter.claimBox();
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Finds the bar's mTabContainer through reflection on the runtime class's own declared fields,
     * then resizes every tab's title and icon. If no field has that name, nothing changes.
     */
    public final void resizeBottomNavTabs(int crossOffset, int iconSizeDp) {
        // 通过反射获取mTabContainer成员变量
        Field[] fields = bottom_navigation_bar.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // Made accessible before the name check, so field.get below can read a private field.
            field.setAccessible(true); //设置属性可访问

            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout mTabContainer = (LinearLayout) field.get(bottom_navigation_bar);
                    for (int j = 0; j < mTabContainer.getChildCount(); j++) {
                        View child = mTabContainer.getChildAt(j);
                        // 设置标题字号
                        TextView bottomNavigationItemTextView = child.findViewById(R.id.fixed_bottom_navigation_title);

                        // Title size is √2 × (36 − iconSizeDp − crossOffset) dp. With the call (7,
                        // 21) from initViews this is √2 × 8 ≈ 11.3 dp.
                        double sqrt = Math.sqrt(2);
                        bottomNavigationItemTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (sqrt * (36 - iconSizeDp - crossOffset)));
                        // 设置图标大小
                        ImageView bottomNavigationItemView = child.findViewById(R.id.fixed_bottom_navigation_icon);
                        // The icon becomes a square of iconSizeDp converted to pixels, centred in
                        // its FrameLayout slot.
                        FrameLayout.LayoutParams layoutParams =
                                new FrameLayout.LayoutParams(
                                        DensityUtils.dpToPx(iconSizeDp),
                                        DensityUtils.dpToPx(iconSizeDp)
                                );

                        layoutParams.gravity = Gravity.CENTER;
                        bottomNavigationItemView.setLayoutParams(layoutParams);

                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void initViews() {
        Analytics.logEvent("word_in_home", "", "");
        // Registering also delivers any stored sticky event to onStickyEvent right away; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, null);
        StatusBarUtils.setTransparentStatusBar(this);

        // Google sign-in is bound to this activity; its results arrive through onActivityResult.
        GoogleSignInManager.getInstance().attach(this);
        // The Facebook callback is registered once here. The dialog's Facebook button only calls
        // login(), and success ends up in presenter.loginThirdParty with type "3", while Google
        // uses "2".
        FacebookLoginUtil.getInstance().loginWithCallback(this, new FacebookLoginUtil.LoginCallback() {
            @Override
            public void onLoginSucceeded(String token, String name, String openId) {
                showProgress();
                presenter.loginThirdParty("3", openId, token, name);
            }

            @Override
            public void onLoginFailed() {
                ToastUtil.show(getString(R.string.main_login_fail));
            }

            @Override
            public void onLoginCancelled() {

            }
        });

        // 首次进入时，如果日期是新的，重置一些数据
        if (!DayChecker.isSameDay(PrefsManager.getInstance().getLong("dayTime", 0))) {
            // Runs when the stored "dayTime" is not today, or is 0 on a first launch. It clears
            // the daily counters, task flags and spin counts, and sets the three menu flags to
            // true.
            AppHelper.setDailyRewardCount(0);
            AppHelper.setDailyTaskCount(0);
            PrefsManager.getInstance().putBoolean(GameConfig.dayVideoKey, false);
            PrefsManager.getInstance().putBoolean(GameConfig.dayLpKey, false);
            PrefsManager.getInstance().putBoolean(GameConfig.dayShareKey, false);
            PrefsManager.getInstance().putBoolean(GameConfig.dayPlayKey, false);
            PrefsManager.getInstance().putBoolean("isShowYGift", false);

            PrefsManager.getInstance().putBoolean("menu1", true);
            PrefsManager.getInstance().putBoolean("menu2", true);
            PrefsManager.getInstance().putBoolean("menu3", true);
            PrefsManager.getInstance().putBoolean("isTask1", false);
            PrefsManager.getInstance().putBoolean("isTask2", false);
            PrefsManager.getInstance().putBoolean("isTask3", false);
            PrefsManager.getInstance().putBoolean("isTask4", false);
            PrefsManager.getInstance().putBoolean("isTask5", false);
            PrefsManager.getInstance().putInt("inGameNum", 0);
            PrefsManager.getInstance().putBoolean("GameShare", false);
            PrefsManager.getInstance().putInt("playGameNum", 0);

            PrefsManager.getInstance().putInt(GameConfig.slotSpinCountKey, 0);
            PrefsManager.getInstance().putInt(GameConfig.gameSpinKey, 0);
            PrefsManager.getInstance().putInt(GameConfig.gameSpinShowKey, 0);
            PrefsManager.getInstance().putBoolean(GameConfig.todayStarKey, false);
        }
        // Written on every launch, so the next launch compares against today.
        PrefsManager.getInstance().putLong("dayTime", System.currentTimeMillis());


        // These setters take colour resource ids, not colour values.
        bottom_navigation_bar.setBarBackgroundColor(R.color.white);

        bottom_navigation_bar.setMode(BottomNavigationBar.MODE_FIXED);

        bottom_navigation_bar.setActiveColor(R.color.bubble_indicator).setInActiveColor(R.color.main_tab_inactive);


        // The number of tabs and fragments must match. Tab position indexes fragments directly in
        // onTabSelected(), so with the feature off there is exactly one tab and one fragment.
        if (AppHelper.canWithdraw()) {
            //初始化SupportFragment
            fragments = new SupportFragment[5];

            // Tab order must match the fragment indexes below and the analytics positions in
            // onTabSelected: home, spin, invite, activity, cash.
            bottom_navigation_bar.addItem(new BottomNavigationItem(R.mipmap.bubble_tab_home_on, this.getString(R.string.main_tab_home)).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.bubble_tab_home)))
                    .addItem(new BottomNavigationItem(R.mipmap.bubble_tab_spin_on, "Spin").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.bubble_tab_spin)))
                    .addItem(new BottomNavigationItem(R.mipmap.bubble_tab_invite_on, this.getString(R.string.main_tab_invite)).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.bubble_tab_invite)))
                    .addItem(new BottomNavigationItem(R.mipmap.bubble_tab_act_on, this.getString(R.string.main_tab_activity)).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.bubble_tab_act)))
                    .addItem(new BottomNavigationItem(R.mipmap.bubble_tab_cash_on, this.getString(R.string.main_tab_cash)).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.bubble_tab_cash))).initialise();

            // A non-null home fragment means the fragment manager already holds the tabs, for
            // example after recreation, so they are looked up rather than added a second time.
            SupportFragment firstFragment = findFragment(HomeBubbleFragment.class);
            if (firstFragment == null) {
                fragments[0] = HomeBubbleFragment.newInstance();
                fragments[1] = BubbleSpinActFragment.newInstance();
                fragments[2] = BubbleInviteActFragment.newInstance();
                fragments[3] = BubbleActListFragment.newInstance();
                fragments[4] = BubbleTxFragment.newInstance();


                // Adds all five fragments to the container and shows index 0, with the rest hidden
                // until showHideFragment selects them.
                loadMultipleRootFragment(R.id.ll_box_fragment, 0, fragments[0], fragments[1], fragments[2], fragments[3], fragments[4]);
            } else {
                // 这里我们需要拿到mFragments的引用
                fragments[0] = firstFragment;

                fragments[1] = findFragment(BubbleSpinActFragment.class);
                fragments[2] = findFragment(BubbleInviteActFragment.class);
                fragments[3] = findFragment(BubbleActListFragment.class);
                fragments[4] = findFragment(BubbleTxFragment.class);
            }
        } else {
            // With the feature off only the home tab and fragment exist, so fragments has length
            // 1.
            fragments = new SupportFragment[1];
            bottom_navigation_bar.addItem(new BottomNavigationItem(R.mipmap.bubble_tab_home_on, this.getString(R.string.main_tab_home)).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.bubble_tab_home))).initialise();

            SupportFragment firstFragment = findFragment(HomeBubbleFragment.class);
            if (firstFragment == null) {
                fragments[0] = HomeBubbleFragment.newInstance();
                loadMultipleRootFragment(R.id.ll_box_fragment, 0, fragments[0]);
            } else {
                // 这里我们需要拿到mFragments的引用
                fragments[0] = firstFragment;
            }
        }


        // Must run after the tab items are built by initialise(), because it resizes the children already
        // in the tab container.
        resizeBottomNavTabs(7, 21);


        bottom_navigation_bar.setTabSelectedListener(this);


        // firstOpenKey defaults to true and is set false in onWindowFocusChanged. The first
        // session therefore logs first_open, and later sessions show the invite dialog when the
        // feature is on.
        if (PrefsManager.getInstance().getBoolean(GameConfig.firstOpenKey, true)) {
            Analytics.logEvent("first_open", "", "");
        } else {
            if (AppHelper.canWithdraw()) {
                showInviteFriendsDialog();
            }
        }

        /**
         *
         * 悬浮窗
         */
        if (AppHelper.canWithdraw()) {
            // The floating box and the views read from it are set up only when the feature is on.
            // Otherwise boxImage, progressBar, rewardText and boxCountText stay null.
            FloatingViewManager.getInstance().setIconRes(R.mipmap.bubble_float_box);
            FloatingViewManager.getInstance().setContentLayout(R.layout.layout_float_box);
            FloatingViewManager.getInstance().setLayoutParams(createBoxLayoutParams());
            FloatingViewManager.getInstance().show();

            FrameLayout mLayout = FloatingViewManager.getInstance().getView().findViewById(R.id.fl_top_box);
            boxImage = FloatingViewManager.getInstance().getView().findViewById(R.id.iv_dock_box);
            ImageUtils.applyAlpha(boxImage, 0.5f);
            progressBar = FloatingViewManager.getInstance().getView().findViewById(R.id.rp_float_box);
            ImageView icon = FloatingViewManager.getInstance().getView().findViewById(R.id.icon);
            rewardText = FloatingViewManager.getInstance().getView().findViewById(R.id.stv_box_reward);
            boxCountText = FloatingViewManager.getInstance().getView().findViewById(R.id.pv_float_box);

            // Restores the badge from the persisted count and hides it at zero, so a fresh launch
            // matches what the heartbeat last stored.
            int canGetCount = PrefsManager.getInstance().getInt(GameConfig.videoRewardCanGetKey);
            if (canGetCount > 0) {
                boxCountText.setVisibility(View.VISIBLE);
                boxCountText.setText(String.valueOf(canGetCount));
            } else {
                boxCountText.setVisibility(View.INVISIBLE);
            }

            String videoRewardCoin = PrefsManager.getInstance().getString(GameConfig.videoRewardCoinKey, "");
            if (!TextUtils.isEmpty(videoRewardCoin)) {
                rewardText.setText(videoRewardCoin);
            }

            // 注册点击事件
            registerBoxClickListener();
        }


        // Must exist before the heartbeat starts, since the tick calls uiHandler when it adds a
        // box. Being built here on the main thread binds it to the main looper.
        uiHandler = new ViewUpdateHandler(this);

        // Each initViews call makes a new thread, which begins ticking one second later.
        heartBeatThread = new HeartBoxThread();
        heartBeatThread.startBeating();
    }

    /**
     * Grants game spins once today's free slot spins are used up. The number of spins comes from
     * the played time stored under "GameTime".
     */
    public final void checkAndAddGameSpin() {
        Logger.v("开始检测是否增加次数");
        //        检测是否增加次数
        if (PrefsManager.getInstance().getInt(GameConfig.slotSpinCountKey) >= GameConfig.maxVideoNum) {
            Logger.v("可以增加次数");

            // Only the minutes part of the stored play time counts, not the total. Example:
            // 5,400,000 ms is 90 minutes, so day 0, hour 1, min 90 − 60 = 30.
            Long time = PrefsManager.getInstance().getLong("GameTime");

            Long day = time / (1000 * 60 * 60 * 24);
            Long hour = (time / (1000 * 60 * 60)) - (day * 24);
            Long min = ((time / (60 * 1000)) - day * 24 * 60) - (hour * 60);

            Logger.v("玩游戏时间==" + min);

            // One spin per full spinCount minutes. With min 30 and spinCount 10, trueNum is 3.
            if (min >= GameConfig.spinCount) {


                int trueNum = (int) (min / GameConfig.spinCount);


                int gameSpin = PrefsManager.getInstance().getInt(GameConfig.gameSpinKey);

                int gameSpinShow = PrefsManager.getInstance().getInt(GameConfig.gameSpinShowKey);

                int slotTimeout = GameConfig.slotTimeout;

                // Grants stop once gameSpin reaches slotTimeout, and a grant is trimmed to the
                // room left. Example: slotTimeout 5 and gameSpin 4 turn trueNum 3 into 1.
                if (gameSpin < slotTimeout) {
                    if (gameSpin + trueNum > slotTimeout) {
                        trueNum = slotTimeout - gameSpin;

                    }
                    Logger.v("应该添加的次数trueNum==" + trueNum);
                    Logger.v("应该添加的次数MyConfig.gameSpin==" + gameSpin + trueNum);
                    Logger.v("应该添加的次数MyConfig.gameSpinShow==" + gameSpinShow + trueNum);

                    // Both counters rise by the same trimmed amount, and the dialog shows that
                    // amount.
                    PrefsManager.getInstance().putInt(GameConfig.gameSpinKey, gameSpin + trueNum);
                    PrefsManager.getInstance().putInt(GameConfig.gameSpinShowKey, gameSpinShow + trueNum);

                    GetGameBubbleSpinDialog.newInstance(trueNum).showDeferred(getSupportFragmentManager());

                }

            }

        }
    }

    /**
     * 邀请好友弹框
     */
    public final void showInviteFriendsDialog() {
        BubbleInviteFriendsDialog.newInstance().showDeferred(getSupportFragmentManager());
    }

    /**
     * Places the floating box at the screen's end edge, centred vertically, with 13 px side
     * margins. These are raw pixels, not dp.
     */
    public final ViewGroup.LayoutParams createBoxLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        int margin = 13;
        lp.setMargins(margin, lp.topMargin, margin, lp.bottomMargin);
        return lp;
    }

    /**
     * Returns early when stored user info exists with a login type other than "0". With no user
     * info the dialog is shown.
     */
    public void showOutLoginDialog() {
        if (AppHelper.getUserInfo() != null) {
            if (!AppHelper.getUserInfo().getLogin_type().equals("0")) {
                return;
            }
        }

        if (outLoginDialog == null) {
            outLoginDialog = new BubbleOutLoginDialog();
            outLoginDialog.setCallback(new OutLoginListener() {
                @Override
                public void onGoogleLoginClick() {
                    // A successful Google sign-in logs an event and calls the presenter with type
                    // "2"; failures are ignored.
                    GoogleSignInManager.getInstance().signIn(new GoogleSignInCallback() {
                        @Override
                        public void onSignInSucceeded(String openId, String token, String name) {
                            Analytics.logEvent("word_newuser_login_google_success", "", "");
                            showProgress();
                            presenter.loginThirdParty("2", openId, token, name);

                        }

                        @Override
                        public void onSignInFailed(String error) {

                        }
                    });
                }

                @Override
                public void onFacebookLoginClick() {
                    // Only starts the Facebook flow. Its outcome goes to the callback registered
                    // in initViews.
                    FacebookLoginUtil.getInstance().login();

                }

                @Override
                public void onCancel() {
                    // Dismisses the dialog but keeps the instance for the next showOutLoginDialog
                    // call.
                    outLoginDialog.dismiss();
                }
            });
        }

        outLoginDialog.showDeferred(getSupportFragmentManager());
    }

    @Override
    public void onThirdPartyLogin(ApiResponse<OutLoginInfoBean> response) {
        // Ends the progress indicator shown before loginThirdParty and closes the login dialog,
        // even when the response has no data.
        hideProgress();
        if (outLoginDialog != null) {
            outLoginDialog.dismiss();
        }
        // Login type, avatar and name from the response overwrite the stored user info, which is
        // saved before the two events tell the other screens to refresh.
        if (response.getData() != null) {
            AppHelper.getUserInfo().setLogin_type(response.getData().getInfo().getLogin_type());
            AppHelper.getUserInfo().setHead_img_url(response.getData().getInfo().getHead_img_url());
            AppHelper.getUserInfo().setUsername(response.getData().getInfo().getUsername());
            AppHelper.saveUserInfo(AppHelper.getUserInfo());
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.USER_INFO_CHANGED));
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.LOGIN_SUCCESS));
        }
    }

    /**
     * Stores the server's new coin total and the inviter id. The bind dialog shows the bonus as
     * new minus old coins, so an old balance of 100 and a new total of 600 show 500.
     */
    @Override
    public void onInviteCodeBound(ApiResponse<BindFdCodeBean> response) {
        Analytics.logEvent("word_auto_invite", "", "");
        int coin = response.getData().getCoin();
        double oldCoin = GameConfig.infoBean.getCoin();
        GameConfig.infoBean.setCoin(response.getData().getCoin());
        GameConfig.infoBean.setParent_id(response.getData().getFather_info().getId());
        PrefsManager.getInstance().putObject(GameConfig.userInfoKey, GameConfig.infoBean);
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_CHANGED));
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.BIND_SUCCESS));
        BubbleNewUserBindDialog.newInstance(response.getData().getFather_info().getHead_img_url(), response.getData().getFather_info().getUsername(),
                String.valueOf(CoinUtils.subtract(coin, oldCoin))).showDeferred(getSupportFragmentManager());
    }

    @Override
    public void onTabSelected(int position) {

        if (position == 0) {
            Analytics.logEvent("word_click_home", "", "");
        } else if (position == 1) {
            Analytics.logEvent("word_home_click_spin", "", "");
        } else if (position == 2) {
            Analytics.logEvent("word_home_click_invite", "", "");
        } else if (position == 3) {
            Analytics.logEvent("word_click_activity", "", "");
        } else if (position == 4) {
            Analytics.logEvent("word_click_tx", "", "");
        }


        showHideFragment(fragments[position]);


    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to both login helpers before the base class handles it.
        FacebookLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
        GoogleSignInManager.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stops rescheduling of the heartbeat and quits its HandlerThread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (heartBeatThread != null) {
            heartBeatThread.stopBeating();
            heartBeatThread.quit();
        }

        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the views and dialogs touched below are safe to change
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getType() == EventMessage.EventType.USER_INFO_CHANGED) {
        } else if (event.getType() == EventMessage.EventType.SHOW_OFFERWALL) {
            if (offerwallEnabled) {
                IronSource.showOfferwall();
            }
        } else if (event.getType() == EventMessage.EventType.TX_INFO_REFRESH) {
        } else if (event.getType() == EventMessage.EventType.REWARD_INFO) {
        } else if (event.getType() == EventMessage.EventType.SWITCH_TAB) {
            int id = (int) event.getData();
            // Tab ids past the last fragment are dropped. With the feature off only 0 passes.
            if (id < fragments.length) {
                bottom_navigation_bar.selectTab(id);
            }
        } else if (event.getType() == EventMessage.EventType.COIN_FLY) {
            // Ignored while isSpinReady is false, and showBoxAnimation clears it when it starts.
            if (GameConfig.isSpinReady) {
                showBoxAnimation();
            }
        } else if (event.getType() == EventMessage.EventType.SHOW_LOGIN) {
            showOutLoginDialog();
        } else if (event.getType() == EventMessage.EventType.GAME_COIN_RESET) {
            // 看完广告后进入游戏，无广告时检测是否增加次数
            if (AppHelper.canWithdraw()) {
                // With an ad ready, a rewarded view calls enterGame("getinto"), whose result
                // arrives in onEnterGameResult. Without an ad, the spin grant check runs
                // immediately.
                if (MyApp.adManager.isRewardedReady()) {
                    MyApp.adManager.showAdWithFallback(new AdResultCallback() {
                            @Override
                            public void onResult(boolean rewarded, boolean loaded, boolean shown) {
                                if (rewarded) {
                                    showProgress();
                                    Analytics.logEvent("play_game_show_get", "", "");
                                    Analytics.logEvent("play_game_get", "", "");

                                    presenter.enterGame("getinto");
                                }
                            }
                        }
                    );
                } else {
                    checkAndAddGameSpin();
                }
            }

        } else if (event.getType() == EventMessage.EventType.NEW_WELFARE) {
            // Shown until "getNewUserGift" is true. The event data must be a String for the cast.
            if (!PrefsManager.getInstance().getBoolean("getNewUserGift", false)) {
                BubbleBaseDialogFragment newUserGiftDialog = BubbleNewUserGiftDialog.newInstance((String) event.getData());
                newUserGiftDialog.setOnDialogDismissListener(new BubbleBaseDialogFragment.OnDialogDismissListener() {
                        @Override
                        public void dismiss() {


                        }
                    }
                );
                newUserGiftDialog.showDeferred(getSupportFragmentManager());
            }
        }
    }

    /**
     * Sticky, so NO_USER_INFO posted before this activity registered still triggers loading of the
     * interstitial and reward ads.
     */
    @Subscribe(sticky = true)
    public void onStickyEvent(EventMessage event) {
        if (event.getType() == EventMessage.EventType.NO_USER_INFO) {
            MyApp.adManager.loadInterstitialAd();
            MyApp.adManager.loadRewardedAd();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit. Example: a press at 0 ms shows the toast, a
            // press at 1500 ms finishes and ends the process, and a press at 2500 ms would show
            // the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                Toast.makeText(getApplicationContext(), getString(R.string.main_exit_tip), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        // Re-attaches the floating box that onStop detached and registers its click listener
        // again.
        super.onResume();
        if (AppHelper.canWithdraw() && FloatingViewManager.getInstance().getView() != null) {
            FloatingViewManager.getInstance().attach(this);
            registerBoxClickListener();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (AppHelper.canWithdraw() && FloatingViewManager.getInstance().getView() != null) {
            FloatingViewManager.getInstance().detach(this);
        }
    }

    /**
     * An inner class so it can call the activity's runOnUiThread. Built with no Looper argument,
     * it binds to the thread that creates it, which is the main thread in initViews.
     */
    public class ViewUpdateHandler extends Handler {

        public ViewUpdateHandler(MainView activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // runOnUiThread makes the badge change land on the main thread even when handleMessage
            // is called from the heartbeat thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 更新UI
                    boxCountText.setVisibility(View.VISIBLE);
                }
            });

        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Acts only when focus is gained. Losing focus returns before the first-open flag is
        // touched.
        if (!hasFocus) return;

        if (PrefsManager.getInstance().getBoolean(GameConfig.firstOpenKey, true)) {
            // 先判断是否从剪切板获取到邀请码并添加
            String clipboardText = AppHelper.getClipboardText();

            // Example: a clipboard text of "Join SpellWord:AB12" gives "AB12". indexOf finds the
            // first occurrence of the prefix.
            if (clipboardText.contains("SpellWord:")) {
                // Keeps what follows "SpellWord:" (10 characters), wherever the prefix stands.
                clipboardText = clipboardText.substring(clipboardText.indexOf("SpellWord:") + 10, clipboardText.length());
                if (!TextUtils.isEmpty(clipboardText)) {
                    // The user's own code is never bound, and nothing is bound while the feature
                    // is off.
                    if (clipboardText.equals(AppHelper.getUserInfo().getInvite_code())) return;

                    if (!AppHelper.canWithdraw()) {
                        return;
                    }
                    presenter.bindInviteCode(clipboardText);

                }
            }

        }
        // Cleared after the first focus gain, so the clipboard is read only in the first session.
        PrefsManager.getInstance().putBoolean(GameConfig.firstOpenKey, false);
    }

    @Override
    public void onEnterGameResult(ApiResponse<Object> response) {
        GameConfig.isInitialized = false;
        hideProgress();
        // The response is serialised back to JSON so the untyped data can be read field by field.
        // If "data" is missing, optString returns an empty string, new JSONObject throws, and the
        // catch still runs the spin check.
        String json = new Gson().toJson(response);
        // gson转json
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = new JSONObject(jsonObject.optString("data"));
            // optInt gives 0 when "coin" is absent.
            int coin = data.optInt("coin");
            int oldCoin = AppHelper.getUserInfo().getCoin();

            GameConfig.infoBean.setCoin(coin);
            AppHelper.saveUserInfo(GameConfig.infoBean);
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_CHANGED));

            // The gain shown is the new total minus the stored balance. Example: 1000 before and
            // 1200 after shows 200.
            BubbleDoubleGetDialog doubleGetDialog = BubbleDoubleGetDialog.newInstance(CoinUtils.subtract(coin, oldCoin));

            // Every outcome, whether doubled, skipped or cancelled, shows a success dialog whose
            // dismissal runs checkAndAddGameSpin. The doubled path shows the value the dialog
            // passes back; the other two show the original gain.
            doubleGetDialog.setListener(new DoubleGetListener() {
                    @Override
                    public void onDoubleGetSuccess(String value) {
                        BubbleBaseDialogFragment dialog = BubbleDoubleGetCoinSuccessDialog.newInstance(value);
                        dialog.setOnDialogDismissListener(new BubbleBaseDialogFragment.OnDialogDismissListener() {
                            @Override
                            public void dismiss() {

                                checkAndAddGameSpin();
                            }
                        });
                        dialog.showDeferred(getSupportFragmentManager());

                    }

                    @Override
                    public void onDoubleGetSkip() {
                        BubbleBaseDialogFragment dialog = BubbleGetCoinSuccessDialog.newInstance(String.valueOf(CoinUtils.subtract(coin, oldCoin)));
                        dialog.setOnDialogDismissListener(new BubbleBaseDialogFragment.OnDialogDismissListener() {
                            @Override
                            public void dismiss() {
                                checkAndAddGameSpin();
                            }
                        });
                        dialog.showDeferred(getSupportFragmentManager());

                    }

                    @Override
                    public void onDoubleGetCancel() {

                        BubbleBaseDialogFragment dialog = BubbleGetCoinSuccessDialog.newInstance(String.valueOf(CoinUtils.subtract(coin, oldCoin)));
                        dialog.setOnDialogDismissListener(new BubbleBaseDialogFragment.OnDialogDismissListener() {
                            @Override
                            public void dismiss() {
                                checkAndAddGameSpin();
                            }
                        });
                        dialog.showDeferred(getSupportFragmentManager());

                    }
                }
            );
            doubleGetDialog.showDeferred(getSupportFragmentManager());


        } catch (JSONException e) {
            e.printStackTrace();
            checkAndAddGameSpin();
        }

    }

    @Override
    public void onVideoRewardClaimed(ApiResponse<VideoRewardInfoBean> response) {
        // Ends the progress indicator started by the box click before presenter.claimBox.
        hideProgress();
        Analytics.logEvent("word_online_box_get_success", "", "");
        int coin = response.getData().getCoin();
        int oldCoin = AppHelper.getUserInfo().getCoin();

        // Claiming a box restarts the ring from zero. The heartbeat thread increments the same
        // counter, so both hold the same lock.
        synchronized (GameConfig.class) {
            GameConfig.boxProgress = 0;
        }
        if (progressBar != null) {
            progressBar.setProgress(0);
        }

        // The server's coin total replaces the local one before COIN_CHANGED is posted.
        AppHelper.getUserInfo().setCoin(response.getData().getCoin());
        AppHelper.saveUserInfo(GameConfig.infoBean);
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_CHANGED));

        // The server's remaining video-reward count is stored, which the heartbeat and the click
        // handler compare against.
        PrefsManager.getInstance().putInt(GameConfig.videoRewardKey, response.getData().getCount());
        int canGetCount = PrefsManager.getInstance().getInt(GameConfig.videoRewardCanGetKey);

        // One box is consumed. Example: 3 becomes 2 and the badge shows "2", while 1 becomes 0 and
        // the badge is hidden and reset to "0".
        PrefsManager.getInstance().putInt(GameConfig.videoRewardCanGetKey, canGetCount - 1);

        if ((canGetCount - 1) <= 0) {
            boxCountText.setVisibility(View.INVISIBLE);
            boxCountText.setText("0");
        } else {
            if (boxCountText != null) {
                boxCountText.setText(String.valueOf((canGetCount - 1)));
            }
        }

        int count = response.getData().getCount();
        // The dialog shows the coins gained, meaning the server's total minus the balance stored
        // before this claim.
        BubbleBaseDialogFragment congratulationsDialog = GetBubbleVideoCoinSuccessDialog.newInstance(String.valueOf(CoinUtils.subtract(coin, oldCoin)));
        congratulationsDialog.showDeferred(getSupportFragmentManager());
    }


}
