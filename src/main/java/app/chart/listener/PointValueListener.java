/*
 * Reports a selected PointValue and a viewport change carrying a BubbleValue, each by tangentIndex
 * and pointIndex, and inherits onNothingSelected.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.BubbleValue;
import lecho.lib.hellocharts.model.PointValue;

public interface PointValueListener extends ChartListener {
    void onPointValueSelected(int tangentIndex, int pointIndex, PointValue value);

    void onPointViewportChanged(int tangentIndex, int pointIndex, BubbleValue point);
}
