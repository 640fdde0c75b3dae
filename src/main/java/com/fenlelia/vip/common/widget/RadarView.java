/*
 * Draws a radar chart in three layers: concentric polygon rings, spokes from the centre to each
 * vertex, and a filled, outlined data polygon with a dot at each data vertex. onSizeChanged
 * derives the centre and outer radius. The setters change the vertex count, ring count and data,
 * then request a redraw. onDraw paints rings, then spokes, then the data region, so later layers
 * sit over earlier ones. Vertex 0 points straight up and the others follow clockwise, because
 * every x adds sin and every y subtracts cos of the vertex angle.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import skin.ColorUtils;

import density.DensityUtils;

import app.resources2.ColorResources;

public class RadarView extends View {
    /**
     * 个数
     */
    private int sideCount = 5;
    /**
     * 层数
     */
    private int layerCount = 6;
    /**
     * 最大半径（就是中心点到顶点的半径）
     */
    private float radius;
    /**
     * 每个角之间夹角
     */
    private float angleStep = (float) (2 * Math.PI / sideCount);
    /**
     * 中心点坐标
     */
    private int centerX;
    /**
     * Set together with centerX in onSizeChanged; both stay 0 until the first size change.
     */
    private int centerY;
    /**
     * 画笔
     */
    private Paint gridPaint = new Paint();
    /**
     * Fill used only on the outermost ring. Rings and spokes share the same stroke colour string
     * and a width of 2.
     */
    private Paint outerFillPaint;
    private Paint spokePaint;
    private Paint labelPaint;
    private Paint placeholderPaint;

    private Paint regionFillPaint;
    private Paint regionStrokePaint;
    private Paint pointPaint;

    /**
     * 数据
     */
    private Double[] regionData;

    public RadarView(Context context) {
        this(context, null, 0);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridPaint.setColor(Color.parseColor("#1ea9a7bc"));
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(2);

        outerFillPaint = new Paint();
        outerFillPaint.setColor(Color.parseColor("#0fa9a7bc"));
        outerFillPaint.setAntiAlias(true);
        outerFillPaint.setStyle(Paint.Style.FILL);// 填充内部

        spokePaint = new Paint();
        spokePaint.setColor(Color.parseColor("#1ea9a7bc"));
        spokePaint.setAntiAlias(true);
        spokePaint.setStyle(Paint.Style.STROKE);
        spokePaint.setStrokeWidth(2);

        labelPaint = new Paint();
        labelPaint.setColor(Color.parseColor("#222222"));
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.STROKE);
        labelPaint.setTextSize(DensityUtils.sp2px(context, 12));

        placeholderPaint = new Paint();
        placeholderPaint.setAntiAlias(true);

        regionFillPaint = new Paint();
        regionFillPaint.setColor(Color.parseColor("#66F26161"));
        regionFillPaint.setStyle(Paint.Style.FILL);
        // Called after setColor, this replaces the alpha from the colour string, so the fill
        // opacity comes from 148.
        regionFillPaint.setAlpha(148);
        regionFillPaint.setAntiAlias(true);

        pointPaint = new Paint();
        // The theme colour is resolved once here, at construction, and kept in the paint.
        pointPaint.setColor(ColorUtils.getColor(getContext(), ColorResources.color_theme_color));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);

        regionStrokePaint = new Paint();
        regionStrokePaint.setColor(ColorUtils.getColor(getContext(), ColorResources.color_theme_color));
        regionStrokePaint.setStyle(Paint.Style.STROKE);
        regionStrokePaint.setAntiAlias(true);
        regionStrokePaint.setStrokeWidth(4);
    }

    /**
     * Draws one line per vertex from the centre to the outer radius. It uses the same vertex
     * formula as the rings, so each spoke ends exactly on a corner of the outer ring.
     */
    private void drawSpokes(Canvas canvas) {
        for (int i = 0; i < sideCount; i++) {
            float x = (float) (centerX + Math.sin(angleStep * i) * radius);
            float y = (float) (centerY - Math.cos(angleStep * i) * radius);
            canvas.drawLine(centerX, centerY, x, y, spokePaint);
        }
    }

    /**
     * Rings are evenly spaced: with radius 180 and 6 layers they sit at 30, 60 … 180. The path is
     * reset on each pass, so each ring is stroked only once.
     */
    private void drawLayers(Canvas canvas) {
        // 路径
        Path path = new Path();
        // 每层的步进
        float layerStep = radius / layerCount;
        for (int i = 1; i <= layerCount; i++) {
            float curLayerRadius = layerStep * i;
            path.reset();
            for (int j = 0; j < sideCount; j++) {
                if (j == 0) {
                    // At angle 0 the vertex lies straight above the centre, so it is placed
                    // without trigonometry.
                    path.moveTo(centerX, centerY - curLayerRadius);
                } else {
                    float x = (float) (centerX + Math.sin(angleStep * j) * curLayerRadius);
                    float y = (float) (centerY - Math.cos(angleStep * j) * curLayerRadius);
                    path.lineTo(x, y);
                }
            }
            // 最后闭合路径
            path.close();
            canvas.drawPath(path, gridPaint);

            // At the last layer the path holds only the outermost ring, so filling it once
            // covers the whole outer polygon.
            if (i == layerCount) { //最大的一层
                // Painted after the ring's stroke, so the translucent fill lies over that outline.
                canvas.drawPath(path, outerFillPaint);
            }
        }
    }

    /**
     * Each data value scales the outer radius for its vertex: with radius 180, a value of 0.5 puts
     * the vertex 90 from the centre, and 1.0 puts it on the outer ring. Expects at least sideCount
     * values. A null or empty array draws nothing.
     */
    private void drawRegion(Canvas canvas) {
        if (regionData == null || regionData.length == 0) {
            return;
        }
        //绘制数值区域
        Path regionPath = new Path();
        for (int i = 0; i < sideCount; i++) {
            float x = (float) (centerX + Math.sin(angleStep * i) * (radius * regionData[i]));
            float y = (float) (centerY - Math.cos(angleStep * i) * (radius * regionData[i]));
            if (i == 0) {
                regionPath.moveTo(x, y);
            } else {
                regionPath.lineTo(x, y);
            }
        }
        regionPath.close();
        // Fill first, then stroke, so the outline stays on top of the translucent fill.
        canvas.drawPath(regionPath, regionFillPaint);
        canvas.drawPath(regionPath, regionStrokePaint);

        // Dots are drawn last so they cover the outline's corners; the radius of 12 is in pixels.
        for (int i = 0; i < sideCount; i++) {
            //绘制圆点
            float x = (float) (centerX + Math.sin(angleStep * i) * (radius * regionData[i]));
            float y = (float) (centerY - Math.cos(angleStep * i) * (radius * regionData[i]));
            canvas.drawCircle(x, y, 12, pointPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制层级
        drawLayers(canvas);
        // 绘制辐射线
        drawSpokes(canvas);
        // 绘制区域
        drawRegion(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int gridCenterX = w / 2;
        int gridCenterY = h / 2;

        int minwh = Math.min(h, w);
        // Integer halving happens before scaling: a 301-pixel square view gives 150, then a radius
        // of 135. The 0.9 leaves a margin between the outer ring and the nearer view edge.
        radius = minwh / 2 * 0.9f; //最大半径
        centerX = gridCenterX;
        centerY = gridCenterY;
    }

    /**
     * 设置顶点个数
     */
    public void setCount(int count) {
        // angleStep is derived from sideCount only at field initialisation, so it must be
        // recomputed here. Region data must then hold at least this many values, and a count of 0
        // makes the step infinite.
        sideCount = count;
        angleStep = (float) (2 * Math.PI / sideCount);
        invalidate();
    }

    /**
     * 设置层数
     */
    public void setLayerCount(int count) {
        // Ring spacing is radius divided by this count, recomputed on every draw.
        layerCount = count;
        invalidate();
    }

    /**
     * 设置需要显示的数据
     */
    public void setRegionData(Double[] data) {
        // Held by reference, and read on every draw as fractions of the outer radius.
        regionData = data;
        invalidate();
    }
}
