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

import java.util.List;

import unnamed.AppHelper;

/**
 * Banner slides whose styling depends on slide position, not on the data item.
 */
public class BubbleMainBannerAdapter extends BannerAdapter<MainBannerListBean, BubbleMainBannerAdapter.BannerViewHolder> {
    public Context context;

    public BubbleMainBannerAdapter(Context context, List<MainBannerListBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, MainBannerListBean data, int position, int size) {
        holder.bannerImage.setBackgroundResource(data.getImg());
        holder.titleText.setText(data.getTitle());
        holder.buttonText.setText(data.getButText());
        // Styling assumes exactly four slides in this order; a fifth slide gets no colours,
        // subtitle or visibility changes.
        if (position == 0) {
            holder.titleText.setTextColor(ContextCompat.getColor(context, 2131099764));
            holder.subtitleText.setTextColor(ContextCompat.getColor(context, 2131099765));
            holder.buttonText.setTextColor(ContextCompat.getColor(context, 2131099766));
            holder.buttonText.setBackgroundResource(2131230976);
            holder.extraLayout.setVisibility(View.GONE);
            holder.badgeImage.setVisibility(View.GONE);
            // Subtitle is the currency symbol plus the local amount for 500 truncated to an
            // integer, e.g. a converted 499.9 shows as 499.
            holder.subtitleText.setText(AppHelper.getCurrencySymbol() + (int) AppHelper.convertLocalAmount(500.0));
        } else if (position == 1) {
            holder.titleText.setTextColor(ContextCompat.getColor(context, 2131099758));
            holder.subtitleText.setTextColor(ContextCompat.getColor(context, 2131099759));
            holder.buttonText.setTextColor(ContextCompat.getColor(context, 2131099760));
            holder.buttonText.setBackgroundResource(2131230974);
            holder.extraLayout.setVisibility(View.VISIBLE);
            // Only this slide shows the extra row, with a payment label icon and the prize amount.
            holder.iconImage.setBackgroundResource(AppHelper.getPaymentMethodLabelRes(3));
            holder.extraText.setText(AppHelper.getPrizeAmountWithCurrency());
            holder.badgeImage.setVisibility(View.GONE);
            holder.subtitleText.setText(AppHelper.getPrizeAmountWithCurrency());
        } else if (position == 2) {
            holder.titleText.setTextColor(ContextCompat.getColor(context, 2131099755));
            holder.subtitleText.setTextColor(ContextCompat.getColor(context, 2131099756));
            holder.buttonText.setTextColor(ContextCompat.getColor(context, 2131099757));
            holder.buttonText.setBackgroundResource(2131230973);
            holder.extraLayout.setVisibility(View.GONE);
            holder.badgeImage.setVisibility(View.GONE);
            holder.subtitleText.setText(data.getTip());
        } else if (position == 3) {
            holder.titleText.setTextColor(ContextCompat.getColor(context, 2131099761));
            holder.subtitleText.setTextColor(ContextCompat.getColor(context, 2131099762));
            holder.buttonText.setTextColor(ContextCompat.getColor(context, 2131099763));
            holder.buttonText.setBackgroundResource(2131230975);
            holder.extraLayout.setVisibility(View.GONE);
            holder.badgeImage.setVisibility(View.VISIBLE);
            holder.subtitleText.setText("10000");
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // All slides share one layout, so viewType is ignored.
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558531, parent, false);
        return new BannerViewHolder(v);
    }

    /**
     * Caches the slide's views once so binding does no lookups.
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
            bannerImage = itemView.findViewById(2131362308);
            titleText = itemView.findViewById(2131363145);
            subtitleText = itemView.findViewById(2131363146);
            buttonText = itemView.findViewById(2131362021);
            extraLayout = itemView.findViewById(2131362412);
            badgeImage = itemView.findViewById(2131362338);
            iconImage = itemView.findViewById(2131362339);
            extraText = itemView.findViewById(2131363104);

        }
    }
}
