package app.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖拽监听器
 */
public interface DragListener {

    /**
     * 当选中项目时触发
     * @param viewHolder  当前选中项
     */
    void onItemSelected(RecyclerView.ViewHolder viewHolder);

    // 返回 true 表示可以拖放，返回 false 表示不可放置
    boolean canDrop(RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder);
}
