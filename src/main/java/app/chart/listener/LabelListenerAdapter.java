package app.chart.listener;

import lecho.lib.hellocharts.model.SliceValue;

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
    public void onLabelSelected(int labelIndex, SliceValue value) {

    }
}
