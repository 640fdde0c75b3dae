/*
 * Divides the view's width into equal cells, one per label in tickMarkTexts, and draws each label
 * centered in its cell. Any cell whose label equals highText gets highDrawable painted behind it
 * first. Labels come from setTickMarkTextArray, and the cell rectangles in tickRects are rebuilt
 * when the size changes or the label count no longer matches, and reused otherwise. onDraw paints
 * the background and labels itself and never calls the TextView drawing, so the view's own text is
 * not shown.
 */
package com.fenlelia.vip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import rxhttp.wrapper.utils.LogUtil;

import app.resources2.Styleable;

public class PeriodResultView extends AppCompatTextView {

    private Drawable          highDrawable;
    private Paint             paint;
    private int               tickCount;
    private String            highText     = "";
    private Rect[]            tickRects;
    private String[]          tickMarkTexts;

    public PeriodResultView(@NonNull Context context) {
        this(context, null);
    }

    public PeriodResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriodResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.PeriodResultView);
        highDrawable = a.getDrawable(Styleable.PeriodResultView_highDrawable);
        a.recycle();

        // Layout previews have no caller to supply labels, so sample data gives six cells, with
        // the cells labeled 2 highlighted.
        if (isInEditMode()) {
            tickMarkTexts = new String[]{"3", "2", "6", "2", "3", "10"};
            tickCount = tickMarkTexts.length;
            highText = "2";
        }

        // Text size and color are copied only here, so later setTextSize or setTextColor calls do
        // not change the drawn labels.
        this.paint = new Paint();
        paint.setTextSize(getTextSize());
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 更新刻度矩形
     *
     * @param shouldCreate 是否应该创建一个新的矩形数组
     */
    private void updateTickRects(boolean shouldCreate) {
        // Width is 0 before the first layout pass; returning leaves tickRects unchanged, possibly
        // null, which onDraw treats as nothing to draw. Example: width 600 with 6 labels gives
        // cells 100 wide, so cell 2 spans x 200 to 300; width 100 with 3 labels truncates to 0-33,
        // 33-66 and 66-100.
        int width = getMeasuredWidth();
        if (width <= 0) {
            LogUtil.log("未获取到宽度数据");
            return;
        }
        //点数小于1,把进度条均分后无法绘制刻度
        if (tickCount < 1) {
            LogUtil.log("点数必须1个以上");
            return;
        }

        // Rebuilds on first use, when forced, or when the label count differs from the last build;
        // otherwise the existing rectangles are kept.
        if (tickRects == null || tickRects.length != tickCount || shouldCreate) {
            tickRects = new Rect[tickCount];
            //每一份占的宽度, 即一个矩形区域宽度
            float oneWidth = 1f * width / tickCount;
            int height = getMeasuredHeight();

            for (int i = 0; i < tickCount; i++) {
                float left = i * oneWidth;
                Rect rect = new Rect((int) left, 0, (int) (left + oneWidth), height);
                tickRects[i] = rect;
            }
        }
    }

    /**
     * A size change makes the old cell widths stale, so the rebuild is forced.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTickRects(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateTickRects(false);

        final int measuredWidth = getMeasuredWidth();
        final int measuredHeight = getMeasuredHeight();

        final Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0, 0, measuredWidth, measuredHeight);
            background.draw(canvas);
        }

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centers text vertically. Ascent is negative, so for height 40, ascent -28 and descent 7
        // the baseline is (40 + 28 - 7) / 2 = 30.5.
        float baseline = (getHeight() - fontMetrics.ascent - fontMetrics.descent) / 2f;

        if (tickRects == null)
            return;

        // Reads tickMarkTexts by the same index as tickRects; setTickMarkTextArray sets tickCount
        // from the array's length so the two stay in step.
        for (int i = 0; i < tickCount; i++) {
            Rect tickRect = tickRects[i];
            String dotStr = tickMarkTexts[i];

            //绘制高光
            if (highText.equals(dotStr)) {
                if (highDrawable != null) {
                    highDrawable.setBounds(tickRect);
                    highDrawable.draw(canvas);
                }
            }

            //将绘制起点移动到刻度中心
            float x = tickRect.left + tickRect.width() / 2f;
            canvas.drawText(dotStr, x, baseline, paint);
        }

    }

    /**
     * Takes effect on the next draw only, since nothing here invalidates the view; labels are
     * matched with equals.
     */
    public void setHighText(String usId) {
        this.highText = usId;
    }

    /**
     * 设置刻度字符串数组,是使用该View的首要步骤
     *
     * @param tickMarkTexts 刻度字符串数组
     */
    public void setTickMarkTextArray(String[] tickMarkTexts) {
        this.tickMarkTexts = tickMarkTexts;
        this.tickCount = tickMarkTexts.length;

        // Rebuilds the rectangles if the count changed, which does nothing until the view has a
        // width; invalidate then redraws with the new labels.
        updateTickRects(false);
        invalidate();
    }
}
