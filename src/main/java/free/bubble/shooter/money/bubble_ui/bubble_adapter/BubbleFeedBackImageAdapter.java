/*
 * Binds each picked media item to one image cell of a feedback grid. An item with an empty path
 * shows the add-picture icon stretched to fill the cell, and any other item loads its path cropped
 * to the center. Both branches load into the same iv_feedback view, and img_feedback holds the
 * view of the most recent bind.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import free.bubble.shooter.money.R;

import unnamed.ImageLoader;

public class BubbleFeedBackImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public Context context;
    public ImageView img_feedback;

    public BubbleFeedBackImageAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
        img_feedback = helper.getView(R.id.iv_feedback);
        // An empty or null path is the slot that offers adding a picture. Every bind sets the
        // scale type again, so a recycled cell never keeps the other branch's scaling.
        if (TextUtils.isEmpty(item.getPath())) {
            img_feedback.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadResource(context, R.mipmap.bubble_feedback_add, helper.getView(R.id.iv_feedback));
        } else {
            img_feedback.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(context, item.getPath(), helper.getView(R.id.iv_feedback));
        }
    }
}
