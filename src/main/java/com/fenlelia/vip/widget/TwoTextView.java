/*
 * A custom view that measures and draws two strings itself, either stacked (orientation equal to
 * LinearLayout.VERTICAL, the default) or side by side. An optional start and end drawable sits
 * beside one of the two strings, and a lock drawable can replace the content. The constructor
 * reads styled attributes and resolves every colour and drawable id through the skin-aware
 * ColorUtils, with ContextCompat as the fallback; it keeps the ids so refreshResources can resolve
 * them again. Text bounds are computed in onMeasure or by the text setters, and onDraw positions
 * everything from them, so measuring has to happen before the first draw.
 */
package com.fenlelia.vip.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import lifecycle.BannerLifecycle;
import app.resources2.Styleable;
import skinhelper.BackgroundSkinHelper;
import skin.ColorUtils;

public class TwoTextView extends View implements BannerLifecycle {

    private static final String TAG = TwoTextView.class.getName();
    //绘制相关
    private int drawableLocation = 1;
    /**
     * Text sizes are in pixels. The defaults 16 and 14 reach TextPaint.setTextSize unscaled, while
     * attribute values are converted by getDimensionPixelSize.
     */
    private float text1Size = 16;
    private float text2Size = 14;
    /**
     * Pixel gap between the two lines when they are stacked; in side-by-side layout onMeasure adds
     * it to the width instead.
     */
    private float lineSpacing = 0;
    //锁相关

    private Drawable lockDrawable;
    /**
     * Kept alongside lockDrawable so the drawable can be resolved again on a skin refresh.
     */
    private int lockResId;
    /**
     * With lockMode 0, a locked view draws only the lock, centred. Any other value draws text1 and
     * puts the lock where text2 would go.
     */
    private int lockMode = 0;
    /**
     * -1 means not set; the constructor replaces it with the lock drawable's intrinsic size when a
     * lock is configured.
     */
    private int lockHeight = -1;
    private int lockWidth = -1;
    //横排还是竖排
    private int orientation = 1;
    /**
     * Index 0 is the start (left) drawable and index 1 the end (right) one. The constructor fills
     * both slots, and onDraw reads them without null checks.
     */
    private final DrawableHolder[] drawableHolders = new DrawableHolder[2];
    private boolean locked = false;
    /**
     * Bounds come from Paint.getTextBounds and are relative to the baseline, so top is negative
     * for text above it. They are null until onMeasure or a setter measures, and onDraw
     * dereferences them.
     */
    private Rect text1Bounds;
    private Rect text2Bounds;

    private String text1;
    private String text2;

    @ColorRes
    private int textColor1ResId;
    private ColorStateList textColorList1;
    private Typeface typeface1;

    @ColorRes
    private int textColor2ResId;
    private ColorStateList textColorList2;
    private Typeface typeface2;
    private int drawablePadding = 0;
    /**
     * 1 centres the text together with its drawables as one group; other values centre the text
     * alone and hang the drawables off its sides. drawableLocation, declared above, picks which
     * text the drawables follow: 0 for text1, 1 for text2.
     */
    private int centerMode = 0;

    private final TextPaint textPaint1;
    private final TextPaint textPaint2;
    private BackgroundSkinHelper backgroundSkinHelper;

