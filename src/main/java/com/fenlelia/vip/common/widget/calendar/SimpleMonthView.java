package com.fenlelia.vip.common.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;

import app.util.DisplayUtils;

/**
 * 自定义月视图
 */
public class SimpleMonthView extends MonthView {
  /**
   * Half the side of the square drawn behind a day. onPreviewHook() sets it to two fifths of min(mItemWidth, mItemHeight),
   * dividing first: a minimum of 52 gives 52 / 5 = 10, times 2 = 20, so the square is 40 px wide.
   */
  private int selectedRadius; // 圆角矩形的半边长

  /**
   * 构造函数
   *
   * @param context 上下文环境
   */
  public SimpleMonthView(Context context) {
    super(context);
  }

  /**
   * 此视图无需处理
   */
  @Override
  protected void onLoopStart(int x, int y) {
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
    mCurDayTextPaint.setFakeBoldText(false);
    mCurMonthTextPaint.setFakeBoldText(false);
    mOtherMonthTextPaint.setFakeBoldText(false);
  }

  /**
   * 使用画笔 mSchemePaint 绘制圆角矩形背景
   *
   * @param canvas   画布
   * @param calendar 日历项
   * @param x        日历项 x 起点坐标
   * @param y        日历项 y 起点坐标
   */
  @Override
  protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    // 计算中心坐标
    int startX = x + mItemWidth / 2;
    // The square is centred at (x + mItemWidth / 2, y + mItemHeight / 2) and extends selectedRadius each way.
    // Example: x 0, y 0, mItemWidth 100, mItemHeight 80, radius 32 gives 18 to 82 across and 8 to 72 down.
    int startY = y + mItemHeight / 2;

    // 计算 结束坐标 (矩形右下角)
    int endX = startX + selectedRadius;
    int endY = startY + selectedRadius;
    // 设置 left, top, right, bottom
    RectF rectF = new RectF(startX - selectedRadius, startY - selectedRadius,
        endX, endY);

    // 绘制圆角矩形背景
    canvas.drawRoundRect(rectF, DisplayUtils.dpToPx(2f), DisplayUtils.dpToPx(2f), mSchemePaint);
  }

  /**
   * 使用画笔 mSelectedPaint 绘制圆角矩形背景
   *
   * @param canvas     画布
   * @param calendar   日历项
   * @param x          日历项 x 起点坐标
   * @param y          日历项 y 起点坐标
   * @param isSelected 未使用
   * @return 始终为 false
   */
  @Override
  protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
    // 计算中心坐标
    int startX = x + mItemWidth / 2;
    int startY = y + mItemHeight / 2;

    // 绘制圆角矩形
    RectF rectF = new RectF(startX - selectedRadius, startY - selectedRadius,
        startX + selectedRadius,
        startY + selectedRadius);
    // Same square as onDrawScheme(), drawn with paint mSelectedPaint; this method always returns false.
    canvas.drawRoundRect(rectF, DisplayUtils.dpToPx(2f), DisplayUtils.dpToPx(2f), mSelectedPaint);
    return false;
  }

  /**
   * 绘制文本
   *
   * @param canvas     画布
   * @param calendar   日历项
   * @param x          日历项 x 起点坐标
   * @param y          日历项 y 起点坐标
   * @param hasScheme  是否有标记
   * @param isSelected 是否选中
   */
  @Override
  protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
    // 计算文本基线位置
    float baseLine = mTextBaseLine + y;
    // Text is centred on x + mItemWidth / 2, with its baseline mTextBaseLine below the item's y.
    int centerX = x + mItemWidth / 2;

    if (isSelected) {
      // 选中状态
      canvas.drawText(String.valueOf(calendar.getDay()), centerX, baseLine, mSelectTextPaint);
    } else if (hasScheme) {
      // 有标记状态
      Paint paint = calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
      canvas.drawText(String.valueOf(calendar.getDay()), centerX, baseLine, paint);
    } else {
      // 默认状态
      Paint paint;
      // When onCalendarIntercept(calendar) holds, paint mOtherMonthTextPaint is used whatever isCurrentDay() and isCurrentMonth() return.
      if (onCalendarIntercept(calendar)) {
        paint = mOtherMonthTextPaint;
      } else {
        if(calendar.isCurrentDay()) {
          paint = mCurDayTextPaint;

        } else if(calendar.isCurrentMonth()) {
          paint = mCurMonthTextPaint;
        } else {
          paint = mOtherMonthTextPaint;
        }
      }

      canvas.drawText(String.valueOf(calendar.getDay()), centerX, baseLine, paint);
    }
  }
}
