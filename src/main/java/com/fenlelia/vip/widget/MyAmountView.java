/*
 * Draws a single 36dp-high row: an optional 36dp square icon, then the amount in a large text
 * size, then a smaller unit. Text, unit, icon, colour, font and sizes come from XML attributes,
 * and setAmount replaces both strings. onMeasure measures the two strings into amountWidth and
 * unitWidth and sizes the view to fit them. onDraw builds StaticLayouts at those widths, so
 * drawing relies on a measure having run with the current text. applySkin resolves the text colour
 * again.
 */
package com.fenlelia.vip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.github.zalsabex.supportappcompat.widget.SkinCompatView;

import skin.ColorUtils;

import app.resources2.ColorResources;
import app.resources2.Styleable;

/**
 *  账号余额-金额显示控件.
 */

public class MyAmountView extends SkinCompatView {

    private float drawablePadding = 0;
    private String amount = "";
    private String unit = "";
    @DrawableRes
    protected int drawableRes = 0;
    @ColorRes
    private int textColorRes = ColorResources.skin_20242D_ccFFFFFF;
    @FontRes
    private int fontRes = 0;
    private float amountTextSize;
    private float unitTextSize;
    private float unitPadding;
    private TextPaint amountPaint, unitPaint;
    /**
     * The two text widths are measured in onMeasure and read by onDraw as layout widths. rowHeight
     * and drawableWidth are fixed at 36dp in the constructor.
     */
    private int drawableWidth, amountWidth, unitWidth, rowHeight;
    private Drawable drawable;

    public MyAmountView(@NonNull Context context) {
        this(context, null);
    }

