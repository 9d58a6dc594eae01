/*
 * Shows a full-screen dialog listing slot payout tips in a two-column grid, with a close button.
 * When the views are ready, initViews wires the close button, fills slotTips with fixed entries,
 * sets up the RecyclerView and then hands the filled list to the adapter. setupWindow stretches
 * the dialog window to the screen size. The dialog has no presenter and does nothing with events.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;

import free.bubble.shooter.money.R;
import free.bubble.shooter.money.Bubble_bean.SlotTipInfoBean;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleSlotTipsAdapter;
import free.bubble.shooter.money.widget.BubbleGridDivider;

import java.util.ArrayList;
import java.util.List;

import unnamed.BubblePresenter;
import unnamed.EventMessage;
import unnamed.ScreenUtils;

public class BubbleSlotTipsDialog extends BubbleBaseDialogFragment {
    @BindView(R.id.rv_box_list)
    public RecyclerView rv_box_list;
    public BubbleSlotTipsAdapter adapter;
    @BindView(R.id.iv_dialog_close)
    public ImageView iv_dialog_close;
    /**
     * populateSlotTips appends to this list without clearing it, so the entries accumulate if it
     * runs more than once on the same instance.
     */
    public List<SlotTipInfoBean>slotTips = new ArrayList<>();

    public static BubbleSlotTipsDialog newInstance() {
        return new BubbleSlotTipsDialog();
    }

    @Override
    public void setupWindow() {
        // getDialog can return null before the dialog exists, and sizing is then skipped rather
        // than failing.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Width and height are both set from the screen size, so the dialog covers the whole
            // display instead of wrapping its content.
            params.width = ScreenUtils.getScreenWidth();
            params.height = ScreenUtils.getScreenHeight();
            window.setAttributes(params);
        }
    }

    @Override
    public BubblePresenter createPresenter() {
        // Returning null means this dialog works without a presenter. All its behaviour lives in
        // initViews.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.box_dialog_slot_tips;
    }

    @Override
    public void handleEvent(EventMessage event) {

    }

    @Override
    public void initViews() {
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BubbleSlotTipsDialog.this.dismiss();
            }
        });
        // The list must be filled before setList at the end of this method, because the adapter
        // only receives it there.
        populateSlotTips();
        rv_box_list.setHasFixedSize(true);
        // With two spans, entries pair up by index: 0 and 1 form the first row, and each later
        // even index shares a row with the odd index after it.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rv_box_list.setLayoutManager(manager);
        // The divider uses the value 5 and the app's black colour.
        rv_box_list.addItemDecoration(new BubbleGridDivider(context, 5, ContextCompat.getColor(context, R.color.black)));
        adapter = new BubbleSlotTipsAdapter(context, R.layout.box_item_tips);
        rv_box_list.setAdapter(adapter);
        // The list is handed over last, after the layout manager and divider are in place, so the
        // first layout uses the grid settings.
        adapter.setList(slotTips);
    }

    /**
     * Entries are in display order and the grid shows them two per row. Slot 0 holds the enjoy
     * text and slot 1 the waiting_for text, with no icon (0). Each later diamond icon with an
     * empty label is followed by a star icon with the slot coins that symbol pays in
     * BubbleSlotAct.initSlotList. For example, diamond1 sits beside "1500" and diamond5 beside
     * "30000".
     */
    public final void populateSlotTips(){
        slotTips.add(new SlotTipInfoBean(0, BubbleBaseApplication.getInstance().getString(R.string.enjoy)));
        slotTips.add(new SlotTipInfoBean(0, BubbleBaseApplication.getInstance().getString(R.string.waiting_for)));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_icon_diamond1, ""));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_star_level, "1500"));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_icon_diamond2, ""));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_star_level, "6000"));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_icon_diamond3, ""));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_star_level, "2000"));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_icon_diamond4, ""));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_star_level, "5000"));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_icon_diamond5, ""));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_star_level, "30000"));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_icon_diamond6, ""));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_star_level, "10000"));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_icon_diamond7, ""));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_star_level, "3000"));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_icon_diamond8, ""));
        slotTips.add(new SlotTipInfoBean(R.mipmap.bubble_star_level, "1000"));
    }
}
