/*
 * Fixes the order every dialog here goes through. onCreate sets the style, subscribes and marks a
 * dialog as open; the first onCreateView inflates and binds the layout, then builds the presenter
 * and calls initViews; onStart passes the window to setupWindow. onDestroy reverses the open mark,
 * posts COIN_FLY once none remain, unsubscribes and calls the dismiss listener. show and
 * showDeferred add the fragment by transaction, guarded by pendingShow, which onDismiss clears.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import free.bubble.shooter.money.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiResponse;
import unnamed.BubbleBaseView;
import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.GameConfig;

/**
 * Base for dialogs that keep their inflated view across view recreation, register on the EventBus
 * for their whole fragment life and keep a shared count of open dialogs in GameConfig.dialogCount.
 */
public abstract class BubbleBaseDialogFragment<P extends BubblePresenter> extends DialogFragment implements BubbleBaseView {

  /**
   * Set in onAttach and cleared in onDestroy, so showProgress and subclass code that read it need
   * the fragment attached.
   */
  public Context context = null;
  public View rootView;
  public OnDialogDismissListener dismissListener;
  public FrameLayout topFrame;
  public FrameLayout bottomFrame;

  public Dialog dialog;
  public Unbinder unbinder;
  public boolean checkChildren = true;
  /**
   * True from the commit of a show transaction until onDismiss, so a second add is refused while
   * the first is still pending.
   */
  public boolean pendingShow = false;
  public KProgressHUD progressHud;

  public P presenter;

  public interface OnDialogDismissListener {
    void dismiss();
  }

  public abstract int getLayoutId();

  public abstract void initViews();

  public abstract P createPresenter();

  public abstract void setupWindow();

  public abstract void handleEvent(EventMessage message);

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BubbleDialogStyle);
    // EventBus refuses to register a class without a @Subscribe method; onEvent supplies one for
    // every subclass.
    EventBus.getDefault().register(this);
    GameConfig.dialogCount++;
    // Any new dialog clears isSpinReady; the double-get close handler sets it back to true.
    GameConfig.isSpinReady = false;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (getDialog() != null) {
      getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    // The view outlives onDestroyView, so later calls reuse it and neither createPresenter nor
    // initViews runs again.
    if (null == rootView) {
      rootView = inflater.inflate(getLayoutId(), container, false);
      unbinder = ButterKnife.bind(this, rootView);
      // The presenter is built after binding and before initViews, so initViews can use both the
      // bound views and the presenter.
      presenter = createPresenter();
      initViews();
    } else {
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (null != parent) {
        // A view can have only one parent, so it is detached from its old container before being
        // returned again.
        parent.removeView(rootView);
      }
    }

    return rootView;
  }

  @Override
  public void onDestroy() {
    if (presenter != null) {
      presenter.detach();
    }
    context = null;
    GameConfig.dialogCount--;
    if (GameConfig.dialogCount < 0) {
      GameConfig.dialogCount = 0;
    }
    Logger.d("通知 playAnim Constants.DialogCount=" + GameConfig.dialogCount);

    // Only when the last open dialog goes away is COIN_FLY posted.
    if (GameConfig.dialogCount == 0) {
      Logger.d("通知 playAnim");
      EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.COIN_FLY));
    }

    EventBus.getDefault().unregister(this);
    if (dismissListener != null) {
      dismissListener.dismiss();
    }
    super.onDestroy();
  }

  @Override
  public void dismiss() {
    // Allowing state loss keeps dismiss from throwing when it is called after the activity has
    // saved its state.
    dismissAllowingStateLoss();
  }

  /**
   * MAIN delivers each posted EventMessage on the UI thread, so handleEvent may touch views
   * directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventMessage message) {
    handleEvent(message);
  }

  @Override
  public void onDestroyView() {
    try {
      if (unbinder != null) {
        unbinder.unbind();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onDestroyView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // dialog must be read before setupWindow, because subclasses size the window through this
    // field.
    dialog = getDialog();
    // With cancelling off, back presses and outside touches do not close the dialog; only explicit
    // dismiss calls do.
    this.setCancelable(false);
    setupWindow();

    if (checkChildren) {
      if (topFrame != null) {
        topFrame.getChildCount();
      }
      if (bottomFrame != null) {
        bottomFrame.getChildCount();
      }
    }
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    pendingShow = false;
  }

  @Override
  public void onError(String msg) {
  }

  @Override
  public void onResult(ApiResponse resp) {
  }

  @Override
  public void onCode(int code) {

  }

  @Override
  public void onFinish() {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void show(@NonNull FragmentManager manager, String tag) {
    if (manager == null) {
      manager = getActivity().getSupportFragmentManager();
    }
    // An empty tag goes through showDeferred with a random tag; otherwise the given tag is used
    // under the same guard.
    if (TextUtils.isEmpty(tag)) {
      showDeferred(manager);
    } else {
      try {
        if (!isAdded() && !isVisible() && !isRemoving() && !pendingShow) {
          FragmentTransaction transaction = manager.beginTransaction();
          transaction.add(this, tag);
          // The add may go through even after state save; an IllegalStateException from the
          // transaction is swallowed and the dialog is simply not shown.
          transaction.commitAllowingStateLoss();
          pendingShow = true;
        }
      } catch (IllegalStateException ignored) {
      }
    }
  }

  public void showDeferred(FragmentManager manager) {
    try {
      if (!isAdded() && !isVisible() && !isRemoving() && !pendingShow) {
        FragmentTransaction transaction = manager.beginTransaction();
        // The tag is a random number below 1000 as text, e.g. a draw of 0.4213 gives "421.3".
        String tag = String.valueOf(Math.random() * 1000);
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
        pendingShow = true;
      }
    } catch (IllegalStateException ignored) {
    }
  }

  public void setOnDialogDismissListener(OnDialogDismissListener listener) {
    dismissListener = listener;
  }

  public void showProgress() {
    // Each call builds a new cancellable spinner dimming the screen by half; hideProgress closes
    // only the one stored last.
    progressHud = KProgressHUD.create(context)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setAnimationSpeed(2)
        .setDimAmount(0.5f)
        .setCancellable(true)
        .show();
  }

  public void hideProgress() {
    if (progressHud != null && progressHud.isShowing()) {
      progressHud.dismiss();
    }
  }
}
