/*
 * Receives each new Viewport; unlike its siblings, it has no onNothingSelected.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.Viewport;

public interface ViewportListener {
    void onViewportChanged(Viewport newViewport);
}
