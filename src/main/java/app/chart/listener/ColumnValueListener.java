package app.chart.listener;

import ko.e_2;

public interface ColumnValueListener extends ChartListener {
    /**
     * Receives the selected column's index and its value.
     */
    void onColumnValueSelected(int columnIndex, e_2 value);
}
