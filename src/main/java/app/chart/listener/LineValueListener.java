package app.chart.listener;

import ko.p_2;

public interface LineValueListener extends ChartListener {
    /**
     * Receives the line index, the point index within it, and the value.
     */
    void onLineValueSelected(int lineIndex, int pointIndex, p_2 value);
}
