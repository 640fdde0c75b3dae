/*
 * Builds a TextView background from styled attributes and sizes its four compound drawables. With
 * a shape type, the background is a GradientDrawable with solid or gradient fill, corners, stroke
 * and ring sizes; otherwise the existing background is used. Either one is wrapped in a
 * StateListDrawable when pressed, focused, selected, checkable, checked or enabled drawables are
 * given. The constructor reads every attribute into fields, then applyStyle runs applyBackground,
 * applyCompoundDrawables and the helper in that order. Resource ids are kept beside literal values
 * and resolved again on each build, with sanitizeResId deciding which ids count as set, and
 * compound drawables can later be set directly or by URL through a lazily created ImageLoader.
 */
package com.fenlelia.vip.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import helpers.PowerHelper;

import java.util.ArrayList;
import java.util.List;

import lifecycle.BannerLifecycle;


import skin.ColorUtils;

import app.resources2.Styleable;

public class PowerTextView extends AppCompatTextView implements BannerLifecycle {

    /**
     * One holder per side, indexed 0 left, 1 top, 2 right, 3 bottom to match the
     * setCompoundDrawables argument order; the constructor fills all four before anything reads
     * them.
     */
    private final DrawableHolder[] drawableHolders = new DrawableHolder[4];
    private PowerHelper helper;
    private ImageLoaderFactory imageLoaderFactory;
    private ImageLoader imageLoader;
    /**
     * When non-zero after sanitizing, getBackground resolves this id instead of returning the
     * background installed on the view.
     */
    private int backgroundRes;//背景图
    /**
     * -1 means no generated shape, so createShapeDrawable returns getBackground; any other value
     * goes to GradientDrawable.setShape.
     */
    private int bgShapeType;
    /**
     * All radii use -1 for unset; per-corner values take precedence over bgRadius.
     */
    private float bgRadius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private ColorStateList solidColor;//背景色
    /**
     * Each resource id field wins over its literal counterpart and is resolved again on every
     * build; the literal is read only when the id is 0.
     */
    private int solidResId;
    private GradientDrawable.Orientation gradientOrientation;
    private int startColor;
    private int startColorResId;
    private int centerColor;
    private int centerColorResId;
    private int endColor;
    private int endColorResId;
    private int strokeWidth;//边线
    private ColorStateList strokeColor;
    private int strokeColorResId;
    private int strokeDash;
    private int strokeGap;
    /**
     * Ring sizes, used only for shape type 3 on API 29 and newer; the two ratios are applied only
     * when above 0, while thickness and innerRadius are passed as read, -1 included.
     */
    private int innerRadius;
    private int thickness;
    private float thicknessRatio;
    private float innerRadiusRatio;
    private Drawable pressedDrawable;//同时需要多种图构架成的背景，先按压状态、聚焦、选中
    private int pressedResId;
    private Drawable checkableDrawable;
    private int checkableResId;
    private Drawable checkedDrawable;
    private int checkedResId;
    private Drawable selectedDrawable;
    private int selectedResId;
    private Drawable focusedDrawable;
    private int focusedResId;
    private Drawable enabledDrawable;
    private int enabledResId;

    public PowerTextView(@NonNull Context context) {
        this(context, null);
    }

    public PowerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PowerTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A failure while creating or loading the helper is swallowed and helper stays null. That
        // switches resolveColor, resolveColorStateList and resolveDrawable to ContextCompat, and
        // makes applyCompoundDrawables read the view's own compound drawables.
        try {
            helper = new PowerHelper(this);
            helper.loadFromAttributes(attrs, defStyleAttr);
        } catch (Throwable e) {
            helper = null;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.PowerTextView);
        // Indices 0, 2, 1, 3 put the left, right, top and bottom sizes into the slots
        // setCompoundDrawables expects.
        setDrawableBounds(
                0,
                ta,
                Styleable.PowerTextView_drawableLeft_width,
                Styleable.PowerTextView_drawableLeft_height
        );
        setDrawableBounds(
                2,
                ta,
                Styleable.PowerTextView_drawableRight_width,
                Styleable.PowerTextView_drawableRight_height
        );
        setDrawableBounds(
                1,
                ta,
                Styleable.PowerTextView_drawableTop_width,
                Styleable.PowerTextView_drawableTop_height
        );
        setDrawableBounds(
                3,
                ta,
                Styleable.PowerTextView_drawableBottom_width,
                Styleable.PowerTextView_drawableBottom_height
        );

