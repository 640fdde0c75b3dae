package com.fenlelia.vip.common.widget.swiperecyclerview;

/** Told when a button of a row's swipe menu is tapped; adapterPosition is the row's position. */
public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
