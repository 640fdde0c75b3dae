/*
 * Reports a selected slice by label index, and inherits onNothingSelected.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.SliceValue;

public interface LabelListener extends ChartListener {
    void onLabelSelected(int labelIndex, SliceValue value);
}