        int bgResId = Styleable.PowerTextView_android_background;
        // Only an explicit background attribute sets backgroundRes; without it the field stays 0
        // and getBackground returns the view's own background.
        if (ta.hasValue(bgResId)) {
            backgroundRes = ta.getResourceId(bgResId, 0);
        }
        bgShapeType = ta.getInt(Styleable.PowerTextView_bgShapeType, -1);
        // getDimensionPixelSize returns whole pixels, stored into float fields; the -1 default
        // marks an attribute that was not given.
        bgRadius = ta.getDimensionPixelSize(Styleable.PowerTextView_bg_radius, -1);
        topLeftRadius = ta.getDimensionPixelSize(Styleable.PowerTextView_bg_topLeftRadius, -1);
        topRightRadius = ta.getDimensionPixelSize(Styleable.PowerTextView_bg_topRightRadius, -1);
        bottomLeftRadius = ta.getDimensionPixelSize(Styleable.PowerTextView_bg_bottomLeftRadius, -1);
        bottomRightRadius = ta.getDimensionPixelSize(Styleable.PowerTextView_bg_bottomRightRadius, -1);
        int solidResId = Styleable.PowerTextView_bg_solid;
        // A color referenced by resource keeps its id and is resolved later in
        // createShapeDrawable; an inline color yields id 0 and is read directly.
        this.solidResId = ta.getResourceId(solidResId, 0);
        if (this.solidResId == 0) {
            solidColor = ta.getColorStateList(solidResId);
        }
        int angle = ta.getInt(Styleable.PowerTextView_bg_gradientAngle, 0);
        // Values other than 1 to 7 give TOP_BOTTOM.
        gradientOrientation = toOrientation(angle);

        int startColorResId = Styleable.PowerTextView_bgStartColor;
        this.startColorResId = ta.getResourceId(startColorResId, 0);
        if (this.startColorResId == 0) {
            // The -1 default is what createShapeDrawable treats as an absent color.
            startColor = ta.getColor(startColorResId, -1);
        }

        int centerColorResId = Styleable.PowerTextView_bgCenterColor;
        this.centerColorResId = ta.getResourceId(centerColorResId, 0);
        if (this.centerColorResId == 0) {
            centerColor = ta.getColor(centerColorResId, -1);
        }

