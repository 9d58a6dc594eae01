/*
 * Binds each scratch-card row. Every bind draws a random multiplier from 1 to 6, shows it in red
 * in the header text, styles the card by its id, fills a three-column grid of six prize tiles and
 * turns a snapshot of the finished layout into the scratch bitmap. The tiles come from
 * randomDistinctInts, which picks six distinct numbers from 1 to 10, and from buildCardItems,
 * which gives a card with an id above 0 exactly one winning tile carrying that id. Once half the
 * cover is scratched it is revealed in full, and onRevealComplete reports the row's position
 * through revealCallback, while raw touches go to touchCallback. The cardView, scratchImage and
 * prizeList fields are overwritten on every bind, so they point at the most recently bound row,
 * and a payload of "1" refreshes only the lock overlay.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.animation.Animator;
import android.content.Context;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bubblebox.mymvp.bubble_base.BubbleBaseApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import free.bubble.shooter.money.Bubble_bean.CardItemBean;
import free.bubble.shooter.money.Bubble_bean.CardListBean;
import free.bubble.shooter.money.R;
import free.bubble.shooter.money.widget.BubbleScratchImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.blankj.utilcode.util.ImageUtils;

public class BubbleCardAdapter extends BaseQuickAdapter<CardListBean.InfoBean, BaseViewHolder> {

    public Context context;


    /**
     * Receives every touch event on a card's scratch surface, forwarded by ScratchTouchListener.
     */
    public interface CardTouchListener {
        void onTouch(MotionEvent event);
    }

    /**
     * Called from CardRevealListener when a card's cover is fully revealed, with the adapter
     * position taken at bind time, not on a click.
     */
    public interface CardClickListener {
        void onCardClick(int position);
    }
    public BubbleScratchImageView scratchImage;

    public CardView cardView;
    public RecyclerView prizeList;
    public CardTouchListener touchCallback;
    public CardClickListener revealCallback;
    public BubbleCardAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context = context;
        // Registers the lock overlay and tv_go so BaseQuickAdapter reports taps on them as child
        // clicks.
        addChildClickViewIds(R.id.layoutBg,R.id.tv_go);
    }



    public interface CardAnimListener {
        void onAnimEnd();
    }


    /**
     * Returns n distinct values from min to max inclusive, or null when the range holds fewer than
     * n values; for example, (1, 5, 6) gives null. It draws at random and keeps only values not
     * already in result, so it ends once n values are kept and needs more draws as the range fills
     * up.
     */
    public static int[] randomDistinctInts(int min, int max, int n) {
        if (max - min + 1 < n || max < min) {
            return null; // 无法生成指定数量的不相同随机数
        }

        int[] result = new int[n];
        int count = 0;
        while (count < n) {
            // Math.random() is in [0, 1), so for 1 to 10 the product is below 10, the cast gives 0
            // to 9, and adding min gives 1 to 10.
            int num = (int) (Math.random() * (max - min + 1)) + min;
            boolean isNew = true;
            for (int j = 0; j < n; j++) {
                if (num == result[j]) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                result[count] = num;
                count++;
            }
        }
        return result;
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, CardListBean.InfoBean item) {
        // r runs 0 to 5; r + 1 is both the number shown in the header and the multiplier applied
        // to the prize amount below.
        Random secureRandom = new Random();
        int r = secureRandom.nextInt(6) ;
        try {
            String giveCardText = String.format(BubbleBaseApplication.getInstance().getString(R.string.give_card),String.valueOf(r+1));
            SpannableString spannableText = new SpannableString(giveCardText);
            // If the number is not found, indexOf returns -1, setSpan throws, and the catch falls
            // back to the same text without colour.
            int targetNumberIndex = giveCardText.indexOf(String.valueOf(r+1));
            ForegroundColorSpan targetColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red));
            spannableText.setSpan(targetColorSpan, targetNumberIndex, targetNumberIndex + String.valueOf(r+1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_give_card,spannableText);
        }catch (Exception e){
            e.printStackTrace();
            holder.setText(R.id.tv_give_card,String.format(BubbleBaseApplication.getInstance().getString(R.string.give_card),String.valueOf(r+1)));
        }

        cardView = holder.getView(R.id.card_view);
        scratchImage = holder.getView(R.id.scratch_image_view);
        prizeList = holder.getView(R.id.prize_list);
        // mutate() gives this view its own drawable state, so alpha 100 of 255 does not dim other
        // views that share the same background.
        holder.getView(R.id.lock).getBackground().mutate().setAlpha(100);
        // The friend count is always shown as 4.
        holder.setText(R.id.frens_num,String.format(context.getString(R.string.frens_num_t),"4"));
        // The overlay shows only on a paid card that still needs unlocking. GONE is set on every
        // other path so a recycled row does not keep the overlay from its previous card.
        if (!item.isFree()){
            if (item.isNeedUnlock()){
                holder.getView(R.id.layoutBg).setVisibility(View.VISIBLE);
                holder.getView(R.id.layoutBg).getBackground().mutate().setAlpha(100);
                // Returning true consumes every touch on the overlay, so none of them reaches the
                // views underneath.
                holder.getView(R.id.layoutBg).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }else {
                holder.getView(R.id.layoutBg).setVisibility(View.GONE);
            }
        }else {
            holder.getView(R.id.layoutBg).setVisibility(View.GONE);
        }

        ArrayList<CardItemBean> cardItemBeanArrayList = new ArrayList<>();

        // Six distinct numbers from 1 to 10 become the six prize tiles, and this card's id is made
        // a winner when it is above 0.
        cardItemBeanArrayList.addAll(buildCardItems(item.getId() ,randomDistinctInts(1,10,6)));
        // Ids 1 to 10 pick the matching colour, scratch background and divider, and 0 picks one of
        // the ten styles at random. Any other id sets none of them, leaving whatever a recycled
        // row showed before.
        if (item.getId()==1){
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor1));
            holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c1);
            holder.getView(R.id.line1).setBackgroundResource(R.drawable.line1);
        }else if (item.getId()==2){
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor2));
            holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c2);
            holder.getView(R.id.line1).setBackgroundResource(R.drawable.line2);
        }else if (item.getId()==3){
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor3));
            holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c3);
            holder.getView(R.id.line1).setBackgroundResource(R.drawable.line3);
        }else if (item.getId()==4){
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor4));
            holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c4);
            holder.getView(R.id.line1).setBackgroundResource(R.drawable.line4);
        }else if (item.getId()==5){
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor5));
            holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c5);
            holder.getView(R.id.line1).setBackgroundResource(R.drawable.line5);
        }else if (item.getId()==6){
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor6));
            holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c6);
            holder.getView(R.id.line1).setBackgroundResource(R.drawable.line6);
        }else if (item.getId()==7){
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor7));
            holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c7);
            holder.getView(R.id.line1).setBackgroundResource(R.drawable.line7);
        }else if (item.getId()==8){
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor8));
            holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c8);
            holder.getView(R.id.line1).setBackgroundResource(R.drawable.line8);
        }else if (item.getId()==9){
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor9));
            holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c9);
            holder.getView(R.id.line1).setBackgroundResource(R.drawable.line9);
        }else if (item.getId()==10){
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor10));
            holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c10);
            holder.getView(R.id.line1).setBackgroundResource(R.drawable.line10);
        }else if (item.getId()==0){
            Random rand = new Random();
            // nextInt(10) gives 0 to 9, so r1 covers 1 to 10 and every branch below is reachable.
            int r1 = rand.nextInt(10)+1;
            if (r1 == 1){
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor1));
                holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c1);
                holder.getView(R.id.line1).setBackgroundResource(R.drawable.line1);
            }else if (r1 == 2){
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor2));
                holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c2);
                holder.getView(R.id.line1).setBackgroundResource(R.drawable.line2);
            }else if (r1 == 3){
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor3));
                holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c3);
                holder.getView(R.id.line1).setBackgroundResource(R.drawable.line3);
            }else if (r1 == 4){
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor4));
                holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c4);
                holder.getView(R.id.line1).setBackgroundResource(R.drawable.line4);
            }else if (r1 == 5){
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor5));
                holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c5);
                holder.getView(R.id.line1).setBackgroundResource(R.drawable.line5);
            }else if (r1 == 6){
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor6));
                holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c6);
                holder.getView(R.id.line1).setBackgroundResource(R.drawable.line6);
            }else if (r1 == 7){
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor7));
                holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c7);
                holder.getView(R.id.line1).setBackgroundResource(R.drawable.line7);
            }else if (r1 == 8){
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor8));
                holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c8);
                holder.getView(R.id.line1).setBackgroundResource(R.drawable.line8);
            }else if (r1 == 9){
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor9));
                holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c9);
                holder.getView(R.id.line1).setBackgroundResource(R.drawable.line9);
            }else if (r1 == 10){
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.CardColor10));
                holder.getView(R.id.scratch_image_bg).setBackgroundResource(R.drawable.bg_c10);
                holder.getView(R.id.line1).setBackgroundResource(R.drawable.line10);
            }
        }


        // Id 0 shows a random amount of (10 to 59) times the multiplier; for example, nextInt 20
        // and r 2 give 30 × 3 = 90, with 0 pieces. Other ids show coin × multiplier, so coin 5 and
        // r 3 give 20, and the pieces count is the coin value itself.
        if (item.getId()==0){
            Random random = new Random();
            holder.setText(R.id.tv_card_prize_num,String.valueOf((random.nextInt(50)+10)*(r+1)));
            holder.setText(R.id.tv_card_pieces_num,"0");
        }else {
            holder.setText(R.id.tv_card_prize_num,String.valueOf(item.getCoin()*(r+1)));
            holder.setText(R.id.tv_card_pieces_num,String.valueOf(item.getCoin()));
        }

        // A new grid and prize adapter are created on each bind, three tiles per row, so the six
        // tiles fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        prizeList.setLayoutManager(gridLayoutManager);
        BubbleCardPrizeAdapter adapter = new BubbleCardPrizeAdapter(context,R.layout.item_prize);
        prizeList.setAdapter(adapter);
        adapter.setList(cardItemBeanArrayList);
        // The snapshot of R.id.layout becomes the scratch bitmap, so it is taken only after the
        // texts, colours and prize list above are set.
        scratchImage.setScratchBitmap(ImageUtils.view2Bitmap(holder.getView(R.id.layout)));
        // The position is fixed when the row is bound; the listener reports that value, not the
        // row's position at reveal time.
        scratchImage.setRevealListener(new CardRevealListener(holder.getAbsoluteAdapterPosition()));
        // R.id.test displays the same bind-time position.
        holder.setText(R.id.test,""+holder.getAbsoluteAdapterPosition());
        scratchImage.setOnTouchListener(new ScratchTouchListener());
    }

    /**
     * Only the first payload is read. "1" re-runs the lock overlay logic from the full bind
     * without redrawing the card, any other payload changes nothing, and an empty list goes to the
     * base implementation.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, CardListBean.InfoBean item, @NonNull List<?> payloads) {
        if (payloads.size() > 0) {
            String payload =  payloads.get(0).toString();
            if ("1".equals(payload)){
                if (!item.isFree()){
                    if (item.isNeedUnlock()){
                        holder.getView(R.id.layoutBg).setVisibility(View.VISIBLE);
                        holder.getView(R.id.layoutBg).getBackground().mutate().setAlpha(100);
                        holder.getView(R.id.layoutBg).setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                    }else {
                        holder.getView(R.id.layoutBg).setVisibility(View.GONE);
                    }
                }else {
                    holder.getView(R.id.layoutBg).setVisibility(View.GONE);
                }

            }
        }else {
            super.convert(holder, item , payloads);
        }
    }

    /**
     * Returning false leaves the event unconsumed, so the scratch view still handles the touch
     * after touchCallback has seen it.
     */
    public class ScratchTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
                if (touchCallback!=null){
                    touchCallback.onTouch(event);
                }
                return false;
            }
    }

    public class CardRevealListener implements BubbleScratchImageView.ScratchRevealListener {
        public int position;

        public CardRevealListener(int position) {
            this.position = position;
        }

        @Override
        public void onRevealComplete(BubbleScratchImageView scratchImageView) {
            if (revealCallback!=null){
                revealCallback.onCardClick(position);
            }
        }

        @Override
        public void onScratchProgress(BubbleScratchImageView scratchImageView, float progress) {
            // Once half or more of the cover is scratched (progress 0.5), the rest is uncovered at
            // once.
            if (progress>=0.5){
                scratchImageView.revealAll();
            }
        }
    }


    /**
     * Blocks the calling thread for 200 ms, then slides the last item's card_item view down. The
     * animation starts 1500 ms later, runs for 1000 ms and calls callback.onAnimEnd when it ends,
     * so the callback comes about 2.7 s after the call.
     */
    public void playSlideOutAnimation(CardAnimListener callback) {
        SystemClock.sleep(200);
        View view = getViewByPosition(getData().size()-1,R.id.card_item);
        YoYo.with(Techniques.SlideOutDown)
                .duration(1000)
                .delay(1500)
                .repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (callback != null) {
                            callback.onAnimEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                })
                .playOn(view);
    }

    /**
     * When values already contains id, the tile holding it is marked as the gift. Otherwise every
     * tile starts as non-winning and, for an id above 0, a random one of the first six is replaced
     * by a winning tile with id; for example, id 4 with [7, 2, 9, 1, 5, 10] and r 2 gives [7, 2,
     * 4, 1, 5, 10] with 4 winning. Id 0 never wins, since values from 1 to 10 cannot contain it.
     */
    public final List<CardItemBean> buildCardItems(int id,int[] values) {
        List<CardItemBean>  items = new ArrayList<>();
        if (containsId(id,values)){
            for (int i = 0; i < values.length; i++) {
                if (values[i]==id){
                    items.add(new CardItemBean(values[i],true));
                }else {
                    items.add(new CardItemBean(values[i],false));
                }
            }
        }else {
            Random rand = new Random();
            // nextInt(6) indexes the first six slots, so values needs at least six entries.
            int r = rand.nextInt(6) ;
            for (int i = 0; i < values.length; i++) {
                items.add(new CardItemBean(values[i],false));
            }
            if (id>0){
                items.set(r,new CardItemBean(id,true));
            }
        }
        return items;
    }

    public final boolean containsId(int id,int[] values) {
        for (int i = 0; i <values.length ; i++) {
            if (values[i] == id) return true;
        }
        return false;
    }

    public void setCardClickListener(CardClickListener revealCallback) {
        this.revealCallback = revealCallback;
    }

    public void setCardTouchListener(CardTouchListener touchCallback) {
        this.touchCallback = touchCallback;
    }

}
