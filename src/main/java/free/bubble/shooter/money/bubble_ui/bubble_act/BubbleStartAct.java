/*
 * Runs the splash screen. A progress bar climbs at a steady rate in two stages, and the value
 * progress holds when a run stops tells which stage just ended. initViews loads an app-open ad and
 * runs the bar to 80 over 3000 ms. At 80 the ad is shown if it is ready, and presenter.start()
 * follows. The LoginView callback onLoginSuccess saves the returned account data and runs the bar
 * on to 100 in 300 ms, and reaching 100 calls navigateToMain, which logs how long the splash
 * lasted and replaces this screen with BubbleMainActivity.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseActivity;

import free.bubble.shooter.money.BubbleMainActivity;
import free.bubble.shooter.money.Bubble_bean.LoginInfoBean;
import free.bubble.shooter.money.MyApp;
import free.bubble.shooter.money.R;

import me.jessyan.autosize.internal.CustomAdapt;

import unnamed.AppOpenAdCallback;
import unnamed.ApiResponse;
import unnamed.AppHelper;
import unnamed.Analytics;
import unnamed.GameConfig;
import unnamed.LoginView;
import unnamed.PrefsManager;
import unnamed.StartPresenter;
import unnamed.StatusBarUtils;

public class BubbleStartAct extends BubbleBaseActivity<StartPresenter> implements CustomAdapt,LoginView {

    @BindView(R.id.my_progress)
    public ProgressBar my_progress;


    /**
     * Last value written by the animator. The end listener reads it to know which stage finished,
     * so it must be exactly 80 or 100 when a run ends.
     */
    public int progress;
    public ValueAnimator animator;

    public long startTime=0,endTime=0;
    /**
     * Logs exactly one event per call, named for the one-second bucket of the splash duration, so
     * endTime must be set first, as navigateToMain does.
     */
    public final void reportTimeInHome() {
        long elapsedTime = endTime - startTime;
        // The cast binds to elapsedTime before the modulo, so this is whole seconds within the current
        // minute. For example, 2500 ms gives 2, and 65000 ms gives 5.
        int seconds = (int) elapsedTime % (1000 * 60) / 1000;
        // 0 and 1 both fall in the 1s bucket, and anything from 11 to 59 goes to ex_10s.
        if (seconds <= 1) {
            Analytics.logEvent("word_in_home_1s", "", "");
        } else if (seconds <= 2) {
            Analytics.logEvent("word_in_home_2s", "", "");
        } else if (seconds <= 3) {
            Analytics.logEvent("word_in_home_3s", "", "");
        } else if (seconds <= 4) {
            Analytics.logEvent("word_in_home_4s", "", "");
        } else if (seconds <= 5) {
            Analytics.logEvent("word_in_home_5s", "", "");
        } else if (seconds <= 6) {
            Analytics.logEvent("word_in_home_6s", "", "");
        } else if (seconds <= 7) {
            Analytics.logEvent("word_in_home_7s", "", "");
        } else if (seconds <= 8) {
            Analytics.logEvent("word_in_home_8s", "", "");
        } else if (seconds <= 9) {
            Analytics.logEvent("word_in_home_9s", "", "");
        } else if (seconds <= 10) {
            Analytics.logEvent("word_in_home_10s", "", "");
        } else {
            Analytics.logEvent("word_in_home_ex_10s", "", "");
        }
    }
    public final void animateProgress(int endProgress, long duration) {
        // cancel() on a running ValueAnimator also fires onAnimationEnd, so the listeners are
        // removed first; otherwise the old run's end handler would act on the current progress and
        // could start a stage twice.
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }

        // Starting from the current progress lets the second stage continue from 80 to 100 instead
        // of restarting at 0.
        animator = ValueAnimator.ofInt(progress, endProgress);
        animator.setInterpolator(new LinearInterpolator()); // 设置线性插值器实现匀速
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
        animator.setDuration(duration);
        animator.start();
    }

    public final ValueAnimator.AnimatorUpdateListener updateListener =
            animation -> updateProgressBar(animation);

    public final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // ofInt finishes on its end value, so 80 marks the end of the first stage and 100 the
            // end of the second; any other value does nothing.
            if (progress == 80) {
                if (MyApp.adManager.isAppOpenReady()){
                    // presenter.start() is called from onDismissed so it runs after the ad is closed.
                    MyApp.adManager.showAppOpenAd(BubbleStartAct.this, new AppOpenAdCallback() {
                        @Override
                        public void onDismissed() {
                            presenter.start();
                        }
                    });
                } else {
                    presenter.start();
                }
            } else if (progress == 100) {
                navigateToMain();
            }
        }
    };

    private void updateProgressBar(ValueAnimator animation) {
        // ofInt yields boxed Integer values, hence the cast; keeping progress in step here is what
        // the end listener relies on.
        progress = (Integer) animation.getAnimatedValue();
        my_progress.setProgress(progress);
    }

    @Override
    public StartPresenter createPresenter() {
        return new StartPresenter(this);
    }

    /**
     * finish() after startActivity keeps the splash out of the back stack, so Back from the main
     * screen does not return here.
     */
    public final void navigateToMain() {
        endTime = System.currentTimeMillis();
        reportTimeInHome();
        Intent intent = new Intent(this, BubbleMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginSuccess(ApiResponse<LoginInfoBean> response) {
        // infoBean must be set before the canTxKey line below, which reads can_withdraw from it.
        GameConfig.infoBean = response.getData().getInfo();
        AppHelper.saveUserInfo(response.getData().getInfo());
        PrefsManager.getInstance().put("country", response.getData().getInfo().getCountry());
        PrefsManager.getInstance().put("method", response.getData().getMethod());
        PrefsManager.getInstance().putBoolean(GameConfig.canTxKey, GameConfig.infoBean.isCan_withdraw());
        animateProgress(100, 300);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bubble_start;
    }

    @Override
    public void initViews() {
        startTime = System.currentTimeMillis();
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, null);
        StatusBarUtils.setFullScreen(this);
        // When the launch only brought an existing task to the front, the splash closes at once,
        // and the return skips the analytics event, the ad load and the animation, so nothing
        // navigates from this instance.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        Analytics.logEvent("word_in_loading", "", "");
        if (MyApp.adManager!=null){
            MyApp.adManager.loadAppOpenAd(this);
        }
        // First stage: 0 to 80 over 3000 ms, about 27 per second.
        animateProgress(80, 3000);
    }

    @Override
    public void onDestroy() {
        // A closed splash neither logs in nor opens the main screen when its bar would end.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean isToolbarEnabled() { return false; }

    @Override
    public boolean isSwipeBackEnabled() { return false; }

    /**
     * For AndroidAutoSize's CustomAdapt, false scales layouts by screen height, and getSizeInDp
     * gives that design height as 850 dp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 850;
    }
}
