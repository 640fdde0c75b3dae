/*
 * Paints the same evenly spaced bar chart as DrameLixBarView from a copied BarInfo list, but each
 * drawing pass asks SkinManager for night mode to pick the background, text and track colours. For
 * each bar, onDraw draws a blurred base glow, the name below, the percent above the chart, a
 * full-height track, a gradient bar and finally the count label. setData copies the items and
 * invalidates, so the next draw uses the new list.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenlelia.vip.hxty2.entity.BarInfo;

import java.util.ArrayList;
import java.util.List;

import app.config3.SkinManager;

import app.resources2.DimenRes;

/**
 * Same layout as DrameLixBarView, with night-mode colours. A percentage is drawn above each bar
 * and a count label with a "场" line on the bar.
 */
public class MaterialBarView extends View {

    private List<BarInfo> bars = new ArrayList<>();

    /**
     * Zero until init, so these initialisers yield 0; init then sets the real multiples of the
     * DimenRes.dp_1 pixel size.
     */
    private float density = 0;
    private int leftPadding = (int) (density * 25);
    private int rightPadding = (int) (density * 25);
    private int topPadding = (int) (density * 20);
    private int bottomPadding = (int) (density * 20);
    private int barWidth = (int) (density * 36);

    Paint textPaint = new Paint();
    Paint labelPaint = new Paint();
    Paint barPaint = new Paint();
    Paint glowPaint = new Paint();

    public MaterialBarView(Context context) {
        super(context);
        init();
    }

    public MaterialBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        density = getResources().getDimension(DimenRes.dp_1);
        leftPadding = (int) (density * 27);
        rightPadding = (int) (density * 27);
        topPadding = (int) (density * 26);
        bottomPadding = (int) (density * 26);
        // Unlike DrameLixBarView, the width stays 20 dp whatever the number of bars.
        barWidth = (int) (density * 20);

        //关闭硬件加速，不然无法生成阴影
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(density * 11);
        textPaint.setTextAlign(Paint.Align.CENTER);

        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        if (SkinManager.getInstance().isNightMode()){
            labelPaint.setColor(Color.parseColor("#66ffffff"));
        }else{
            labelPaint.setColor(Color.parseColor("#9BA7BD"));
        }

