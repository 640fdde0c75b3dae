package app.chart.listener;

import ko.m_2;

public interface BubbleValueListener extends ChartListener {
    /**
     * Receives the bubble index, the tangent index, and the value.
     */
    void onBubbleValueSelected(int bubbleIndex, int tangentIndex, m_2 value);
}
