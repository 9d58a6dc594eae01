/*
 * Shows a full-screen dialog holding a QR code for the app's share URL, with a close icon. The
 * base fragment inflates bubble_dialog_invite_qr, and initViews makes the close click call
 * dismiss() and fills iv_box_qr with a newly drawn bitmap. There is no presenter, and events are
 * ignored.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import free.bubble.shooter.money.R;

import unnamed.AppHelper;
import unnamed.BubblePresenter;
import unnamed.DensityUtils;
import unnamed.EventMessage;
import unnamed.QrCodeUtils;
import unnamed.ScreenUtils;

public class BubbleInviteQrDialog extends BubbleBaseDialogFragment {
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    @BindView(R.id.iv_box_qr)
    public ImageView iv_box_qr;

    public static BubbleInviteQrDialog newInstance() {
        return new BubbleInviteQrDialog();
    }

    @Override
    public BubblePresenter createPresenter() {
        // No presenter: nothing in this dialog calls one.
        return null;
    }

    @Override
    public void setupWindow() {
        // When dialog is null the window keeps its default size; otherwise it is stretched to the
        // full screen width and height that ScreenUtils reports.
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
        return R.layout.bubble_dialog_invite_qr;
    }

    @Override
    public void initViews() {
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The QR code is built from AppHelper.getShareUrl() each time the views are set up.
        // Its size is 280dp turned into pixels, so on a density of 3 it is 840 px square.
        Bitmap bitmap = QrCodeUtils.createQrCode(AppHelper.getShareUrl(), DensityUtils.dpToPx(280.0F));
        iv_box_qr.setImageBitmap(bitmap);
    }
}
