/*
 * Builds four areas in code: a corner frame and a horizontal title list in the top row, and a
 * vertical first-column list and a vertical cell list below them. setAdapter takes the three inner
 * adapters from one BaseExcelPanelAdapter. Vertical sync between the first column and the cells is
 * done here, while sideways sync of the title row is handed to the cell adapter when it is a
 * MajorRecyclerViewAdapter. Views added to the panel beside the table are moved by the header
 * offset after every layout.
 */
package com.fenlelia.vip.baselib.widget.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A table with a fixed title row and a fixed first column: the corner at the top left, the title
 * row beside it, the first column below it and the cells in the rest. The first column and the
 * cells scroll up and down together; the title row and the cells scroll sideways together.
 */
public class ExcelPanel extends FrameLayout {
    private final LinearLayout content;
    private final FrameLayout corner;
    private final RecyclerView topList;
    private final RecyclerView leftList;
    private final RecyclerView majorList;
    private BaseExcelPanelAdapter<?, ?, ?> adapter;
    private boolean hasHeader;
    private boolean hasFooter;
    private int headerOffset;
    /**
     * True while one vertical list is being scrolled to match the other, so the echoed scroll
     * event is ignored and the two lists do not bounce the same distance back and forth.
     */
    private boolean syncing;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout topRow = new LinearLayout(context);
        corner = new FrameLayout(context);
        topList = newList(context, LinearLayoutManager.HORIZONTAL);
        topRow.addView(corner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topRow.addView(topList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout bottomRow = new LinearLayout(context);
        leftList = newList(context, LinearLayoutManager.VERTICAL);
        majorList = newList(context, LinearLayoutManager.VERTICAL);
        bottomRow.addView(leftList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomRow.addView(majorList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(topRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(bottomRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A scroll of dy pixels on either list is replayed on the other with scrollBy, which keeps
        // row k of the first column beside row k of the cells.
        RecyclerView.OnScrollListener vertical = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy == 0 || syncing) return;
                syncing = true;
                (recyclerView == leftList ? majorList : leftList).scrollBy(0, dy);
                syncing = false;
            }
        };
        leftList.addOnScrollListener(vertical);
        majorList.addOnScrollListener(vertical);
    }

    private static RecyclerView newList(Context context, int orientation) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        list.setOverScrollMode(OVER_SCROLL_NEVER);
        return list;
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        // The adapter gets a reference to this panel before the lists receive its inner adapters.
        adapter.setExcelPanel(this);
        topList.setAdapter(adapter.getTopAdapter());
        leftList.setAdapter(adapter.getLeftAdapter());
        majorList.setAdapter(adapter.getMajorAdapter());
        // Only this adapter type drives the title row sideways; with any other cell adapter the
        // title row scrolls on its own.
        if (adapter.getMajorAdapter() instanceof MajorRecyclerViewAdapter) {
            ((MajorRecyclerViewAdapter<?>) adapter.getMajorAdapter()).setTopPeer(topList);
        }
    }

    /** Shows the given holder's view in the top-left corner. */
    public void bindCornerViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // A view can have only one parent, so it is taken out of its old one before it goes into
        // the corner; addView would throw otherwise.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        corner.removeAllViews();
        corner.addView(view);
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    /** Shifts the views laid over the table (such as the adapter's header view) up or down. */
    public void setHeaderOffset(int offset) {
        headerOffset = offset;
        applyHeaderOffset();
    }

    public void resetScroll() {
        leftList.scrollToPosition(0);
        majorList.scrollToPosition(0);
        // resetHorizontal also scrolls the title row back, so topList is scrolled here only in the
        // other case.
        if (adapter != null && adapter.getMajorAdapter() instanceof MajorRecyclerViewAdapter) {
            ((MajorRecyclerViewAdapter<?>) adapter.getMajorAdapter()).resetHorizontal();
        } else {
            topList.scrollToPosition(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-applied after each layout, so children added since the last setHeaderOffset also get
        // the offset.
        applyHeaderOffset();
    }

    private void applyHeaderOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child except the table itself is moved, and the table stays where layout put
            // it.
            if (child != content) child.setTranslationY(headerOffset);
        }
    }
}
