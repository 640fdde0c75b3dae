package app.chart.listener;

import ko.p_2;

/**
 * A simple adapter for {@link LineValueListener}.
 */
public class LineListenerAdapter implements LineValueListener {
    /**
     * Empty by default; override to handle a selected line point.
     */
    @Override
    public void onLineValueSelected(int lineIndex, int pointIndex, p_2 value) {}

    @Override
    public void onNothingSelected() {}
}
