/*
 * Builds the whole table from new views each time show runs. It places one fixed vertical column
 * beside a horizontal scroller that holds a second vertical column. Every data row adds a row to
 * both columns. Cell 0 goes to the fixed side when the first column is locked; all other cells go
 * to the scrolled side. The setters only store values and return this for chaining, so they take
 * effect at the next show. Colour settings are resource ids, and 0 keeps the default.
 */
package com.fenlelia.vip.common.widget.locktableview3;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import table.TableCell;

/**
 * A stats table put into a container: the first row is the header, the first column stays in place
 * while the other columns scroll sideways. Configured through the chained setters, drawn by show(),
 * refilled by setTableData().
 */
public class LockTableView {
    private final Context context;
    private final ViewGroup container;
    private ArrayList<ArrayList<TableCell>> data;
    private boolean lockFirstColumn;
    private boolean lockFirstRow;
    private int minColumnWidth;
    /**
     * MAX_VALUE leaves column widths uncapped until a maximum is set.
     */
    private int maxColumnWidth = Integer.MAX_VALUE;
    private int minRowHeight;
    private int maxRowHeight = Integer.MAX_VALUE;
    /**
     * Widths are keyed by data column index, with column 0 counted too.
     */
    private final SparseIntArray columnWidths = new SparseIntArray();
    private int textSizeSp = 12;
    private int headerTextColorRes;
    private int contentTextColorRes;
    private int headerBackgroundColorRes;
    private int dividerColorRes;
    private int cellPadding;
    private String nullValueText = "";

    public LockTableView(Context context, ViewGroup container, ArrayList<ArrayList<TableCell>> data) {
        this.context = context;
        this.container = container;
        this.data = data;
    }

    public LockTableView setLockFirstColumn(boolean lock) { lockFirstColumn = lock; return this; }
    public LockTableView setLockFirstRow(boolean lock) { lockFirstRow = lock; return this; }
    public LockTableView setMinColumnWidth(int px) { minColumnWidth = px; return this; }
    public LockTableView setMaxColumnWidth(int px) { maxColumnWidth = px; return this; }
    public LockTableView setMinRowHeight(int px) { minRowHeight = px; return this; }
    public LockTableView setMaxRowHeight(int px) { maxRowHeight = px; return this; }
    public LockTableView setColumnWidth(int column, int px) { columnWidths.put(column, px); return this; }
    public LockTableView setTextSize(int sp) { textSizeSp = sp; return this; }
    public LockTableView setHeaderTextColor(int colorRes) { headerTextColorRes = colorRes; return this; }
    public LockTableView setContentTextColor(int colorRes) { contentTextColorRes = colorRes; return this; }
    public LockTableView setHeaderBackgroundColor(int colorRes) { headerBackgroundColorRes = colorRes; return this; }
    public LockTableView setDividerColor(int colorRes) { dividerColorRes = colorRes; return this; }
    public LockTableView setCellPadding(int px) { cellPadding = px; return this; }
    public LockTableView setNullValueText(String text) { nullValueText = text; return this; }

    public void setTableData(ArrayList<ArrayList<TableCell>> data) {
        this.data = data;
        show();
    }

    /** Draws the table into the container, replacing what was there. */
    public void show() {
        container.removeAllViews();
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout fixed = column();
        LinearLayout scrolled = column();
        // A null data list still yields an empty table in the container.
        if (data != null) {
            for (int r = 0; r < data.size(); r++) {
                ArrayList<TableCell> row = data.get(r);
                // lockFirstRow only styles row 0 as a header, giving it the header background,
                // bold text and header colour; the row still scrolls with the others.
                boolean header = r == 0 && lockFirstRow;
                LinearLayout fixedRow = row(header);
                LinearLayout scrolledRow = row(header);
                // A null row adds empty rows on both sides, so later rows keep their place.
                for (int c = 0; row != null && c < row.size(); c++) {
                    (c == 0 && lockFirstColumn ? fixedRow : scrolledRow).addView(cell(row.get(c), c, header));
                }
                // Both sides get a row even when one is empty, so row r has the same index in each
                // column.
                fixed.addView(fixedRow);
                scrolled.addView(scrolledRow);
            }
        }
        table.addView(fixed);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.addView(scrolled);
        // The scroller takes whatever width the fixed column leaves.
        table.addView(scroller, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (dividerColorRes != 0) {
            // The divider colour is painted as the background of the whole table.
            table.setBackgroundColor(ContextCompat.getColor(context, dividerColorRes));
        }
        container.addView(table, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private LinearLayout column() {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    private LinearLayout row(boolean header) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        if (header && headerBackgroundColorRes != 0) {
            row.setBackgroundColor(ContextCompat.getColor(context, headerBackgroundColorRes));
        }
        return row;
    }

    private TextView cell(TableCell cell, int column, boolean header) {
        TextView view = new TextView(context);
        // A null cell or empty text shows nullValueText. A subtext is appended after two spaces,
        // so text "3" with subtext "(1)" shows "3  (1)".
        String text = cell == null || TextUtils.isEmpty(cell.getText()) ? nullValueText : cell.getText();
        if (cell != null && !TextUtils.isEmpty(cell.getSubText())) {
            text = text + "  " + cell.getSubText();
        }
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        if (header) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        int colorRes = header ? headerTextColorRes : contentTextColorRes;
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(context, colorRes));
        }
        view.setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
        // The width is the column's own setting, or else the minimum, then clamped to the range.
        // Example: with min 80 and max 200, a column set to 300 gives 200 and an unset column
        // gives 80. With min 0 and nothing set, the width is 0 and becomes WRAP_CONTENT.
        int width = columnWidths.get(column, minColumnWidth);
        width = Math.min(maxColumnWidth, Math.max(minColumnWidth, width));
        view.setMinHeight(minRowHeight);
        view.setMaxHeight(maxRowHeight);
        // A positive minRowHeight also becomes the fixed cell height, which keeps the two sides'
        // rows aligned. At 0, each cell wraps its own content.
        view.setLayoutParams(new LinearLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                minRowHeight > 0 ? minRowHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