    public MyAmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.MyAmountView, defStyleAttr, 0);
        try {
            // 读取属性值
            this.drawableRes = ta.getResourceId(Styleable.MyAmountView_android_drawableLeft, 0);
            // drawableStart takes priority over drawableLeft whenever it is present.
            int start = Styleable.MyAmountView_android_drawableStart;
            if (ta.hasValue(start)) {
                this.drawableRes = ta.getResourceId(start, 0);
            }
            this.textColorRes = ta.getResourceId(Styleable.MyAmountView_android_textColor, textColorRes);
            CharSequence amount = ta.getText(Styleable.MyAmountView_android_text);
            if (amount != null) {
                this.amount = amount.toString();
            }
            CharSequence unit = ta.getText(Styleable.MyAmountView_unit);
            if (unit != null) {
                this.unit = unit.toString();
            }
            this.fontRes = ta.getResourceId(Styleable.MyAmountView_font, 0);
            // Each dimension falls back to a dp default truncated to whole pixels; for example,
            // 22dp text at density 2 becomes 44 px.
            this.drawablePadding = ta.getDimensionPixelSize(Styleable.MyAmountView_android_drawablePadding,
                    (int) dpToPx(2));
            this.amountTextSize = ta.getDimensionPixelSize(Styleable.MyAmountView_android_textSize,
                    (int) dpToPx(22));
            this.unitTextSize = ta.getDimensionPixelSize(Styleable.MyAmountView_unitSize,
                    (int) dpToPx(10));
            this.unitPadding = ta.getDimensionPixelSize(Styleable.MyAmountView_unitPadding,
                    (int) dpToPx(2));
        } catch (Exception e) {
            Log.e("TAG", "MyAmountView: ", e);
        } finally {
            ta.recycle();
        }

        // 设置文本画笔
        this.amountPaint = new TextPaint();
        amountPaint.setAntiAlias(true);
        amountPaint.setColor(resolveColor(this.textColorRes));
        // sanitizeColor gates the font and the icon as well as the colour: a resource id of 0, or
        // one whose hex form begins with 1, is treated as unset.
        if (sanitizeColor(this.fontRes) != 0) {
            amountPaint.setTypeface(ResourcesCompat.getFont(context, this.fontRes));
        }
        amountPaint.setTextSize(amountTextSize);

        unitPaint = new TextPaint();
        unitPaint.setAntiAlias(true);
        unitPaint.setColor(resolveColor(this.textColorRes));
        if (sanitizeColor(this.fontRes) != 0) {
            unitPaint.setTypeface(ResourcesCompat.getFont(context, this.fontRes));
        }
        unitPaint.setTextSize(unitTextSize);

        // The row height and the icon size are both fixed here rather than read from attributes.
        // The icon bounds are set once to 0, 0, 36dp, 36dp and drawn at the view's origin.
        rowHeight = (int) dpToPx(36);
        drawableWidth = (int) dpToPx(36);

        // 设置icon
        if (sanitizeColor(this.drawableRes) != 0) {
            this.drawable = ContextCompat.getDrawable(context, this.drawableRes);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawableWidth, rowHeight);
            }
        }
    }

    /**
     * Returns 0 when the hex text of c begins with the digit 1, and c unchanged otherwise.
     * Integer.toHexString(0) is "0", so 0 also maps to 0.
     */
    private int sanitizeColor(int c) {
        return Integer.toHexString(c).startsWith("1") ? 0 : c;
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * A value that sanitizeColor turns into 0 is drawn opaque black. Otherwise the layout editor
     * reads the colour straight from the Context, and at runtime ColorUtils.getColor resolves it.
     */
    private int resolveColor(@ColorRes int color) {
        if (sanitizeColor(color) == 0) {
            return Color.parseColor("#000000");
        } else {
            if (isInEditMode()) {
                return getContext().getColor(color);
            }
            return ColorUtils.getColor(getContext(), color);
        }
    }

    /**
     * Relayouts, because onMeasure recomputes the text widths that onDraw uses for the layouts,
     * and redraws, as a new amount of the same width leaves the size unchanged.
     */
    public void setAmount(String amount, String unit) {
        // Neither argument may be null, because onMeasure and onDraw call measureText and length()
        // on both.
        this.amount = amount;
        this.unit = unit;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制 drawable
        if (drawable != null) {
            drawable.draw(canvas);
        }
        // 绘制 文本
        StaticLayout amountLayout = StaticLayout.Builder.obtain(amount, 0, amount.length(),
                amountPaint, amountWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setMaxLines(1)
                .setIncludePad(false)
                .build();
        // The amount starts after the icon and drawablePadding and is centred vertically in the
        // row.
        float x = drawableWidth + this.drawablePadding;
        float y = (rowHeight - amountLayout.getHeight()) / 2f;
        canvas.save();
        canvas.translate(x, y);
        amountLayout.draw(canvas);
        canvas.restore();
        // 绘制 text
        StaticLayout unitLayout = StaticLayout.Builder.obtain(unit, 0, unit.length(),
                unitPaint, unitWidth)
                .setMaxLines(1)
                .setIncludePad(false)
                .build();
        // The unit follows the drawn width of the amount's line plus unitPadding. Its top is the
        // amount's bottom edge minus 1.25 unit heights, so the unit ends a quarter of its own
        // height above that edge. With row 72, amount height 56 and unit height 24, the top is (72
        // + 56) / 2 - 30 = 34, so the unit spans 34 to 58 while the amount ends at 64.
        float ax = x + amountLayout.getLineWidth(0) + unitPadding;
        float ay = (rowHeight + amountLayout.getHeight()) / 2f - unitLayout.getHeight() * 1.25f;
        canvas.save();
        canvas.translate(ax, ay);
        unitLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both measure specs. Width is the icon, both paddings and both measured text
        // widths added together, and height is rowHeight. At density 2 with the default paddings,
        // an amount 100 px wide and a unit 20 px wide give 72 + 4 + 4 + 100 + 20 = 200.
        this.amountWidth = (int) amountPaint.measureText(amount);
        this.unitWidth = (int) unitPaint.measureText(unit);
        int width = (int) (drawableWidth + unitPadding + drawablePadding + amountWidth + unitWidth);
        setMeasuredDimension(width, rowHeight);
    }

    @Override
    public void applySkin() {
        // Recolours both paints from the same text colour resource before super.applySkin.
        amountPaint.setColor(resolveColor(textColorRes));
        unitPaint.setColor(resolveColor(textColorRes));
        super.applySkin();
    }
}
