package app.resources3;

import com.fenlelia.vip.R;

/** Layouts of the chart wrappers. */
public final class ChartLayouts {
    public static final int wrapper_pie_chart_view = R.layout.wrapper_pie_chart_view;

    private ChartLayouts() {
    }
}
