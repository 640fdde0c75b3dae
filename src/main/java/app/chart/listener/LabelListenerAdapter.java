package app.chart.listener;

import ko.o_2;

/**
 * A simple adapter for {@link LabelListener} interface.
 */
public class LabelListenerAdapter implements LabelListener {
    @Override
    public void onNothingSelected() {}

    /**
     * Empty by default; override to handle a selected label and value.
     */
    @Override
    public void onLabelSelected(int labelIndex, o_2 value) {

    }
}
