package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** A callback to be invoked when an item in this adapter has been long clicked. */
public interface OnItemLongClickListener {

  /**
   * @param adapter BaseQuickAdapter.
   * @param view The view that was clickable within your BaseViewHolder.
   * @param position The position of the item whose data we want within the adapter's data set.
   * @return true if the callback consumed the long click, false otherwise.
   */
  boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
