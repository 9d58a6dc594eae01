/*
 * Shows a full-screen prompt with the spin count from GameConfig and the player's saved progress
 * toward GameConfig.slotTimeout, then passes the confirm tap to an outside listener. The caller
 * builds it with newInstance and may register a ConfirmListener with setListener. The base dialog
 * then calls setupWindow, getLayoutId and initViews, and the ButterKnife-bound views are used only
 * in initViews.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import free.bubble.shooter.money.R;

import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.GameConfig;
import unnamed.PrefsManager;
import unnamed.ScreenUtils;

/**
 * 介绍获取提示
 */
public class BubblePlayGameSpinDialog extends BubbleBaseDialogFragment<BubblePresenter> {
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;

    @BindView(R.id.tv_box_spin_tip)
    public TextView tv_box_spin_tip;

    @BindView(R.id.tv_box_spin_num)
    public TextView tv_box_spin_num;

    @BindView(R.id.but_box_go_get)
    public Button but_box_go_get;

    public BubblePlayGameSpinDialog() {
    }


    public static BubblePlayGameSpinDialog newInstance() {
        return new BubblePlayGameSpinDialog();
    }

    /**
     * Sizes the window to the whole screen, and does nothing when no dialog exists yet.
     */
    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenHeight();
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Returns null because nothing in this dialog calls a presenter.
     */
    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleEvent(EventMessage msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_play_game_spins;
    }

    @Override
    public void initViews() {

        // spinCount is passed as text into the tip string's format placeholder.
        tv_box_spin_tip.setText(String.format(context.getString(R.string.bubble_spin_tip), String.valueOf(GameConfig.spinCount)));

        // The shown count is capped at the limit: with slotTimeout 5, a stored 3 shows "3/5" and a
        // stored 7 shows "5/5".
        int timeCount = PrefsManager.getInstance().getInt(GameConfig.gameSpinKey);
        if (timeCount <= GameConfig.slotTimeout) {
            tv_box_spin_num.setText(timeCount+"/"+GameConfig.slotTimeout);
        } else {
            tv_box_spin_num.setText(GameConfig.slotTimeout+"/"+GameConfig.slotTimeout);
        }

        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The listener runs before dismiss, and a dialog with no listener still closes.
        but_box_go_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * Stays null until setListener is called, and without it the button only closes the dialog.
     */
    public ConfirmListener listener;

    public void setListener(BubblePlayGameSpinDialog.ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
