/*
 * Draws group headers for an `AreaNoItem` list. `getItemOffsets` reserves `headerHeight` above the
 * first row of each run of equal display text, and `onDraw` paints the band and text into that
 * gap. `onDrawOver` paints a sticky header at the list top for the first visible row's group,
 * pushing it up as the next group arrives. `items` must hold the same entries in the same order as
 * the adapter, since layout positions index into it. `paint` and `textBounds` are shared by all
 * three drawing paths.
 */
package com.fenlelia.vip.user.ui.areano;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import data.AreaNoItem;

public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    //title背景色
    private static int BG_COLOR = Color.parseColor("#FFDFDFDF");
    //文本色
    private static int TEXT_COLOR = Color.parseColor("#FF999999");

    //头部高度
    private int headerHeight;
    //文本范围
    private Rect textBounds;
    //画笔
    private Paint paint;
    //数据源
    private List<AreaNoItem> items;

    /**
     * Headers are 30dp high with 16sp text, over the rows of items, the list that the adapter shows.
     */
    public TitleItemDecoration(Context context, List<AreaNoItem> items) {
        // The list is kept by reference, so later changes to it show in the headers.
        this.items = items;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        textBounds = new Rect();
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
    }

    /**
     * Fills exactly the gap reserved above the item, from its top minus margin minus
     * `headerHeight` up to its top minus margin. The text baseline sits half the header minus half
     * the text height above the gap's bottom. For example, a 90 px header with 40 px text puts the
     * baseline 25 px above the bottom. The background is drawn even when the text is null.
     */
    private void drawHeader(Canvas c, int left, int right, View itemView, RecyclerView.LayoutParams params, int position) {
        //背景
        paint.setColor(BG_COLOR);
        c.drawRect(left, itemView.getTop() - params.topMargin - headerHeight, right, itemView.getTop() - params.topMargin, paint);
        //文本
        paint.setColor(TEXT_COLOR);
        if (items.get(position).getDisplayText() == null) {
            return;
        }
        paint.getTextBounds(items.get(position).getDisplayText(), 0, items.get(position).getDisplayText().length(), textBounds);
        c.drawText(items.get(position).getDisplayText(), itemView.getPaddingLeft(), itemView.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        //Item的位置
        final int position = params.getViewLayoutPosition();
        // Positions outside `items` get no offset, and an empty or null list gets none either.
        if (items == null || items.isEmpty() || position > items.size() - 1 || position < 0) {
            return;
        }
        if (position == 0) {
            //等于0肯定要有title的
            outRect.set(0, headerHeight, 0, 0);
        } else {
            //不为0，就要去判断与上一项的标题是否相同了。
            if (items.get(position).getDisplayText() == null) {
                // A row with null display text never gets a header gap.
                outRect.set(0, 0, 0, 0);
                return;
            }
            // A header is placed when the text differs from the previous row's; a null previous
            // text counts as different. For example, rows A, A, B reserve gaps at 0 and 2.
            boolean flag = !items.get(position).getDisplayText().equals(items.get(position - 1).getDisplayText());
            if (flag) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                //与上一项标题相同的就不要显示了。
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int position = params.getViewLayoutPosition();
            // Returning rather than skipping stops drawing every later child once one position
            // falls outside `items`.
            if (items == null || items.isEmpty() || position > items.size() - 1) {
                return;
            }
            if (position > -1) {
                if (position == 0) {
                    drawHeader(c, left, right, view, params, position);
                } else {
                    // Uses the same rule as `getItemOffsets`, so a band is drawn only where a gap
                    // was reserved.
                    boolean flag = items.get(position).getDisplayText() != null && (!items.get(position).getDisplayText().equals(items.get(position - 1).getDisplayText()));
                    if (flag) {
                        drawHeader(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //获取目前可见的最顶部的item位置
        final int firstPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (items == null || items.isEmpty() || firstPosition > items.size() - 1) {
            return;
        }
        String groupName = items.get(firstPosition).getDisplayText();
        //获取最顶部可见item的视图
        View itemView = parent.findViewHolderForLayoutPosition(firstPosition).itemView;
        //标记是否需要偏移画布
        boolean flag = false;
        // Pushes the sticky header when the top row is the last of its group and its bottom is
        // above `headerHeight`. For example, header 90, top -60 and height 100 give a bottom of
        // 40, so the canvas moves up by 50 and the header's bottom meets that row's bottom.
        if ((firstPosition + 1) < items.size()) {
            if (groupName != null && !groupName.equals(items.get(firstPosition + 1).getDisplayText())) {
                if ((itemView.getHeight() + itemView.getTop()) < headerHeight) {
                    c.save();//保存画布当前的状态
                    flag = true;
                    c.translate(0, itemView.getHeight() + itemView.getTop() - headerHeight);
                }
            }
        }
        //绘制背景
        paint.setColor(BG_COLOR);
        // The band covers the top of the list inside its padding and is drawn over the items.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, paint);
        //绘制文本
        paint.setColor(TEXT_COLOR);
        if (groupName != null) {
            paint.getTextBounds(groupName, 0, groupName.length(), textBounds);
            // Text starts at the row's left padding, so it lines up with the row contents.
            c.drawText(groupName, itemView.getPaddingLeft(), parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2), paint);
        }
        // Restores only when the canvas was saved above, which keeps `save` and `restore` paired.
        if (flag) {
            c.restore();//恢复画布到之前保存的状态
        }
    }
}
