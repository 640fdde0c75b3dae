/*
 * Binds DrameLix tournaments to reorderable logo-and-name tiles, with an edit mode that shows
 * delete buttons, shakes tiles and reports presses for dragging. The host sets an
 * OnDragAdapterListener and toggles setEditMode. Outside edit mode a long press reports
 * onLongPress; inside it, a held move reports onPress. ItemDragHelperCallback calls onItemMove,
 * which reorders getData() in place and rebinds the affected rows so each listener's captured
 * position stays current.
 */
package com.fenlelia.vip.baselib.widget.drag;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;

import java.util.List;

import app.util.ImageLoader;
import resources.DimenRes;
import app.resources2.DrawableRes2;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class MatchDragAdapter extends BaseQuickAdapter<DrameLix, DragViewHolder> implements OnItemMoveListener {
    /**
     * 是否是编辑模式
     */
    private boolean isEditMode;
    /**
     * Receives onLongPress and onPress with the holder and its bound position; while null, those
     * events are dropped.
     */
    private OnDragAdapterListener dragAdapterListener;
    /**
     * Time of the last ACTION_DOWN seen in edit mode, reset to 0 on release or cancel.
     */
    private long startTime;
    /**
     * Pixel size used for both the width and height of the loaded logo.
     */
    private int dp_30 = (int) ResourceUtils.getDimension(DimenRes.dp_32);
    public MatchDragAdapter(Context context) {
        super(LayoutRes2.mg3);
    }

    /**
     * Returns a new animation on each call that rocks the view between -2 and 2 degrees about its
     * center. With 150 ms per leg and reverse repeat, one full swing out and back takes 300 ms,
     * repeating until the animation is cleared.
     */
    public static Animation shakeAnimation() {
        RotateAnimation rotate = new RotateAnimation(-2, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//围绕中心在-2度到2度之间摆动
        rotate.setDuration(150);// 0.15s执行
        rotate.setRepeatCount(-1);// 无限重复
        rotate.setRepeatMode(Animation.REVERSE);
        return rotate;
    }

    @Override
    protected void convert(DragViewHolder helper, DrameLix item, int pos) {
                // A null item returns before any view is touched, so a recycled row keeps what its
                // previous bind set.
                if (item == null) return;

        ImageView imgLogo = helper.itemView.findViewById(IdRes2.ud);
        final ImageView imgDel = helper.itemView.findViewById(IdRes2.ty);
        // 可编辑且处于编辑模式时显示删除按钮
        imgDel.setVisibility(item.getIsEdit() && isEditMode ? View.VISIBLE : View.INVISIBLE);

        TextView tvName = helper.itemView.findViewById(IdRes2.gl);
        ImageLoader.displayResizedWithPlaceholder(mContext, item.getLogo(), imgLogo, DrawableRes2.mdp, dp_30, dp_30);
        tvName.setText(StringUtils.truncate(item.getCnAlias(), 5));
        // 删除事件
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is the position captured at bind time; onItemMove rebinds moved rows so it
                // matches after a drag.
                if (getOnItemChildClickListener() != null)
                    getOnItemChildClickListener().onItemChildClick(MatchDragAdapter.this, v, pos);
            }
        });


        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // In edit mode the long press is left unconsumed and is not reported; outside edit
                // mode it is reported and consumed.
                if (isEditMode) return false;
                if (dragAdapterListener != null) dragAdapterListener.onLongPress(helper, pos);
                return true;
            }
        });
        helper.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isEditMode){
                    switch (MotionEventCompat.getActionMasked(event)) {
                        case MotionEvent.ACTION_DOWN:
                            //手指 按下的事件
                            startTime=System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // A move more than 100 ms after the down reports onPress (down at
                            // 1000, move at 1150 gives 150 > 100), and every later move does too
                            // until release. Because release sets startTime to 0, a move seen
                            // without a prior down also passes the check.
                            if (System.currentTimeMillis() - startTime > 100){
                                if (dragAdapterListener != null) dragAdapterListener.onPress(helper, pos);
                            }
                            break;
                        case MotionEvent.ACTION_UP:    //松开事件
                        case MotionEvent.ACTION_CANCEL://取消事件
                            startTime=0;
                            break;
                    }
                }
                // Always false, so the touch still reaches click and long-click handling.
                return false;
            }
        });
        //清除之前的动画
        helper.itemView.clearAnimation();
        //编辑模式下绑定到Window时开始晃动
        View.OnAttachStateChangeListener animationListener = new View.OnAttachStateChangeListener() {
            // 当View从Window中移除时回调
            @Override
            public void onViewDetachedFromWindow(View v) {
            }

            // 当View被绑定到Window时回调
            @Override
            public void onViewAttachedToWindow(View v) {

                // isEditMode is read when the view attaches, not when it was bound, so tiles
                // attached after setEditMode(true) start shaking.
                if (v != null && isEditMode) {
                    //开始晃动
                    v.startAnimation(shakeAnimation());
                }


            }
        };
        //给每个Item设置监听器
        helper.itemView.addOnAttachStateChangeListener(animationListener);
    }


    /**
     * Moves by removal and reinsertion: srcPos 1 to targetPos 3 turns [A,B,C,D] into [A,C,D,B],
     * shifting C and D up one place. Out-of-range positions throw inside the try and are printed.
     */
    @Override
    public void onItemMove(int srcPos, int targetPos) {
        try {
            List<DrameLix> list = getData();
            DrameLix bean = list.get(srcPos);
            list.remove(srcPos);
            list.add(targetPos, bean);
            notifyItemMoved(srcPos, targetPos);
            // The two end rows and every row in between are rebound so the pos captured by their
            // listeners matches their new places.
            notifyItemRangeChanged(Math.min(srcPos, targetPos), Math.abs(targetPos - srcPos) + 1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setDragAdapterListener(OnDragAdapterListener dragAdapterListener) {
        this.dragAdapterListener = dragAdapterListener;
    }

    /**
     * 设置编辑模式
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        // The mode is stored even for an empty list, so rows added later bind with it; only a
        // non-empty list is redrawn right away.
        if (getData() == null || getData().isEmpty()) return;
        notifyDataSetChanged();//把所有的都刷一遍
    }


}
