/*
 * Reports a selected subcolumn by column index, and inherits onNothingSelected.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.SubcolumnValue;

public interface ColumnValueListener extends ChartListener {
    void onColumnValueSelected(int columnIndex, SubcolumnValue value);
}
