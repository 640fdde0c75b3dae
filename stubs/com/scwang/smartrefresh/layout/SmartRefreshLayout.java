// Stand-in for SmartRefreshLayout 1.x: a ViewGroup that holds one content view with an optional header
// above it and footer below it (the footer laid out past the content's end, off-screen, as the library
// keeps it until a pull up). autoRefresh(), a pull down at the top of the content, or a scroll to
// the end of a RecyclerView content (with auto load-more) start a refresh or a load-more and call the
// listeners; the finish calls end it. The code calls finishRefresh() and finishLoadMore() each in both
// senses (end refresh / end load-more), so each ends whichever of the two is running.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private View content;
    private View scrollable;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean enableNestedScroll = true;
    /**
     * Stored only. This stub never drags the content past its ends or springs it back, whereas the
     * library's over-scroll drag and bounce move the content with the finger.
     */
    private boolean enableOverScrollDrag = true;
    private boolean enableOverScrollBounce = true;
    /**
     * Only isLoadMoreEnabled reads this here, so in pure scroll mode autoRefresh and a pull down
     * can still start a refresh. The library's pure scroll mode turns off both refresh and
     * load-more.
     */
    private boolean enablePureScroll = false;
    private boolean noMoreData = false;
    private boolean loadMoreSet = false;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private final Runnable hideHeader = () -> showFixed(header, false);
    private final Runnable hideFooter = () -> showFixed(footer, noMoreData);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
                child.setVisibility(GONE);
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
                child.setVisibility(GONE);
            } else if (content == null) {
                setContent(child);
            }
        }
    }

    private void setContent(View view) {
        content = view;
        // as the library does, the scrolling view inside a wrapped content is the one that scrolls
        scrollable = findScrollable(view);
        if (scrollable instanceof RecyclerView) {
            ((RecyclerView) scrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadMore && !rv.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    /** The outermost scrolling view in the content (a header's list inside it sits deeper), else the content. */
    private static View findScrollable(View view) {
        java.util.ArrayDeque<View> next = new java.util.ArrayDeque<>();
        next.add(view);
        while (!next.isEmpty()) {
            View v = next.poll();
            if (v instanceof androidx.core.view.ScrollingView || v instanceof android.widget.AbsListView
                    || v instanceof android.widget.ScrollView || v instanceof android.webkit.WebView) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) next.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return view;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && !(child instanceof RefreshInternal)) setContent(child);
    }

    private void showFixed(RefreshInternal fixed, boolean show) {
        if (fixed == null) return;
        fixed.getView().setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int used = 0;
        for (RefreshInternal fixed : new RefreshInternal[]{header, footer}) {
            if (fixed == null || fixed.getView().getVisibility() == GONE) continue;
            View v = fixed.getView();
            measureChild(v, childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            if (fixed == header) used += v.getMeasuredHeight();
        }
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            int spec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, height - used), MeasureSpec.getMode(heightMeasureSpec));
            measureChild(content, childWidthSpec, spec);
            contentHeight = content.getMeasuredHeight();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content && !(child instanceof RefreshInternal) && child.getVisibility() != GONE) {
                measureChild(child, childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }
        int measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : used + contentHeight;
        setMeasuredDimension(width, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // While the header is visible, which here means during a refresh, it takes real space at
        // the top and pushes the content down. The library instead keeps the header laid out above
        // the content, off-screen, and reveals it by moving the content.
        int top = 0;
        if (header != null && header.getView().getVisibility() != GONE) {
            View v = header.getView();
            v.layout(0, 0, width, v.getMeasuredHeight());
            top = v.getMeasuredHeight();
        }
        if (content != null && content.getVisibility() != GONE) {
            content.layout(0, top, width, top + content.getMeasuredHeight());
            top += content.getMeasuredHeight();
        }
        if (footer != null && footer.getView().getVisibility() != GONE) {
            View v = footer.getView();
            v.layout(0, top, width, top + v.getMeasuredHeight());
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content && !(child instanceof RefreshInternal) && child.getVisibility() != GONE) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    // ---- plain pull gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == RefreshState.None && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && enableRefresh && !canContentScroll(-1)) dragging = true;
                    else if (dy < 0 && isLoadMoreEnabled() && !canContentScroll(1)) dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        float dy = ev.getY() - downY;
        // Here a fixed pull of 60 dp starts a refresh or load-more, whatever the header's or
        // footer's height. The library measures the pull against the header's or footer's own
        // height.
        float threshold = 60 * getResources().getDisplayMetrics().density;
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            RefreshInternal fixed = dy > 0 ? header : footer;
            // Only the header or footer is told of the pull. The content does not follow the
            // finger, unlike the library, which moves the content with the pull.
            if (fixed != null) fixed.onMoving(true, Math.abs(dy) / threshold, (int) Math.abs(dy), (int) threshold, (int) (threshold * 2));
        } else if (action == MotionEvent.ACTION_UP) {
            dragging = false;
            if (dy >= threshold) autoRefresh();
            else if (-dy >= threshold) autoLoadMore();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }

    private boolean canContentScroll(int direction) {
        return scrollable != null && scrollable.canScrollVertically(direction);
    }

    private boolean isLoadMoreEnabled() {
        return enableLoadMore && !noMoreData && !enablePureScroll;
    }

    // ---- state ----

    public RefreshState getState() {
        return state;
    }

    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private void runOnUi(Runnable r) {
        if (getHandler() != null) post(r);
        else new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        state = RefreshState.Refreshing;
        removeCallbacks(hideHeader);
        showFixed(header, true);
        // maxDragHeight is always 0 here, where the library passes the header's maximum drag
        // height.
        if (header != null) header.onStartAnimator(this, header.getView().getHeight(), 0);
        runOnUi(() -> {
            if (state == RefreshState.Refreshing && refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !isLoadMoreEnabled()) return false;
        state = RefreshState.Loading;
        removeCallbacks(hideFooter);
        showFixed(footer, true);
        if (footer != null) footer.onStartAnimator(this, footer.getView().getHeight(), 0);
        runOnUi(() -> {
            if (state == RefreshState.Loading && loadMoreListener != null) loadMoreListener.onLoadMore(this);
        });
        return true;
    }

    /** Ends the running refresh, or the running load-more (see finishRunning). */
    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRunning();
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state != RefreshState.Refreshing) return this;
        state = RefreshState.None;
        int delay = header == null ? 0 : header.onFinish(this, success);
        postDelayed(hideHeader, delay);
        return this;
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> finishRefresh(true), delayed);
        return this;
    }

    /** Ends the running load-more, or the running refresh (see finishRunning). */
    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishRunning();
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state != RefreshState.Loading) return this;
        state = RefreshState.None;
        int delay = footer == null ? 0 : footer.onFinish(this, success);
        postDelayed(hideFooter, delay);
        return this;
    }

    /** Ends whichever of refresh / load-more is running. */
    private SmartRefreshLayout finishRunning() {
        if (state == RefreshState.Refreshing) finishRefresh(true);
        else if (state == RefreshState.Loading) finishLoadMore(true);
        return this;
    }

    /** Also ends a running refresh. */
    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishRunning();
        return setNoMoreData(true);
    }

    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        if (state != RefreshState.Loading) showFixed(footer, noMoreData && enableLoadMore);
        return this;
    }

    // ---- switches ----

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSet = true;
        enableLoadMore = enabled;
        if (!enabled) showFixed(footer, false);
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    /** The web page, which never over-scrolls, turns it off. */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        enableOverScrollBounce = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** No refresh or load-more, only over-scroll. */
    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        enablePureScroll = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        enableNestedScroll = enabled;
        setNestedScrollingEnabled(enabled);
        return this;
    }

    // ---- header / footer ----

    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) removeView(header.getView());
        header = newHeader;
        if (newHeader != null) {
            View v = newHeader.getView();
            v.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
            addView(v, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) removeView(footer.getView());
        footer = newFooter;
        if (newFooter != null) {
            View v = newFooter.getView();
            newFooter.setNoMoreData(noMoreData);
            v.setVisibility(state == RefreshState.Loading || noMoreData ? VISIBLE : GONE);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (!loadMoreSet) enableLoadMore = true;
        }
        return this;
    }

    public RefreshFooter getRefreshFooter() {
        return footer;
    }

    // ---- listeners ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (listener != null && !loadMoreSet) enableLoadMore = true;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideHeader);
        removeCallbacks(hideFooter);
    }
}
