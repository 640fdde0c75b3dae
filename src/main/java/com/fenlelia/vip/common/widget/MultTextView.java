/*
 * Draws a row of texts side by side in one view, each in its own cell with an optional rounded
 * background, an alignment and ellipsizing. Plain CharSequence items share the width equally. When
 * the list holds TextSpec items, distributeWidths first fills in unset cell widths. Each spec's
 * getters then override the view-wide text size, color, background, corner radius, alignment and
 * offsets. The default text color comes from a resource id resolved through ThemeResourceResolver
 * and resolved again in onThemeChanged.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.Arrays;
import java.util.List;

import theme.ThemeResourceResolver;
import lifecycle.BannerLifecycle;

import app.widget.TextSpec;

import app.resources2.Styleable;

import skin.ColorUtils;

public class MultTextView<T extends CharSequence> extends View implements BannerLifecycle {
    private int textColor;
    private int textSize;
    private int bgColor;
    private boolean bold;
    private List<T> texts;
    /**
     * The resource behind textColor. 0 means textColor was given as a raw color or not at all, and
     * onThemeChanged then leaves textColor alone.
     */
    private int textColorResId = 0;
    public MultTextView(Context context) {
        super(context);
    }

    public MultTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MultTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Writes widths into the TextSpec objects through setMaxHeight, which onDraw reads as each
     * cell's width. Values below 1 count as unset. If the defined widths exceed totalWidth, every
     * spec gets totalWidth / count. Otherwise the unset specs split the remainder. Example: 300
     * with [100, 0, 0] leaves 200, so the two unset specs get 100 each. [200, 200] exceeds 300, so
     * both become 150. The written values persist, so later draws see them as defined.
     */
    private void distributeWidths(List<TextSpec> textSpecs, int totalWidth) {
        if (textSpecs == null || textSpecs.isEmpty()) return;

        int defaultWidthCount = 0;
        int totalDefinedWidth = 0;

        // 第一次遍历：计算总宽度和默认宽度数量
        for (TextSpec textSpec : textSpecs) {
            int width = textSpec.getMaxHeight();
            totalDefinedWidth += width;

            if (width < 1) {
                defaultWidthCount++;
            }
        }

        // 第二次遍历：分配宽度
        if (totalDefinedWidth > totalWidth) {
            // 如果已定义的宽度之和超过总宽度，平均分配所有空间
            int avgWidth = totalWidth / textSpecs.size();
            for (TextSpec textSpec : textSpecs) {
                textSpec.setMaxHeight(avgWidth);
            }
        } else {
            // 计算剩余宽度并分配给默认宽度的项
            int remainingWidth = totalWidth - totalDefinedWidth;
            if (defaultWidthCount > 0) {
                // Integer division, so any remainder pixels stay unassigned at the right end.
                int defaultWidth = remainingWidth / defaultWidthCount;
                for (TextSpec textSpec : textSpecs) {
                    if (textSpec.getMaxHeight() < 1) {
                        textSpec.setMaxHeight(defaultWidth);
                    }
                }
            }
        }
    }
    /**
     * Texts of 12 or more characters are cut to 12 and get "..." appended. A text of exactly 12
     * characters also gains "...".
     */
    private String ellipsize(String text){
        if(text.length()>=12){
            return text.substring(0,12)+"...";
        }
        return text;
    }
    /**
     * Returns the anchor x that matches the paint's text alignment. LEFT anchors at left +
     * paddingLeft and RIGHT at right − paddingRight. CENTER uses centerX, shifted right by
     * paddingLeft if it is positive, otherwise left by paddingRight.
     */
    private float computeTextX(RectF rectF,Paint.Align align ,int paddingLeft,int paddingRight){
        float x = rectF.centerX();
        if(align ==Paint.Align.LEFT){
            x=rectF.left+paddingLeft;
        }else if(align == Paint.Align.RIGHT){
            x =  rectF.right-paddingRight;
        }else{
            if(paddingLeft>0){
                x+=paddingLeft;
            }else if(paddingRight>0){
                x-=paddingRight;
            }
        }
       return x;

    }
    /**
     * Only the two constructors that take attributes call this. The context-only constructor
     * leaves textSize 0, both colors 0 and bold false. Here text size defaults to 20 px, and a
     * background of 0 means none is drawn.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.MultText);
        textSize = typedArray.getDimensionPixelSize(Styleable.MultText_mTextSize, 20);
        if(typedArray.hasValue(Styleable.MultText_mTextColor)){
            textColorResId = typedArray.getResourceId(Styleable.MultText_mTextColor, 0);
        }
        // Depends on textColorResId having been read just above.
        textColor=getTextColorByResource();
        bgColor = typedArray.getColor(Styleable.MultText_mTextBGColor, 0);
        bold = typedArray.getBoolean(Styleable.MultText_mTextBold, false);
        typedArray.recycle();
    }

    /**
     * Maps the id through ThemeResourceResolver and stores the mapped id back. It uses
     * ContextCompat in the layout editor and ColorUtils otherwise. It returns 0 when the id is 0
     * or the lookup throws.
     */
    private int getTextColorByResource(){
        textColorResId = ThemeResourceResolver.resolve(textColorResId);
        if(textColorResId !=0){
            try{
                if(isInEditMode()){
                    return ContextCompat.getColor(getContext(), textColorResId);
                }
                return ColorUtils.getColor(getContext(), textColorResId);
            }catch(Exception ignore){}
        }
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setTexts has stored a non-empty list.
        if(texts==null) return;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        if (bold) {
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        }
        // 获取字体度量
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.top;
        float fontBottom = fontMetrics.bottom;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int length = texts.size();
        float x = 0;
        // The equal share for plain cells: 300 px across 3 texts gives 100 each.
        float rawWidth = width * 1.0f / length;
        float rawHeight = height;
        // 处理TextSpec类型的特殊逻辑
        if (texts.get(0) instanceof TextSpec) {
            distributeWidths((List<TextSpec>) texts, width);
        }

        for (int i = 0; i < length; i++) {
            CharSequence charSequence = texts.get(i);
            float curTextMaxWidth;
            int paddingLeft = 0;
            int paddingRight = 0;
            int textOffsetLeft = 0;
            int textOffsetRight = 0;
            int curTextSize = textSize;
            int curTextColor = textColor;
            int curBgColor = bgColor;
            int curRadius = 0;
            Paint.Align curAlign = Paint.Align.CENTER;

            if (charSequence instanceof TextSpec) {
                TextSpec textSpec = (TextSpec) charSequence;
                // curTextMaxWidth is the cell's right edge, its start x plus the spec's width.
                curTextMaxWidth = x + textSpec.getMaxHeight();
                // A spec value of 0 falls back to the view-wide color, size or background. A null
                // alignment keeps CENTER.
                curTextColor = textSpec.getLineSpacing() == 0 ? textColor : textSpec.getLineSpacing();
                curTextSize = textSpec.getMarginLeft() == 0 ? textSize : textSpec.getMarginLeft();
                curBgColor = textSpec.getMarginTop() == 0 ? bgColor : textSpec.getMarginTop();
                curRadius = textSpec.getMaxWidth();
                curAlign = textSpec.getAlign() == null ? curAlign : textSpec.getAlign();
                textOffsetLeft = textSpec.getPaddingBottom();
                textOffsetRight = textSpec.getPaddingTop();
                paddingLeft = textSpec.getPaddingLeft();
                paddingRight = textSpec.getPaddingRight();
            } else {
                curTextMaxWidth = x + rawWidth;
            }

            // 绘制背景
            RectF rectF = new RectF(x + paddingLeft, 0 , curTextMaxWidth - paddingRight, rawHeight);
            float textX = computeTextX(rectF,curAlign,textOffsetLeft,textOffsetRight);

            if (curBgColor != 0) {
                paint.setColor(curBgColor);
                canvas.drawRoundRect(rectF, curRadius, curRadius, paint);
            }

            paint.setTextAlign(curAlign);
            paint.setTextSize(curTextSize);
            paint.setColor(curTextColor);
            // Metrics are read again because the text size may change per cell.
            paint.getFontMetrics(fontMetrics);
            fontHeight = fontMetrics.top;
            fontBottom = fontMetrics.bottom;

            // 绘制文字
            String text = charSequence == null ? "" : ValueUtils.nullToEmpty(charSequence.toString());

            if (text.contains("\n")) {
                String[] arr = text.split("\n");
                if (arr != null) {
                    // 计算多行文字相对中心的偏移
                    Rect bounds = new Rect();
                    // Line height is the bounds height of a single CJK glyph in the current paint.
                    paint.getTextBounds("中", 0, 1, bounds);
                    int lineHeight = bounds.height();
                    float totalTextHeight = lineHeight * ((arr.length -1) / 2.0f);


                    // 从中心向上计算第一行baseline
                    float centerY = rectF.centerY();
                    // Centers the block on the cell. The first baseline moves up by half of (lines
                    // − 1) line heights. For 3 lines at lineHeight 14, it starts 14 px above the
                    // single-line baseline, and the next lines follow at +14 and +28.
                    float startBaseline = centerY - (fontHeight / 2) - (fontBottom / 2) - totalTextHeight;


                    for (int j = 0; j < arr.length; j++) {
                        String line = ValueUtils.nullToEmpty(arr[j]);
                        float baseline = startBaseline + j * lineHeight ;
                        canvas.drawText(ellipsize(line), textX , baseline, paint);
                    }

                }
            } else {
                // top is negative, so the baseline is centerY + (|top| − bottom) / 2, which
                // centers the span from top to bottom. For top −20, bottom 5 and centerY 50, this
                // gives 57.5, truncated to 57.
                int baseline = (int) (rectF.centerY() - (fontHeight / 2) - (fontBottom / 2));
                canvas.drawText(ellipsize(text), textX, baseline, paint);
            }

            // The next cell starts at this cell's right edge.
            x = curTextMaxWidth;
        }
    }

    @Override
    public void onThemeChanged() {
          // Raw colors set through setDefTextColor are kept. Only a resource-backed color is
          // resolved again for the new theme.
          if(textColorResId !=0 ){
              textColor=getTextColorByResource();
          }
          postInvalidate();
    }

    /**
     * Stores the argument directly as the color int and clears the resource id, so later theme
     * changes do not replace it.
     */
    public void setDefTextColor(int colorRes) {
        textColor = colorRes;
        textColorResId =0;
        invalidate();
    }
    public void setDefTextColorResId(int colorResId) {
        textColorResId = colorResId;
        textColor=getTextColorByResource();
        invalidate();
    }

    public void setTexts(List<T> texts) {
        // Null or empty input is ignored and the previous texts remain. The caller's list itself
        // is kept, so distributeWidths writes into its specs.
        if(texts == null || texts.isEmpty()) return;
        this.texts = texts;
        invalidate();
    }
    public void setTexts(T... t) {
        if(t == null || t.length == 0) return;
        // Arrays.asList wraps the given array; the same empty-input rule applies.
        this.texts = Arrays.asList(t);
        invalidate();
    }
}
