/*
 * Configures ItemTouchHelper for drag-only reordering: grids may move in four directions, other
 * layouts only vertically, and swiping is off. onMove forwards accepted moves to an adapter that
 * implements OnItemMoveListener. onSelectedChanged and clearView tell OnDragVHListener holders
 * when a drag begins and ends.
 */
package com.fenlelia.vip.baselib.widget.drag;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlags;
        // Grid managers place neighbors sideways as well as above and below, so all four
        // directions are enabled; a LinearLayoutManager, any other manager or null takes the
        // vertical branch.
        if ((manager instanceof GridLayoutManager)
                || (manager instanceof StaggeredGridLayoutManager)) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT; //允许上下左右拖动。
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;   //允许上下拖动。
        }
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }
    /**
     * With long press off, a drag only begins when code calls ItemTouchHelper.startDrag for a
     * holder.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // 不允许长按拖动效果
        return false;
    }
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false refuses the swap, so a row can only trade places with a row of the same
        // view type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        //不同的viewType之间不允许拖动
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            OnItemMoveListener listener = (OnItemMoveListener) recyclerView.getAdapter();
            listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        // Returns true once the view types match, whether or not the adapter received the move.
        return true;
    }
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //禁止侧滑效果
    }
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof OnDragVHListener) {
            //拖动结束。
            OnDragVHListener holder = (OnDragVHListener) viewHolder;
            holder.onItemFinish();
        }
        // The holder resets its background before the superclass restores the view's default
        // drawing state.
        super.clearView(recyclerView, viewHolder);
    }
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When the state returns to IDLE the holder argument is null, so only the start of a drag
        // reaches onItemSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnDragVHListener) {
                //拖动选中。
                OnDragVHListener holder = (OnDragVHListener) viewHolder;
                holder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
