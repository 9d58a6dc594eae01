/*
 * Builds a payment form from a list of field beans in two row kinds: type 0 text inputs and type 1
 * selection rows. Every edit in a text input is reported to the OnTextChangeListener as the full
 * text plus the adapter position of its row. Each tap on a selection row is reported to the
 * OnItemClickListener with its position. The single keyListener, captured from a field before it
 * is changed, is reused to make inputs editable again after a prefilled payee account was locked.
 * Both listeners must be set before any user edit or tap, because the callbacks call them without
 * a null check.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.InviteTxPayTypeBean;
import free.bubble.shooter.money.R;

import java.util.List;

public class BubbleInviteTxContentAdapter extends BaseMultiItemQuickAdapter<InviteTxPayTypeBean.fieldsBean, BaseViewHolder> {

    /**
     * These view fields hold the views of the most recent bind only. Each bind overwrites them, so
     * they do not point at any particular row.
     */
    public TextView tv_name;


    public EditText et_content;


    public RelativeLayout rl_main;

    /**
     * 文字改变监听
     */
    public OnTextChangeListener textChangeListener;

    /**
     * 布局item点击监听
     */
    public OnItemClickListener itemClickListener;

    /**
     * The editor's own key listener, kept from a field that has not yet been made read-only.
     */
    public KeyListener keyListener;

    public BubbleInviteTxContentAdapter(List<InviteTxPayTypeBean.fieldsBean> data) {
        super(data);
        // Type 0 rows inflate bubble_item_pay_text and type 1 rows inflate bubble_item_pay_select.
        // The bean's item type picks which one.
        addItemType(0, R.layout.bubble_item_pay_text);
        addItemType(1, R.layout.bubble_item_pay_select);
    }

    @Override
    public void convert(BaseViewHolder holder, InviteTxPayTypeBean.fieldsBean item) {
        switch (holder.getItemViewType()) {
            case 0:
                et_content = holder.getView(R.id.et_content);
                // The watcher of an earlier bind goes first, so neither the text set below nor later
                // typing reports to that bind's position.
                et_content.removeTextChangedListener((TextWatcher) et_content.getTag());
                // The hint is replaced only when the bean has text, so an empty getTxt leaves an
                // earlier bind's hint in a recycled field.
                if (!TextUtils.isEmpty(item.getTxt())) {
                    et_content.setHint(item.getTxt());
                }
                // Captured once, at the first type 0 bind and before that bind changes the field.
                // Later binds use it to restore typing after a locked payeeAccount field set the
                // listener to null.
                if (keyListener == null) {
                    keyListener = et_content.getKeyListener();
                }
                // getParameter must not be null. A payeeAccount field with a known account id is
                // shown read-only with that id. Without an id, the field becomes editable, focused
                // and empty.
                if (item.getParameter().equals("payeeAccount")) {
                    if (!TextUtils.isEmpty(item.getAccount_id())) {
                        et_content.setFocusable(false);
                        et_content.setFocusableInTouchMode(false);
                        // With no key listener the user cannot type, but setText still fills the
                        // field.
                        et_content.setKeyListener(null);
                        et_content.setText(item.getAccount_id());
                    } else {
                        et_content.setKeyListener(keyListener);
                        et_content.setFocusableInTouchMode(true);
                        et_content.setFocusable(true);
                        et_content.requestFocus();
                        et_content.setText("");
                    }
                } else {
                    // Every other field is editable and shows the bean's saved content or nothing.
                    // Since each editable bind calls requestFocus, the field bound last takes
                    // focus.
                    et_content.setKeyListener(keyListener);
                    et_content.setFocusableInTouchMode(true);
                    et_content.setFocusable(true);
                    et_content.requestFocus();
                    if (!TextUtils.isEmpty(item.getContent())) {
                        et_content.setText(item.getContent());
                    } else {
                        et_content.setText("");
                    }
                }
                // One watcher per field, reporting to the position of this bind.
                TextChangeWatcher watcher = new TextChangeWatcher(holder.getAdapterPosition());
                et_content.addTextChangedListener(watcher);
                // The tag keeps this watcher so that the next bind of the same view can remove it.
                et_content.setTag(watcher);
                break;
            case 1:
                tv_name = holder.getView(R.id.tv_text);
                rl_main = holder.getView(R.id.rl_box_bank);
                // Each bind sets a new click listener that carries this bind's position and
                // replaces the previous one.
                rl_main.setOnClickListener(new ItemClickListener(holder.getAdapterPosition()));
                if (!TextUtils.isEmpty(item.getName())) {
                    holder.setText(R.id.tv_text, item.getName().trim());
                } else {
                    holder.setText(R.id.tv_text, "");
                }
                // The hint is applied only when the name left the text empty, so a set name always
                // shows instead of the hint.
                if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(item.getTxt())) {
                        tv_name.setHint(item.getTxt());
                    }
                }
                break;
        }
    }

    /**
     * 文字监听类
     */
    public class TextChangeWatcher implements TextWatcher {

        /**
         * Adapter position captured at bind time and reported with every edit.
         */
        public int position;

        public TextChangeWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after each change with the whole current text. textChangeListener must already
            // be set.
            textChangeListener.onTextChanged(editable.toString(), position);
        }
    }

    /**
     * 文字监听接口
     */
    public interface OnTextChangeListener {

        /**
         * Receives the complete text after a change and the adapter position of the edited row.
         */
        void onTextChanged(String sequence, int position);

    }

    /**
     * 布局item点击监听类
     */
    public class ItemClickListener implements View.OnClickListener {
        public int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Forwards the position captured at bind time. itemClickListener must already be set.
            itemClickListener.onItemClick(position);
        }
    }

    /**
     * 布局item点击监听接口
     */
    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public void setTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
