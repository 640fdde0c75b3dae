/*
 * Declares the single callback through which a moved item reports its source and target positions.
 */
package com.fenlelia.vip.baselib.widget.drag;

public interface OnItemMoveListener {
    /**
     * Item数据位置交换
     */
    void onItemMove(int from, int to);
}
