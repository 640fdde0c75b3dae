/*
 * Adapter for an editable list of HotSchedule items that supports deletion and drag reordering.
 * convert binds the name, sport icon and delete icon and attaches a touch listener that, in edit
 * mode, reports a held move to the drag listener. onItemMove, the OnItemMoveListener callback,
 * reorders getData() while keeping positions up to lockedPosition fixed. Deletions and order
 * changes go out through the two callback interfaces. The public editable flag is read at bind and
 * touch time, so rows must be rebound after it changes for delete icons to update.
 */
package com.fenlelia.vip.hxty.ui.home.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.entity.HotSchedule;
import com.fenlelia.vip.baselib.widget.drag.OnDragAdapterListener;
import com.fenlelia.vip.baselib.widget.drag.OnItemMoveListener;

import app.log.Logger;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;

/**
 * 首页赛事列表适配器
 */
public class HotScheduleTopRcvAdapter extends BaseQuickAdapter<HotSchedule, BaseViewHolder> implements OnItemMoveListener {


    private OnDeleteListener deleteListener;
    private OnDragAdapterListener dragListener;
    /**
     * A move counts as a drag only once more than 200 ms have passed since this time.
     */
    private long lastPressTime;//记录最后一次按下的时间
    private OnOrderChangedListener moveListener;
    public boolean editable;
    /**
     * Compared with <=, so with the default of 0 the first row is pinned and items move only among
     * positions 1 and up.
     */
    private int lockedPosition;// 设置不可拖动的固定位置

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public interface OnOrderChangedListener {
        void onOrderChanged();
    }

    protected HotScheduleTopRcvAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSchedule item, int position) {
        if (item == null) return;

        TextView textView = helper.getView(IdRes2.tv_top_name);
        ImageView tvDelete = helper.getView(IdRes2.iv_delete);
        ImageView imageView = helper.getView(IdRes2.iv_sport);
        textView.setText(item.getName());
        // 当前赛事不可编辑
        textView.setEnabled(item.getUnEditableFlag() != 1);
        if (editable && item.getUnEditableFlag() != 1) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows do not shift when edit
            // mode toggles.
            tvDelete.setVisibility(View.INVISIBLE);
        }
        // The position is read from the holder at click time, so it stays correct after moves and
        // removals.
        tvDelete.setOnClickListener(v -> onDeleteClick(helper, v));
        //区分赛事类型
        switch (item.getSportId()) {
            case 2:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(DrawableIds.ic_sport_2);
                break;
            case 3:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(DrawableIds.ic_sport_3);
                break;
            case 5:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(DrawableIds.ic_sport_5);
                break;
            default:
                imageView.setVisibility(View.INVISIBLE);
                break;
        }

        // Replaced on every bind so it captures the current holder; returning false leaves the
        // touch to other handlers.
        helper.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!editable) return false;
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int pos = helper.getAdapterPosition();
                    // Pinned rows never start a drag; NO_POSITION (-1) also returns here.
                    if (pos <= lockedPosition) return false;
                    // Example: with a press at 1000 ms, a move at 1150 ms does nothing and one at
                    // 1250 ms calls onPress; every later move while held calls it again.
                    if (dragListener != null && System.currentTimeMillis() - lastPressTime > 200) {
                        dragListener.onPress(helper, pos);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastPressTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastPressTime = 0;
                }
                return false;
            }
        });
    }

    private void onDeleteClick(BaseViewHolder holder, View v) {
        if (deleteListener != null) {
            deleteListener.onDelete(holder.getAdapterPosition());
        }
    }

    /**
     * 该方法在长按拖拽时调用，可以在这里实现数据的移动置换
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Example with lockedPosition 0: a move from 0 is ignored, and a move from 3 to 0 is
        // clamped to 1, landing just after the pinned row.
        try {
            if (fromPosition <= lockedPosition) {
                return;// 不允许提前或退到固定位置
            }
            if (toPosition <= lockedPosition && lockedPosition >= 0) {
                toPosition = lockedPosition + 1;// 禁止移动到固定位置前
            }
            // 移除拖动数据
            HotSchedule item = getData().get(fromPosition);
            // Remove-then-insert shifts the rows between by one, e.g. [A,B,C,D] moving 1 to 3
            // gives [A,C,D,B].
            getData().remove(fromPosition);
            getData().add(toPosition, item);
            // Animates the move, then asks for the two end rows to be rebound so their holders and
            // listeners refresh.
            notifyItemMoved(fromPosition, toPosition);
            notifyItemChanged(fromPosition, false);
            notifyItemChanged(toPosition, false);

            Logger.debugTagged("fromPosition", fromPosition);
            Logger.debugTagged("toPosition", toPosition);
            Logger.debugTagged("dataList", getData());
            if (moveListener != null) {
                moveListener.onOrderChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDragAdapterListener(OnDragAdapterListener listener) {
        this.dragListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Registers the OnOrderChangedListener, called after each onItemMove that completes.
     */
    public void setOnItemMoveListener(OnOrderChangedListener listener) {
        this.moveListener = listener;
    }
}
