/*
 * Draws a speech-bubble background and mirrors the whole layout so the bubble's arrow can point in
 * one of four directions. setArrow stores the horizontal side, vertical edge and arrow offset,
 * then invalidates. onDraw then rebuilds the bubble path from the measured size: a rounded
 * rectangle over all but the bottom 50 px, plus a curved arrow at arrowOffset. After drawing,
 * onDraw flips this view and each child through scale factors chosen by the side/edge pair.
 */
package com.fenlelia.vip.baselib.widget.bfpop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BFPopupWindowLayout extends RelativeLayout {
    // 水平方向：3 正常，2 左右翻转
    private int anchorSide = 3;
    // 垂直方向：1 正常，4 上下翻转
    private int anchorEdge = 4;
    // 箭头的水平偏移量
    private int arrowOffset =20;
    private Paint fillPaint;
    /**
     * Both paths are reused on every draw and reset before each rebuild, so no Path is allocated
     * per frame.
     */
    private Path bubblePath = new Path();
    private Path arrowPath =new Path();

    public BFPopupWindowLayout(Context context) {
        this(context, null);
    }

    public BFPopupWindowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BFPopupWindowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);

        fillPaint = new Paint();
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    /**
     * 设置箭头方向和偏移量并重绘
     *
     * @param side        水平方向
     * @param edge        垂直方向
     * @param arrowOffset 箭头的水平偏移量
     */
    public void setArrow(int side, int edge, int arrowOffset) {
        anchorSide = side;
        anchorEdge = edge;
        this.arrowOffset = arrowOffset;

        invalidate();
    }

    private Path buildArrowPath() {
        arrowPath.reset();

        // The arrow starts 50 px above the bottom at arrowOffset and curves down toward the bottom
        // edge, ending 50 px to the right. For example, with height 200 and offset 20 it runs from
        // (20,150), via control points (20,200) and (20,150), to (70,150).
        arrowPath.moveTo(arrowOffset, getMeasuredHeight()-50);
        arrowPath.cubicTo(arrowOffset, getMeasuredHeight(), arrowOffset, getMeasuredHeight()-50, arrowOffset+50, getMeasuredHeight()-50);

        return arrowPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
            bubblePath.reset();
            // The rectangle stops 50 px short of the bottom so the arrow has that strip to draw
            // into; the corner radius is 10 px.
            bubblePath.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()-50), 10,10, Path.Direction.CW);
            bubblePath.addPath(buildArrowPath());
            // 绘制背景填充
            canvas.drawPath(bubblePath, fillPaint);

            // Only the pairs 3/1, 3/4, 2/1 and 2/4 change the scale; any other combination leaves
            // whatever flip was applied before.
            if (anchorSide == 3&&anchorEdge == 1) {//正常
                setScaleX(1);
                setScaleY(1);
                setChildScale(1,1);
            } else if (anchorSide == 3&&anchorEdge == 4) {//上下翻转
                setScaleX(1);
                setScaleY(-1);
                setChildScale(1,-1);
            } else if (anchorSide == 2&&anchorEdge == 1) {
                setScaleX(-1);
                setScaleY(1);
                setChildScale(-1,1);
            } else if (anchorSide == 2&&anchorEdge == 4) {
                setScaleX(-1);
                setScaleY(-1);
                setChildScale(-1,-1);
            }


    }

    /**
     * A child's scale composes with its parent's, so giving each child the same -1 factors cancels
     * the parent's flip and keeps the child's content unmirrored.
     */
    private void setChildScale(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setScaleX(x);
            getChildAt(i).setScaleY(y);
        }
    }
}
