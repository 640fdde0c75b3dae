/*
 * No-op ColumnValueListener with empty callbacks, so subclasses override only the events they
 * need.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.SubcolumnValue;

public class ColumnListenerAdapter implements ColumnValueListener {
    @Override
    public void onColumnValueSelected(int columnIndex, SubcolumnValue value) {}

    @Override
    public void onNothingSelected() {}
}
