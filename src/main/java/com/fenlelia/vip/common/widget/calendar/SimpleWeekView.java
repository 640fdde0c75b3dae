package com.fenlelia.vip.common.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.Calendar;

import skinsupport.BannerLifecycle;

import app.util.DisplayUtils;

/**
 * 自定义周视图
 */
public class SimpleWeekView extends WeekView implements BannerLifecycle {
    /**
     * onPreviewHook() sets this the same way as the month view: min(mItemWidth, mItemHeight) / 5 * 2, with integer division
     * first.
     */
    private int selectedRadius; // 圆角矩形的半边长

    /**
     * 构造函数
     *
     * @param context 上下文环境
     */
    public SimpleWeekView(Context context) {
        super(context);
    }

    /**
     * 此视图无需处理
     */
    @Override
    public void p() {
    }

    /**
     * 初始化尺寸和画笔
     */
    @Override
    protected void onPreviewHook() {
        // 圆角矩形的半边长
        selectedRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // 关闭文字加粗效果
        mSchemeTextPaint.setFakeBoldText(false);
    }

    /**
     * 使用画笔 mSchemePaint 绘制圆角矩形背景
     *
     * @param canvas   画布
     * @param calendar 日历项
     * @param x        日历项 x 起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // 计算中心坐标（x + 宽度/2, 高度/2）
        int left = x + mItemWidth / 2;
        // The vertical centre is mItemHeight / 2 alone; this method gets no y, so every day shares one row
        // position.
        int top = mItemHeight / 2;

        int endX = left + selectedRadius;
        int endY = top + selectedRadius;
        // 设置 left, top, right, bottom
        RectF rectF = new RectF(left - selectedRadius, top - selectedRadius,
                endX, endY);

        // 绘制圆角矩形背景
        canvas.drawRoundRect(rectF, DisplayUtils.dpToPx(2f), DisplayUtils.dpToPx(2f), mSchemePaint);

    }

    /**
     * 使用画笔 mSelectedPaint 绘制圆角矩形背景
     *
     * @param canvas    画布
     * @param calendar  日历项
     * @param x         日历项 x 起点坐标
     * @param hasScheme 未使用
     * @return 始终为 false
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        int left = x + mItemWidth / 2;
        // Identical square to onDrawScheme(), drawn with paint mSelectedPaint; this method always returns false.
        int top = mItemHeight / 2;

        int endX = left + selectedRadius;
        int endY = top + selectedRadius;
        // 设置 left, top, right, bottom
        RectF rectF = new RectF(left - selectedRadius, top - selectedRadius,
                endX, endY);
        canvas.drawRoundRect(rectF, DisplayUtils.dpToPx(2f), DisplayUtils.dpToPx(2f), mSelectedPaint);

        return false;
    }

    /**
     * 绘制文本
     *
     * @param canvas     画布
     * @param calendar   日历项
     * @param x          日历项 x 起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline is mTextBaseLine itself, with no row offset.
        int top = mTextBaseLine;
        int centerX = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), centerX,top, mSelectTextPaint);
        }else if(hasScheme){
            // Both outcomes of the inner test give mSchemeTextPaint, so the paint is mCurDayTextPaint when isCurrentDay() holds and mSchemeTextPaint
            // otherwise.
            Paint paint = calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), centerX, top,paint);
        }else {
            // Likewise, the paint is mCurDayTextPaint when isCurrentDay() holds and mCurMonthTextPaint otherwise.
            Paint paint = calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), centerX, top,paint);
        }

    }

}
