/*
 * No-op BubbleValueListener whose two callbacks do nothing, so subclasses override only the ones
 * they need.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.BubbleValue;

public class BubbleListenerAdapter implements BubbleValueListener {

    @Override
    public void onBubbleValueSelected(int bubbleIndex, int tangentIndex, BubbleValue value) {

    }

    @Override
    public void onNothingSelected() {
    }
}
