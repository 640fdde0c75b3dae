package com.fenlelia.vip.baselib.widget.drag;

/**
 * 拖拽View 状态回调
 */
public interface OnDragVHListener {
    /**
     * Item被选中时候回调
     */
    void onItemSelected();

    /**
     * 手指松开，拖拽结束时回调
     */
    void onItemFinish();
}
