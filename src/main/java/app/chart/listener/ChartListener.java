package app.chart.listener;

/**
 * A chart listener interface.
 */
public interface ChartListener {
    /**
     * Inherited by every value listener here; ViewportListener does not extend this.
     */
    void onNothingSelected();
}
