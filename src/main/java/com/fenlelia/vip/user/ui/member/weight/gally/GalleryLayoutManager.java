/*
 * A LinearSnapHelper picks the item nearest the centre and supplies the snap distance. attach
 * installs the manager, the snap helper and a scroll listener, then, after the first layout pass,
 * centres the start item and reports it. transformItems runs after every layout and on every
 * scroll step, so the transformer always sees current positions. notifySelected runs when
 * scrolling goes idle, and selectedPosition ensures the listener fires only when the centred
 * position changes.
 */
package com.fenlelia.vip.user.ui.member.weight.gally;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-row gallery: the list scrolls in the given orientation, always settles with one item in the
 * centre, tells the listener which item that is, and lets an ItemTransformer restyle each visible item
 * by how far it is from the centre (-1 one item width to the left, 0 centred, 1 to the right).
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private RecyclerView recyclerView;
    /**
     * Last position reported to the listener; NO_POSITION means nothing has been reported yet.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    /**
     * 0 gives a horizontal list; any other value gives a vertical one.
     */
    public GalleryLayoutManager(int orientation) {
        super(null, orientation == 0 ? HORIZONTAL : VERTICAL, false);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** Sets this as the list's layout manager, with the item at startPosition centred. */
    public void attach(RecyclerView recyclerView, int startPosition) {
        // Kept only so it can be passed back to the selection listener.
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        // Each attach call adds one more scroll listener to the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifySelected();
                }
            }
        });
        // A negative start scrolls to 0, but findViewByPosition below then finds no view, so no
        // snap correction is made, for example with -1.
        scrollToPosition(Math.max(startPosition, 0));
        // Cleared so the post below always reports the start item, even if it matches the position
        // reported before.
        selectedPosition = RecyclerView.NO_POSITION;
        // Posted so it runs after the pending layout, when the start item has a view; the snap
        // distance is the signed offset from that item's centre to the list's centre.
        recyclerView.post(() -> {
            View view = findViewByPosition(startPosition);
            if (view != null) {
                int[] distance = snapHelper.calculateDistanceToFinalSnap(this, view);
                if (distance != null) {
                    recyclerView.scrollBy(distance[0], distance[1]);
                }
            }
            transformItems();
            notifySelected();
        });
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformItems();
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        int center = getOrientation() == HORIZONTAL ? getWidth() / 2 : getHeight() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            int size = getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight();
            int childCenter = getOrientation() == HORIZONTAL
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
            // Width 1000 gives centre 500; a 400-wide child spanning 700 to 1100 has centre 900,
            // so (900 - 500) / 400 = 1.0, while one spanning 300 to 700 gives 0. A zero size gives
            // 0 instead of an infinite or NaN result.
            float fraction = size == 0 ? 0f : (childCenter - center) / (float) size;
            // Clamped to -1..1, so items farther than one item size from the centre are styled
            // like the neighbours.
            itemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, fraction)));
        }
    }

    private void notifySelected() {
        // Null when the list has no children, and nothing is reported then.
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        // Suppresses repeat reports when a scroll ends on the same item.
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, snapView, position);
            }
        }
    }
}
