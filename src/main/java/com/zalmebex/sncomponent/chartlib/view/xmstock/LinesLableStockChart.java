/*
 * Draws a legend block: a title at the top-left and a right-aligned grid of coloured dots, each
 * followed by a label. onMeasure records the text heights and baselines for both text sizes, sets
 * the view height from the row count, then calls buildLabelRows. buildLabelRows splits the labels
 * into rows of columnNum entries and records each column's widest text. drawContent reads those
 * heights, rows and widths, so it depends on a measure pass having run first. textPaint's size and
 * colour are changed in turn by all three methods.
 */
package com.zalmebex.sncomponent.chartlib.view.xmstock;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.resources3.ChartDimens;
import app.resources3.ColorRes2;
import model.LabelEntry;
import com.zalmebex.sncomponent.chartlib.view.BaseChart;
import density.DensityUtils;
import util.TextMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinesLableStockChart extends BaseChart {
    private String title;
    private List<List<LabelEntry>> rows;
    private Map<String, Float> columnWidths;
    /**
     * Must be at least 1, because onMeasure divides the label count by it.
     */
    private int columnNum = 1; // 默认1列
    private String[] labels;
    /**
     * Indexed by overall label position (i * columnNum + j), so it needs at least as many entries
     * as there are labels.
     */
    private int[] lineColors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    private int timeTextSize = (int) getResources().getDimension(ChartDimens.ts_chart_time);
    private int labelTextSize = (int) getResources().getDimension(ChartDimens.ts_chart_lable);
    private int labelColor = getResources().getColor(ColorRes2.tc_chart_lable);
    private int timeColor = getResources().getColor(ColorRes2.tc_chart_time);

    private float timeTextHeight; // title 文字高度
    private float timeTextBaseline;
    private float labelTextHeight; // 名字文字高度
    private float labelTextBaseline;
    private int dotSpacing = DensityUtils.dp2px(getContext(), 3); // 小圆点与文字的距离
    private int columnGap = DensityUtils.dp2px(getContext(), 12); // 列间距
    private int rowGap = DensityUtils.dp2px(getContext(), 12); // 行间距
    private int dotRadius = DensityUtils.dp2px(getContext(), 3); // 小圆点半径

    public LinesLableStockChart(Context context) {
        this(context, null);
    }

    public LinesLableStockChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinesLableStockChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColumnNum(int columnNum) {
        this.columnNum = columnNum;
    }

    public void setLineColor(int[] lineColors) {
        this.lineColors = lineColors;
    }

    @Override
    protected ValueAnimator createAnimator() {
        return null;
    }

    @Override
    protected void onAnimatorUpdate(ValueAnimator animation) {

    }

    @Override
    public void initAttributes(Context context, AttributeSet attributeSet, int defStyle) {

    }

    /**
     * Example: five labels with columnNum 2 give rows [a,b], [c,d], [e]. Column widths are stored
     * under keys "c0", "c1" and so on.
     */
    private void buildLabelRows() {
        if (labels == null || labels.length <= 0) {
            return;
        }

        rows = new ArrayList<>();
        List<LabelEntry> row = null;
        int columnIncrease = 0;
        for (int i = 0; i < labels.length; i++) {
            // columnIncrease counts the slots used in the current row and wraps to 0 once the row
            // holds columnNum entries.
            if (columnIncrease == 0) { //如果columnIncrease是0,则需要初始化一行数据
                row = new ArrayList<>();
            }
            row.add(new LabelEntry(labels[i], 0, null));
            if (columnIncrease == columnNum - 1) {
                rows.add(row);
                columnIncrease = 0;
            } else {
                columnIncrease += 1;
            }

        }
        // Adds the last, partly filled row; a full last row was already added inside the loop.
        if (columnIncrease != 0) {
            rows.add(row);
        }

        // 计算每列的最大宽度
        columnWidths = new HashMap<>();
        // Seeding every column with 0 means the lookup below is never null. A column no row
        // reaches still adds 0 to the sum in drawContent.
        for (int i = 0; i < columnNum; i++) {
            columnWidths.put("c" + i, 0.0f);
        }

        // Widths are measured at the label size so they match the text as drawn.
        textPaint.setTextSize(labelTextSize);
        for (int i = 0; i < rows.size(); i++) {
            List<LabelEntry> r = rows.get(i);
            for (int j = 0; j < r.size(); j++) {
                float w1 = TextMetrics.getTextWidth(textPaint, r.get(j).getText());
                columnWidths.put("c" + j, w1 > columnWidths.get("c" + j) ? w1 : columnWidths.get("c" + j));
            }
        }

    }

    @Override
    public void drawContent(Canvas canvas) {
        if (labels == null || labels.length <= 0) {
            return;
        }
        // 首先绘制 top action 区域
        float actionRowHeight = labelTextHeight > timeTextHeight ? labelTextHeight : timeTextHeight;
        textPaint.setColor(timeColor);
        textPaint.setTextSize(timeTextSize);

        // The title is centred vertically within the first row band, at the left padding.
        canvas.drawText(title, getPaddingLeft(), getPaddingTop() + (actionRowHeight - timeTextHeight) / 2 + timeTextBaseline, textPaint);

        // 绘制 label 区域
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(labelColor);
        float sumColumnWidth = 0f;
        for (Float f : columnWidths.values()) {
            sumColumnWidth += f;
        }

        // Right-aligns the grid by subtracting all column widths, one dot-plus-spacing per column
        // and the gaps between columns. Example: width 300, right padding 10, widths summing to
        // 100, dot 6 plus spacing 3 for 2 columns (18) and one gap of 12 give startX = 160.
        float startX = (getMeasuredWidth() - getPaddingRight() - sumColumnWidth - (dotRadius * 2 + dotSpacing) * columnNum - columnGap * (columnNum - 1));
        shapePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < rows.size(); i++) {
            List<LabelEntry> r = rows.get(i);
            float xOffset = startX;
            for (int j = 0; j < r.size(); j++) {
                shapePaint.setColor(lineColors[i * columnNum + j]);
                // Row i is centred at paddingTop + i * (row height + rowGap) + row height / 2.
                canvas.drawCircle(xOffset + dotRadius, getPaddingTop() + actionRowHeight * i + rowGap * i + actionRowHeight / 2, dotRadius, shapePaint);
                canvas.drawText(r.get(j).getText(), xOffset + (dotRadius * 2 + dotSpacing), getPaddingTop() + actionRowHeight * i + rowGap * i + (actionRowHeight - labelTextHeight) / 2 + labelTextBaseline, textPaint);
                // Advances by the widest text of column j, not of this label, so the columns line
                // up across rows.
                xOffset += (dotRadius * 2 + dotSpacing) + columnWidths.get("c" + j) + columnGap;
            }
        }

    }


    @Override
    public void drawBackgroundLayer(Canvas canvas) {

    }

    @Override
    public void drawOverlay(Canvas canvas) {

        super.drawOverlay(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Heights and baselines are taken at each text size before drawContent uses them.
        textPaint.setTextSize(timeTextSize);
        timeTextHeight = TextMetrics.getTextHeight(textPaint);
        timeTextBaseline = TextMetrics.getBaseline(textPaint);

        textPaint.setTextSize(labelTextSize);
        labelTextHeight = TextMetrics.getTextHeight(textPaint);
        labelTextBaseline = TextMetrics.getBaseline(textPaint);

        int row = 0;
        if (labels != null && labels.length > 0) {
            // This is ceiling division. For example, 5 labels in 2 columns give 2 + 1 = 3 rows,
            // and any count up to columnNum gives 1.
            row = labels.length <= columnNum ? 1 : labels.length / columnNum + (labels.length % columnNum > 0 ? 1 : 0);
        } else {
            // With no labels, the title alone takes one row if it is non-empty.
            row = (TextUtils.isEmpty(title)) ? 0 : 1;
        }

        int height = 0;
        if (row == 0) {
            height = (int) timeTextHeight;
        } else {
            // Example: row height 20, 3 rows, rowGap 12 gives 60 + 24 = 84, before padding.
            height = (int) ((labelTextHeight > timeTextHeight) ? labelTextHeight : timeTextHeight) * row + rowGap * (row - 1);
        }

        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
        // Rows and widths are rebuilt on every measure so they reflect the current labels and
        // columnNum.
        buildLabelRows();

    }

}
