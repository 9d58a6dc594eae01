/*
 * Assigns BubbleFeedBackAct's toolbar, text field, post button and image grid from the given root
 * view, each through findRequiredViewAsType, which fails on a missing id or a view of another
 * type. unbind clears the four fields and the stored activity reference.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class BubbleFeedBackAct_ViewBinding implements Unbinder {
  public BubbleFeedBackAct activity;

  @UiThread
  public BubbleFeedBackAct_ViewBinding(BubbleFeedBackAct activity, View view) {
    this.activity = activity;

    activity.top_toolbar = Utils.findRequiredViewAsType(view, R.id.top_toolbar, "field 'top_toolbar'", Toolbar.class);
    activity.et_fb_content = Utils.findRequiredViewAsType(view, R.id.et_fb_content, "field 'et_fb_content'", EditText.class);
    activity.but_post = Utils.findRequiredViewAsType(view, R.id.but_post, "field 'but_post'", Button.class);
    activity.rv_fb_images = Utils.findRequiredViewAsType(view, R.id.rv_fb_images, "field 'rv_fb_images'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleFeedBackAct activity = this.activity;
    // The null check turns a repeated unbind into an immediate IllegalStateException instead of a
    // second silent clear.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.top_toolbar = null;
    activity.et_fb_content = null;
    activity.but_post = null;
    activity.rv_fb_images = null;
  }
}
