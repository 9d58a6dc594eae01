/*
 * Connects the about dialog to its layout: the constructor finds the close image and the rules
 * text in the inflated view and stores them in the dialog's fields, and unbind clears them again.
 */
package free.bubble.shooter.money.bubble_ui.bubble_dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleAboutUsDialog_ViewBinding implements Unbinder {
  public BubbleAboutUsDialog target;

  @UiThread
  public BubbleAboutUsDialog_ViewBinding(BubbleAboutUsDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.iv_dialog_close = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'iv_dialog_close'", ImageView.class);
    target.tv_about_rules = Utils.findRequiredViewAsType(source, R.id.tv_about_rules, "field 'tv_about_rules'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleAboutUsDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dialog_close = null;
    target.tv_about_rules = null;
  }
}
