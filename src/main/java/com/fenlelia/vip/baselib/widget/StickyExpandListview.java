/*
 * Expandable list that draws a pinned copy of the current group's header over its top edge. The
 * header view is never added as a child. onMeasure measures it, and onLayout and onScroll work out
 * the first visible group and child and pass them to updateHeader. dispatchDraw then paints the
 * header after the rows. The adapter supplies the header state and content through HeaderAdapter,
 * so the adapter given to setAdapter must implement that interface. Presses on the visible header
 * are consumed, and a tap on it collapses the top group and scrolls to it.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import app.resources2.DimenRes;

public class StickyExpandListview extends ExpandableListView implements AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {
    private HeaderAdapter headerAdapter;
    private View headerView;
    private float downX;
    private float downY;
    private int headerHeight;
    private int headerWidth;
    private boolean headerVisible;
    /**
     * Starts at -1, so the first layout that reads a state of 0, 1 or 2 resets the header
     * position.
     */
    private int lastHeaderState = -1;
    /**
     * Tap tolerance, taken from a 5 dp dimension resource rather than the system touch slop.
     */
    private int touchSlop;

    public StickyExpandListview(Context context) {
        super(context);
        touchSlop = (int) getResources().getDimension(DimenRes.dp_5);
        initListeners();
    }

    public StickyExpandListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = (int) getResources().getDimension(DimenRes.dp_5);
        initListeners();
    }

    public StickyExpandListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = (int) getResources().getDimension(DimenRes.dp_5);
        initListeners();
    }

    private void jumpToHeaderGroup() {
        // getExpandableListPosition turns the flat index of the top row into a packed group/child
        // position; only the group part is used.
        long packedPosition = getExpandableListPosition(getFirstVisiblePosition());
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(packedPosition);
        // The group is collapsed first and then selected, so its header row is brought to the top
        // of the list.
        collapseGroup(packedPositionGroup);
        setSelectedGroup(packedPositionGroup);
    }

    private void initListeners() {
        setOnScrollListener(this);
        // The view is its own scroll and group-click listener. A listener set later from outside
        // replaces these, which stops the header updates from onScroll or the toggle in
        // onGroupClick.
        setOnGroupClickListener(this);
    }

    public void updateHeader(int firstVisibleGroup, int firstVisibleChild) {
        // The cast to ExpandableListAdapter is needed for getGroupCount. The early return leaves
        // headerVisible as it was.
        if (headerView == null || headerAdapter == null || ((ExpandableListAdapter) headerAdapter).getGroupCount() == 0) {
            return;
        }

        // header state: 0 gone, 1 pinned at top, 2 being pushed up by the next group
        int state = headerAdapter.getHeaderState(firstVisibleGroup, firstVisibleChild);
        switch (state) {
            case 1: {
                headerAdapter.configureHeader(headerView, firstVisibleGroup, firstVisibleChild, 0xff);
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            }
            case 2: {
                // The top row's bottom edge decides how far the next group pushes the header up.
                View firstView = getChildAt(0);
                int bottom = firstView.getBottom();
                int headerHeight = headerView.getHeight();
                int y;
                int alpha;
                // Example: header height 60 and a top-row bottom of 45 give y = -15 and alpha =
                // 45*255/60 = 191. The header slides up and fades in step as the row leaves.
                if (bottom < headerHeight) {
                    y = (bottom - headerHeight);
                    alpha = ((headerHeight + y) * 0xff) / headerHeight;
                } else {
                    y = 0;
                    alpha = 0xff;
                }
                headerAdapter.configureHeader(headerView, firstVisibleGroup, firstVisibleChild, alpha);
                if (headerView.getTop() != y) {
                    // The header is laid out again only when the offset changed. The height used
                    // here is the measured field, not the local value read above.
                    headerView.layout(0, y, headerWidth, y + this.headerHeight);
                }
                headerVisible = true;
                break;
            }
            case 0: {
                headerVisible = false;
                break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows, so it covers the top of the list.
            drawChild(canvas, headerView, 0);
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
        } else {
            parent.expandGroup(groupPosition);
        }

        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        long pos = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
        int childPosition = ExpandableListView.getPackedPositionChild(pos);
        // Without an adapter the state falls back to lastHeaderState, so no reset happens.
        int state = headerAdapter != null ? headerAdapter.getHeaderState(groupPosition, childPosition) : lastHeaderState;
        if (headerView != null && headerAdapter != null && state != lastHeaderState) {
            lastHeaderState = state;
            // Resets the header to the top-left at its measured size whenever the state changes,
            // before updateHeader places it for the current scroll.
            headerView.layout(0, 0, headerWidth, headerHeight);
        }
        updateHeader(groupPosition, childPosition);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measured with the list's own specs, so headerWidth and headerHeight are ready for
            // layout and for the touch checks.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Same lookup as onLayout; getPackedPositionChild gives -1 when the top row is a group
        // header.
        long pos = getExpandableListPosition(firstVisibleItem);
        int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
        int childPosition = ExpandableListView.getPackedPositionChild(pos);
        updateHeader(groupPosition, childPosition);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerVisible) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    downX = ev.getX();
                    downY = ev.getY();
                    // A press that starts inside the header rectangle at the top-left is consumed,
                    // so the rows underneath do not react. downX and downY are kept for the tap
                    // test on release.
                    if (downX <= headerWidth && downY <= headerHeight) {
                        return true;
                    }
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    float x = ev.getX();
                    float y = ev.getY();
                    float offsetX = Math.abs(x - downX);
                    float offsetY = Math.abs(y - downY);
                    // A release inside the header, within touchSlop of the down point on both
                    // axes, counts as a tap; larger moves fall through to the list.
                    if (x <= headerWidth && y <= headerHeight && offsetX <= touchSlop && offsetY <= touchSlop) {
                        if (headerView != null) {
                            jumpToHeaderGroup();
                        }
                        return true;
                    }
                    break;
                }

                default:
                    break;
            }
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Throws ClassCastException unless the adapter also implements HeaderAdapter.
        headerAdapter = (HeaderAdapter) adapter;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        if (this.headerView != null) {
            // Fading edges are switched off while a header is set. requestLayout makes onMeasure
            // measure the new header.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    public interface HeaderAdapter {
        int getHeaderState(int groupPosition, int childPosition);

        void configureHeader(View header, int groupPosition, int childPosition, int alpha);
    }
}
