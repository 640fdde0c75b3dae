/*
 * Lays out adapter rows vertically as a table, with an optional header at child index 0 and an
 * empty view when the adapter has no items. setAdapter registers an observer, so the initial call
 * and each data change run refresh. refresh reuses existing children as convert views, trims
 * surplus rows into a weak-reference recycle list, and adds a view only when the adapter returns a
 * parentless one. Row click listeners capture their position, so they are rebound after each
 * refresh and each removeViewAt. When drawDivider is on, dispatchDraw paints a rounded border, row
 * lines and column lines over the children.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.widget.HeaderAdapter;
import app.resources2.Styleable;

/**
 * <p>Description: 表格样式的</p>
 */

public class TableList extends SkinCompatLinearLayout {
    private HeaderAdapter adapter;
    /**
     * hasHeadView is read from the adapter on each non-empty refresh and decides whether child 0
     * is a header; showingEmptyView marks that the children were replaced by the empty view.
     */
    private boolean hasHeadView, showingEmptyView, drawDivider;
    private OnItemClickListener itemClickListener;
    /**
     * 回收的view
     */
    private List<WeakReference<View>> recycledViews = new ArrayList<>();
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            refresh();
        }
    };
    private int dividerColor, roundRadius, dividerHeight;
    private RectF rect;
    private Path path;

    public TableList(Context context) {
        super(context);
        // This constructor skips init, so the divider width, radius and color stay 0 and
        // drawDivider stays false.
        setOrientation(LinearLayout.VERTICAL);
    }

    public TableList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TableList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context c, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        // 读取属性
        TypedArray typedArray = c.obtainStyledAttributes(attrs, Styleable.TableList);
        // Defaults when an attribute is absent: 3 px line width, 20 px corner radius, black lines,
        // and no drawing.
        dividerHeight = typedArray.getDimensionPixelSize(Styleable.TableList_dividerHeight, 3);
        roundRadius = typedArray.getDimensionPixelSize(Styleable.TableList_roundRadius, 20);
        dividerColor = typedArray.getColor(Styleable.TableList_dividerColor, Color.BLACK);
        drawDivider = typedArray.getBoolean(Styleable.TableList_isDrawDivider, false);
        typedArray.recycle();
        path = new Path();
        rect = new RectF();
    }

    /**
     * 画圆角边框、行分隔线和第一行子项之间的竖线
     */
    private void drawDividers(Canvas canvas) {
        if (getChildCount() == 0) return;
        // Nothing is drawn when the divider color equals fully transparent white.
        if (dividerColor == Color.parseColor("#00FFFFFF")) return;
        int measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();
        canvas.drawColor(Color.parseColor("#00FFFFFF"));
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dividerHeight);
        paint.setColor(dividerColor);
        paint.setAntiAlias(true);
        // Insetting by half the stroke keeps the whole line inside the padding box: with width
        // 200, no padding and a 4 px stroke, the border spans x from 2 to 198.
        float left = getPaddingLeft() + dividerHeight / 2.0f;
        float top = getPaddingTop() + dividerHeight / 2.0f;
        float right = measuredWidth - getPaddingRight() - dividerHeight / 2.0f;
        float bottom = measuredHeight - getPaddingBottom() - dividerHeight / 2.0f;
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);

        // Each line sits at the bottom edge of row i; the last row gets none because the border's
        // bottom edge already closes it.
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child1 = getChildAt(i);
            float sY = child1.getHeight() + child1.getY();
            canvas.drawLine(getPaddingLeft(), sY, measuredWidth - getPaddingRight(), sY, paint);
        }

        // Column lines follow the cells of the first data row, skipping the header, but run the
        // full inner height, header included.
        View firstChildView = getFirstChildView();
        if (firstChildView != null && firstChildView instanceof ViewGroup) {
            ViewGroup child = ((ViewGroup) firstChildView);
            for (int i = 0; i < child.getChildCount() - 1; i++) {
                View child1 = child.getChildAt(i);
                float eX = child1.getWidth() + child1.getX();
                canvas.drawLine(eX, getPaddingTop(), eX, measuredHeight - getPaddingBottom(), paint);
            }
        }
    }

    private View getFirstChildView() {
        if (hasHeadView) {
            if (getChildCount() > 1) {
                return getChildAt(1);
            }
        } else {
            if (getChildCount() > 0) {
                return getChildAt(0);
            }
        }
        return null;
    }

    private int getHeadHeight() {
        if (!hasHeadView) return 0;
        View child = getChildAt(0);
        if (child != null) {
            return child.getHeight();
        }
        return 0;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the lines on top of them.
        super.dispatchDraw(canvas);
        if (drawDivider) {
            drawDividers(canvas);
        }
    }

    public void refresh() {
        if (adapter == null) return;
        // With no items every child is replaced by the adapter's empty view; if the adapter
        // returns none, the layout is left empty.
        if (adapter.getCount() < 1) {
            removeAllViews();
            View emptyView = adapter.getEmptyView(null, this);
            if (emptyView != null) {
                addView(emptyView);
                showingEmptyView = true;
            }
            return;
        } else {
            // The empty view must go before rows are reused, or it would be handed to the adapter
            // as a convert view.
            if (showingEmptyView) {
                removeAllViews();
                showingEmptyView = false;
            }
        }
        hasHeadView = adapter.hasHeadView();
        // 如果子view个数比列表项(含头部)多，则移除
        int childCount = getChildCount();
        // Surplus children are removed from the end until item count plus header remain: with a
        // header, 3 items and 6 children the loop removes indices 5 and 4 and stops at 3; without
        // a header, 3 items and 5 children it removes 4 and 3.
        if (childCount > 0 && (childCount - (adapter.getCount() + (hasHeadView ? 1 : 0))) > 0) {
            // 倒序移除
            int startIndex = childCount - 1;
            while (startIndex > (adapter.getCount() - (hasHeadView ? 0 : 1))) {
                View child = getChildAt(startIndex);
                removeView(child);
                // 回收
                WeakReference<View> reference = new WeakReference<>(child);
                if (!recycledViews.contains(reference)) {
                    recycledViews.add(reference);
                }
                startIndex--;
            }
        }
        if (hasHeadView) {
            View headView = getChildAt(0);
            // The current child 0 is offered as the convert view, and only a different returned
            // view is inserted at the top.
            headView = adapter.getHeadView(headView, this);
            if (headView != null) {
                if (headView != getChildAt(0)) {
                    addView(headView, 0);
                }
            }
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Existing children are reused in place; an empty slot takes the first recycled
            // reference, whose view is null if it was collected, and that reference is dropped
            // either way.
            View view = getChildAt(hasHeadView ? i + 1 : i);
            if (view == null) {
                if (!recycledViews.isEmpty()) {
                    WeakReference<View> reference = recycledViews.get(0);
                    if (reference != null) {
                        view = reference.get();
                    }
                    recycledViews.remove(reference);
                }
            }
            View view1 = adapter.getView(i, view, this);
            if (view1 != null) {
                // A reused child still has this parent and is not added again; only new or
                // recycled views are inserted at their row index.
                if (view1.getParent() == null) {
                    addView(view1, hasHeadView ? i + 1 : i);
                }
            }
        }
        // Newly added children have no click listener yet, so all rows are bound again.
        if (this.itemClickListener != null) {
            setOnItemClickListener(this.itemClickListener);
        }
    }

    @Override
    public void removeViewAt(int index) {
        // Removing a row shifts the rows after it, so listeners are rebound with their new
        // positions.
        super.removeViewAt(index);
        if (this.itemClickListener != null) {
            setOnItemClickListener(this.itemClickListener);
        }
    }

    public void setAdapter(HeaderAdapter adapter) {
        if (adapter == null) {
            return;
        }
        if (this.dataSetObserver != null && this.adapter != null) {
            try {
                // Observable throws IllegalStateException for an observer that is not registered.
                // The catch lets the new adapter still register.
                this.adapter.unregisterDataSetObserver(this.dataSetObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataSetObserver);
        refresh();
    }

    public void setDrawDivider(boolean drawDivider) {
        this.drawDivider = drawDivider;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // A null listener is ignored, so a listener once set cannot be cleared here.
        if (listener == null) {
            return;
        }
        this.itemClickListener = listener;
        // The header, when present, gets no listener, and positions are shifted so that the first
        // data row reports 0.
        for (int i = hasHeadView ? 1 : 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = hasHeadView ? i - 1 : i;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id passed is the child view's own id, not one from the adapter.
                    listener.onItemClick(TableList.this, child, position, child.getId());
                }
            });
        }
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View child, int position, long id);
    }
}
