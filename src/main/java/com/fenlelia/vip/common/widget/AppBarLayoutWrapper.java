/*
 * Extends AppBarLayout so that one state listener can be registered which turns raw offset changes
 * into expanded, collapsed or in-between notifications. A notification fires only when the state
 * changes.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/***
 * 可监听展开、折叠状态的AppBarLayout
 */
public class AppBarLayoutWrapper extends AppBarLayout {

    private AppBarStateChangeListener stateChangeListener;

    public AppBarLayoutWrapper(Context context) {
        super(context);
    }

    public AppBarLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 增加滚动监听
     *
     * @param listener 滚动监听
     */
    @Override
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(listener);
    }

    /**
     * 设置展开、折叠状态监听
     *
     * @param listener 状态监听
     */
    public void setAppBarStateChangeListener(AppBarStateChangeListener listener) {
        // The previous state listener is removed first, so repeated calls keep only the latest one
        // registered; listeners added through addOnOffsetChangedListener are not affected.
        super.removeOnOffsetChangedListener(this.stateChangeListener);
        this.stateChangeListener = listener;
        super.addOnOffsetChangedListener(listener);
    }

    /**
     * 滚动到顶部和底部的抽象监听器
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        public enum OffsetState {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * Starts at IDLE, so an in-between offset arriving first fires nothing, while a first
         * offset of 0 fires EXPANDED.
         */
        private OffsetState currentState = OffsetState.IDLE;

        public abstract void onStateChanged(AppBarLayout appBarLayout, OffsetState state);

        //根据滚动偏移量，设置当前滑动状态
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            // The offset is 0 when fully expanded and becomes negative as the bar scrolls up. With
            // a total scroll range of 200, an offset of -200 gives COLLAPSED, -50 gives IDLE and 0
            // gives EXPANDED. Each state is reported once, until another state is entered; 0 is
            // checked first, so a zero scroll range reports EXPANDED.
            if (offset == 0) {
                if (currentState != OffsetState.EXPANDED) {
                    onStateChanged(appBarLayout, OffsetState.EXPANDED);
                }
                currentState = OffsetState.EXPANDED;
            } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                if (currentState != OffsetState.COLLAPSED) {
                    onStateChanged(appBarLayout, OffsetState.COLLAPSED);
                }
                currentState = OffsetState.COLLAPSED;
            } else {
                if (currentState != OffsetState.IDLE) {
                    onStateChanged(appBarLayout, OffsetState.IDLE);
                }
                currentState = OffsetState.IDLE;
            }
        }

    }
}
