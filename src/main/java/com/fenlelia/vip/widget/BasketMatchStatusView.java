/*
 * Draws a compact list of player stat rows for a basketball match. Each row is a rounded
 * background block holding a centered stat label and a filled bar with the value, with the player
 * name ellipsized beside the block. addNode and setNodes build one Node per row with pre-built
 * StaticLayouts. onMeasure sizes the view to the row count and fixes the width available to names,
 * and onDraw places every row from padding, row height and spacing. applySkin re-resolves all five
 * colours through the skin lookup and redraws.
 */
package com.fenlelia.vip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.github.zalsabex.supportappcompat.widget.SkinCompatView;
import com.fenlelia.vip.baselib.data.match.MatchStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.resources2.ColorResources;
import app.resources2.ConfigResponse;
import app.resources2.Styleable;
import skin.ColorUtils;

public class BasketMatchStatusView extends SkinCompatView {

    /** 默认对齐：数据块靠右，名称显示在其左侧 */
    private static final int TEXT_ALIGN_CENTER = 0;
    //===========================进度条样式================================
    /** 左侧名称文字 */
    private TextPaint nameTextPaint;
    /** 中间进度条中文字 */
    private TextPaint labelTextPaint;
    /** 右侧值文字 */
    private TextPaint valueTextPaint;
    /** 进度条块画笔 */
    private Paint barPaint;
    /** 进度条背景画笔 */
    private Paint backgroundPaint;
    /**
     * 默认进度条块宽度
     */
    private float blockWidth;
    /**
     * 默认进度条块高度
     */
    private float rowHeight;
    /**
     * 默认进度条背景圆角度数
     */
    private float cornerRadius;
    /** 右侧值文字默认宽度 */
    private float valueWidth;
    /** 行间距 */
    private float itemSpacing;
    /** 填充条与背景的间隔 */
    private float gapWidth;
    /** 内部间距 15dp */
    private float innerPadding;
    /** 填充条两侧圆角度 */
    private float barCornerRadius;

//===========================名称文字样式================================
    /** 名称文字与数据块之间的间距 */
    private float textMargin;
    /**
     * Room left for a name beside the block, set by onMeasure. It stays 0 until the first measure,
     * so names added earlier get their layout later, in onDraw.
     */
    private float maxNameWidth;
    /**
     * 对齐方式: 0 为默认（数据块靠右），其他值数据块靠左
     */
    private int textAlignment = TEXT_ALIGN_CENTER;
    /**
     * 左侧名称字体颜色
     */
    private int labelColorDefault = ColorResources.color_BFA6A6;
    /**
     * Equal to labelColorDefault, so name and label text start with the same colour. nameTextPaint
     * takes labelColorDefault, and labelTextPaint takes this field.
     */
    private int nameColorDefault = labelColorDefault;
    /**
     * Colour fields hold resource ids, not ARGB values. getColorCompat resolves them each time the
     * paints are coloured.
     */
    private int barColor = ColorResources.color_theme_5_0DF26161;
    private int valueColor = ColorResources.color_956A6A;
    private int backgroundColor = ColorResources.skin_f0f3f8_0affffff;

    /** 数据节点 */
    private final List<Node> nodes = new ArrayList<>();

    public BasketMatchStatusView(Context context) {
        this(context, null);
    }


