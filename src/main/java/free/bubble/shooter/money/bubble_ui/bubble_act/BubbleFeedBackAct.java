/*
 * Lets the user type feedback, attach up to three gallery images and send both through
 * ChatPresenter. While fewer than three images are chosen, the image grid ends with a LocalMedia
 * that has no path; it acts as the add tile, so getSelectedMedia and hasMediaPaths skip path-less
 * items. Posting with images first calls buildMediaHtml, whose result comes back in
 * onImagesEncoded and is appended to the text before askQuestion; without images askQuestion runs
 * directly. onQuestionAnswered closes the screen, while the failure callbacks hide the progress
 * and leave it open.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseActivity;
import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import free.bubble.shooter.money.R;
import free.bubble.shooter.money.bubble_ui.bubble_adapter.BubbleFeedBackImageAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.ChatPresenter;
import unnamed.ChatView;
import unnamed.ImageEngineProvider;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.StatusBarUtils;
import unnamed.ToastUtil;

public class BubbleFeedBackAct extends BubbleBaseActivity<ChatPresenter> implements ChatView {
    @BindView(R.id.top_toolbar)
    public Toolbar top_toolbar;
    @BindView(R.id.et_fb_content)
    public EditText et_fb_content;
    @BindView(R.id.but_post)
    public Button but_post;
    @BindView(R.id.rv_fb_images)
    public RecyclerView rv_fb_images;

    /**
     * Holds the chosen images plus the path-less placeholder; it is created in initViews, so every
     * helper below needs initViews to have run.
     */
    public BubbleFeedBackImageAdapter imageAdapter;

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }


    /**
     * Returns a new list, so removing placeholders does not touch the adapter's data; for example
     * [a, b, placeholder] gives [a, b].
     */
    public final List<LocalMedia> getSelectedMedia() {
        List<LocalMedia> selectedImages = new ArrayList<>();
        selectedImages.addAll(imageAdapter.getData());
        // 去掉没有图片路径的占位项
        Iterator<LocalMedia> iterator = selectedImages.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next().getPath())) {
                iterator.remove();
            }
        }
        return selectedImages;
    }

    /**
     * True as soon as one item has a non-empty path; a list holding only the placeholder gives
     * false.
     */
    public final boolean hasMediaPaths() {
        List<LocalMedia> selectedImages = imageAdapter.getData();
        for (LocalMedia localMedia : selectedImages) {
            if (!TextUtils.isEmpty(localMedia.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        // The current images, without the placeholder, are passed in as the existing selection,
        // and at most three can be chosen.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(3)  //设置可以选择的数量
                .setSelectedData(getSelectedMedia()) //设置已经选择好的数据
                .setImageEngine(ImageEngineProvider.create())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result leaves the grid unchanged; otherwise it replaces the
                        // list and a placeholder is appended when under three, so two picks give
                        // three tiles and three picks give three tiles with no add tile.
                        if (result.size() > 0) {

                            imageAdapter.setList(result);
                            if (imageAdapter.getData().size() < 3) {
                                LocalMedia localMedia = new LocalMedia();
                                imageAdapter.addData(localMedia);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    @Override
    public void onQuestionFailed(String msg) {
        // Reports the error through the base class and hides progress; the screen stays open for
        // another try.
        super.onError(msg);
        hideProgress();
    }

    @Override
    public void initViews() {
        setSupportActionBar(top_toolbar);
        top_toolbar.setTitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtils.setTransparentForView(this, 0, top_toolbar);
        StatusBarUtils.setLightStatusBar(this);
        // Three columns fit the three-image cap in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3); // 参数2：表示几列
        rv_fb_images.setLayoutManager(gridLayoutManager);
        imageAdapter = new BubbleFeedBackImageAdapter(this, R.layout.item_feedback_images);
        rv_fb_images.setAdapter(imageAdapter);
        LocalMedia localMedia = new LocalMedia();
        // This first placeholder is the add tile shown before any image is picked.
        imageAdapter.addData(localMedia);

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Any tile, image or placeholder, reopens the picker with the current selection.
                openGallery();
            }
        });
        // 反馈问题
        but_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 提交
                // 问题为空时
                if (TextUtils.isEmpty(et_fb_content.getText().toString().trim())) {
                    ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.post_lost_con));
                    return;
                }
                showProgress();
                if (hasMediaPaths()) {

                    // The full adapter list, placeholder included, is passed; submission continues
                    // in onImagesEncoded.
                    presenter.buildMediaHtml(imageAdapter.getData());
                } else {
                    presenter.askQuestion(et_fb_content.getText().toString().trim());
                }
            }
        });
    }


    @Override
    public void onImagesEncodeFailed(String msg) {
        hideProgress();
    }

    @Override
    public void onQuestionAnswered(ApiResponse<Object> data) {
        hideProgress();
        ToastUtil.show(BubbleBaseApplication.getInstance().getString(R.string.post_sus));
        finish();

    }

    @Override
    public void onImagesEncoded(String ossUrls) {
        // 根据返回的图片地址集合，提交文本和图片
        if (!TextUtils.isEmpty(ossUrls)) {
            // The returned text is appended directly after the trimmed feedback; an empty result
            // submits nothing.
            presenter.askQuestion(et_fb_content.getText().toString().trim() + ossUrls);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bubble_feedback;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
}
