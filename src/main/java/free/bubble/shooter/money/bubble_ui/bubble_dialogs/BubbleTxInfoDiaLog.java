/*
 * Shows a full-screen form of payment fields, lets the user type into text rows and pick select
 * rows from a list, checks the input and passes the collected values to a callback. The caller
 * must set the field list, icon resource and callback before the views are set up, because
 * initViews reads payFields and payIconRes once to build the adapter and icon. Typed text is
 * written back into the field beans through the adapter's text listener, and a picker choice
 * writes a name and code into the tapped row. The confirm button runs validateInput and, only if
 * it passes, sends the collectParams map to ParamsCallback.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

import free.bubble.shooter.money.Bubble_bean.InviteTxPayTypeBean;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleInviteTxContentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.ListUtils;
import unnamed.PrefsManager;
import unnamed.ScreenUtils;
import unnamed.ToastUtil;

public class BubbleTxInfoDiaLog extends BubbleBaseDialogFragment {

    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;

    @BindView(R.id.iv_box_pay_icon)
    public ImageView iv_box_pay_icon;

    @BindView(R.id.rv_box_content)
    public RecyclerView rv_box_content;

    @BindView(R.id.but_box_qd)
    public Button but_box_qd;
    /**
     * The adapter is built on this list, so these same beans hold the user's typed content and
     * picked codes.
     */
    public List<InviteTxPayTypeBean.fieldsBean> payFields = new ArrayList<>();
    /**
     * Left at 0, applying it in initViews clears the icon's background instead of setting one.
     */
    public int payIconRes;

    /**
     * Replaced on each select-row tap with that row's option list; the picker reads from it.
     */
    public List<InviteTxPayTypeBean.fieldsBean.bankBean> banks = new ArrayList<>();
    public BubbleInviteTxContentAdapter contentAdapter;
    public OptionsPickerView<InviteTxPayTypeBean.fieldsBean.bankBean> bankPicker;
    /**
     * May stay null, in which case submit still validates but sends nothing.
     */
    public ParamsCallback listener;

    public static BubbleTxInfoDiaLog newInstance() {
        return new BubbleTxInfoDiaLog();
    }


    /**
     * Builds the request map from every row: text rows contribute their typed content and select
     * rows their picked code, not the shown name. For example, a text row with parameter
     * payeeAccount and content abc gives payeeAccount=abc. Rows of any other type are skipped, and
     * a repeated parameter keeps the value of the later row.
     */
    public final Map<String, String> collectParams() {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < contentAdapter.getData().size(); i++) {
            if (contentAdapter.getData().get(i).getType().equals("text")) {
                params.put(contentAdapter.getData().get(i).getParameter(), contentAdapter.getData().get(i).getContent());
            }
            if (contentAdapter.getData().get(i).getType().equals("select")) {
                params.put(contentAdapter.getData().get(i).getParameter(), contentAdapter.getData().get(i).getCode());
            }
        }
        return params;
    }


    @Override
    public int getLayoutId() {
        return R.layout.box_dialog_tx_info;
    }

    /**
     * Only the reference is stored; calling this after initViews leaves the adapter on the earlier
     * list.
     */
    public void setPayFields(List<InviteTxPayTypeBean.fieldsBean> payFields) {
        this.payFields = payFields;
    }

    public void setPayIconRes(int payIconRes) {
        this.payIconRes = payIconRes;
    }

    public interface ParamsCallback {
        void onParamsReady(Map<String, String> params);
    }

    public void setParamsCallback(ParamsCallback listener) {
        this.listener = listener;
    }


    /**
     * Builds a new picker over the current banks list each time it is called, with the first wheel
     * cyclic and starting at entry 0. On confirm it copies the chosen entry's name and code into
     * the row at position and refreshes just that row.
     */
    public final void showBankPicker(int position) {
        bankPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                contentAdapter.getData().get(position).setName(banks.get(option1).getName());
                contentAdapter.getData().get(position).setCode(banks.get(option1).getCode());
                contentAdapter.notifyItemChanged(position);
            }
        }).setTitleText(BubbleBaseApplication.getInstance().getString(R.string.tx_pick)).setSubmitText(BubbleBaseApplication.getInstance().getString(R.string.tx_pick_ok)).setCancelText(BubbleBaseApplication.getInstance().getString(R.string.tx_pick_quit)).setSubCalSize(18).setTitleSize(20).setTitleColor(Color.BLACK).setSubmitColor(Color.BLUE).setCancelColor(Color.BLUE).setBgColor(Color.WHITE).setTextColorOut(Color.WHITE).setContentTextSize(18).setSelectOptions(0).setCyclic(true, false, false).setOutSideCancelable(true).build();

        bankPicker.setPicker(banks);
        bankPicker.show();
    }

    @Override
    public void setupWindow() {
        // Sizes the dialog to the full screen width and height; nothing is done before the dialog
        // exists.
        if (null != dialog) {
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(); //宽度
            lp.height = ScreenUtils.getScreenHeight(); //高度
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public BubblePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        rv_box_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With a null field list no adapter is created, so the form stays empty.
        if (payFields != null) {
            contentAdapter = new BubbleInviteTxContentAdapter(payFields);
            rv_box_content.setAdapter(contentAdapter);
            contentAdapter.setTextChangeListener(new BubbleInviteTxContentAdapter.OnTextChangeListener() {
                @Override
                public void onTextChanged(String content, int position) {
                    // Ignores positions past the end so a late callback cannot index outside the
                    // list.
                    if (position < contentAdapter.getData().size()) {
                        contentAdapter.getData().get(position).setContent(content);
                    }
                }
            });

            contentAdapter.setItemClickListener(new BubbleInviteTxContentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Loads the tapped row's own options; a null or empty list opens no picker.
                    if (payFields != null) {
                        banks = payFields.get(position).getData();
                    }
                    if (!ListUtils.isEmpty(banks)) {
                        showBankPicker(position);
                    }
                }
            });

        }


        but_box_qd.setOnClickListener(new SubmitClickListener());
        iv_box_pay_icon.setBackgroundResource(payIconRes);
    }

    /**
     * Stops at the first failing row, shows a toast naming it and returns false; true means every
     * row passed. The country comes from the saved "country" preference, falling back to the
     * device locale's country.
     */
    public final boolean validateInput() {
        String country = PrefsManager.getInstance().getString("country", Locale.getDefault().getCountry());
        for (int i = 0; i < contentAdapter.getData().size(); i++) {
            if (contentAdapter.getData().get(i).getType().equals("text")) {
                if (TextUtils.isEmpty(contentAdapter.getData().get(i).getContent())) {
                    ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.tx_please_enter) + contentAdapter.getData().get(i).getTxt());
                    return false;
                }
                // Country-specific format checks for the payee account
                if (country.equals("BR") && contentAdapter.getData().get(i).getParameter().equals("payeeAccount")) {
                    if (!contentAdapter.getData().get(i).getContent().contains("@")) {
                        ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.format_error_1));
                        return false;
                    }
                }

                if (country.equals("ID") && contentAdapter.getData().get(i).getParameter().equals("payeeAccount")) {
                    // For ID the account must start with "08", e.g. "0812..." passes.
                    if (!contentAdapter.getData().get(i).getContent().startsWith("08")) {
                        ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.format_error_2));
                        return false;
                    }
                }

                if (country.equals("TH") && contentAdapter.getData().get(i).getParameter().equals("payeeAccount")) {
                    // For TH the account must be exactly 10 characters starting with "0":
                    // "0812345678" passes, "812345678" fails on length.
                    if (contentAdapter.getData().get(i).getContent().length() != 10 || !contentAdapter.getData().get(i).getContent().startsWith("0")) {
                        ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.format_error_3));
                        return false;
                    }
                }

                if (country.equals("PH") && contentAdapter.getData().get(i).getParameter().equals("payeeAccount")) {
                    // For PH it must be exactly 11 characters starting with "09": "09171234567"
                    // passes.
                    if (contentAdapter.getData().get(i).getContent().length() != 11 || !contentAdapter.getData().get(i).getContent().startsWith("09")) {
                        ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.format_error_4));
                        return false;
                    }
                }
            }

            // A select row counts as filled only once the picker has set its code.
            if (contentAdapter.getData().get(i).getType().equals("select")) {
                if (TextUtils.isEmpty(contentAdapter.getData().get(i).getCode())) {
                    ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.tx_please_enter) + contentAdapter.getData().get(i).getTxt());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Does not dismiss the dialog; closing is left to the close icon or the callback's owner.
     */
    public class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (!validateInput()) return;
            if (listener != null) {
                listener.onParamsReady(collectParams());
            }
        }
    }

    /**
     * Resets only typed content; picked names and codes stay, and the adapter is not told to
     * redraw.
     */
    public void clearContents() {
        if (contentAdapter == null) return;
        for (InviteTxPayTypeBean.fieldsBean field : contentAdapter.getData()) {
            field.setContent("");
        }
    }

    /**
     * Events are received but ignored here.
     */
    @Override
    public void handleEvent(EventMessage events) {

    }
}
