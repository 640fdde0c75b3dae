/*
 * Draws a grid of small result icons, up to ten per row, and looks up each drawable by an integer
 * index from an IconSupplier. setIcons or setStringIcons install the supplier list.
 * ensureIconBounds lays out one Rect per supplier from the measured width. onDraw asks every
 * supplier for its index on each pass and draws the mapped drawable, falling back to the default
 * icon. onMeasure and setIcons both size the height with wrapHeight so it matches the number of
 * rows.
 */
package com.fenlelia.vip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.LogUtil;

import app.resources2.DrawableIds;
import app.resources2.Styleable;

/**
 *  比赛结果角标
 */
public class MatchOutcomeChart extends View {

    /**
     * Holds a radius, not a full size: readAttributes halves the icon_size dimension, and every
     * bound spans 2 * iconSize.
     */
    private float iconSize = 12;
    private int lineSpace = 10;
    private List<IconSupplier> icons;
    private List<IconSupplier> defaultIcons;
    private Drawable defaultIcon;
    private Rect[] iconBounds;
    /**
     * Maps an index to a drawable. -1 is bound to the default icon, and setIconDrawable adds other
     * entries.
     */
    private final SparseArray<Drawable> iconMap = new SparseArray<>();

    public MatchOutcomeChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchOutcomeChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray arr = context.obtainStyledAttributes(attributeSet, Styleable.MatchOutcomeChart);
        int defaultIconResId = arr.getResourceId(Styleable.MatchOutcomeChart_default_icon, DrawableIds.ic_outcome_default);
        defaultIcon = ResourcesCompat.getDrawable(getResources(), defaultIconResId, null);
        iconSize = arr.getDimensionPixelOffset(Styleable.MatchOutcomeChart_icon_size, 8) / 2f;
        iconMap.put(-1, defaultIcon);
        // Until setIcons is called, the view shows the two default suppliers, both returning -1.
        initDefaultIcons();
        this.icons = defaultIcons;
        lineSpace = arr.getDimensionPixelOffset(Styleable.MatchOutcomeChart_line_space, 10);
        arr.recycle();
    }

    private void layoutIcons(int size, float top, int iconLineNumber) {
        int width = getMeasuredWidth();
        // Before measurement the bounds stay null, and ensureIconBounds lays them out again on the
        // next draw because the first slot is still null.
        if (width <= 0) {
            LogUtil.log("未获取到宽度数据");
            return;
        }
        float xSpace = width - iconSize * 2;
        int pos = (iconLineNumber - 1) * 10;
        // A lone icon on a line is centred, because the spread formula below needs at least two
        // icons.
        if (size == 1) {
            float x = xSpace / 2f + iconSize;
            float y = iconSize + top;
            Rect rect = new Rect((int) (x - iconSize), (int) (y - iconSize), (int) (x + iconSize), (int) (y + iconSize));
            iconBounds[pos + size - 1] = rect;
            return;
        }
        int iconNumOneLine = 0;
        float step = 0f;
        if (iconSize == 0) {
            LogUtil.log("绘制失败，未成功获取图标半径");
            return;
        } else if (size > 10) {
            // A full line splits xSpace into nine gaps for ten icons, and the last, shorter line
            // spreads its icons over the whole width too. An empty list reaches the else branch
            // with zero icons and lays out nothing.
            step = xSpace / 9f;
            iconNumOneLine = 10;
            size -= iconNumOneLine;
        } else {
            step = xSpace / (size - 1);
            iconNumOneLine = size;
            size = 0;
        }

        for (int i = 0; i < iconNumOneLine; i++) {
            float x = step * i + iconSize;
            float y = iconSize + top;
            Rect rect = new Rect((int) (x - iconSize), (int) (y - iconSize), (int) (x + iconSize), (int) (y + iconSize));
            iconBounds[pos + i] = rect;
        }
        if (size != 0) {
            // top is absolute: line n + 1 starts at n * (2 * radius + lineSpace), one row height
            // plus lineSpace below the line before it.
            layoutIcons(size, (iconSize * 2f + lineSpace) * iconLineNumber, iconLineNumber + 1);
        }
    }

    /**
     * Bounds are rebuilt when the icon count changes or they were not laid out yet, not when the
     * width changes. Returns true when they were rebuilt.
     */
    private boolean ensureIconBounds() {
        final int length = icons.size();
        boolean recreate = (iconBounds == null || iconBounds.length != length
                || (length > 0 && iconBounds[0] == null));
        if (recreate) {
            iconBounds = new Rect[length];
            layoutIcons(length, 0, 1);
            return true;
        }
        return false;
    }

    private void initDefaultIcons() {
        defaultIcons = new ArrayList<>(3);
        for (int i = 0; i < 2; i++) {
            IconSupplier supplier = () -> -1;
            defaultIcons.add(supplier);
        }
    }

    private int parseStringIndex(String index) {
        return parseIndex(index);
    }

    /**
     * Only updates the map and invalidates nothing, so the new drawable appears on the next draw.
     */
    public void setIconDrawable(int index, @DrawableRes int res) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), res, null);
        iconMap.put(index, drawable);
    }

    /**
     * Trims and parses the string. An empty or non-numeric value returns -123, which onDraw draws
     * with the default icon unless setIconDrawable has mapped that index.
     */
    public int parseIndex(String index) {
        if (!TextUtils.isEmpty(index)) {
            try {
                return Integer.parseInt(index.trim());
            } catch (NumberFormatException ignore) {
            }
        }
        return -123;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ensureIconBounds();
        if (iconBounds == null) {
            return;
        }

        final int count = icons.size();
        for (int i = 0; i < count; i++) {
            Drawable drawable = null;
            IconSupplier supplier = icons.get(i);
            // Asked on every draw, so suppliers from setStringIcons parse their string again on
            // each pass.
            drawable = iconMap.get(supplier.getIconIndex());
            if (drawable == null) {
                drawable = defaultIcon;
            }
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(iconBounds[i]);
            drawable.draw(canvas);
        }
    }

    /**
     * The row count is count / 10 rounded up, and at least one. Thirteen icons with radius 10 and
     * lineSpace 10 give 2 rows: 2 * 10 * 2 + 10 = 50. An empty list still gets one row, 20.
     */
    private int wrapHeight(int count) {
        int lines = Math.max(1, (count + 9) / 10);
        return (int) (iconSize * 2 * lines + lineSpace * (lines - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = maxHeight;
        // Wrapping heights: one line is 2 * radius; each further 10 icons add one line plus
        // lineSpace.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height = wrapHeight(icons.size());
        }
        setMeasuredDimension(maxWidth, height);
    }

    /**
     * Only a change in icon count rebuilds the bounds and can resize the view. The height goes
     * into the layout params only after a first measure, and only when the measured height differs
     * from wrapHeight; by then the view must already have layout params.
     */
    public void setIcons(List<IconSupplier> icons) {
        this.icons = icons;
        if (ensureIconBounds()) {
            int measuredHeight = getMeasuredHeight();
            int height = wrapHeight(this.icons.size());
            if (measuredHeight != 0 && height != 0 && measuredHeight != height) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = height;
                setLayoutParams(lp);
            }
        }
        invalidate();
    }

    /**
     * Null or empty input shows the two default icons. Each string gets its own supplier, so
     * parsing happens at draw time.
     */
    public void setStringIcons(List<String> indexList) {
        if (indexList == null || indexList.size() == 0) {
            setIcons(defaultIcons);
            return;
        }
        List<IconSupplier> list = new ArrayList<>(indexList.size());
        for (String s : indexList) {
            IconSupplier supplier = new IconSupplier() {
                @Override
                public int getIconIndex() {
                    return parseStringIndex(s);
                }
            };
            list.add(supplier);
        }
        setIcons(list);
    }

    /**
     * Data source
     */
    public interface IconSupplier {
        int getIconIndex();
    }
}