    public TwoTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sample strings for the layout editor; the attributes read below still override them.
        if (isInEditMode()) {
            text1 = "2-1/3-1/4-1";
            text2 = "19.00";
        }

        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.TwoTextView);
        try {
            this.drawableLocation = a.getInt(Styleable.TwoTextView_drawable_location, drawableLocation);
            this.centerMode = a.getInt(Styleable.TwoTextView_center_mode, centerMode);

            this.orientation = a.getInt(Styleable.TwoTextView_android_orientation, orientation);
            // getDimensionPixelSize rounds the extra spacing to whole pixels.
            this.lineSpacing = a.getDimensionPixelSize(Styleable.TwoTextView_android_lineSpacingExtra, (int) lineSpacing);

            loadDrawableHolder(0, a, Styleable.TwoTextView_android_drawableStart, Styleable.TwoTextView_drawableStart_width, Styleable.TwoTextView_drawableStart_height);
            loadDrawableHolder(1, a, Styleable.TwoTextView_android_drawableEnd, Styleable.TwoTextView_drawableEnd_width, Styleable.TwoTextView_drawableEnd_height);

            //加载锁相关
            lockResId = a.getResourceId(Styleable.TwoTextView_lock, -1);
            // Pixel gap between each drawable and its text, also counted in the centred group
            // width.
            this.drawablePadding = a.getDimensionPixelSize(Styleable.TwoTextView_drawablePadding, this.drawablePadding);
            lockMode = a.getInt(Styleable.TwoTextView_lock_mode, lockMode);

            // Resolved before the size attributes so that an unset width or height can fall back
            // to the drawable's intrinsic size below.
            lockDrawable = resolveDrawable(lockResId);
            lockWidth = a.getDimensionPixelSize(Styleable.TwoTextView_lock_width, lockWidth);
            lockHeight = a.getDimensionPixelSize(Styleable.TwoTextView_lock_height, lockHeight);
            if (lockDrawable != null) {
                if (lockWidth == -1) lockWidth = lockDrawable.getIntrinsicWidth();
                if (lockHeight == -1) lockHeight = lockDrawable.getIntrinsicHeight();
            }
            //加载文本1
            textColor1ResId = a.getResourceId(Styleable.TwoTextView_textColor1, -1);
            // -1 from getResourceId means no colour; the id is kept so refreshResources can
            // resolve it again.
            textColorList1 = resolveColorStateList(textColor1ResId);
            if (a.hasValue(Styleable.TwoTextView_text1))
                text1 = a.getString(Styleable.TwoTextView_text1);
            if (a.hasValue(Styleable.TwoTextView_textSize1))
                text1Size = a.getDimensionPixelSize(Styleable.TwoTextView_textSize1, (int) text1Size);
            // Called while typeface1 is still null, so a style-only result uses the default
            // family.
            typeface1 = resolveTypeface(a, Styleable.TwoTextView_typeface1, Styleable.TwoTextView_textStyle1);

            //加载文本2
            if (a.hasValue(Styleable.TwoTextView_text2))
                text2 = a.getString(Styleable.TwoTextView_text2);
            textColor2ResId = a.getResourceId(Styleable.TwoTextView_textColor2, -1);
            textColorList2 = resolveColorStateList(textColor2ResId);
            if (a.hasValue(Styleable.TwoTextView_textSize2))
                text2Size = a.getDimensionPixelSize(Styleable.TwoTextView_textSize2, (int) text2Size);
            // resolveTypeface builds style variants on typeface1, so when no font asset is given,
            // text2 gets text1's family with its own style.
            typeface2 = resolveTypeface(a, Styleable.TwoTextView_typeface2, Styleable.TwoTextView_textStyle2);

            // 初始化画笔
            textPaint1 = new TextPaint();
            // Only the default colour of each state list is applied, so the text colour does not
            // follow view states such as pressed.
            textPaint1.setTextSize(this.text1Size);
            textPaint1.setTypeface(this.typeface1);
            if (this.textColorList1 != null)
                textPaint1.setColor(textColorList1.getDefaultColor());
            textPaint2 = new TextPaint();
            textPaint2.setTextSize(this.text2Size);
            textPaint2.setTypeface(this.typeface2);
            if (this.textColorList2 != null)
                textPaint2.setColor(textColorList2.getDefaultColor());

            // The skin helper is skipped in the layout editor, which is why refreshResources and
            // setBackgroundResource check it for null.
            if (!isInEditMode()) {
                backgroundSkinHelper = new BackgroundSkinHelper(this);
                backgroundSkinHelper.loadAttributes(attrs, defStyleAttr);
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a resource lookup throws.
            a.recycle();
        }
    }


    /**
     * Fills only a width or height of -1 or 0 with the drawable's intrinsic size, so an explicit
     * attribute size, or one already filled in for an earlier drawable, is kept.
     */
    private void initHolderSize(DrawableHolder drawableHolder) {
        if (drawableHolder.drawable != null) {
            if (drawableHolder.width == -1 || drawableHolder.width == 0) {
                drawableHolder.width = drawableHolder.drawable.getIntrinsicWidth();
            }
            if (drawableHolder.height == -1 || drawableHolder.height == 0) {
                drawableHolder.height = drawableHolder.drawable.getIntrinsicHeight();
            }
        }
    }

    /**
     * Treats -1 and 0 as no colour and returns null. The skin-aware ColorUtils lookup is tried
     * first; any exception, including the one thrown in edit mode, falls back to ContextCompat.
     */
    private ColorStateList resolveColorStateList(@ColorRes int colorResId) {
        ColorStateList colorStateList = null;
        if (colorResId != -1 && colorResId != 0) {
            //初始化textColor
            try {
                if (isInEditMode()) throw new RuntimeException();
                colorStateList = ColorUtils.getColorStateList(getContext(), colorResId);
            } catch (Exception e) {
                colorStateList = ContextCompat.getColorStateList(getContext(), colorResId);
            }
        }
        return colorStateList;
    }

    /**
     * Same rules as resolveColorStateList: -1 or 0 gives null; otherwise ColorUtils is tried
     * first, with ContextCompat as the fallback.
     */
    private Drawable resolveDrawable(@DrawableRes int drawableId) {
        Drawable drawable = null;
        if (drawableId != -1 && drawableId != 0) {
            try {
                if (isInEditMode()) throw new RuntimeException();
                drawable = ColorUtils.getDrawable(getContext(), drawableId);
            } catch (Exception e) {
                drawable = ContextCompat.getDrawable(getContext(), drawableId);
            }
        }
        return drawable;
    }

    /**
     * A non-empty font name loads that asset file. Otherwise the style attribute picks normal (0),
     * bold (1) or italic (2) on typeface1's family. Any other style value returns null, leaving
     * the paint on its default typeface, and an exception such as an unloadable asset yields the
     * normal style.
     */
    private Typeface resolveTypeface(TypedArray attrs, int typeFaceAttrId, int textStyleAttrId) {
        Typeface tf = null;
        try {
            String fontName = attrs.getString(typeFaceAttrId);
            if (!TextUtils.isEmpty(fontName)) {
                tf = Typeface.createFromAsset(getContext().getAssets(), fontName);
            }
            if (tf == null) {
                final int styleIndex = attrs.getInt(textStyleAttrId, 0);
                switch (styleIndex) {
                    case 0:
                        return Typeface.create(this.typeface1, Typeface.NORMAL);
                    case 1:
                        return Typeface.create(this.typeface1, Typeface.BOLD);
                    case 2:
                        return Typeface.create(this.typeface1, Typeface.ITALIC);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getTypeface error!", e);
            return Typeface.create(this.typeface1, Typeface.NORMAL);
        }
        return tf;
    }

    /**
     * Builds holder i from a drawable attribute and optional size attributes; sizes left at -1 are
     * then filled from the drawable by initHolderSize.
     */
    private void loadDrawableHolder(int i, TypedArray a, int drawableResAttr, int drawableHolderWidthAttr, int drawableHolderHeightAttr) {
        DrawableHolder drawableHolder = new DrawableHolder();
        drawableHolder.resId = a.getResourceId(drawableResAttr, -1);
        drawableHolder.drawable = resolveDrawable(drawableHolder.resId);
        drawableHolder.width = a.getDimensionPixelSize(drawableHolderWidthAttr, -1);
        drawableHolder.height = a.getDimensionPixelSize(drawableHolderHeightAttr, -1);
        initHolderSize(drawableHolder);
        drawableHolders[i] = drawableHolder;
    }

    /**
     * @return 返回使用的DisplayMetrics，或者返回系统的，具体情况则要取决于您的UI了
     */
    @NonNull
    private DisplayMetrics getDisplayMetricsOrSystem() {
        Context context = getContext();
        Resources resources;
        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }
        return resources.getDisplayMetrics();
    }

    /**
     * A null string yields an empty rect, so layout and drawing treat missing text as zero size.
     * For real text the rect is relative to the baseline; for example, top -30 and bottom 8 give a
     * height of 38.
     */
    public Rect measureText(Paint textPaint, String text) {
        if (text == null) {
            return new Rect(0, 0, 0, 0);
        }
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * A matching id returns at once, and 0 or -1 clears the drawable and stores 0. The holder
     * keeps any width and height set for an earlier drawable, so a 48 px icon replacing one sized
     * 24 is still drawn at 24. The view redraws only when refresh is true, and layout is never
     * requested.
     */
    public void updateLeftDrawable(@DrawableRes int drawableId, boolean refresh) {
        DrawableHolder holder = drawableHolders[0];
        if (drawableId == holder.resId) return;
        if (drawableId == 0 || drawableId == -1) {
            holder.drawable = null;
            holder.resId = 0;
        } else {
            holder.resId = drawableId;
            holder.drawable = resolveDrawable(holder.resId);
            initHolderSize(drawableHolders[0]);
        }
        if (refresh) invalidate();
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    /**
     * Same rules as updateLeftDrawable, applied to the end slot.
     */
    public void updateRightDrawable(@DrawableRes int drawableId, boolean refresh) {
        DrawableHolder holder = drawableHolders[1];
        if (drawableId == holder.resId) return;
        if (drawableId == 0 || drawableId == -1) {
            holder.drawable = null;
            holder.resId = 0;
        } else {
            holder.resId = drawableId;
            holder.drawable = resolveDrawable(holder.resId);
            initHolderSize(drawableHolders[1]);
        }
        if (refresh) invalidate();
    }

    /**
     * refresh controls only re-measuring; the view always redraws. With refresh false, the old
     * text2Bounds are used to place the new text, and since layout is not requested the measured
     * size stays as it was.
     */
    public void updateText2(String text2, boolean refresh) {
        this.text2 = text2;
        if (refresh) {
            this.text2Bounds = measureText(this.textPaint2, this.text2);
        }
        invalidate();
    }

    /**
     * Unlike updateTextColor2, there is no same-id shortcut here. If the id resolves to null, the
     * paint keeps its previous colour.
     */
    public void updateTextColor1(@ColorRes int colorId, boolean refresh) {
        textColor1ResId = colorId;
        this.textColorList1 = resolveColorStateList(colorId);
        if (this.textColorList1 != null) {
            this.textPaint1.setColor(textColorList1.getDefaultColor());
        }
        if (refresh) invalidate();
    }

    public void updateTextColor2(@ColorRes int colorId, boolean refresh) {
        // An unchanged id returns early, so neither the colour list nor the paint is touched.
        if (this.textColor2ResId == colorId) return;
        this.textColor2ResId = colorId;
        this.textColorList2 = resolveColorStateList(colorId);
        if (this.textColorList2 != null) {
            this.textPaint2.setColor(textColorList2.getDefaultColor());
        }
        if (refresh) invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int widthPixels = getWidth();
        int heightPixels = getHeight();
        // Lock mode 0 hides everything else: the lock is centred in the view, and no text or
        // drawable is drawn.
        if (locked && lockMode == 0) {
            if (lockDrawable != null) {
                int left = (int) ((widthPixels - lockWidth) / 2f);
                int top = (int) ((heightPixels - lockHeight) / 2f);
                lockDrawable.setBounds(left, top, left + lockWidth, top + lockHeight);
                lockDrawable.draw(canvas);
            }
            return;
        }
        float drawX1;
        float drawY1;
        float drawX2 = 0f;
        float drawY2;
        // 左侧图标在居中模式下的起始横坐标
        float centerXDrawable;
        if (text1 != null) {
            if (orientation == LinearLayout.VERTICAL) {
                if (drawableLocation == 0 && centerMode == 1) {
                    // Width of the centred group is the text plus each present drawable and its
                    // padding. Example: width 200, text 60, start icon 20, padding 4 and no end
                    // icon give sum 84, group start (200-84)/2 = 58 and text x 58+24 = 82.
                    int sumWidth = text1Bounds.width();
                    sumWidth += drawableHolders[0].drawable != null ? (drawableHolders[0].width + drawablePadding) : 0;
                    sumWidth += drawableHolders[1].drawable != null ? (drawableHolders[1].width + drawablePadding) : 0;
                    centerXDrawable = (widthPixels - sumWidth) / 2f;
                    drawX1 = centerXDrawable + (drawableHolders[0].drawable != null ? (drawableHolders[0].width + drawablePadding) : 0);

                } else {
                    //横向居中
                    drawX1 = (widthPixels - text1Bounds.width()) / 2f;
                    centerXDrawable = 0f;
                }
                //纵向居中
                drawY1 = (heightPixels - (text1Bounds.height() + lineSpacing + text2Bounds.height())) / 2f;
                // drawY1 centres both lines plus spacing as one block, and drawY2 starts below
                // text1. Height 100, line heights 30 and 20 and spacing 10 give drawY1 20 and
                // drawY2 60. Both are top edges, not baselines.
                drawY2 = lineSpacing + drawY1 + text1Bounds.height();
            } else {
                // Side by side, text1 starts at the start padding and each string is centred
                // vertically on its own.
                drawX1 = getPaddingStart();
                drawY1 = (heightPixels - text1Bounds.height()) / 2f;
                drawY2 = (heightPixels - text2Bounds.height()) / 2f;
                centerXDrawable = 0f;
            }
            // With no second line, text1 is re-centred alone, overriding the stacked position
            // above.
            if (text2 == null) {
                drawY1 = (heightPixels - text1Bounds.height()) / 2f;
            }
            // Subtracting bounds.top turns the top edge into a baseline: top -30 and drawY1 20
            // draw at baseline 50.
            canvas.drawText(text1, drawX1, drawY1 - text1Bounds.top, textPaint1);
        } else {
            // With no text1, text2 is centred vertically alone and the text1 coordinates are zero.
            drawY2 = (heightPixels - text2Bounds.height()) / 2f;
            centerXDrawable = 0f;
            drawX1 = 0f;
            drawY1 = 0f;
        }
        // Here lockMode is not 0, so text1 is already drawn and the lock takes text2's place at
        // drawY2. No drawables are drawn after it.
        if (locked) {
            if (lockDrawable != null) {
                int left;
                if (orientation == LinearLayout.VERTICAL) {
                    //解锁按钮居中
                    left = (int) ((widthPixels - lockWidth) / 2f);
                } else {
                    // Side by side, the lock's left edge is the width minus half of text2's width,
                    // taking that width as at least 100: width 300 and text2 width 60 give 300 -
                    // 50 = 250.
                    left = widthPixels - Math.max(text2Bounds.width(), 100) / 2;
                }
                int top = (int) drawY2;
                lockDrawable.setBounds(left, top, left + lockWidth, top + lockHeight);
                lockDrawable.draw(canvas);
            }
            return;
        } else if (text2 != null) {
            if (text1 != null) {
                //1.有两个
                if (orientation == LinearLayout.VERTICAL) {
                    if (drawableLocation == 1 && centerMode == 1) {
                        int sumWidth = text2Bounds.width();
                        sumWidth += drawableHolders[0].drawable != null ? (drawableHolders[0].width + drawablePadding) : 0;
                        sumWidth += drawableHolders[1].drawable != null ? (drawableHolders[1].width + drawablePadding) : 0;
                        centerXDrawable = (widthPixels - sumWidth) / 2f;
                        drawX2 = centerXDrawable + (drawableHolders[0].drawable != null ? (drawableHolders[0].width + drawablePadding) : 0);
                    } else {
                        //横向居中
                        drawX2 = (widthPixels - text2Bounds.width()) / 2f;
                    }
                } else {
                    // Side by side with both texts, text2 is right-aligned inside the end padding.
                    drawX2 = widthPixels - text2Bounds.width() - getPaddingRight();
                }
            } else {
                // With text1 absent, orientation is ignored and text2 is always centred
                // horizontally, or grouped with its drawables in centre mode.
                if (drawableLocation == 1 && centerMode == 1) {
                    int sumWidth = text2Bounds.width();
                    sumWidth += drawableHolders[0].drawable != null ? (drawableHolders[0].width + drawablePadding) : 0;
                    sumWidth += drawableHolders[1].drawable != null ? (drawableHolders[1].width + drawablePadding) : 0;
                    centerXDrawable = (widthPixels - sumWidth) / 2f;
                    drawX2 = centerXDrawable + (drawableHolders[0].drawable != null ? (drawableHolders[0].width + drawablePadding) : 0);
                } else {
                    //横向居中
                    drawX2 = (widthPixels - text2Bounds.width()) / 2f;
                }
            }

            canvas.drawText(text2, drawX2, drawY2 - text2Bounds.top, textPaint2);
        }
        // Drawables follow the text chosen by drawableLocation and are skipped when that text is
        // missing.
        if (text1 == null && drawableLocation == 0) {
            return;
        }
        if (text2 == null && drawableLocation == 1) {
            return;
        }
        if (drawableHolders[0].drawable != null) {
            int left;
            float top;
            if (drawableLocation == 0) {
                // Centred on the text's box; the difference is halved with integer division, so an
                // odd difference drops half a pixel.
                top = drawY1 + (text1Bounds.height() - drawableHolders[0].height) / 2;
                left = (int) (drawX1 - drawableHolders[0].width - drawablePadding);
            } else {
                top = drawY2 + (text2Bounds.height() - drawableHolders[0].height) / 2;
                left = (int) (drawX2 - drawableHolders[0].width - drawablePadding);
            }
            // In centre mode the group's left edge is used. When the grouped branch was not taken
            // for this text, centerXDrawable is 0 and the icon sits at x 0.
            if (this.centerMode == 1) {
                left = (int) centerXDrawable;
            }
            drawableHolders[0].drawable.setBounds(left, (int) top, left + drawableHolders[0].width, (int) top + drawableHolders[0].height);
            drawableHolders[0].drawable.draw(canvas);
        }
        // The end drawable always follows the text's right edge plus padding, whatever the centre
        // mode.
        if (drawableHolders[1].drawable != null) {
            int left;
            float drawTop;
            if (drawableLocation == 0) {
                left = (int) (drawX1 + text1Bounds.width() + drawablePadding);//文字的宽度+margin
                drawTop = drawY1 + (text1Bounds.height() - drawableHolders[1].height) / 2;
            } else {
                left = (int) (drawX2 + text2Bounds.width() + drawablePadding);//文字的宽度+margin
                drawTop = drawY2 + (text2Bounds.height() - drawableHolders[1].height) / 2;
            }
            int top = (int) drawTop;
            drawableHolders[1].drawable.setBounds(left, top, left + drawableHolders[1].width, top + drawableHolders[1].height);
            drawableHolders[1].drawable.draw(canvas);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Bounds are measured here only when still null; later text changes rely on the setters to
        // refresh them.
        if (text1Bounds == null) {
            text1Bounds = measureText(this.textPaint1, this.text1);
        }
        if (text2Bounds == null) {
            text2Bounds = measureText(this.textPaint2, this.text2);
        }
        int finalHeight = 0;
        if (heightMode == MeasureSpec.EXACTLY) {
            finalHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Wrapped height stacks both lines plus spacing and vertical padding, even in
            // side-by-side layout. AT_MOST is treated like UNSPECIFIED, so the size is not clamped
            // to the parent's limit.
            finalHeight = (int) (text1Bounds.height() + text2Bounds.height() + getPaddingTop() + getPaddingBottom() + lineSpacing);
        }
        int finalWidth = 0;
        if (widthMode == MeasureSpec.EXACTLY) {
            finalWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            // Drawable and lock sizes are not added to the wrapped width.
            if (orientation == LinearLayout.VERTICAL) {
                finalWidth = Math.max(text1Bounds.width(), text2Bounds.width()) + getPaddingRight() + getPaddingLeft();
            } else {
                finalWidth = (int) (text1Bounds.width() + text2Bounds.width() + getPaddingRight() + getPaddingLeft() + lineSpacing);
            }
        }
        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    public void refreshResources() {
        // Re-resolves every stored id so a skin change picks up new drawables and colour lists,
        // then lets the background helper reapply its skin. Holder and lock sizes are kept, and
        // nothing here invalidates the view.
        this.lockDrawable = resolveDrawable(lockResId);
        if (this.drawableHolders != null) {
            for (DrawableHolder drawableHolder : drawableHolders) {
                drawableHolder.drawable = resolveDrawable(drawableHolder.resId);
            }
        }
        this.textColorList1 = resolveColorStateList(textColor1ResId);
        this.textColorList2 = resolveColorStateList(textColor2ResId);
        if (backgroundSkinHelper != null) {
            backgroundSkinHelper.applySkin();
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        // Also records the id with the skin helper so a later applySkin uses this background.
        super.setBackgroundResource(resid);
        if (backgroundSkinHelper != null) {
            backgroundSkinHelper.setBackgroundRes(resid);
        }
    }

    public void setLeftDrawable(@DrawableRes int drawableId) {
        updateLeftDrawable(drawableId, true);
    }

    /**
     * Neither lock setter redraws the view.
     */
    public void setLockMode(int lockMode) {
        this.lockMode = lockMode;
    }

    public void setLockResourceId(int lockResId) {
        // lockWidth and lockHeight keep their values from construction, so the new drawable is
        // drawn at that size.
        this.lockResId = lockResId;
        this.lockDrawable = resolveDrawable(lockResId);
    }

    public void setRightDrawable(@DrawableRes int drawableId) {
        updateRightDrawable(drawableId, true);
    }

    public void setText1(String text1) {
        // Re-measures text1 and redraws, but does not request layout, so the view keeps its
        // measured size.
        this.text1 = text1;
        this.text1Bounds = measureText(this.textPaint1, this.text1);
        invalidate();
    }

    public void setText2(String text2) {
        updateText2(text2, true);
    }

    public void setTextColor1(@ColorRes int colorId) {
        updateTextColor1(colorId, true);
    }

    public void setTextColor2(@ColorRes int colorId) {
        updateTextColor2(colorId, true);
    }

    /**
     * width and height are in pixels; -1 or 0 before initHolderSize means the drawable's intrinsic
     * size is used. resId 0 marks an empty slot after a clear.
     */
    private static class DrawableHolder {
        @DrawableRes
        int resId;
        Drawable drawable;
        int width;
        int height;
    }

}