    public BasketMatchStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketMatchStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read only when inflated from XML; a view built in code keeps the default
        // right-aligned block.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    Styleable.BasketMatchStatusView);
            try {
                textAlignment = ta.getInt(Styleable.BasketMatchStatusView_text_alignment, TEXT_ALIGN_CENTER);
            } finally {
                ta.recycle();
            }
        }

        // Paints and sizes must exist before addNode, which builds its layouts from them. In the
        // layout editor, this call also adds three sample rows.
        initPaints(context);
    }


    /**
     * dp转px
     *
     * @param dp dp值
     * @return 转换后的px值
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * 获取颜色资源（编辑模式下直接读取，否则走换肤资源）
     */
    private int getColorCompat(int colorResId) {

        // The layout editor resolves colours straight from resources, while at runtime ColorUtils
        // supplies the skinned colour.
        if (isInEditMode()) {
            return getContext().getColor(colorResId);
        } else {
            return ColorUtils.getColor(getContext(), colorResId);
        }
    }

    /**
     * 初始化画笔
     */
    private void initPaints(Context context) {
        // All sizes are converted once here. At density 2.0, blockWidth is 94 px and valueWidth is
        // 46 px, which leaves 47 px for the label (94 − 46 − 1).
        blockWidth = dpToPx(47);
        rowHeight = dpToPx(16);
        cornerRadius = dpToPx(4);
        valueWidth = dpToPx(23);

        innerPadding = dpToPx(15);
        barCornerRadius = dpToPx(3.5f);
        itemSpacing = dpToPx(2);
        gapWidth = dpToPx(0.5f);
        textMargin = dpToPx(2);

        nameTextPaint = new TextPaint();
        nameTextPaint.setColor(getColorCompat(labelColorDefault));
        nameTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));


        labelTextPaint = new TextPaint();
        labelTextPaint.setColor(getColorCompat(nameColorDefault));
        labelTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));

        valueTextPaint = new TextPaint();
        valueTextPaint.setColor(getColorCompat(valueColor));
        Typeface typeface = ResourcesCompat.getFont(context, ConfigResponse.din_alternate_bold);
        valueTextPaint.setTypeface(typeface);
        valueTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));

        barPaint = new Paint();
        barPaint.setColor(getColorCompat(barColor));
        barPaint.setAntiAlias(true);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getColorCompat(backgroundColor));
        backgroundPaint.setAntiAlias(true);
        if (isInEditMode()) {
            addNode("约书亚-齐尔克泽齐尔克泽", "得分", "216");
            addNode("巴尔", "篮板", "3");
            addNode("巴尔韦德", "助攻", "36");
        }
    }

    /**
     * 添加节点
     */
    public void addNode(String name, String title, String value) {
        // A null name becomes empty so the layout builder gets a valid length. title and value are
        // used as given and must not be null.
        if (name == null) {
            name = "";
        }
        Node node = new Node();
        node.name = name;
        // Before the first measure, maxNameWidth is 0, so no name layout is built here.
        if (maxNameWidth > 0) {
            node.nameLayout = StaticLayout.Builder.obtain(name, 0, name.length(), nameTextPaint, (int) maxNameWidth)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setMaxLines(1)
                    .build();
        }
        node.value = value;
        // Value text is centered in the fixed valueWidth and limited to one line. The label gets
        // what remains of the block after the value bar and the gap.
        node.valueLayout = StaticLayout.Builder.obtain(value, 0, value.length(), valueTextPaint, (int) valueWidth)
                .setMaxLines(1)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        node.label = title;
        node.labelLayout = StaticLayout.Builder.obtain(title, 0, title.length(), labelTextPaint, (int) (blockWidth - valueWidth - gapWidth))
                .setMaxLines(1)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        nodes.add(node);
    }

    /**
     * 获取所有节点
     */
    public List<Node> getNodes() {
        // Returns the backing list itself, not a copy.
        return nodes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        float width = getWidth();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        float blockLeft, blockRight, barLeft, barRight;

        // Any non-zero alignment puts the block at x 0 with the bar at its left edge. By default
        // the block sits flush right: with a width of 300 px and the sizes above, the block spans
        // 206–300 and the bar 253–299.
        if (textAlignment != TEXT_ALIGN_CENTER) {
            // 数据块靠左
            barLeft = gapWidth;
            barRight = barLeft + valueWidth;

            blockLeft = 0;
            blockRight = blockWidth;
        } else {
            // 默认：数据块靠右
            blockLeft = width - this.blockWidth;
            barLeft = width - valueWidth - gapWidth;
            barRight = width - gapWidth;

            blockRight = width;
        }

        int nodeCount = this.nodes.size();
        for (int i = 0; i < nodeCount; i++) {
            Node node = this.nodes.get(i);

            // 计算位置
            float top = paddingTop + i * rowHeight + i * itemSpacing;
            float bottom = top + rowHeight;
            canvas.drawRoundRect(blockLeft, top, blockRight, bottom, cornerRadius, cornerRadius, backgroundPaint);
            // The bar is inset by gapWidth at the top and bottom, so a thin strip of background
            // shows around it.
            canvas.drawRoundRect(barLeft, top + gapWidth, barRight, bottom - gapWidth, barCornerRadius, barCornerRadius, barPaint);

            // 文字
            float labelX = textAlignment == TEXT_ALIGN_CENTER ? blockLeft : valueWidth + gapWidth;
            // Half of the row height left over after the text layout goes above it, which centers
            // the text vertically.
            float labelY = top + (rowHeight - node.labelLayout.getHeight()) / 2;

            canvas.save();
            canvas.translate(labelX, labelY);
            node.labelLayout.draw(canvas);
            canvas.restore();

            // 值
            float valueX = textAlignment == TEXT_ALIGN_CENTER ?
                    width - valueWidth - gapWidth : gapWidth;
            float valueY = top + (rowHeight - node.valueLayout.getHeight()) / 2;
            canvas.save();
            canvas.translate(valueX, valueY);
            node.valueLayout.draw(canvas);
            canvas.restore();

            // 名称（尚未创建布局时按当前可用宽度补建）
            if (node.nameLayout == null && maxNameWidth > 0 && !TextUtils.isEmpty(node.name)) {
                node.nameLayout = StaticLayout.Builder.obtain(node.name, 0, node.name.length(), nameTextPaint, (int) maxNameWidth)
                        .setEllipsize(TextUtils.TruncateAt.END)
                        .setMaxLines(1)
                        .build();
            }
            if (node.nameLayout != null) {
                // By default the name ends textMargin left of the block, using its actual line
                // width so short names sit against the block. Otherwise it starts textMargin to
                // the right of the block.
                float nameX = textAlignment == TEXT_ALIGN_CENTER ?
                        width - blockWidth - node.nameLayout.getLineWidth(0) - textMargin : textMargin + blockWidth;
                float nameY = top + (bottom - top - node.nameLayout.getHeight()) / 2;
                canvas.save();
                canvas.translate(nameX, nameY);
                node.nameLayout.draw(canvas);
                canvas.restore();
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size of the width spec is used, whatever its mode.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);

        // If the view is narrower than the block plus margin, this value is zero or negative, and
        // no name layouts are ever built.
        maxNameWidth = (width - this.blockWidth - textMargin);// 考虑边距


        float contentHeight = getPaddingTop() + getPaddingBottom();
        int nodeCount = this.nodes.size();

        // 计算内容高度
        if (nodeCount > 0) {
            // Height is the paddings plus n rows and n − 1 gaps. Three 32 px rows with 4 px gaps
            // and no padding give 104 px.
            contentHeight += (nodeCount * rowHeight) + (nodeCount - 1) * itemSpacing;
        }
        setMeasuredDimension(width, (int) contentHeight);
    }


    public void setNodes(LinkedHashMap<String, MatchStatus> map) {
        // Replaces all rows. At most three are added, in a fixed order, each only if its key is
        // present in the map.
        nodes.clear();
        MatchStatus offensiveStatus = map.get("2121");
        if (offensiveStatus != null) {
            addNode(offensiveStatus.getPlayerName(), "得分", offensiveStatus.getTypeValue());
        }

        MatchStatus foulStatus = map.get("2131");
        if (foulStatus != null) {
            addNode(foulStatus.getPlayerName(), "篮板", foulStatus.getTypeValue());
        }


        MatchStatus dfgShotAttempted = map.get("2141");
        if (dfgShotAttempted != null) {
            addNode(dfgShotAttempted.getPlayerName(), "助攻", dfgShotAttempted.getTypeValue());
        }
        // requestLayout is needed because the height depends on the row count; invalidate repaints
        // the new rows.
        requestLayout();
        invalidate();

    }

    @Override
    public void applySkin() {
        // 更新颜色资源
        nameTextPaint.setColor(getColorCompat(labelColorDefault));
        labelTextPaint.setColor(getColorCompat(nameColorDefault));
        valueTextPaint.setColor(getColorCompat(valueColor));
        barPaint.setColor(getColorCompat(barColor));
        backgroundPaint.setColor(getColorCompat(backgroundColor));
        super.applySkin();

        invalidate();
    }

    /**
     * 数据节点
     */
    static class Node {
        /** 左侧名称 */
        StaticLayout nameLayout;

        /** 中间进度条中文字 */
        StaticLayout labelLayout;

        /** 右侧值文字 */
        StaticLayout valueLayout;
        /**
         * The raw name is kept so onDraw can build nameLayout once a width is known.
         */
        String name;
        String label;
        String value;
    }

}
