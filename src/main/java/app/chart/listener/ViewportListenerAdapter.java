/*
 * No-op ViewportListener whose onViewportChanged does nothing until a subclass overrides it.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.Viewport;

public class ViewportListenerAdapter implements ViewportListener {
    @Override
    public void onViewportChanged(Viewport newViewport) {
    }
}
