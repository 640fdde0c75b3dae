package app.chart.listener;

import ko.m_2;

/**
 * Every callback is empty, so subclasses override only what they need.
 */
public class BubbleListenerAdapter implements BubbleValueListener {

    @Override
    public void onBubbleValueSelected(int bubbleIndex, int tangentIndex, m_2 value) {

    }

    @Override
    public void onNothingSelected() {
    }
}
