/*
 * Draws a radar chart with two overlaid series per axis. setDataList takes at least three
 * DataPoint entries and sets the axis count and the angle between axes from their number.
 * onSizeChanged sets the radius to half the smaller side. onDraw moves the origin to the centre,
 * rotates by -150 degrees, then draws the background circle, three grid rings and one spoke per
 * axis, followed by two polygons. Each polygon vertex lies at value / maxValue of the radius, with
 * DataPoint capping values at 100.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.RadarView;

import app.res2.ColorRes2;

import skin.ColorUtils;

import java.util.List;

import codec.StringDecoder;

public class MatchRadarView extends View {
    private static final String TAG = RadarView.class.getSimpleName();
    private int axisCount = 6; //轴数量
    /**
     * Full-scale value: a value equal to it reaches the outer ring.
     */
    private float maxValue = 100;// 一个维度的最大值

    private int backgroundColor = 0x0fa9a7bc; //背景网格颜色
    private int gridColor = 0x1ea9a7bc; //雷达图网格颜色
    private int areaColor = 0x4c959db0; //实力覆盖区域颜色
    private int outlineColor = 0xFF959DB0;
    private int areaFillColor = 0x6667B6FF;
    private int outlineStrokeColor = 0xFF67B6FF;
    private int labelColor = 0xFF808080;


    private float gridStrokeWidth = 1; //雷达网格线的宽度
    private float outlineStrokeWidth = 1; //雷达轮廓线的宽度
    private float labelStrokeWidth = 2; //标签字体的宽度
    private float labelSize = 14;

    private float angleStep; //两个轴之间的夹角
    private float radius; //半径

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel. For example, 1 dp at density
     * 2.75 gives 3.25, so 3.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private Paint backgroundPaint;
    private Paint gridPaint;
    private Paint areaPaint;
    private Paint outlinePaint;
    private Paint labelPaint;

    private int viewWidth;
    private int viewHeight;

    private List<DataPoint> dataList;

    public MatchRadarView(Context context) {
        this(context, null);
    }

    public MatchRadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);

        areaPaint = new Paint();
        areaPaint.setAntiAlias(true);
        areaPaint.setColor(areaFillColor);
        areaPaint.setStyle(Paint.Style.FILL);

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(outlineStrokeColor);
        outlinePaint.setStyle(Paint.Style.STROKE);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(labelColor);

        //使用皮肤颜色
        backgroundColor =ColorUtils.getColor(getContext(), ColorRes2.skin_0fa9a7bc_14ffffff);;
        gridColor = ColorUtils.getColor(getContext(), ColorRes2.skin_1ea9a7bc_24ffffff);;
        // drawData reads areaColor, outlineColor, areaFillColor and outlineStrokeColor on every
        // call, so the values assigned here are the ones its polygons use.
        areaColor = ColorUtils.getColor(getContext(), ColorRes2.skin_4c959db0_44ffffff);
        outlineColor = ColorUtils.getColor(getContext(), ColorRes2.skin_9BA7BD_99FFFFFF);
        areaFillColor = 0x6667B6FF;
        outlineStrokeColor = 0xFF67B6FF;
        labelColor = ResourceUtils.getColor(ColorRes2.color_theme_text_color);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The translation comes before the data check, so the centre is the origin on every draw.
        // With fewer than three points nothing else is drawn.
        canvas.translate(viewWidth / 2, viewHeight / 2); //移动坐标系到View中心点
        if (hasEnoughData()) {
            // 其实旋转这个代码: 就决定了 我们是正三角 还是倒三角, 同时也决定了 我们主要在哪一边
            canvas.rotate(-150);
            //绘制网格
            drawGrid(canvas);
            //绘制覆盖区域
            drawData(canvas, true);
            //绘制覆盖边框
            drawData(canvas, false);
        }
    }

    /**
     * @param areaOr 是否覆盖
     */
    private void drawData(Canvas canvas, boolean areaOr) {
        // Called twice per draw. true draws the value2 polygon in areaColor and outlineColor
        // first; false then draws the value polygon on top in areaFillColor and
        // outlineStrokeColor.
        outlinePaint.setStrokeWidth(dpToPx(getContext(), outlineStrokeWidth));
        outlinePaint.setColor(areaOr ? outlineColor : outlineStrokeColor);
        areaPaint.setColor(areaOr ? areaColor : areaFillColor);
        Path path = new Path();
        path.reset();
        for (int i = 0; i < axisCount; i++) {
            // Vertex i uses θ = i·angleStep + angleStep/2, with x = r·sin θ and y = r·cos θ.
            // Example: 6 axes, radius 200 and value 50 give r 100 and θ = π/6 at i = 0, so the
            // vertex is (50, about 86.6).
            float realRadius = radius * (float) (dataList.get(i).getValue(areaOr) / maxValue);
            float x = (float) (realRadius * Math.sin(i * angleStep + angleStep / 2));
            float y = (float) (realRadius * Math.cos(i * angleStep + angleStep / 2));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // close joins the last vertex back to the first. The same path is filled and then stroked,
        // so the outline lies over the fill.
        path.close();
        canvas.drawPath(path, areaPaint);
        canvas.drawPath(path, outlinePaint);
    }

    //绘制背景、网格圆和轴线
    private void drawGrid(Canvas canvas) {
        gridPaint.setStrokeWidth(dpToPx(getContext(), gridStrokeWidth));

        //绘制单色背景
        canvas.drawCircle(0, 0, radius, backgroundPaint);

        //绘制网格背景
        for (int i = 0; i < 3; i++) {
            // Rings sit at one, two and three thirds of the radius; a radius of 150 gives 50, 100
            // and 150.
            canvas.drawCircle(0, 0, radius * (i + 1) / 3, gridPaint);
        }

        //绘制线条
        Path path = new Path();
        for (int i = 0; i < axisCount; i++) {
            path.reset();
            path.moveTo(0, 0);
            // Spoke i runs from the centre at angle angleStep·i, so with 6 axes the spokes are 60
            // degrees apart.
            float x = (float) (radius * Math.cos(angleStep * i));
            float y = (float) (radius * Math.sin(angleStep * i));
            path.lineTo(x, y);
            canvas.drawPath(path, gridPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The division is integer and happens before the multiply: w 301 and h 400 give 301 / 2 =
        // 150.
        radius = Math.min(h, w) / 2 * 1; //半径为宽高最小值的一半
        viewWidth = w;
        viewHeight = h;
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setDataList(List<DataPoint> dataList) {
        // Null or fewer than three points throws a RuntimeException. Otherwise the list is kept by
        // reference, and axisCount and angleStep come from its size; 5 points give 2π/5, about
        // 1.257 rad.
        if (dataList == null || dataList.size() < 3) {
            throw new RuntimeException(StringDecoder.decode("", ""));
        }
        this.dataList = dataList;
        this.axisCount = dataList.size();
        this.angleStep = (float) (Math.PI * 2 / this.axisCount);
        invalidate();
    }

    private boolean hasEnoughData() {
        return dataList != null && dataList.size() >= 3;
    }

    /**
     * Holds both series values for one axis. Values are capped at 100 from above only, and
     * getValue(true) returns value2 while false returns value.
     */
    public static class DataPoint {
        private double value, value2;

        public DataPoint(double value, double value2) {
            this.value = (value > 100 ? 100 : value);
            this.value2 = (value2 > 100 ? 100 : value2);
        }

        public double getValue(boolean areaOr) {
            return areaOr ? this.value2 : this.value;
        }
    }
}
