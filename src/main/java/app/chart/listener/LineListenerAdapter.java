/*
 * Both callbacks have empty bodies, so a subclass overrides only the line selection or the
 * empty-selection event it cares about.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.PointValue;

/**
 * A simple adapter for {@link LineValueListener}.
 */
public class LineListenerAdapter implements LineValueListener {
    @Override
    public void onLineValueSelected(int lineIndex, int pointIndex, PointValue value) {}

    @Override
    public void onNothingSelected() {}
}
