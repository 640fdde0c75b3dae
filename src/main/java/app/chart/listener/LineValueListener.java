/*
 * Reports a selected point by line and point index, and inherits onNothingSelected.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.PointValue;

public interface LineValueListener extends ChartListener {
    void onLineValueSelected(int lineIndex, int pointIndex, PointValue value);
}
