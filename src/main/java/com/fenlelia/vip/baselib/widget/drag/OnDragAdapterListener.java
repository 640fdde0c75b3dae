package com.fenlelia.vip.baselib.widget.drag;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 拖拽监听
 */
public interface OnDragAdapterListener {
    /**
     * 长按监听
     */
    void onLongPress(BaseViewHolder holder, int pos);

    /**
     * item子view 点击事件监听
     */
    void onPress(BaseViewHolder holder, int pos);

}
