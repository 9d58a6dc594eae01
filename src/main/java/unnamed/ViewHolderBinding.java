/*
 * Ties a layout resource id to its typed view and a listener.
 */
package unnamed;

import android.view.View;

/**
 * 和View聚合关联
 */
public interface ViewHolderBinding<T extends View> {

    int getLayoutId();

    T getView();

    void setListener(BindingListener listener);

}
