/*
 * Drives swipes of the card stack through ItemTouchHelper: drag flags are 0 and onMove returns
 * false, so cards cannot be reordered, while all four swipe directions are on. While the top card
 * moves, onChildDraw tilts it by its horizontal offset and eases each lower card toward the next
 * level's scale and offset. onSwiped moves the card's entry from its position to index 0 of the
 * shared data list and refreshes the adapter, and clearView puts the tilt back.
 */
package com.fenlelia.vip.widget.swipecard;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import startup.AppInitializer;

/**
 * Swipe of the top card of an OverLayCardLayoutManager stack in any direction: the card tilts while
 * it is dragged, the cards below grow into its place, and a swiped card goes to the bottom of the stack.
 */
public class RotateSwipCallBack extends ItemTouchHelper.SimpleCallback {
    private static final float MAX_ROTATION = 15f;
    protected final RecyclerView recyclerView;
    protected final RecyclerView.Adapter adapter;
    @SuppressWarnings("rawtypes")
    protected final List data;

    @SuppressWarnings("rawtypes")
    public RotateSwipCallBack(RecyclerView recyclerView, RecyclerView.Adapter adapter, List data) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The layout position is the card's index in data; the last entry is the top card of the
        // stack.
        Object card = data.remove(viewHolder.getLayoutPosition());
        data.add(0, card);
        // A full refresh lets the layout manager lay every card out again at its new level.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The tilt set in onChildDraw is put back to 0 here, so a reused view does not stay
        // rotated.
        viewHolder.itemView.setRotation(0);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Swipe distance in px; with ItemTouchHelper's default threshold of 0.5 on a 1080 px wide
        // list it is 540 px.
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        // Distance in any direction, capped at 1: a drag 300 px right and 400 px down is 500 / 540
        // ≈ 0.93 of the way.
        float fraction = threshold <= 0 ? 0 : Math.min(1f, (float) Math.sqrt(dX * dX + dY * dY) / threshold);
        // Only the horizontal part tilts the card, clamped to ±15 degrees: dX 270 of 540 gives 7.5
        // degrees, and a zero-width list gives none.
        viewHolder.itemView.setRotation(threshold <= 0 ? 0 : MAX_ROTATION * Math.max(-1f, Math.min(1f, dX / threshold)));
        int count = recyclerView.getChildCount();
        // Stops before the last child, the top card being dragged; level is 1 for the card just
        // under it and grows toward the bottom.
        for (int i = 0; i < count - 1; i++) {
            View child = recyclerView.getChildAt(i);
            int level = count - 1 - i;
            // At fraction 1 each card takes the place one level up: a level 2 card gets the scale
            // and offset of level 1.
            float scale = 1 - AppInitializer.SCALE_GAP * (level - fraction);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY(AppInitializer.TRANS_Y_GAP * (level - fraction));
        }
    }
}
