/*
 * Shows a full-screen dialog about an inviting user, with their avatar, nickname and a coin
 * amount, plus a close icon and a get button. newInstance packs the three strings into the
 * arguments Bundle under "headUrl", "nick" and "coin". initViews reads them back into fields,
 * fills the views, and logs analytics events when the dialog is shown, closed or its button
 * clicked. Both buttons only log and dismiss, and there is no presenter.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.bubble.shooter.money.R;

import unnamed.Analytics;
import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import unnamed.ScreenUtils;

public class BubbleNewUserBindDialog extends BubbleBaseDialogFragment {
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.tv_box_invite_user)
    public TextView tv_box_invite_user;
    @BindView(R.id.civ_box_head)
    public CircleImageView civ_box_head;
    @BindView(R.id.tv_box_frd_get)
    public AppCompatTextView tv_box_frd_get;
    @BindView(R.id.but_box_get)
    public Button but_box_get;
    @BindView(R.id.ll_box_invite_user)
    public LinearLayout ll_box_invite_user;

    /**
     * Filled from the arguments in initViews; they stay null when no arguments Bundle is present.
     */
    public String avatarUrl, nickname, coinText;

    public static BubbleNewUserBindDialog newInstance(String avatarUrl, String nickname, String coinText) {
        Bundle args = new Bundle();
        args.putString("headUrl", avatarUrl);
        args.putString("nick", nickname);
        args.putString("coin", coinText);

        BubbleNewUserBindDialog bubbleNewUserBindDialog = new BubbleNewUserBindDialog();
        bubbleNewUserBindDialog.setArguments(args);
        return bubbleNewUserBindDialog;
    }

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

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

    @Override
    public void handleEvent(EventMessage eventMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.bubble_dialog_new_user_bind;
    }

    @Override
    public void initViews() {
        Analytics.logEvent("word_newuser_invite_tx", "", "");
        Bundle args = getArguments();
        if (args != null) {
            avatarUrl = args.getString("headUrl", "");
            nickname = args.getString("nick", "");
            coinText = args.getString("coin", "");
        }
        // mutate() gives this view its own copy of the background drawable before setAlpha(100)
        // (out of 255), so other views that share the same drawable resource keep their opacity.
        ll_box_invite_user.getBackground().mutate().setAlpha(100);
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("word_newuser_invite_close", "", "");
                dismiss();
            }
        });
        ImageLoader.load(context, avatarUrl, civ_box_head);
        tv_box_invite_user.setText(nickname);
        // A numeric coin string is shown as a whole number: "12.7" parses to 12.7 and the cast
        // gives "12", and "-3.9" gives "-3". Text that does not parse, such as "abc", or a null
        // value throws inside the try, and the catch shows it unchanged.
        try {
            double coinValue = Double.parseDouble(coinText);
            tv_box_frd_get.setText(((int) coinValue) + "");
        } catch (Exception e) {
            tv_box_frd_get.setText(coinText);
        }
        // This button and the close icon both just dismiss the dialog; they differ only in the
        // event name they log.
        but_box_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("word_newuser_invite_click_tx", "", "");
                dismiss();
            }
        });
    }
}
