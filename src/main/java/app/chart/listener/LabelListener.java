package app.chart.listener;

import ko.o_2;

public interface LabelListener extends ChartListener {
    /**
     * Receives the selected label's index and its value.
     */
    void onLabelSelected(int labelIndex, o_2 value);
}
