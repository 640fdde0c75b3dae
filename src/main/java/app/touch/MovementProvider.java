package app.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 移动动作提供者
 */
public interface MovementProvider {

    /**
     * 获取滑动标志
     * @param recyclerView 当前的 RecyclerView
     * @param viewHolder 当前目标 ViewHolder
     * @return 滑动标志，指定可滑动的方向
     */
    int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * 获取拖动标志
     * @param recyclerView 当前的 RecyclerView
     * @param viewHolder 当前目标 ViewHolder
     * @return 拖动标志，指定可拖动的方向
     */
    int getDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
