/*
 * Draws a percentage line chart with a filled area beneath it. bindData picks either the win list
 * or the response list from a MaterialLineChatViewData. setChartData parses those strings to
 * integers and turns each into a ChartPoint whose y is scaled into a fixed band. onDraw then calls
 * drawChart to paint the axes, date labels, value labels, gradient area, polyline and point
 * markers. Every ChartPoint keeps the same left origin as its x, and drawChart adds i times
 * columnWidth, recomputed from the current width on each draw.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenlelia.vip.hxty2.entity.MaterialLineChatViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config3.SkinManager;

import app.resources2.ColorResources;
import app.resources2.DimenRes;

import skin.ColorUtils;

public class MaterialLineChatView extends View {


    /**
     * Horizontal spacing between consecutive points. drawChart overwrites it with (width minus
     * 50dp) divided by 6, so seven positions span from 25dp to 25dp + 6 × columnWidth.
     */
    private float columnWidth = 70;  // X轴左右两边刻度列宽

    private Paint dateLabelPaint;
    private Paint curvePaint;
    private Paint pointFillPaint;
    private Paint pointStrokePaint;
    private Paint axisLabelPaint;
    private Paint valueLabelPaint;
    private Paint areaPaint;
    private Rect textBounds = new Rect();
    private List<String> dateLabels=new ArrayList<>();
    private List<String> valueLabels=new ArrayList<>();
    private List<ChartPoint> points=new ArrayList<>();
    /**
     * Index of the first occurrence of the largest value, set in setChartData. That point's y is
     * where the area gradient starts at full color.
     */
    private int maxIndex;
    public MaterialLineChatView(Context context) {
        this(context,null);
    }

    public MaterialLineChatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MaterialLineChatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Multiplies the DimenRes.dp_1 dimension by dp. It only needs resources, so initPaints can
     * already use it inside the constructor.
     */
    private float dpToPx(int dp) {
        return getResources().getDimension(DimenRes.dp_1)*dp;
    }
    private void drawChart(Canvas canvas){
        //平移
        canvas.translate(0,0);

        //计算X轴左右两边刻度列宽
        columnWidth = ((getWidth() - dpToPx(50)) / 6);
        float startX=dpToPx(25);
        // Bottom of the vertical axis at 155dp (30dp + 5 × 25dp). This is the same y as the
        // horizontal axis, as a value of 0 in setChartData, and as the base of the area fill.
        float endX = dpToPx(30) + (dpToPx(25) * 5);
        //绘制y轴刻度线和x轴刻度线
        canvas.drawLine(startX, dpToPx(15),startX, endX, dateLabelPaint);
        float y = dpToPx(30);
        float x=dpToPx(25);
        float x1= x +columnWidth*6;
        float y1 = dpToPx(25) * 5 + y;
        canvas.drawLine(x, y1, x1, y1, dateLabelPaint);

        // The height of this sample string in the value-label paint sets the vertical spacing for
        // both rows of labels.
        valueLabelPaint.getTextBounds("0.60",0,4,textBounds);
        int textHeight = textBounds.height();
        //绘制底部x轴文字
        float textLeft = dpToPx(25);
        float textBaseLine = endX;
        // Date labels are read by the same index as points, so dateLabels needs at least as many
        // entries as there are values.
        if(points.size()>0){
            for (int i = 0; i < points.size(); i++) {
                // Labels are centered on each column (Align.CENTER), with the baseline one text
                // height plus 8dp below the axis.
                canvas.drawText(dateLabels.get(i),
                        textLeft,
                        textBaseLine + textHeight + dpToPx(8),
                        axisLabelPaint);
                textLeft += columnWidth ;
            }
            //绘制文字总数率
            for (int i = 0; i < points.size(); i++) {
                ChartPoint point = points.get(i);
                // Each value label is centered over its point, one text height above it, with "%"
                // appended to the raw string.
                canvas.drawText(valueLabels.get(i)+"%", point.x + (i * columnWidth), point.y - textHeight, valueLabelPaint);
            }
            // 创建线条路径
            Path path = new Path();
            ChartPoint firstPoint = points.get(0);
            path.moveTo(firstPoint.x, firstPoint.y);
            // 创建区域路径(用于填充渐变)
            Path areaPath = new Path();
            // The area outline starts on the axis under the first point, climbs to it and follows
            // every point. It then drops to the axis at its right end, and FILL style closes it
            // back to the start.
            areaPath.moveTo(firstPoint.x, dpToPx(155));
            areaPath.lineTo(firstPoint.x, firstPoint.y);
            for (int i = 1; i < points.size(); i++) {
                ChartPoint point = points.get(i);
                float prefix = point.x + ( columnWidth * i);
                path.lineTo(prefix, point.y);
                areaPath.lineTo(prefix, point.y);
            }
            // The right end is always six columns out. With fewer than seven points, the fill
            // slopes from the last point down to that corner.
            areaPath.lineTo(dpToPx(25) + (columnWidth * 6), dpToPx(155));

            // 设置渐变
            LinearGradient lg = new LinearGradient(dpToPx(25),
                    points.get(maxIndex).y,
                    dpToPx(25),
                    dpToPx(155),
                    new int[]{
                            Color.parseColor("#DD4D4F"),Color.parseColor("#00DD4D4F")
                    },null, Shader.TileMode.REPEAT);
            areaPaint.setShader(lg);
            // Order matters: the area goes first, the polyline over it, and the markers last so
            // they sit on top.
            canvas.drawPath(areaPath, areaPaint);
            canvas.drawPath(path, curvePaint);

            // 绘制小点
            for (int i = 0; i < points.size(); i++) {
                ChartPoint point = points.get(i);
                float circlePrefix = point.x + (columnWidth * i);
                float circlePrefix2 = point.x + (columnWidth * i);
                // A 3dp filled dot, then a white stroke of width 3dp at radius 4dp, which covers
                // 2.5dp to 5.5dp and rings the dot's edge.
                canvas.drawCircle(circlePrefix, point.y, dpToPx(3), pointFillPaint);
                canvas.drawCircle(circlePrefix2, point.y, dpToPx(4), pointStrokePaint);
            }
        }



    }

    private void initPaints() {

        // 坐标轴线画笔
        dateLabelPaint = new Paint();
        dateLabelPaint.setAntiAlias(true);
        dateLabelPaint.setStrokeWidth(dpToPx(1));
        dateLabelPaint.setColor(Color.parseColor("#0DF26161"));

        // 折线画笔
        curvePaint = new Paint();
        curvePaint.setAntiAlias(true);
        curvePaint.setStrokeWidth(dpToPx(2));
        curvePaint.setColor(ColorUtils.getColor(getContext(), ColorResources.color_theme_color));
        curvePaint.setStyle(Paint.Style.STROKE);

        // 小点填充画笔
        pointFillPaint = new Paint();
        pointFillPaint.setAntiAlias(true);
        pointFillPaint.setColor(ColorUtils.getColor(getContext(), ColorResources.color_theme_color));
        pointFillPaint.setStyle(Paint.Style.FILL);

        // 小点描边画笔
        pointStrokePaint = new Paint();
        pointStrokePaint.setAntiAlias(true);
        pointStrokePaint.setStrokeWidth(dpToPx(3));
        pointStrokePaint.setColor(Color.parseColor("#ffffff"));
        pointStrokePaint.setStyle(Paint.Style.STROKE);

        // X轴标签画笔
        axisLabelPaint = new Paint();
        axisLabelPaint.setAntiAlias(true);
        axisLabelPaint.setTextSize(dpToPx(10));
        axisLabelPaint.setTextAlign(Paint.Align.CENTER);
        // Night mode is read only here, when the paints are built in the constructor.
        axisLabelPaint.setColor(SkinManager.getInstance().isNightMode()?Color.parseColor("#99ffffff"):Color.parseColor("#301313"));

        // 数值标签画笔
        valueLabelPaint = new Paint();
        valueLabelPaint.setAntiAlias(true);
        valueLabelPaint.setTextSize(dpToPx(10));
        valueLabelPaint.setTextAlign(Paint.Align.CENTER);
        valueLabelPaint.setColor(ColorUtils.getColor(getContext(),ColorResources.color_theme_color));
        // 渐变画笔
        areaPaint = new Paint();
        areaPaint.setAntiAlias(true);
        areaPaint.setStrokeWidth(dpToPx(1));
        areaPaint.setColor(Color.parseColor("#ffffff"));
        areaPaint.setStyle(Paint.Style.FILL);
    }
    private void setChartData(List<String> labels, List<String> datas ){
        // If either list is null or empty, the previous data and points are kept.
        if(labels == null||labels.isEmpty() || datas == null||datas.isEmpty()){
            return;
        }
        this.dateLabels = labels;
        this.valueLabels=datas;
        this.points.clear();
        List<Integer> datasInt=new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // Every value must parse as an integer, or Integer.parseInt throws
            // NumberFormatException.
            datasInt.add(Integer.parseInt(datas.get(i)));
        }
        int MaxChartValue = 100;
        double ratio = 1;
        // Maps 0 to 100 onto 125dp, which is 1.25dp per unit.
        float vaScale = dpToPx(125) / 100.0F;
        int maxVal = Collections.max(datasInt);
        maxIndex = datasInt.indexOf(maxVal);
        // Values above 100 widen the range to the next whole multiple of 100. For a max of 250,
        // ratio is ceil(2.5) = 3, giving a 0 to 300 range and vaScale = 125dp / 300.
        if (maxVal > MaxChartValue) { // 超顶值
            ratio = Math.ceil(maxVal * 1.0 / (MaxChartValue)); // 获取超顶倍率
            vaScale = (float) ((dpToPx(125)) / (((MaxChartValue ) * ratio)));
        }
        for (int i = 0; i < datasInt.size(); i++) {
            Integer degree=     datasInt.get(i);
            // With max ≤ 100, a value of 60 gives 30 + 1.25 × (100 − 60) = 80dp. A value of 100
            // gives 30dp, and 0 gives 155dp, the axis.
            float y=   (float) (vaScale * ((MaxChartValue ) * ratio - degree) + dpToPx(30));
            // Every point gets the same x; drawChart adds the column offset per index.
            float x = dpToPx(25);
            ChartPoint chartPoint = new ChartPoint(x, y);
            points.add(chartPoint);
        }
        invalidate();
    }

    /**
     * A null argument is ignored. Type "win" selects getWinList, and any other type, including
     * null, selects getResponseList. Both use getDateList for labels.
     */
    public void bindData(MaterialLineChatViewData data){
        if(data!=null){
            String type = data.getType();
            List<String> labels;
            List<String> datas;
            if("win".equals(type)){
                labels = data.getDateList();
                datas = data.getWinList();
            }else{
                labels = data.getDateList();
                datas = data.getResponseList();
            }
            setChartData(labels,datas);
        }

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        drawChart(canvas);
    }

    static class ChartPoint {
        public float x;
        public float y;

        private ChartPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
