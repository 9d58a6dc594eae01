/*
 * Copies AdWebActivity's two @BindView targets out of the given root view; findRequiredViewAsType
 * fails if an id is missing or the view has another type. unbind nulls both fields and the stored
 * activity, and a second call throws IllegalStateException because that reference is already gone.
 */
package free.bubble.shooter.money.bubble_ui.bubble_act;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.bubble.shooter.money.R;

public class AdWebActivity_ViewBinding implements Unbinder {
  public AdWebActivity activity;

  @UiThread
  public AdWebActivity_ViewBinding(AdWebActivity activity, View view) {
    this.activity = activity;

    activity.top_toolbar = Utils.findRequiredViewAsType(view, R.id.top_toolbar, "field 'top_toolbar'", Toolbar.class);
    activity.ll_root = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdWebActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.top_toolbar = null;
    activity.ll_root = null;
  }
}
