package app.chart.listener;

import ko.e_2;

/**
 * Every callback is empty, so subclasses override only what they need.
 */
public class ColumnListenerAdapter implements ColumnValueListener {
    @Override
    public void onColumnValueSelected(int columnIndex, e_2 value) {}

    @Override
    public void onNothingSelected() {}
}
