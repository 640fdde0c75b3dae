/*
 * Draws an economy curve and an experience curve against game time on a fixed six-line grid, with
 * a tooltip for the point nearest a tap. setDataList copies the points, and computeScale derives
 * the time limit and a value range rounded out to multiples of 500. onDraw then runs drawAxes,
 * drawCurves and drawTooltip in that order, because drawAxes fills yPositions, plotOffsetX and
 * pixelsPerMinute, which the later two read. drawCurves writes each point's screen x and y back
 * into its EconomicXp, and findPointAt and drawTooltip read those stored coordinates. The paints
 * and paths are shared by all three drawing steps, and each step sets them up again.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenlelia.vip.hxty3.model.dota.EconomicXp;

import app.log.Logger;

import app.common2.TextFormatUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.BigDecimalUtils;

import codec.StringDecoder;

import skin.ColorUtils;

import app.res2.ColorRes2;

public class CurveView extends View {

    //经济，经验，游戏时间
    private List<EconomicXp> dataList;
    //时间，经济，经验的最大最小值，设置数据时计算
    private int maxTiming = 0;
    /**
     * Top of the value axis. The defaults of 2500 and 0, with valueStep 500, give labels from 2500
     * down to 0 until data arrives; after that computeScale replaces all three values.
     */
    private int maxValue = 2500;
    private int minValue = 0;

    /**
     * Horizontal pixels per time unit. Each drawAxes recomputes it as the plot width divided by
     * the rounded-up time range, and drawCurves multiplies every timing by it.
     */
    private float pixelsPerMinute;
    //点，线，相关
    private Paint linePaint, axisTextPaint, tooltipBgPaint, tooltipTextPaint,pointPaint;
    private Path economicPath, xpPath,arrowPath;
    //选中的提示信息
    private EconomicXp selectedPoint;
    private Rect textBounds;
    private Rect tempRect;
    /**
     * Y pixel of each of the six grid lines, top first, rebuilt on every drawAxes. The first and
     * last entries bound the curve area and the dashed selection line.
     */
    private List<Integer> yPositions;
    private int leftMargin;
    private int bottomMargin;
    private int pointGap;
    private int topMargin;
    private int pointRadius;
    private int arrowWidth;
    /**
     * X pixel of time zero: the left padding, the label margin and a further 16dp, so the first
     * point sits clear of the y labels.
     */
    private int plotOffsetX;
    // 提示框中的标签
    private String leftLabel;
    private String rightLabel;
    /**
     * Value gap between neighbouring grid labels, one fifth of the value range; a range from -500
     * to 1500 gives 400.
     */
    private float valueStep = 500;
    private int labelPadding;
    private int strokeWidth;
    private int tooltipGap;
    private int tooltipPadding;

    // 图表绘制区域坐标（由 onMeasure 计算得出）
    private int viewWidth, viewHeight;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    /**
     * Set in onMeasure. drawTooltip compares the selected x against plotLeft and plotRight to
     * decide whether the box can be centred on the point.
     */
    private int plotLeft, plotTop, plotRight, plotBottom;

    public CurveView(Context context) {
        super(context);
        // Every constructor ends here, so the paints, paths and dp sizes exist before the first
        // measure or draw.
        initPaints();
    }

    public CurveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // 计算各边内边距
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        // 绘图区域坐标（去除内边距）
        plotLeft = paddingLeft;
        plotTop = paddingTop;
        plotRight = viewWidth - paddingRight;
        plotBottom = viewHeight - paddingBottom;
    }

    /**
     * dp转px
     */
    private int dpToPx(float dpValue) {
        // Without resources, every dp size becomes 1 pixel.
        if (getResources() == null) {
            return 1;
        }
        // Adding 0.5 before truncating rounds to the nearest pixel: 0.5dp at density 3 gives 1.5 +
        // 0.5 = 2.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order matters: drawAxes computes the grid and scale the curves use, and drawCurves
        // stores the coordinates the tooltip reads.
        drawAxes(canvas);
        drawCurves(canvas);
        drawTooltip(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press changes the selection, and the point is chosen by x alone; moves
        // and releases go straight to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float touchX = event.getX();
            selectedPoint = findPointAt(touchX);
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        //初始化相关
        if (dataList == null) {
            // The list is created once here; setDataList afterwards only clears and refills it.
            dataList = new ArrayList<>();
        }
        yPositions = new ArrayList<>();
        //line点，线，相关的画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dpToPx(0.5f));
        //文字相关
        axisTextPaint = new Paint();
        axisTextPaint.setAntiAlias(true);
        axisTextPaint.setTextSize(dpToPx(9));
        axisTextPaint.setColor(ColorUtils.getColor(this.getContext(), ColorRes2.color_956A6A));

        //选中下方提示相关
        tooltipBgPaint = new Paint();
        tooltipBgPaint.setAntiAlias(true);
        tooltipBgPaint.setColor(0xB3000000);

        tooltipTextPaint = new Paint();
        tooltipTextPaint.setAntiAlias(true);
        tooltipTextPaint.setColor(0xffffffff);
        tooltipTextPaint.setTextSize(dpToPx(10));

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        textBounds = new Rect();
        tempRect = new Rect();
        economicPath = new Path();
        xpPath = new Path();
        arrowPath = new Path();

        //各种画点，间距 大小 相关的数值预初始化
        setParams();
    }

    public void clearSelection() {
        // Redraws only when a point was selected.
        if (selectedPoint != null) {
            selectedPoint = null;
            invalidate();
        }
    }

    /**
     * 设置提示框标签文字
     *
     * @param leftLabel  经济值大于0时使用的标签
     * @param rightLabel 其他情况使用的标签
     */
    public void setLabels(String leftLabel, String rightLabel) {
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

    //各种控件画点的间距等参数
    private void setParams() {
        // Fixed dp sizes. bottomMargin also serves as the tooltip box height, and topMargin as the
        // gap between the box and the lower of the two selected points.
        leftMargin = dpToPx(35);
        bottomMargin = dpToPx(58f);
        topMargin = dpToPx(15f);
        pointRadius = dpToPx(4);
        arrowWidth = dpToPx(12); // 三角形宽度
        labelPadding = dpToPx(10);
        strokeWidth = dpToPx(2);
        pointGap = dpToPx(5);
        tooltipGap = dpToPx(6);
        tooltipPadding = dpToPx(24);
    }

    /**
     * 绘制左侧的y轴刻度和底部的x轴时间刻度
     */

    private void drawAxes(Canvas canvas) {
        // 绘制y轴-x方向的横线和y轴刻度值
        linePaint.setColor(ColorUtils.getColor(this.getContext(), ColorRes2.color_956A6A));
        linePaint.setStrokeWidth(dpToPx(0.5f));
        // Clears the dash effect that drawTooltip leaves on the shared line paint, so the grid
        // lines are solid on the next frame.
        linePaint.setPathEffect(null);
        yPositions.clear();
        // Six lines from 8dp downward in 22dp steps, so the grid spans 110dp whatever the view
        // height.
        int spacing = dpToPx(22f);
        int startY = dpToPx(8);
        List<String> yList = getYList();
        for (int i = 0; i < 6; i++) {
            int y = startY + i * spacing;
            yPositions.add(y);
            canvas.drawLine(paddingLeft + leftMargin, y, viewWidth - paddingRight, y, linePaint);
            // Labels follow the lines in order, so entry 0, the maximum, labels the top line; each
            // label is right-aligned to end 25dp from the left padding.
            var cv = yList.get(i);
            float textWidth = axisTextPaint.measureText(cv);
            canvas.drawText(yList.get(i), paddingLeft + dpToPx(25f) - textWidth, y + dpToPx(4), axisTextPaint);
        }

        // The time axis covers at least 600 units even for shorter data; this raises the field
        // itself.
        if(maxTiming<600){
            maxTiming = 600;
        }
        // 绘制x轴时间值 //让x轴图表偏移出刻度 //预偏移
        plotOffsetX = paddingLeft + leftMargin + dpToPx(16f);
        int plotWidth = viewWidth - paddingRight - dpToPx(13f) - plotOffsetX;
        int maxXValue = maxTiming;
        // Rounds the time range up to a multiple of 300. For 700, 700/300 = 2 against 2.33, so
        // maxk becomes 3 and the range 900; 600 already divides evenly and stays.
        var maxk =  maxXValue/300;
        var maxk2 =  maxXValue/300f;
        if(maxk != maxk2){
            if(maxk<maxk2){
                maxk = maxk + 1;
                maxXValue = maxk*300;
            }else{
                maxXValue = 0;
            }
        }
        pixelsPerMinute = (float) plotWidth / maxXValue;

        int tickCount = 5; // x轴总共6个刻度（0 到 maxXValue）
        // For a range of 900 each of the five steps is 180; because the range is a multiple of
        // 300, every step is a whole multiple of 60.
        int tickStep = maxXValue / tickCount;
        int tickHeight = dpToPx(3); // 刻度线长度

        // 获取最底部y轴坐标
        int bottomY =  yPositions.get(yPositions.size() - 1);
        // Ticks hang 3dp below the bottom grid line, and their labels are centred under them 18dp
        // lower.
        for (int i = 0; i <= tickCount; i++) {
            float x = plotOffsetX + i * tickStep * pixelsPerMinute;
            int yStart = bottomY;
            int yEnd = yStart + tickHeight;

            canvas.drawLine(x, yStart, x, yEnd, linePaint);

            // Tick values are multiples of 60, so the division by 60 in formatMinutes is exact.
            var timeTxt = formatMinutes(i*tickStep);
            // 绘制文字
            float textWidth = axisTextPaint.measureText(timeTxt);
            float textX = x - textWidth / 2;
            float textY = yStart + dpToPx(18f); // 刻度文字基线位置
            canvas.drawText(timeTxt, textX, textY, axisTextPaint);
        }
    }

    /**
     * 绘制曲线，点 ，选中状态
     * 经济和经验
     */
    private void drawCurves(Canvas canvas) {
        // The top and bottom grid lines bound the curve area, so values map onto the same 110dp
        // the labels use.
        int maxTest = yPositions.get(0);
        int maxY = yPositions.get(yPositions.size() - 1);
        int chartAreaHeight = maxY - maxTest;

        // The scale is pixels per value unit. For a range from -500 to 1500, diffY is 2000, and a
        // value of 500 lands 1000 * scale above the bottom line, which is halfway up.
        int diffY = Math.abs(maxValue - minValue);
        // 计算y轴的缩放比例，改用浮点数以保证精度
        float scale = chartAreaHeight / (float) diffY;

        // The paths are reset before the empty check, so clearing the data also removes the old
        // curves.
        economicPath.reset();
        xpPath.reset();
        // 填充数据
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            EconomicXp economicXp = dataList.get(i);
            // Null entries are skipped and get no stored coordinates.
            if (economicXp == null) {
                continue;
            }

            int t = economicXp.getTiming();
            int xpValue = economicXp.getXp();
            int economicValue = economicXp.getEconomic();

            float xPos = plotOffsetX + t * pixelsPerMinute;
            float yPosEconomic = maxY - (Math.abs(economicValue - minValue)) * scale;
            float yPosXp = maxY - (Math.abs(xpValue - minValue)) * scale;

            // Stored on the data object so that findPointAt and drawTooltip use these screen
            // positions without recomputing them.
            economicXp.setX(xPos);
            economicXp.setEconomicY(yPosEconomic);
            economicXp.setXpY(yPosXp);

            // Both paths start at the first entry and join the later entries in list order; the
            // points are not sorted by timing here.
            if (i == 0) {
                economicPath.moveTo(xPos, yPosEconomic);
                xpPath.moveTo(xPos, yPosXp);
            } else {
                economicPath.lineTo(xPos, yPosEconomic);
                xpPath.lineTo(xPos, yPosXp);
            }
        }
        linePaint.setStrokeWidth(dpToPx(1f));
        linePaint.setColor(0xFF3888FF);
        // Experience is drawn first, so the economy line lies on top where the two cross.
        canvas.drawPath(xpPath, linePaint);
        linePaint.setColor(0xFFF04141);
        canvas.drawPath(economicPath, linePaint);

    }

    /**
     * 绘制选中点的提示信息，包括颜色点、虚线和提示框。
     *
     * @param canvas 画布对象
     */
    private void drawTooltip(Canvas canvas) {
        // 1. 安全检查：如果没有选中点，直接返回
        if (selectedPoint == null) {
            return;
        }
        // These positions come from the most recent drawCurves pass.
        float x = selectedPoint.getX();
        float economicY = selectedPoint.getEconomicY();
        float xpY = selectedPoint.getXpY();
        int cornerRadius = strokeWidth;

        // 绘制选中点的垂直线
        linePaint.setColor(0xFF308AE7);
        linePaint.setStrokeWidth(dpToPx(0.5f));
        // This dash effect stays on linePaint until drawAxes clears it on the next frame.
        linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
        canvas.drawLine(x, yPositions.get(0), x, yPositions.get(yPositions.size() - 1), linePaint);


        // Each selected point gets a small solid dot inside a faint, wider ring of radius
        // pointRadius: blue for experience, red for economy.
        pointPaint.setColor(0xFF4980F1);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, xpY, dpToPx(1.5F), pointPaint);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(dpToPx(3));
        pointPaint.setColor(0x33308AE7);
        canvas.drawCircle(x, xpY, pointRadius, pointPaint);


        pointPaint.setColor(0xFFF84442);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, economicY, dpToPx(1.5F), pointPaint);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(dpToPx(3));
        pointPaint.setColor(0x33FC4C51);
        canvas.drawCircle(x, economicY, pointRadius, pointPaint);


        // 获取时间，经济，经验的数值
        int timeMinutes = selectedPoint.getTiming();
        // 格式化时间
        String timeText = TextFormatUtils.formatClock(timeMinutes);
        //时间大小
        tooltipTextPaint.getTextBounds(timeText, 0, timeText.length(), textBounds);
        var height = textBounds.height();
        Logger.warnTaggedInTag2(StringDecoder.decode("", ""), height);

        // A label longer than eight characters is cut to its first eight plus a suffix. The field
        // itself is overwritten, so the shortened text stays for later draws.
        if(!TextUtils.isEmpty(leftLabel)){
            if(leftLabel.length()>8){
                leftLabel = leftLabel.substring(0,8)+StringDecoder.decode("", "");
            }
        }
        var eV = selectedPoint.getEconomic();
        var xV = selectedPoint.getXp();
        // A positive economic value selects leftLabel, while zero or negative selects rightLabel;
        // both numbers are shown as magnitudes without a sign.
        String el = (eV > 0 ? leftLabel : rightLabel);
        if (el == null) {
            el = "";
        }
        el += StringDecoder.decode("", "");
        String eVstring = String.valueOf(Math.abs(eV));
        String xVstring = String.valueOf(Math.abs(xV));
        float getTooltipWidth1  = tooltipTextPaint.measureText(el)+tooltipTextPaint.measureText(eVstring);
        float getTooltipWidth2 = tooltipTextPaint.measureText("")+tooltipTextPaint.measureText(xVstring);
        // Box width is the wider text row plus tooltipPadding, which is also the text's offset
        // from the left edge, plus tooltipGap.
        float tooltipWidth = tooltipPadding + tooltipGap + Math.max(getTooltipWidth1,getTooltipWidth2);
        float halfTooltipWidth = tooltipWidth / 2;

        // 3. 计算提示框的左右边界，并实现智能定位
        float left, right;
        // The box is centred on x when half its width fits on both sides within the plot area.
        // Near the left edge it starts one arrowWidth left of x; near the right it ends one
        // arrowWidth right of x. For example, with half-width 60, plotLeft 0 and x 30, the second
        // branch gives left = 30 - arrowWidth.
        if (x >= plotLeft + halfTooltipWidth && x <= plotRight - halfTooltipWidth) {
            left = x - halfTooltipWidth;
            right = left + tooltipWidth;
        } else if (x < plotLeft + halfTooltipWidth) {
            left = x - arrowWidth;
            right = left + tooltipWidth;
        } else {
            right = x + arrowWidth;
            left = right - tooltipWidth;
        }

        // 4. 确定提示框是绘制在选中点的上方还是下方
        float top, bottom;
        // The lower of the two points on screen, the one with the larger y, decides the placement.
        float maxY = Math.max(economicY, xpY);
        float min = Math.min(economicY, xpY);

        // 初始化箭头路径

        arrowPath.reset();
        // If the box and both margins fit above the lower point, so the box top stays below
        // plotTop, the box goes above with a downward arrow. Otherwise it goes below with an
        // upward arrow.
        if ((maxY) > (plotTop + bottomMargin + topMargin)) {
            bottom = maxY - topMargin;
            top = bottom - bottomMargin;
            // 绘制向下的箭头
            arrowPath.moveTo(x, bottom + pointRadius);
            // The arrow tip reaches pointRadius past the box edge toward the point, and its base
            // sits half a pixel inside the box so the two fills overlap.
            arrowPath.lineTo(x - arrowWidth / 2F, bottom - 0.5F);
            arrowPath.lineTo(x + arrowWidth / 2F, bottom - 0.5F);
        } else {
            top = maxY + topMargin;
            bottom = top + bottomMargin;
            // 绘制向上的箭头
            arrowPath.moveTo(x, top - pointRadius);
            arrowPath.lineTo(x - arrowWidth / 2F, top + 0.5F);
            arrowPath.lineTo(x + arrowWidth / 2F, top + 0.5F);
        }
        arrowPath.close();

        // 5. 绘制提示框背景和箭头
        canvas.drawRoundRect(left, top, right, bottom, pointRadius, pointRadius, tooltipBgPaint);
        canvas.drawPath(arrowPath, tooltipBgPaint);

        // 6. 绘制提示框文字
        tooltipTextPaint.setColor(0xFFFFFFFF);//白色
        // 时间
        canvas.drawText(timeText, left + tooltipPadding, top + bottomMargin / 2F - height/2F-tooltipGap, tooltipTextPaint);
        //经济
        canvas.drawText(el, left + tooltipPadding, top + bottomMargin / 2F + height/2F, tooltipTextPaint);
        // The time and label rows above are drawn in white. That white is set again on each draw
        // because this red stays on the shared paint afterwards.
        tooltipTextPaint.setColor(0xFFF84442);//红色

        // The value starts where the label text ends, so both read as one row in two colours.
        canvas.drawText(eVstring, left + tooltipPadding+tooltipTextPaint.measureText(el), top + bottomMargin / 2F + height/2F, tooltipTextPaint);


        // 绘制小矩形
        pointPaint.setColor(0xFFF84442);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setStyle(Paint.Style.FILL);
        // A small red marker bar runs from tooltipGap to 18dp in from the box's left edge, placed
        // around the box's vertical centre.
        var tipLeft = left + tooltipGap;
        var tipTop = top + bottomMargin / 2F - dpToPx(1.5F);
        var tipRight = left + dpToPx(18);
        var tipBottom = top + bottomMargin / 2F +dpToPx(2.5F);
        canvas.drawRoundRect(tipLeft, tipTop, tipRight, tipBottom, cornerRadius, cornerRadius, pointPaint);

    }


    /**
     * 根据 X 坐标查找最近的数据点。
     * 当触摸点在两个数据点之间时，会选择距离最近的那个点。
     *
     * @param touchX 触摸点的 X 坐标
     * @return 最近的数据点，如果找不到则返回 null
     */
    private EconomicXp findPointAt(float touchX) {
        // 安全检查：确保数据列表存在且不为空
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }

        EconomicXp nearestPoint = null;
        EconomicXp first = dataList.get(0);
        EconomicXp end = dataList.get(dataList.size() - 1);
        float getX = first.getX();
        float getX2 = end.getX();

        // A tap beyond either end selects the first or the last point.
        if (touchX < getX) {
            return first;
        } else if (touchX > getX2) {
            return end;
        }

        // 遍历所有相邻的点对，找到包含 touchX 的区间
        for (int i = 0; i < dataList.size() - 1; i++) {
            // The interval scan expects x values to rise through the list.
            EconomicXp p1 = dataList.get(i);
            EconomicXp p2 = dataList.get(i + 1);
            float p1X = p1.getX();
            float p2X = p2.getX();
            // 检查 touchX 是否在 p1 和 p2 的 X 坐标之间
            if (touchX >= p1X && touchX <= p2X) {
                // 计算触摸点到 p1 和 p2 的距离
                float distToP1 = touchX - p1X;
                float distToP2 = p2X -  touchX;
                // On an equal distance the earlier point wins: for points at 100 and 140 and a tap
                // at 120, both distances are 20 and the point at 100 is chosen.
                nearestPoint = distToP1 <= distToP2 ? p1 : p2;
                break; // 找到目标区间后直接退出循环
            }
        }

        // Stays null only when no adjacent pair encloses touchX.
        return nearestPoint;
    }

    /**
     * 将时间值格式化为x轴刻度文字。
     *
     * @param totalMinutes 时间值
     * @return 格式化后的时间字符串
     */
    private String formatMinutes(int totalMinutes) {
        // Integer division drops the remainder. Quotients under 10 take the first format and
        // larger ones the second; 180 gives 3 and 720 gives 12.
        int hours = totalMinutes / 60;
        return hours < 10
                ? StringDecoder.decode("", "") + hours + StringDecoder.decode("", "")
                : hours + StringDecoder.decode("", "");
    }


    private List<String> getYList() {
        List<String> getList = new ArrayList<>();
        List<Float> values = new ArrayList<>();

        // Five values step down from maxValue, and minValue is appended as the sixth, matching the
        // grid lines top to bottom. With max 1500, min -500 and step 400 they are 1500, 1100, 700,
        // 300, -100 and -500.
        for (int i = 0; i < 5; i++) {
            values.add(maxValue - valueStep * i);
        }
        values.add((float) minValue);
        for (Float value : values) {
            // Magnitudes of 1000 or more are shown divided by 1000 to one decimal with a suffix;
            // smaller values are truncated to one decimal.
            if ( Math.abs(value) >= 1000) {
                var v = BigDecimalUtils.divide3(value, 1000,1)+StringDecoder.decode("", "");
                getList.add(v);
            } else {
                //保留小数点1位
                var va = BigDecimalUtils.truncate(value,1)+"";
                getList.add(va);
            }
        }
        return getList;
    }

    /**
     * @param list 经济经验数据，绘制时会写回每个点的 x y 坐标
     */
    public void setDataList(List<EconomicXp> list) {
        // Copies the entries into the view's own list, and a null argument clears the data. The
        // EconomicXp objects are shared with the caller and receive coordinates on each draw.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // The ranges are recomputed before the redraw that uses them.
        computeScale(dataList);

        invalidate();
    }

    private void computeScale(List<EconomicXp> list) {
        // Empty data, or a null first entry, leaves the previous ranges in place.
        if (list == null || list.isEmpty()) return;
        Iterator<EconomicXp> it = list.iterator();
        // The first entry seeds every maximum and minimum, so a single point starts with max equal
        // to min before rounding.
        EconomicXp first = it.next();
        if (first == null) {
            return;
        }
        this.maxTiming = first.getTiming();
        int maxEco = first.getEconomic(),minx =first.getEconomic() ;
        int maxXpv = first.getXp(), minxv =first.getXp() ;

        while (it.hasNext()) {
            EconomicXp item = it.next();
            int t = item.getTiming();
            int eco = item.getEconomic();
            int xpv = item.getXp();
            if (t > this.maxTiming) this.maxTiming = t;
            if (eco > maxEco) maxEco = eco;
            if (eco <minx) minx = eco;
            if (xpv > maxXpv) maxXpv = xpv;
            if (xpv<minxv) minxv = xpv;
        }
        this.maxValue = Math.max(maxEco, maxXpv);
        this.minValue = Math.min(minx, minxv);

        // Rounds the maximum up to a multiple of 500: 1234/500f = 2.47 exceeds 2, so it becomes 3
        // * 500 = 1500. Exact multiples stay unchanged.
        if((maxValue/500f)>(maxValue/500)){
           var k = (maxValue/500)+1;
           maxValue = k*500;
        }
        // A minimum that is not a multiple of 500 is replaced. For -300, -300/500 truncates to 0,
        // so k = -1 and the minimum becomes -500; 0 and other multiples stay.
        if((minValue/500f)!=(minValue/500)){
            var k = (minValue/500)-1;
            minValue = k*500;
        }
        // 所有值相同（如开局全为0）时留出一段500的范围，避免缩放除以0
        if (maxValue == minValue) {
            maxValue += 500;
        }

        // 整个图表的上下范围分成5段
        valueStep = (maxValue - minValue) / 5.0F;
    }


}
