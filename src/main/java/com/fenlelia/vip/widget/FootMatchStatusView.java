/*
 * Draws a vertical timeline of match events, one row per accepted node, each with a dot on a thin
 * track, an event icon, the time and a player name. setNodes or addNode fill the shared nodes list
 * and set the row metrics. onMeasure sizes the height from that list, and onDraw rebuilds every
 * text layout on each pass. The text_alignment attribute picks the side: 0 puts the track on the
 * right edge with icon, time and name running leftward, and any other value mirrors this onto the
 * left edge. Colours come from colour resources, and applySkin resolves them again.
 */
package com.fenlelia.vip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.github.zalsabex.supportappcompat.widget.SkinCompatView;
import com.fenlelia.vip.baselib.data.match.MatchStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import skin.ColorUtils;


import app.util.CollectionUtils;

import app.resources2.ColorResources;
import app.resources2.DrawableIds;
import resources.FontResources;
import app.resources2.Styleable;

public class FootMatchStatusView extends SkinCompatView {

    public FootMatchStatusView(Context context) {
        this(context, null);
    }

    public FootMatchStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * text_alignment is read only when the view is inflated from XML; views built in code keep 0.
     * Every constructor path ends here, and initPaints runs last so the paints exist before
     * applySkin or onDraw can use them.
     */
    public FootMatchStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.FootMatchStatusView);
            try {
                textAlignment = ta.getInt(Styleable.FootMatchStatusView_text_alignment, 0);
            } finally {
                ta.recycle();
            }
        }
        initPaints(context);
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * In the layout editor the colour comes straight from the Context. At runtime
     * ColorUtils.getColor resolves it, and applySkin calls this again for each paint.
     */
    private int resolveColor(@ColorRes int colorRes) {
        if (isInEditMode()) {
            return getContext().getColor(colorRes);
        }
        return ColorUtils.getColor(getContext(), colorRes);
    }

    /**
     * -1 and 0 both mean "no icon" and return null, which makes addNode drop the node. If
     * ColorUtils.getDrawable throws, the plain ContextCompat lookup is used instead.
     */
    private Drawable loadDrawable(@DrawableRes int res) {
        if (res != -1 && res != 0) {
            if (isInEditMode()) {
                return ContextCompat.getDrawable(getContext(), res);
            } else {
                try {
                    return ColorUtils.getDrawable(getContext(), res);
                } catch (Exception ignore) {
                    return ContextCompat.getDrawable(getContext(), res);
                }
            }
        }
        return null;
    }


    /**
     * One timeline row. onDraw rebuilds both layouts from name and time on every pass, so they
     * carry nothing from one draw to the next.
     */
    static class StatusNode {
        String name;
        String time;
        Drawable icon;

        StaticLayout nameLayout;
        StaticLayout timeLayout;
    }

    private Paint trackPaint;
    private Paint strokePaint;
    private Paint circlePaint;
    private TextPaint namePaint;
    private TextPaint timePaint;
    /**
     * rowHeight, iconSize, rowStep and lineWidth stay 0 until the first accepted addNode, so an
     * empty view measures to its padding only.
     */
    private int rowHeight = 0;
    private int iconSize = 0;
    private float iconOffset;

    /**
     * Distance from one row's top to the next row's top: rowHeight plus a 7dp gap.
     */
    private int rowStep = 0;
    private float textGap = 0;
    @ColorRes
    private int trackColorRes = ColorResources.skin_E9EDF4_434144;
    @ColorRes
    private int strokeColorRes = ColorResources.color_9ba7bd;
    @ColorRes
    private int circleColorRes = ColorResources.skin_E9EDF4_434144;
    @ColorRes
    private int nameColorRes = ColorResources.skin_9ba7bd_66ffffff;
    @ColorRes
    private int timeColorRes = ColorResources.skin_9ba7bd_66ffffff;

    private int lineWidth = 0;
    private float halfIconSize = 0f;
    private float halfLineWidth = 0f;

    /**
     * Scratch value that onDraw rewrites for every row. In both branches it is the name layout's
     * width and also the anchor the name is drawn from.
     */
    private int textX = 0;
    private final List<StatusNode> nodes = new ArrayList<>();

    // 0 文字靠右，1 文字靠左
    private int textAlignment = 0;

    private void initPaints(Context context) {
        // 2dp gap, used once between the time and the icon and twice when reserving space in front
        // of the name.
        textGap = dpToPx(2);
        // track 轨道
        trackPaint = new Paint();
        trackPaint.setColor(resolveColor(trackColorRes));

        // border 描边
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(2));
        strokePaint.setColor(resolveColor(strokeColorRes));
        strokePaint.setAntiAlias(true);

        // icon 主体圆
        circlePaint = new Paint();
        circlePaint.setColor(resolveColor(circleColorRes));
        circlePaint.setAntiAlias(true);

        // title 标题
        namePaint = new TextPaint();
        namePaint.setColor(resolveColor(nameColorRes));
        namePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
        namePaint.setAntiAlias(true);

        // time
        Typeface typeface = null;
        timePaint = new TextPaint();
        timePaint.setColor(resolveColor(timeColorRes));
        timePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
        typeface = ResourcesCompat.getFont(context, FontResources.din_alternate_bold);
        timePaint.setTypeface(typeface);
        timePaint.setAntiAlias(true);

        // The layout editor has no data, so the preview gets five sample rows, one for each type
        // id that addNode maps to an icon.
        if (isInEditMode()) {
            addNode("苏万娜·塞巴斯蒂安", "72'", 22);
            addNode("托马斯·拉赫登索", "89'", 21);
            addNode("亚历山大-阿诺德", "120'", 4);
            addNode("布卡约-萨卡", "80'", 9);
            addNode("墨特-穆尔社", "76'", 2);
        }
    }

    /**
     * Adds one row, or nothing when iconResId is not one of the five mapped type ids. A null name
     * becomes empty, but time is stored as given and onDraw measures it, so it must be non-null.
     * No relayout or redraw is requested here; setNodes does both after its loop.
     */
    public void addNode(String name, String time, int iconResId) {
        StatusNode node = new StatusNode();
        node.name = name == null ? "" : name;
        node.time = time;
        switch (iconResId) {
            case 22:
                iconResId = DrawableIds.ic_status_type_22;
                break;

            case 21:
                iconResId = DrawableIds.ic_status_type_21;
                break;

            case 4:
                iconResId = DrawableIds.ic_status_type_4;
                break;

            case 2:
                iconResId = DrawableIds.ic_status_type_2;
                break;

            case 9:
                iconResId = DrawableIds.ic_status_type_9;
                break;

            default:
                // unsupported types get no icon and are skipped
                iconResId = 0;
                break;
        }
        // Type 0 makes loadDrawable return null, so the row is dropped before any metric is
        // touched.
        node.icon = loadDrawable(iconResId);
        if (node.icon == null) {
            return;
        }
        // These metrics are reset to the same dp values on every accepted node. At density 2:
        // iconSize 20, rowHeight 20, rowStep 20 + 14 = 34, lineWidth 2, halfIconSize 10 and
        // halfLineWidth 1.
        iconSize = (int) dpToPx(10);
        rowHeight = (int) dpToPx(10);

        rowStep = rowHeight + (int) dpToPx(7);

        lineWidth = (int) dpToPx(1);
        halfIconSize = iconSize / 2f;
        halfLineWidth = lineWidth / 2f;
        // Because iconOffset equals halfIconSize, onDraw's icon top works out to yOffset and its
        // bottom to yOffset + iconSize. Each icon therefore fills its row and is centred on the
        // dot.
        iconOffset = halfIconSize;
        nodes.add(node);
    }

    /**
     * Returns the live list, not a copy, so anything a caller adds skips addNode's type filtering
     * and the metrics it sets.
     */
    public List<StatusNode> getNodes() {
        return nodes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (CollectionUtils.isEmpty(nodes)) {
            return;
        }

        final int width = getWidth();
        final int height = getHeight();
        final int topPadding = getPaddingTop();
        // circleStroke is the dot radius and circleEndXY its diameter. The track is centred on the
        // dot's x and runs from the centre of the first row to the centre of the last.
        float y = halfIconSize;
        float iconOffset = this.iconOffset;
        float circleStroke = dpToPx(2f);
        float circleEndXY = 2 * circleStroke;
        if (textAlignment == 0) {

            // 右对齐
            int count = nodes.size();
            // Right-edge layout at density 2 with width 300: circleX is 296 and iconLeft is 300 -
            // 8 - 8 - 20 = 264. Three nodes draw the track from y 10 to 10 + 2 * 34 = 78, plus top
            // padding.
            float circleX = width - circleStroke;
            float thisLineLeft = circleX - halfLineWidth;
            float thisLineRight = thisLineLeft + lineWidth;

            // track 竖线轧平在中间
            canvas.drawRect(thisLineLeft, y + topPadding, thisLineRight, halfIconSize + (count - 1) * rowStep + topPadding, trackPaint);

            for (int i = 0; i < count; i++) {
                StatusNode node = nodes.get(i);
                float yOffset = rowStep * i;
                float circleY = halfIconSize + yOffset;
                // 轨道圆点
                canvas.drawCircle(circleX, circleY + topPadding, circleStroke, circlePaint);
                // icons
                float iconLeft = width - circleEndXY - dpToPx(4) - iconSize;
                float top = yOffset - halfIconSize + iconOffset;
                float bottom = yOffset + halfIconSize + iconOffset;
                int left = (int) iconLeft;
                int right = (int) (iconLeft + iconSize);
                node.icon.setBounds(left, (int) (top + topPadding), right, (int) (bottom + topPadding));
                node.icon.draw(canvas);
                // names 文字布局
                int timeWidth = (int) timePaint.measureText(node.time);
                // textX leaves room for the time plus two gaps to the left of the icon. With
                // iconLeft 264, textGap 4 and timeWidth 30, textX is 226: the name ends at 226 and
                // the time spans 230 to 260, 4 px from the icon. A name wider than textX loses its
                // start to an ellipsis.
                textX = (int) (iconLeft - textGap * 2 - timeWidth);
                node.timeLayout = StaticLayout.Builder.obtain(node.time, 0, node.time.length(), timePaint, timeWidth)
                        .setEllipsize(TextUtils.TruncateAt.START)
                        .setIncludePad(false)
                        .setMaxLines(1).build();
                node.nameLayout = StaticLayout.Builder.obtain(node.name, 0, node.name.length(), namePaint, textX)
                        .setEllipsize(TextUtils.TruncateAt.START)
                        .setIncludePad(false)
                        .setMaxLines(1).build();
                // Centres each text block vertically in the row's rowHeight. The value goes
                // negative when the text is taller than the row.
                float pddY_s = (rowHeight - node.nameLayout.getHeight()) / 2f;
                canvas.save();
                canvas.translate(textX - node.nameLayout.getLineWidth(0), top + topPadding + pddY_s);
                node.nameLayout.draw(canvas);
                canvas.restore();
                float pddY_t = (rowHeight - node.timeLayout.getHeight()) / 2f;
                canvas.save();
                canvas.translate(iconLeft - node.timeLayout.getLineWidth(0) - textGap, top + topPadding + pddY_t);
                node.timeLayout.draw(canvas);
                canvas.restore();
            }
        } else {
            int count = nodes.size();
            // Mirrored layout: the dot sits at the left edge, and at density 2 iconLeft is 16, so
            // right is 36. With width 300 and timeWidth 30, textX is 300 - 36 - 30 - 8 = 226. The
            // time starts at 40 and the name at width - textX = 74, 4 px after the time.
            float circleX = circleStroke;
            float thisLineLeft = circleX - halfLineWidth;
            float thisLineRight = thisLineLeft + lineWidth;

            // track 竖线轧平在中间
            canvas.drawRect(thisLineLeft, y + topPadding, thisLineRight, halfIconSize + (count - 1) * rowStep + topPadding, trackPaint);

            for (int i = 0; i < count; i++) {
                StatusNode node = nodes.get(i);
                float yOffset = rowStep * i;
                float circleY = halfIconSize + yOffset;
                // 轨道圆点
                canvas.drawCircle(circleX, circleY + topPadding, circleStroke, circlePaint);
                // icons
                float iconLeft = circleEndXY + dpToPx(4);
                float top = yOffset - halfIconSize + iconOffset;
                float right = iconLeft + iconSize;
                float bottom = yOffset + halfIconSize + iconOffset;
                int left = (int) iconLeft;
                node.icon.setBounds(left, (int) (top + topPadding), (int) right, (int) (bottom + topPadding));
                node.icon.draw(canvas);
                // names 文字布局
                int timeWidth = (int) timePaint.measureText(node.time);
                textX = (int) (width - right - timeWidth - textGap * 2);
                node.timeLayout = StaticLayout.Builder.obtain(node.time, 0, node.time.length(), timePaint, timeWidth)
                        .setEllipsize(TextUtils.TruncateAt.START)
                        .setMaxLines(1)
                        .setIncludePad(false)
                        .build();
                node.nameLayout = StaticLayout.Builder.obtain(node.name, 0, node.name.length(), namePaint, textX)
                        .setEllipsize(TextUtils.TruncateAt.START)
                        .setIncludePad(false)
                        .setMaxLines(1).build();

                float pddY_s = (rowHeight - node.nameLayout.getHeight()) / 2f;
                canvas.save();
                canvas.translate(width - textX, top + topPadding + pddY_s);
                node.nameLayout.draw(canvas);
                canvas.restore();
                float pddY_t = (rowHeight - node.timeLayout.getHeight()) / 2f;
                canvas.save();
                canvas.translate(right + textGap, top + topPadding + pddY_t);
                node.timeLayout.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size whatever the mode. Height is padding plus rowHeight for the first
        // row plus rowStep for each further row, which matches onDraw: three nodes at density 2
        // give 20 + 2 * 34 = 88 plus padding, the bottom of the last icon.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int pddHeight = getPaddingTop() + getPaddingBottom();
        int height = CollectionUtils.isEmpty(nodes) ? pddHeight : pddHeight + (rowHeight + rowStep * (nodes.size() - 1));
        setMeasuredDimension(width, height);
    }

    /**
     * Resolves every paint colour from its resource again before super.applySkin, then redraws,
     * since onDraw only reads the paints.
     */
    @Override
    public void applySkin() {
        // 轨道色
        trackPaint.setColor(resolveColor(trackColorRes));
        strokePaint.setColor(resolveColor(strokeColorRes));
        circlePaint.setColor(resolveColor(circleColorRes));
        namePaint.setColor(resolveColor(nameColorRes));
        timePaint.setColor(resolveColor(timeColorRes));
        super.applySkin();
        invalidate();
    }

    /**
     * Replaces all rows with the map's values in iteration order, which for a LinkedHashMap is
     * insertion order, top to bottom; keys are ignored. The list is cleared first, so a null map
     * leaves the view empty. Values must be non-null, and entries with unmapped type ids are
     * skipped without leaving a gap.
     */
    public void setNodes(LinkedHashMap<String, MatchStatus> statuses) {
        try {
            nodes.clear();
            if (statuses == null) {
                return;
            }
            Iterator<Map.Entry<String, MatchStatus>> it = statuses.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, MatchStatus> entry = it.next();
                MatchStatus change = entry.getValue();
                addNode(change.getPlayerName(), change.getTimeStr(), change.getTypeId());
            }
        } finally {
            // Placed in finally so that the null-map return and any exception from an entry still
            // relayout and redraw whatever nodes were added.
            requestLayout();
            invalidate();
        }
    }
}
