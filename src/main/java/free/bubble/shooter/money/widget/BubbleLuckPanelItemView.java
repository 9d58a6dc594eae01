/*
 * A FrameLayout for one luck-panel cell that inflates item_luck_panel and exposes a text setter
 * and a focus toggle, which swaps the image's background between the on and off lucky-cell
 * mipmaps.
 */
package free.bubble.shooter.money.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import free.bubble.shooter.money.R;

import unnamed.FocusablePanelItem;

public class BubbleLuckPanelItemView extends FrameLayout implements FocusablePanelItem {

    public ImageView imageView;
    public TextView textView;

    public BubbleLuckPanelItemView(Context context) {
        this(context,null);
    }

    public BubbleLuckPanelItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BubbleLuckPanelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the root attaches the layout, so findViewById below finds its
        // views.
        inflate(context, R.layout.item_luck_panel, this);

        imageView = findViewById(R.id.img_view);
        textView = findViewById(R.id.txt_view);
    }

    @Override
    public void setFocus(boolean isFocus) {
        if (imageView != null) {
            // True selects the on background and false the off one; it replaces the background,
            // not the image content.
            imageView.setBackgroundResource(isFocus ? R.mipmap.bubble_cell_lucky_on : R.mipmap.bubble_cell_lucky_off);
        }
    }

    public void setText(String text){
        // The null check skips the call when the inflated layout has no txt_view.
        if (textView != null){
            textView.setText(text);
        }
    }
}
