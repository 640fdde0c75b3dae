package app.chart.listener;

import ko.m_2;
import ko.p_2;

public interface PointValueListener extends ChartListener {
    /**
     * Receives the tangent index, the point index, and the selected value.
     */
    void onPointValueSelected(int tangentIndex, int pointIndex, p_2 value);

    void onPointViewportChanged(int tangentIndex, int pointIndex, m_2 point);
}
