package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import unnamed.ImageLoader;

/**
 * Shows one picked image per row; an item with an empty path stands for the placeholder tile
 * rather than a chosen image.
 */
public class BubbleFeedBackImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public Context context;
    public ImageView img_feedback;

    public BubbleFeedBackImageAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
        img_feedback = helper.getView(2131362334);
        // Empty path loads a bundled resource stretched to fit; a real path is cropped to fill the
        // view.
        if (TextUtils.isEmpty(item.getPath())) {
            img_feedback.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadResource(context, 2131689542, helper.getView(2131362334));
        } else {
            img_feedback.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(context, item.getPath(), helper.getView(2131362334));
        }
    }
}
