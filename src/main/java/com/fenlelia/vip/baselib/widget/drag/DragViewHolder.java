/*
 * Gives list rows drag feedback: ItemDragHelperCallback calls onItemSelected when a drag starts,
 * which swaps in a drawable background, and onItemFinish when it ends.
 */
package com.fenlelia.vip.baselib.widget.drag;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import app.resources2.DrawableIds;

public class DragViewHolder extends BaseViewHolder implements OnDragVHListener {


    /**
     * Private and not assigned in this class, so it holds 0, which as an ARGB color is fully
     * transparent.
     */
    private static int color_normal;

    public DragViewHolder(View view) {
        super(view);
    }

    @Override
    public void onItemFinish() {
        if (itemView != null) {
            itemView.setBackgroundColor(color_normal);
        }
    }

    @Override
    public void onItemSelected() {
        if (itemView != null) {
            itemView.setBackgroundResource(DrawableIds.mqa);
        }
    }
}
