/*
 * Lists games in two row kinds: type 0 game cards built from item_game and type 1 rows built from
 * layout_game_ad, with each row's type taken from its bean. A game card gets a rounded icon and a
 * cover loaded from ApiConfig.BASE_URL under /static/130x130/, its name, a genre label chosen by
 * getNum, and its coin value. On a full bind, only the card at adapter position 1 can show the
 * animated guide and the withdraw tip. A partial refresh with payload "1" reruns just that guide
 * logic. Both convert methods share the animationDrawable field, so a guide started by one bind
 * can be stopped by a later one.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.NewGameListsBean;
import free.bubble.shooter.money.R;

import java.util.List;

import unnamed.ApiConfig;
import unnamed.AppHelper;
import unnamed.ImageLoader;

public class BubbleGameListAdapter extends BaseMultiItemQuickAdapter<NewGameListsBean.GameListBean, BaseViewHolder> {
    public Context context;
    /**
     * Frame animation of the guide image that was started last. It is held so that a later bind or
     * payload refresh can stop it once the bean reports isGameHead.
     */
    public AnimationDrawable animationDrawable;

    public BubbleGameListAdapter(Context context, List<NewGameListsBean.GameListBean> data) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_game);
        addItemType(1, R.layout.layout_game_ad);
        // Taps on btn_box_start go through the adapter's child-click listener and are not handled
        // here.
        addChildClickViewIds(R.id.btn_box_start);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, NewGameListsBean.GameListBean gameListBean) {
        switch (holder.getItemViewType()) {
            case 0:
                // Guide and tip are only considered for the row at adapter position 1. Every other
                // card hides both, so a recycled holder never keeps them.
                if (holder.getAdapterPosition() == 1) {
                    // When isGameHead is true, the running animation is stopped and both views are
                    // hidden. Otherwise the guide shows, the tip shows only if
                    // AppHelper.canWithdraw() holds, and the background of iv_do_guide is started.
                    // That cast requires the background to be an AnimationDrawable.
                    if (gameListBean.isGameHead()) {
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                        }
                        holder.getView(R.id.iv_do_guide).clearAnimation();
                        holder.getView(R.id.iv_do_guide).setVisibility(View.GONE);
                        holder.getView(R.id.ll_tip).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.iv_do_guide).setVisibility(View.VISIBLE);
                        if (AppHelper.canWithdraw()) {
                            holder.getView(R.id.ll_tip).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.ll_tip).setVisibility(View.GONE);
                        }
                        animationDrawable = (AnimationDrawable) holder.getView(R.id.iv_do_guide).getBackground();
                        animationDrawable.start();
                    }
                } else {
                    holder.getView(R.id.iv_do_guide).setVisibility(View.GONE);
                    holder.getView(R.id.ll_tip).setVisibility(View.GONE);
                }

                // Example: a game image name "abc" gives BASE_URL + "/static/130x130/abc.png",
                // drawn with corner radius 15.
                ImageLoader.loadRoundedUrl(context, ApiConfig.BASE_URL + "/static/130x130/" + gameListBean.getGameImg() + ".png", holder.getView(R.id.iv_game_round), 15);
                // The cover "Bubble-Legend02" uses the bundled app_game_cover image instead of a
                // network load. getCoverImg must not be null here.
                if (gameListBean.getCoverImg().equals("Bubble-Legend02")) {
                    ImageLoader.loadResource(context, R.mipmap.app_game_cover, holder.getView(R.id.iv_bubble_cover));
                } else {
                    ImageLoader.load(context, ApiConfig.BASE_URL + "/static/130x130/" + gameListBean.getCoverImg() + ".png", holder.getView(R.id.iv_bubble_cover));
                }
                holder.setText(R.id.tv_play_game_name, gameListBean.getName());
                // getNum values 1 to 5 pick the match, puzzle, casual, arcade or shooter label.
                // Any other value sets no text, so a recycled holder keeps the previous card's
                // label.
                if (gameListBean.getNum() == 1) {
                    holder.setText(R.id.tv_play_game_tag, BubbleBaseApplication.getInstance().getString(R.string.work_game_match));
                } else if (gameListBean.getNum() == 2) {
                    holder.setText(R.id.tv_play_game_tag, BubbleBaseApplication.getInstance().getString(R.string.work_game_puzzle));
                } else if (gameListBean.getNum() == 3) {
                    holder.setText(R.id.tv_play_game_tag, BubbleBaseApplication.getInstance().getString(R.string.work_game_casual));
                } else if (gameListBean.getNum() == 4) {
                    holder.setText(R.id.tv_play_game_tag, BubbleBaseApplication.getInstance().getString(R.string.work_game_arcade));
                } else if (gameListBean.getNum() == 5) {
                    holder.setText(R.id.tv_play_game_tag, BubbleBaseApplication.getInstance().getString(R.string.work_game_shooter));
                }
                // The coin value is turned into text by concatenating it with an empty string.
                holder.setText(R.id.tv_play_game_value, "" + gameListBean.getCoin());
                break;
            case 1:
                AppHelper.canWithdraw();
                break;

        }
    }

    /**
     * Partial bind. A non-empty payload list means the row was refreshed with a payload, and only
     * the first payload is read.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, NewGameListsBean.GameListBean gameListBean, @NonNull List<?> payloads) {
        if (payloads.size() > 0) {
            String payload = payloads.get(0).toString();
            // Payload "1" refreshes only the guide and tip views and leaves images and text
            // untouched. Other payloads change nothing.
            if (payload.equals("1")) {
                // The type is checked from the bean, not from the holder position, so any type 0
                // row that receives this payload runs the guide logic.
                if (gameListBean.getItemType() == 0) {
                    if (gameListBean.isGameHead()) {
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                        }
                        holder.getView(R.id.iv_do_guide).clearAnimation();
                        holder.getView(R.id.iv_do_guide).setVisibility(View.GONE);
                        holder.getView(R.id.ll_tip).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.iv_do_guide).setVisibility(View.VISIBLE);
                        if (AppHelper.canWithdraw()) {
                            holder.getView(R.id.ll_tip).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.ll_tip).setVisibility(View.GONE);
                        }
                        animationDrawable = (AnimationDrawable) holder.getView(R.id.iv_do_guide).getBackground();
                        animationDrawable.start();
                    }
                }
            }
        } else {
            // With no payload, the call is passed to the base class implementation.
            super.convert(holder, gameListBean, payloads);

        }
    }

}
