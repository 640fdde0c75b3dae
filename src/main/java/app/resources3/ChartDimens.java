package app.resources3;

import com.fenlelia.vip.R;

/** Text sizes of the stock chart legend. */
public final class ChartDimens {
    public static final int ts_chart_time = R.dimen.ts_chart_time;
    public static final int ts_chart_lable = R.dimen.ts_chart_lable;

    private ChartDimens() {
    }
}
