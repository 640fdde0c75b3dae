package app.chart.listener;

import ko.m_2;
import ko.p_2;

/**
 * Every callback is empty, so subclasses override only the callbacks they use.
 */
public class PointListenerAdapter implements PointValueListener {
    @Override
    public void onPointValueSelected(int tangentIndex, int pointIndex, p_2 value) {

    }

    @Override
    public void onPointViewportChanged(int tangentIndex, int pointIndex, m_2 point) {

    }

    @Override
    public void onNothingSelected() {

    }
}
