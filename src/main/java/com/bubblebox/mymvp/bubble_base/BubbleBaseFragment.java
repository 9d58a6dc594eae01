/*
 * Gives each tab one root view and one setup for the life of the fragment instance, even when its
 * view is created again. The initialized flag funnels onViewCreated, onResume and onHiddenChanged
 * into a single initViews call. Non-lazy tabs set up when the view is created, lazy ones the first
 * time they are visible. onDestroy closes the progress dialog, detaches the presenter and unbinds.
 */
package com.bubblebox.mymvp.bubble_base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;

import me.yokeyword.fragmentation.SupportFragment;

import unnamed.BubblePresenter;
import unnamed.ToastUtil;

/**
 * Tab base: inflates getLayoutId once per instance, binds the views and creates the presenter.
 * initViews runs when the view is created, or, for a lazy fragment, the first time it is shown.
 */
public abstract class BubbleBaseFragment<P extends BubblePresenter> extends SupportFragment {

    public Context context;
    public P presenter;
    public View rootView;
    public Unbinder unbinder;
    public KProgressHUD progressHud;
    /**
     * Set once by initOnce and never reset, so initViews runs at most once per instance.
     */
    public boolean initialized = false;

    public abstract int getLayoutId();

    public abstract void initViews();

    public P createPresenter() {
        return null;
    }

    public boolean isLazyLoad() {
        return true;
    }

    public boolean isBackEnabled() {
        return false;
    }

    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the kept root; a view can have only one parent, so it is removed from
        // its old container first, or adding it again would throw IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            presenter = createPresenter();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lazy tabs instead wait for onResume or onHiddenChanged to report them visible.
        if (!isLazyLoad()) {
            initOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden by show/hide does not set up until it is shown.
        if (!isHidden()) {
            initOnce();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the switch to shown triggers setup; hiding does nothing here.
        if (!hidden) {
            initOnce();
        }
    }

    private void initOnce() {
        if (!initialized) {
            initialized = true;
            initViews();
        }
    }

    @Override
    public void onDestroy() {
        hideProgress();
        if (presenter != null) {
            presenter.detach();
        }
        // Unbinding waits for onDestroy rather than onDestroyView because the bound root view is
        // kept and reused across view recreation.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void showProgress() {
        if (progressHud == null) {
            // Uses the Context saved in onAttach, so the fragment must be attached when this runs.
            progressHud = KProgressHUD.create(context)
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
        // Also relies on the Context saved in onAttach.
        Intent intent = new Intent(context, cls);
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
