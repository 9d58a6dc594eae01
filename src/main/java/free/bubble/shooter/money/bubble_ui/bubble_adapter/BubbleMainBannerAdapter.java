/*
 * Feeds a banner carousel with MainBannerListBean slides inflated from item_top_banner. Each slide
 * takes its background image, title and button text from the bean. Its position, 0 to 3, fixes the
 * color scheme, the button background, which extra views show, and where the subtitle comes from.
 * BannerViewHolder looks up all views once when it is created, so onBindView only sets values.
 */
package free.bubble.shooter.money.bubble_ui.bubble_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import free.bubble.shooter.money.Bubble_bean.MainBannerListBean;
import free.bubble.shooter.money.R;

import java.util.List;

import unnamed.AppHelper;

public class BubbleMainBannerAdapter extends BannerAdapter<MainBannerListBean, BubbleMainBannerAdapter.BannerViewHolder> {
    public Context context;

    public BubbleMainBannerAdapter(Context context, List<MainBannerListBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, MainBannerListBean data, int position, int size) {
        // getImg is used as a drawable resource id for the background.
        holder.bannerImage.setBackgroundResource(data.getImg());
        holder.titleText.setText(data.getTitle());
        holder.buttonText.setText(data.getButText());
        // Positions above 3 get only the bean fields. Their colors, visibility and subtitle stay
        // as the holder's previous slide left them.
        if (position == 0) {
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.bubble_reward_slot1));
            holder.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.bubble_reward_slot2));
            holder.buttonText.setTextColor(ContextCompat.getColor(context, R.color.bubble_reward_slot3));
            holder.buttonText.setBackgroundResource(R.drawable.banner_btn_slot);
            holder.extraLayout.setVisibility(View.GONE);
            holder.badgeImage.setVisibility(View.GONE);
            // The subtitle is the currency symbol followed by 500.0 converted to local currency
            // and truncated to int. For example, a converted value of 7499.9 shows as the symbol
            // followed by 7499.
            holder.subtitleText.setText(AppHelper.getCurrencySymbol() + (int) AppHelper.convertLocalAmount(500.0));
        } else if (position == 1) {
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.bubble_reward_coin1));
            holder.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.bubble_reward_coin2));
            holder.buttonText.setTextColor(ContextCompat.getColor(context, R.color.bubble_reward_coin3));
            holder.buttonText.setBackgroundResource(R.drawable.banner_btn_coin);
            holder.extraLayout.setVisibility(View.VISIBLE);
            // Only slide 1 shows extraLayout. The icon comes from
            // AppHelper.getPaymentMethodIconRes(3), and the same prize text fills both extraText
            // and the subtitle.
            holder.iconImage.setBackgroundResource(AppHelper.getPaymentMethodIconRes(3));
            holder.extraText.setText(AppHelper.getPrizeAmountWithCurrency());
            holder.badgeImage.setVisibility(View.GONE);
            holder.subtitleText.setText(AppHelper.getPrizeAmountWithCurrency());
        } else if (position == 2) {
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.bubble_reward_cash1));
            holder.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.bubble_reward_cash2));
            holder.buttonText.setTextColor(ContextCompat.getColor(context, R.color.bubble_reward_cash3));
            holder.buttonText.setBackgroundResource(R.drawable.banner_btn_cash);
            holder.extraLayout.setVisibility(View.GONE);
            holder.badgeImage.setVisibility(View.GONE);
            // Only slide 2 takes its subtitle from the bean's tip.
            holder.subtitleText.setText(data.getTip());
        } else if (position == 3) {
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.bubble_reward_invite1));
            holder.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.bubble_reward_invite2));
            holder.buttonText.setTextColor(ContextCompat.getColor(context, R.color.bubble_reward_invite3));
            holder.buttonText.setBackgroundResource(R.drawable.banner_btn_invite);
            holder.extraLayout.setVisibility(View.GONE);
            holder.badgeImage.setVisibility(View.VISIBLE);
            // Slide 3 shows a fixed subtitle and is the only slide that shows the badge image.
            holder.subtitleText.setText("10000");
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached to it, so the layout params come from the
        // parent while the carousel attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_banner, parent, false);
        return new BannerViewHolder(v);
    }

    /**
     * Holds the eight views of item_top_banner, found once per holder. extraLayout, iconImage and
     * extraText are filled only for slide 1.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;
        public TextView titleText;
        public TextView subtitleText;
        public TextView buttonText;
        public LinearLayout extraLayout;
        public ImageView badgeImage;
        public ImageView iconImage;
        public TextView extraText;


        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.iv_banner_bg);
            titleText = itemView.findViewById(R.id.tv_text_main);
            subtitleText = itemView.findViewById(R.id.tv_text_sub);
            buttonText = itemView.findViewById(R.id.btn_banner);
            extraLayout = itemView.findViewById(R.id.ll_reward_extra);
            badgeImage = itemView.findViewById(R.id.iv_game_hot);
            iconImage = itemView.findViewById(R.id.iv_game_pay);
            extraText = itemView.findViewById(R.id.tv_home_extra);

        }
    }
}