        labelPaint.setTextSize(density * 10);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);

        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        super.onDraw(canvas);

        if (bars == null || bars.isEmpty()){
            return;

        }

        // In night mode no fill is painted here, leaving whatever lies beneath visible.
        if (!SkinManager.getInstance().isNightMode()){
            //背景色
            canvas.drawColor(Color.WHITE);
        }

        //绘画区域
        int width = getWidth();
        int height = getHeight();


        //总共有5份
        int unitH = (height - topPadding - bottomPadding)/5;
        // Height between the paddings: 400 px at density 2 gives 296.
        int barH = (height - topPadding - bottomPadding);


        int tempGap = 0;
        // Worked example: width 600, density 2 and three 40 px bars give (600 - 108 - 120) / 2 =
        // 186, centring the bars at 74, 300 and 526. A single bar starts at the left padding
        // because its index is 0.
        if (bars.size() < 2){
            tempGap = (width - leftPadding - rightPadding - bars.size()*barWidth);
        }else{
            tempGap = (width - leftPadding - rightPadding - bars.size()*barWidth)/(bars.size()-1);
        }
        final int gap = tempGap;

        for (int i=0; i<bars.size(); i++){
            BarInfo info = bars.get(i);
            float percent = info.getPercent();
            int h = 0;
            // At or below 5% the bar gets a fixed 4 dp; otherwise 0.25 of 296 gives 74 px.
            if (percent <= 0.05f){//规定5%是柱子的最低高度
                h = (int) (4 * density);
            }else{
                h = (int) (barH * percent);
            }

            int centerX = leftPadding + barWidth*i + gap*i + (barWidth/2);
            int originTop = height - bottomPadding;//最底的部分
            int topRect = originTop - h,
                    centerRect = originTop - h/2,
                    rightRect = centerX + (barWidth/2),
                    leftRect = centerX - (barWidth/2),
                    bottomRect = height - bottomPadding;
            int originBottom = bottomRect;
            float radio = barWidth/2;

            //绘画柱子上的阴影
            glowPaint.setColor(info.getContentBGColor().y);//颜色
            glowPaint.setMaskFilter(new BlurMaskFilter(25f,BlurMaskFilter.Blur.NORMAL));//效果 BlurMaskFilter.Blur.NORMAL 内外发光(一般)
            RectF firstShadowArc = new RectF(centerX-4*density,originBottom+4*density,centerX+4*density,originBottom-4*density);
            canvas.drawOval(firstShadowArc,glowPaint);


            //绘画柱子标题
            Rect rect=new Rect();
            //获取绘制后的宽高
            String tempstr = "场";
            // textPaint holds 11 dp here, so the glyph height that spaces the name below and the
            // percent above is taken at that size.
            textPaint.getTextBounds(tempstr,0,tempstr.length(), rect);
            int contentHeight = rect.height();// 内容的高度

            if (SkinManager.getInstance().isNightMode()){
                textPaint.setColor(Color.parseColor("#66ffffff"));
            }else{
                textPaint.setColor(Color.parseColor("#956A6A"));
            }
            canvas.drawText(info.getName(), centerX, originBottom + contentHeight*2, textPaint);


            //绘画柱子内容 -- 百分比
            if (SkinManager.getInstance().isNightMode()){
                textPaint.setColor(Color.parseColor("#66ffffff"));
            }else{
                textPaint.setColor(Color.parseColor("#301313"));
            }
            // The percent sits just above the top padding, so it clears even a full-height bar.
            canvas.drawText(info.getPercentName() + "%", centerX, topPadding - contentHeight * 0.8f , textPaint);

            //背景色
            barPaint.setShader(null);
            if (SkinManager.getInstance().isNightMode()){
                barPaint.setColor(Color.parseColor("#1e2734"));
            }else{
                barPaint.setColor(Color.parseColor("#FDECEC"));
            }
            // The track always spans the full height behind the coloured bar.
            canvas.drawRoundRect(new RectF(leftRect, originTop - barH, rightRect, bottomRect), radio, radio, barPaint);


            //渐变
            Shader linearGradient = new LinearGradient(centerX,originBottom,
                    centerX,topRect,new int[]{info.getContentBGColor().x , info.getContentBGColor().y},
                    null, Shader.TileMode.CLAMP);
            // The gradient runs from colour x at the base to y at this bar's top, clamped beyond.
            barPaint.setShader(linearGradient);

            // A bar shorter than its width becomes an oval whose width is the cap circle's chord
            // at half its height. For example, r 10 and h 8 give sqrt(100 - 36) = 8, a 16 by 8
            // oval; h < barWidth keeps the root real.
            if (h >= barWidth){
                canvas.drawRoundRect(new RectF(leftRect, topRect, rightRect, bottomRect), radio, radio, barPaint);
            }else{
                //计算下半圆的开始位置
                float offsetY = h/2.f;
                float centerOffsetX = (float) Math.sqrt(Math.pow(radio,2)-Math.pow(radio-offsetY,2));//求根
                canvas.drawOval(new RectF(centerX-centerOffsetX, topRect, centerX+centerOffsetX, bottomRect), barPaint);

            }


            // 绘画柱子内容 显示
            Rect labRect=new Rect();
            // Each label takes the item's own colour and a soft drop shadow, and the glyph bounds
            // give the line height used for placement.
            labelPaint.setColor(info.getContentColor());

            labelPaint.getTextBounds("场",0,"场".length(),labRect);
            labelPaint.setShadowLayer(4, 2, 2,Color.parseColor("#80000000"));
            String barContent = "";
            // Empty content shows 0, and any 场 is stripped so that it appears only on its own line
            // below the number.
            if (TextUtils.isEmpty(info.getContent())) {
                barContent = "0";
            }else{
                barContent = info.getContent();
            }

            barContent = barContent.replace("场","");

            // Tall enough for three lines: both lines sit inside the bar just under its top; e.g.
            // a 14 px glyph needs h ≥ 42. Otherwise they are placed at fixed heights above the
            // base, starting 22 dp up.
            if (h >= labRect.height()*3){// 3倍放一下。让文案放的下
                canvas.drawText(barContent, centerX, topRect + labRect.height()*1.4f, labelPaint);
                canvas.drawText("场", centerX, topRect + labRect.height()*2.4f, labelPaint);
            }else{
                canvas.drawText(barContent, centerX, bottomRect - density*22 - labRect.height()*2.0f, labelPaint);
                canvas.drawText("场", centerX, bottomRect - density*22 - labRect.height()*1.0f, labelPaint);
            }



        }

    }

    /**
     * Replaces the bars with the list's items and schedules a redraw; an empty list makes onDraw
     * return before painting the chart.
     */
    public void setData(List<? extends BarInfo> list){
        bars.clear();
        bars.addAll(list);
        invalidate();
    }
}
