package com.fenlelia.vip.common.widget.swiperecyclerview;

/** Fills the left and right swipe menus of the rows of one view type. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
