/*
 * Gives every screen one setup order on create: the optional full-screen flag, the content view,
 * the optional transparent status bar, view binding, the presenter, optional event-bus
 * registration, then the subclass's initViews. Subclasses steer it through the boolean hooks and
 * createPresenter. They share a progress dialog built on first use, activity launching and toast
 * errors. Teardown mirrors setup: the dialog is closed, the presenter detached, the bus left and
 * the views unbound, all before the framework's own onDestroy.
 */
package com.bubblebox.mymvp.bubble_base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.BubblePresenter;
import unnamed.StatusBarUtils;
import unnamed.ToastUtil;

/**
 * Screen base: sets the layout from getLayoutId, binds the views, creates the presenter and runs
 * initViews; the presenter is detached and the views unbound on destroy.
 */
public abstract class BubbleBaseActivity<P extends BubblePresenter> extends SupportActivity {

    /**
     * Stays null unless createPresenter is overridden, which is why onDestroy checks it before
     * detaching.
     */
    public P presenter;
    public Context mContext;
    public Unbinder unbinder;
    public KProgressHUD progressHud;

    public abstract int getLayoutId();

    public abstract void initViews();

    public P createPresenter() {
        return null;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    public boolean isStatusBarTransparent() {
        return true;
    }

    public boolean isFullScreen() {
        return false;
    }

    /**
     * Screens that subscribe register themselves; the base registers only those that return true.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isFullScreen()) {
            StatusBarUtils.setFullScreen(this);
        }
        setContentView(getLayoutId());
        if (isStatusBarTransparent()) {
            StatusBarUtils.setTransparentStatusBar(this);
        }
        // Binding must follow setContentView, since ButterKnife looks the fields' views up in the
        // layout just set; initViews, run last, can then rely on bound views and the presenter.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        // Registration here and unregistration in onDestroy both ask isEventBusEnabled, so its
        // answer must stay the same for the whole life of the screen or the two will not match.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still on screen before the window goes away with the activity.
        hideProgress();
        if (presenter != null) {
            presenter.detach();
        }
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void showProgress() {
        // Built once and reused for later calls; setCancellable(true) lets the user dismiss it
        // with back.
        if (progressHud == null) {
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
        }
        progressHud.show();
    }

    public void hideProgress() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** A failed or refused request: its message is shown. */
    public void onError(String msg) {
        ToastUtil.show(msg);
    }
}
