/*
 * Reports drag gestures on RecyclerView items. A drag starts with onItemSelected, may produce
 * onItemMoved calls that carry both holders and both positions, and ends with onItemClear for the
 * released holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {
    // 当ItemView从RecyclerView的一个位置移动到另一个位置时，此函数 用于提供逻辑上相应的移动
    // 参数fromPosition表示被拖动的ItemView（即ViewHolder）移动之前在RecyclerView中的位置，
    // 而toPosition表示该ViewHolder需要移动到的新位置
    void onItemMoved(RecyclerView.ViewHolder fromHolder, int fromPosition,
                            RecyclerView.ViewHolder toHolder, int toPosition);

    // 当一个ItemView被选中时，需要提供逻辑相应的响应，如提供选中效果
    // 参数position表示被选中的ViewHolder在RecyclerView中的位置
    void onItemSelected(RecyclerView.ViewHolder holder, int position);

    // 当一个ItemView被释放或者之前被选中的一个ItemView需要取消它的被选中状态时
    // 逻辑上提供相应的响应
    void onItemClear(RecyclerView.ViewHolder holder, int position);
}