        int endColorResId = Styleable.PowerTextView_bgEndColor;
        this.endColorResId = ta.getResourceId(endColorResId, 0);
        if (this.endColorResId == 0) {
            endColor = ta.getColor(endColorResId, -1);
        }
        strokeWidth = ta.getDimensionPixelSize(Styleable.PowerTextView_bg_stroke, -1);
        int strokeColorResId = Styleable.PowerTextView_bg_strokeColor;
        this.strokeColorResId = ta.getResourceId(strokeColorResId, 0);
        if (this.strokeColorResId == 0) {
            strokeColor = ta.getColorStateList(strokeColorResId);
        }
        strokeDash = ta.getDimensionPixelSize(Styleable.PowerTextView_bg_strokeDash, 0);
        strokeGap = ta.getDimensionPixelSize(Styleable.PowerTextView_bg_strokeGap, 0);
        innerRadius = ta.getDimensionPixelSize(Styleable.PowerTextView_bg_innerRadius, -1);
        thickness = ta.getDimensionPixelSize(Styleable.PowerTextView_bg_thickness, -1);
        innerRadiusRatio = ta.getFloat(Styleable.PowerTextView_bg_innerRadiusRatio, -1);
        thicknessRatio = ta.getFloat(Styleable.PowerTextView_bg_thicknessRatio, -1);
        // State drawables follow the same id-or-literal rule; createStateDrawable resolves
        // whichever one is set.
        int pressRedId = Styleable.PowerTextView_bg_pressed;
        pressedResId = ta.getResourceId(pressRedId, 0);
        if (pressedResId == 0) {
            pressedDrawable = ta.getDrawable(pressRedId);
        }
        int checkedResId = Styleable.PowerTextView_bg_checked;
        this.checkedResId = ta.getResourceId(checkedResId, 0);
        if (this.checkedResId == 0) {
            checkedDrawable = ta.getDrawable(checkedResId);
        }
        int checkableResId = Styleable.PowerTextView_bg_checkable;
        this.checkableResId = ta.getResourceId(checkableResId, 0);
        if (this.checkableResId == 0) {
            checkableDrawable = ta.getDrawable(checkableResId);
        }
        int selectedResId = Styleable.PowerTextView_bg_selected;
        this.selectedResId = ta.getResourceId(selectedResId, 0);
        if (this.selectedResId == 0) {
            selectedDrawable = ta.getDrawable(selectedResId);
        }
        int focusedResId = Styleable.PowerTextView_bg_focused;
        this.focusedResId = ta.getResourceId(focusedResId, 0);
        if (this.focusedResId == 0) {
            focusedDrawable = ta.getDrawable(focusedResId);
        }
        int enabledResId = Styleable.PowerTextView_bg_enabled;
        this.enabledResId = ta.getResourceId(enabledResId, 0);
        if (this.enabledResId == 0) {
            enabledDrawable = ta.getDrawable(enabledResId);
        }
        ta.recycle();
        // Runs only after every attribute field is filled, since the build reads them all.
        applyStyle();
    }

    /**
     * Builds the shape, or falls back to the existing background, and wraps it in a state list if
     * any state drawable exists. Padding is captured and restored because installing a background
     * can replace the view's padding with the drawable's own. A null result leaves the current
     * background untouched.
     */
    private void applyBackground() {
        Drawable drawable = createShapeDrawable();
        drawable = createStateDrawable(drawable);
        if (drawable != null) {
            int paddingStart = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingEnd = getPaddingRight();
            int paddingBottom = getPaddingBottom();
            ViewCompat.setBackground(this, drawable);
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
    }

    /**
     * Takes drawables from the helper outside layout preview, otherwise from the view, reading
     * four entries in left, top, right, bottom order. A holder size of 0 is filled from the
     * drawable's intrinsic size and kept; for example, a 24x24 icon with no size attributes fixes
     * that side at 24x24 for later setDrawable calls. Null entries clear their side.
     */
    private void applyCompoundDrawables() {
        Drawable[] drawables;
        if (helper != null && !isInEditMode()) {
            drawables = helper.resolveCompoundDrawables();
        } else {
            drawables = getCompoundDrawables();
        }

        if (drawables == null) return;
        for (int i = 0; i < 4; i++) {
            Drawable source = drawables[i];
            if (source != null) {
                if (drawableHolders[i].width == 0)
                    drawableHolders[i].width = source.getIntrinsicWidth();
                if (drawableHolders[i].height == 0)
                    drawableHolders[i].height = drawables[i].getIntrinsicHeight();
                drawables[i].setBounds(
                        0,
                        0,
                        drawableHolders[i].width,
                        drawableHolders[i].height
                );
            }
            drawableHolders[i].drawable = drawables[i];
        }
        setCompoundDrawables(
                drawableHolders[0].drawable,
                drawableHolders[1].drawable,
                drawableHolders[2].drawable,
                drawableHolders[3].drawable
        );
    }

    /**
     * Returns 0, meaning unset, for any id whose hexadecimal text starts with 1; 0x7f080012 gives
     * "7f080012" and is returned unchanged, 0 gives "0" and stays 0, and negative ids start with f
     * and pass through.
     */
    private int sanitizeResId(int resId) {
        String value = Integer.toHexString(resId);
        if (value.startsWith("1")) {
            return 0;
        }
        return resId;
    }

    /**
     * Produces the eight values setCornerRadii expects, an x and y pair per corner in top-left,
     * top-right, bottom-right, bottom-left order. Returns null when no corner is set, so bgRadius
     * can apply. Once any corner is set the rest default to 0; only topLeftRadius 8 gives [8, 8,
     * 0, 0, 0, 0, 0, 0].
     */
    private float[] getCorners() {
        float[] corners = null;
        if (topLeftRadius != -1) {
            corners = new float[8];
            corners[0] = topLeftRadius;
            corners[1] = topLeftRadius;
        }
        if (topRightRadius != -1) {
            if (corners == null) {
                corners = new float[8];
            }
            corners[2] = topRightRadius;
            corners[3] = topRightRadius;
        }
        if (bottomRightRadius != -1) {
            if (corners == null) {
                corners = new float[8];
            }
            corners[4] = bottomRightRadius;
            corners[5] = bottomRightRadius;
        }
        if (bottomLeftRadius != -1) {
            if (corners == null) {
                corners = new float[8];
            }
            corners[6] = bottomLeftRadius;
            corners[7] = bottomLeftRadius;
        }
        return corners;
    }

    /**
     * The loader is created once, from the factory if one is set, else as DefaultImageLoader, and
     * reused afterwards; a factory set after the first URL load is therefore ignored.
     */
    private ImageLoader getImageLoader() {
        if (imageLoaderFactory != null && imageLoader == null) {
            imageLoader = imageLoaderFactory.create();
        }
        if (imageLoader == null) {
            imageLoader = new DefaultImageLoader();
        }
        return imageLoader;
    }

    /**
     * Maps 0 to 7 onto the eight GradientDrawable orientations; 2 gives RIGHT_LEFT, and every
     * other value shares the TOP_BOTTOM default.
     */
    private GradientDrawable.Orientation toOrientation(int which) {
        switch (which) {
            case 0:
            default:
                return GradientDrawable.Orientation.TOP_BOTTOM;

            case 1:
                return GradientDrawable.Orientation.TR_BL;

            case 2:
                return GradientDrawable.Orientation.RIGHT_LEFT;

            case 3:
                return GradientDrawable.Orientation.BR_TL;

            case 4:
                return GradientDrawable.Orientation.BOTTOM_TOP;

            case 5:
                return GradientDrawable.Orientation.BL_TR;

            case 6:
                return GradientDrawable.Orientation.LEFT_RIGHT;

            case 7:
                return GradientDrawable.Orientation.TL_BR;
        }

    }

    /**
     * Creates a fresh holder for the slot; a missing attribute yields 0, which later code reads as
     * the cue to use the intrinsic size.
     */
    private void setDrawableBounds(int index, TypedArray a, int attrWidth, int attrHeight) {
        DrawableHolder holder = new DrawableHolder();
        holder.width = a.getDimensionPixelSize(attrWidth, 0);
        holder.height = a.getDimensionPixelSize(attrHeight, 0);
        drawableHolders[index] = holder;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Also the BannerLifecycle entry point, so each call rebuilds the background and compound
     * drawables from the current fields before the helper applies.
     */
    @Override
    public void applyStyle() {
        applyBackground();
        applyCompoundDrawables();
        if (helper != null)
            helper.apply();
    }

    /**
     * Records the id so getBackground resolves it, then rebuilds so any shape or state list
     * replaces the plain background super just installed.
     */
    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        this.backgroundRes = resId;
        applyBackground();
    }

    /**
     * 根据已提交参数生成背景图Shape
     *
     * @return Drawable
     */
    public Drawable createShapeDrawable() {
        // With no shape type the result is getBackground, which may be resolved from
        // backgroundRes.
        if (bgShapeType == -1)
            return getBackground();

        // Colors are gathered in start, center, end order, a resource id taking precedence over a
        // literal; start red and end blue with no center give a two-color gradient along
        // gradientOrientation.
        List<Integer> colors = new ArrayList<>(4);
        if (sanitizeResId(startColorResId) != 0) {
            colors.add(resolveColor(startColorResId));
        } else if (startColor != -1) {
            colors.add(startColor);
        }
        if (sanitizeResId(centerColorResId) != 0) {
            colors.add(resolveColor(centerColorResId));
        } else if (centerColor != -1) {
            colors.add(centerColor);
        }
        if (sanitizeResId(endColorResId) != 0) {
            colors.add(resolveColor(endColorResId));
        } else if (endColor != -1) {
            colors.add(endColor);
        }

        int size = colors.size();
        GradientDrawable gd;
        // With no colors a plain GradientDrawable is made, and only solidColor, if any, fills it.
        if (0 != size) {
            int[] argbs = new int[size];
            for (int i = 0; i < size; i++) {
                argbs[i] = colors.get(i);
            }
            gd = new GradientDrawable(gradientOrientation, argbs);
        } else {
            gd = new GradientDrawable();
        }
        gd.setShape(bgShapeType);
        float[] corners = getCorners();
        if (corners != null) {//先设置四个圆角
            gd.setCornerRadii(corners);
        } else if (bgRadius != -1) { //再设置半径
            gd.setCornerRadius(bgRadius);
        }
        // Resolved again on every build; a solid color set through setColor replaces any gradient
        // colors given above.
        if (solidResId != 0) {
            solidColor = resolveColorStateList(solidResId);
        }
        if (null != solidColor) {
            gd.setColor(solidColor);
        }

        // Copies the color filter from whatever getBackground returns at this point.
        if (getBackground() != null) {
            gd.setColorFilter(getBackground().getColorFilter());
        }

        // Stroke is drawn only for a positive width; dash and gap default to 0.
        if (strokeWidth > 0) {//描边
            if (strokeColorResId != 0) {
                strokeColor = resolveColorStateList(strokeColorResId);
            }
            gd.setStroke(strokeWidth, strokeColor, strokeDash, strokeGap);
        }
        // These setters exist only from API 29. Only shape type 3 (ring) uses them.
        if (bgShapeType == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (thicknessRatio > 0) {
                gd.setThicknessRatio(thicknessRatio);
            }
            gd.setThickness(thickness);
            gd.setInnerRadius(innerRadius);
            if (innerRadiusRatio > 0) {
                gd.setInnerRadiusRatio(innerRadiusRatio);
            }
        }
        return gd;
    }

    /**
     * 根据Shape生成背景图状态选择器
     *
     * @param drawable Drawable
     * @return StateListDrawable
     */
    public Drawable createStateDrawable(Drawable drawable) {
        // A StateListDrawable is created only when at least one state drawable exists. States
        // match in insertion order, so pressed beats focused, selected, checkable, checked and
        // enabled; an enabled, pressed view shows the pressed drawable. The shape is added last
        // under the empty state set as the fallback, and with no state drawables it is returned
        // unchanged.
        StateListDrawable sld = null;
        // Resource-backed drawables are resolved on every call and stored back into their fields.
        if (sanitizeResId(pressedResId) != 0) {
            pressedDrawable = resolveDrawable(pressedResId);
        }
        if (pressedDrawable != null) {
            sld = new StateListDrawable();
            sld.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        }

        if (sanitizeResId(focusedResId) != 0) {
            focusedDrawable = resolveDrawable(focusedResId);
        }
        if (focusedDrawable != null) {
            if (sld == null) sld = new StateListDrawable();
            sld.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
        }

        if (sanitizeResId(selectedResId) != 0) {
            selectedDrawable = resolveDrawable(selectedResId);
        }
        if (selectedDrawable != null) {
            if (sld == null) sld = new StateListDrawable();
            sld.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        }

        if (sanitizeResId(checkableResId) != 0) {
            checkableDrawable = resolveDrawable(checkableResId);
        }
        if (checkableDrawable != null) {
            if (sld == null) sld = new StateListDrawable();
            sld.addState(new int[]{android.R.attr.state_checkable}, checkableDrawable);
        }

        if (sanitizeResId(checkedResId) != 0) {
            checkedDrawable = resolveDrawable(checkedResId);
        }
        if (checkedDrawable != null) {
            if (sld == null) sld = new StateListDrawable();
            sld.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        }

        if (sanitizeResId(enabledResId) != 0) {
            enabledDrawable = resolveDrawable(enabledResId);
        }
        if (enabledDrawable != null) {
            if (sld == null) sld = new StateListDrawable();
            sld.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
        }

        if (sld != null) {
            sld.addState(new int[]{}, drawable);
        }
        //最后穿插背景
        return sld != null ? sld : drawable;
    }

    /**
     * Writes the sanitized id back, so an id treated as unset is cleared for good; a non-zero id
     * is resolved through resolveDrawable rather than returning the background installed on the
     * view.
     */
    @Override
    public Drawable getBackground() {
        if ((backgroundRes = sanitizeResId(backgroundRes)) == 0) {
            return super.getBackground();
        }
        return resolveDrawable(backgroundRes);
    }

    /**
     * Returns the live holder, not a copy, so its size governs the next setDrawable call for that
     * side.
     */
    public DrawableHolder getDrawablesBottom() {
        return drawableHolders[3];
    }

    public DrawableHolder getDrawablesLeft() {
        return drawableHolders[0];
    }

    public DrawableHolder getDrawablesRight() {
        return drawableHolders[2];
    }

    public DrawableHolder getDrawablesTop() {
        return drawableHolders[1];
    }

    /**
     * The lookup depends only on whether helper exists: ColorUtils with a helper, ContextCompat
     * without.
     */
    public int resolveColor(int id) {
        if (helper != null) {
            return ColorUtils.getColor(getContext(), id);
        }
        return ContextCompat.getColor(getContext(), id);
    }

    public ColorStateList resolveColorStateList(int id) {
        // An id that sanitizeResId treats as unset yields null, and createShapeDrawable then skips
        // setColor.
        if (sanitizeResId(id) == 0) {
            return null;
        }
        if (helper != null) {
            return ColorUtils.getColorStateList(getContext(), id);
        }
        return ContextCompat.getColorStateList(getContext(), id);
    }

    public Drawable resolveDrawable(int id) {
        if (helper != null) {
            return ColorUtils.getDrawable(getContext(), id);
        }
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * Uses the holder's size when non-zero, else the drawable's intrinsic size, without storing it
     * back. Null clears the bottom slot, and all four slots are reapplied so the others keep their
     * drawables.
     */
    public void setDrawableBottom(Drawable drawable) {
        if (null != drawable) {
            int width = drawableHolders[3].width == 0 ? drawable.getIntrinsicWidth() : drawableHolders[3].width;
            int height = drawableHolders[3].height == 0 ? drawable.getIntrinsicHeight() : drawableHolders[3].height;
            drawable.setBounds(
                    0,
                    0,
                    width,
                    height);
        }
        drawableHolders[3].drawable = drawable;
        setCompoundDrawables(
                drawableHolders[0].drawable,
                drawableHolders[1].drawable,
                drawableHolders[2].drawable,
                drawableHolders[3].drawable
        );
    }

    /**
     * Delegates to the image loader, passing this view; what gets set, and when, is up to the
     * loader.
     */
    public void setDrawableBottom(String url) {
        getImageLoader().loadBottom(url, this);
    }

    /**
     * Same sizing and null rules as setDrawableBottom, for slot 0.
     */
    public void setDrawableLeft(Drawable drawable) {
        if (null != drawable) {
            int width = drawableHolders[0].width == 0 ? drawable.getIntrinsicWidth() : drawableHolders[0].width;
            int height = drawableHolders[0].height == 0 ? drawable.getIntrinsicHeight() : drawableHolders[0].height;
            drawable.setBounds(
                    0,
                    0,
                    width,
                    height
            );
        }
        drawableHolders[0].drawable = drawable;
        setCompoundDrawables(
                drawableHolders[0].drawable,
                drawableHolders[1].drawable,
                drawableHolders[2].drawable,
                drawableHolders[3].drawable
        );
    }

    public void setDrawableLeft(String url) {
        getImageLoader().loadLeft(url, this);
    }

    /**
     * Same sizing and null rules as setDrawableBottom, for slot 2.
     */
    public void setDrawableRight(Drawable drawable) {
        if (null != drawable) {
            int width = drawableHolders[2].width == 0 ? drawable.getIntrinsicWidth() : drawableHolders[2].width;
            int height = drawableHolders[2].height == 0 ? drawable.getIntrinsicHeight() : drawableHolders[2].height;
            drawable.setBounds(
                    0,
                    0,
                    width,
                    height
            );
        }
        drawableHolders[2].drawable = drawable;
        setCompoundDrawables(
                drawableHolders[0].drawable,
                drawableHolders[1].drawable,
                drawableHolders[2].drawable,
                drawableHolders[3].drawable
        );
    }

    public void setDrawableRight(String url) {
        getImageLoader().loadRight(url, this);
    }

    /**
     * Same sizing and null rules as setDrawableBottom, for slot 1.
     */
    public void setDrawableTop(Drawable drawable) {
        if (null != drawable) {
            int width = drawableHolders[1].width == 0 ? drawable.getIntrinsicWidth() : drawableHolders[1].width;
            int height = drawableHolders[1].height == 0 ? drawable.getIntrinsicHeight() : drawableHolders[1].height;
            drawable.setBounds(
                    0,
                    0,
                    width,
                    height
            );
        }
        drawableHolders[1].drawable = drawable;
        setCompoundDrawables(
                drawableHolders[0].drawable,
                drawableHolders[1].drawable,
                drawableHolders[2].drawable,
                drawableHolders[3].drawable
        );
    }

    public void setDrawableTop(String url) {
        getImageLoader().loadTop(url, this);
    }

    /**
     * Only used if no loader has been created yet by one of the URL setters.
     */
    public void setImageLoaderFactory(ImageLoaderFactory factory) {
        this.imageLoaderFactory = factory;
    }

    /**
     * Notifies the helper for either overload; older platforms forward to the two-argument form.
     */
    @Override
    public void setTextAppearance(int resId) {
        // Returning right after forwarding keeps the helper from being notified twice, because the
        // two-argument override already notifies it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setTextAppearance(getContext(), resId);
            return;
        }
        super.setTextAppearance(resId);
        if (helper != null) {
            helper.onSetTextAppearance(getContext(), resId);
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (helper != null) {
            helper.onSetTextAppearance(context, resId);
        }
    }

    public interface ImageLoaderFactory {
        ImageLoader create();
    }

    public interface ImageLoader {

        void loadBottom(String url, PowerTextView view);

        void loadTop(String url, PowerTextView view);

        void loadLeft(String url, PowerTextView view);

        void loadRight(String url, PowerTextView view);
    }

    /**
     * A width or height of 0 means use the drawable's intrinsic size; drawable is the one last set
     * for that side.
     */
    public static class DrawableHolder {
        int width;
        int height;
        Drawable drawable;
    }
}
