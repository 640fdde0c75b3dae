package com.fenlelia.vip.widget.swipecard;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import startup.AppInitializer;

/**
 * Lays the last items of the adapter on top of each other, centred: the last item is the top card,
 * each card below it is smaller and lower by one step.
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        for (int position = Math.max(count - AppInitializer.MAX_SHOW_COUNT, 0); position < count; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            int level = count - 1 - position;
            view.setScaleX(1 - AppInitializer.SCALE_GAP * level);
            view.setScaleY(1 - AppInitializer.SCALE_GAP * level);
            view.setTranslationY(AppInitializer.TRANS_Y_GAP * level);
        }
    }
}
