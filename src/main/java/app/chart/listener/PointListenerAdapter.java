/*
 * No-op PointValueListener: all three callbacks have empty bodies, so a subclass overrides only
 * the selection, viewport-change or empty-selection event it needs.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.BubbleValue;
import lecho.lib.hellocharts.model.PointValue;

public class PointListenerAdapter implements PointValueListener {
    @Override
    public void onPointValueSelected(int tangentIndex, int pointIndex, PointValue value) {

    }

    @Override
    public void onPointViewportChanged(int tangentIndex, int pointIndex, BubbleValue point) {

    }

    @Override
    public void onNothingSelected() {

    }
}
