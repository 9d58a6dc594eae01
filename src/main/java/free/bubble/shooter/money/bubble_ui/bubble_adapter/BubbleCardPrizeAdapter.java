/*
 * Binds the prize tiles shown in each scratch card's grid. Each tile's item type, 1 to 10, picks
 * one pair of backgrounds, and isGift chooses the winning or the plain image of that pair. A
 * winning tile also gets ImageUtils.startScaleAnimation with 1, 1.1 and 1000.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bubble.shooter.money.Bubble_bean.CardItemBean;
import free.bubble.shooter.money.R;

import unnamed.ImageUtils;

public class BubbleCardPrizeAdapter extends BaseQuickAdapter<CardItemBean, BaseViewHolder> {

    public Context context;
    public BubbleCardPrizeAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context = context;
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, CardItemBean item) {
        // The type-to-drawable mapping does not follow the numbers: 1 uses c3, 2 c6, 3 c4, 4 c5, 5
        // c9, 6 c7, 7 c8, 8 c10, 9 c1 and 10 c2. Changing a type's look therefore means editing
        // that type's branch, not the drawable with its number. A type outside 1 to 10 matches no
        // branch and keeps whatever background the recycled view already had.
        if (item.getItemType() == 1){
            if (item.isGift()){
               holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c3_ture);
            }else {
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c3_false);
            }
        }else if (item.getItemType() == 2){
            if (item.isGift()){
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c6_ture);
            }else {
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c6_false);
            }
        }else if (item.getItemType() == 3){
            if (item.isGift()){
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c4_ture);
            }else {
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c4_false);
            }
        }else if (item.getItemType() == 4){
            if (item.isGift()){
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c5_ture);
            }else {
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c5_false);
            }
        }else if (item.getItemType() == 5){
            if (item.isGift()){
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c9_ture);
            }else {
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c9_false);
            }
        }else if (item.getItemType() == 6){
            if (item.isGift()){
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c7_ture);
            }else {
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c7_false);
            }
        }else if (item.getItemType() == 7){
            if (item.isGift()){
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c8_ture);
            }else {
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c8_false);
            }
        }else if (item.getItemType() == 8){
            if (item.isGift()){
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c10_ture);
            }else {
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c10_false);
            }
        }else if (item.getItemType() == 9){
            if (item.isGift()){
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c1_ture);
            }else {
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c1_false);
            }
        }else if (item.getItemType() == 10){
            if (item.isGift()){
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c2_ture);
            }else {
                holder.getView(R.id.prize_bg).setBackgroundResource(R.drawable.prize_c2_false);
            }
        }

        // Only winning tiles get the scale animation; plain tiles get no call here.
        if (item.isGift()){
            ImageUtils.startScaleAnimation(holder.getView(R.id.prize_bg),1f,1.1f,1000);
        }
    }


}
