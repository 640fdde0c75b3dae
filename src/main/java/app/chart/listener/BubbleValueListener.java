/*
 * Reports a selected BubbleValue by bubble and tangent index, and inherits onNothingSelected.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.BubbleValue;

public interface BubbleValueListener extends ChartListener {
    void onBubbleValueSelected(int bubbleIndex, int tangentIndex, BubbleValue value);
}
