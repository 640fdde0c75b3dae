package app.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动监听器
 */
public interface SwipeListener {

    /**
     * 滑动完成监听方法
     * @param viewHolder 被滑动的 ViewHolder
     * @param direction 滑动方向
     */
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
}
