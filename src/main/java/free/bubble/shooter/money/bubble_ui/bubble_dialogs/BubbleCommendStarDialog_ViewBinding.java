/*
 * Binds the rating dialog's two view fields to views in the inflated layout and releases them
 * again on unbind.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

import free.bubble.shooter.money.widget.MyRatingBar;

public class BubbleCommendStarDialog_ViewBinding implements Unbinder {
  public BubbleCommendStarDialog target;

  @UiThread
  public BubbleCommendStarDialog_ViewBinding(BubbleCommendStarDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has
    // another type, so a layout change shows up here instead of later as a null view.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rb_star = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rb_star'", MyRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleCommendStarDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.rb_star = null;
  }
}
