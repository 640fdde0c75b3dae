/*
 * Shows two trend summaries side by side in one list row, each with an asia chart and a dx chart
 * built from win, lost and draw counts. The constructor stores host and guest names. update
 * accepts only a list of exactly two trends, and getCount reports one row when such a list is
 * held. getView binds trends.get(0) into the first layouts and trends.get(1) into the second. Each
 * bind method fills a pie chart, a coloured win/draw/lost line, and a percentage of wins over the
 * total.
 */
package analysis.ui;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.vip.baselib.api.entity.Trend;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.zalmebex.sncomponent.chartlib.view.piechart.PieChart;

import java.util.ArrayList;
import java.util.List;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.strings.StringConstants;
import app.config3.SkinManager;
import app.util.DisplayUtils;
import app.widget.HeaderAdapter;
import chart.PieEntry;
import skin.ColorUtils;
import density.DensityUtils;
import text.SpanUtils;

public class TrendAdapter extends HeaderAdapter {
    /**
     * Holds zero or two entries after update; null before the first update.
     */
    private List<Trend> trends;
    private String hostName;
    private String guestName;

    /**
     * Null names are stored as empty strings, so these fields are never null.
     */
    public TrendAdapter(String hostName, String guestName) {
        this.hostName = hostName;
        this.guestName = guestName;
        if (hostName == null) {
            this.hostName = "";
        }
        if (guestName == null) {
            this.guestName = "";
        }
    }

    @Override
    public int getCount() {
        // All data appears in a single row, so a held list of two trends gives 1, and an empty or
        // missing list gives 0.
        if (trends == null || trends.isEmpty())
            return 0;
        return 1;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.analysis_empty, parent, false);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The fixed titles are set only when the row is first inflated, since they are constants
        // and do not change with the data.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.trend_item, parent, false);
            TextView tv_hostName = convertView.findViewById(IdRes2.tv_first_title);
            TextView tv_guestName = convertView.findViewById(IdRes2.tv_second_title);
            if (tv_hostName != null)
                tv_hostName.setText(StringConstants.trendFirstTitle);
            if (tv_guestName != null)
                tv_guestName.setText(StringConstants.trendSecondTitle);
        }
        // An exception while binding either trend is caught and printed, so the row view is still
        // returned.
        try {
            bindAsiaChart(convertView.findViewById(IdRes2.layout_asia_first), trends.get(0), true);
            bindDxChart(convertView.findViewById(IdRes2.layout_dx_first), trends.get(0), true);
            bindAsiaChart(convertView.findViewById(IdRes2.layout_asia_second), trends.get(1), false);
            bindDxChart(convertView.findViewById(IdRes2.layout_dx_second), trends.get(1), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    // Only a list of exactly two trends is shown; anything else is emptied
    public void update(List<Trend> trends) {
        if (trends == null)
            trends = new ArrayList<>();
        // isNeedNew stays true only when every element is null or the list is empty; in that case
        // an empty list replaces it.
        boolean isNeedNew = true;
        for (Trend trend : trends) {
            if (trend != null)
                isNeedNew = false;
        }
        if (isNeedNew)
            trends = new ArrayList<>();

        // Any other size is cleared in place, which empties the caller's list too: three trends
        // become none, and getCount returns 0. A list of [null, trend] keeps both entries, and the
        // bind methods substitute a new Trend for the null.
        if (trends.size() != 2 && !trends.isEmpty())
            trends.clear();
        this.trends = trends;
        notifyDataSetChanged();
    }

    private void bindAsiaChart(View view, Trend trend, boolean shouldReverse) {
        // A null trend is replaced by a fresh Trend so the getters below have an object to read
        // from.
        if (trend == null)
            trend = new Trend();
        TextView tvDetail = view.findViewById(IdRes2.tv_detail);
        TextView tvRateRight = view.findViewById(IdRes2.tv_first);
        PieChart pie = view.findViewById(IdRes2.pie_chart);
        pie.setLoading(false);
        pie.setDebug(false);
        pie.setShowZeroPart(true);
        pie.setRingWidth(DensityUtils.dpToPx(view.getContext(), 10));
        pie.setBackColor(ColorUtils.getColor(pie.getContext(), ColorRes2.skin_bg_FFFFFF_181920));
        List<PieEntry> pieEntries = new ArrayList<PieEntry>();

        float win, lost, draw;
        win = NumberUtils.parseFloat(trend.getAsiaAllWin());
        lost = NumberUtils.parseFloat(trend.getAsiaAllLost());
        draw = NumberUtils.parseFloat(trend.getAsiaAllDraw());
        pieEntries.add(new PieEntry(win, ""));
        pieEntries.add(new PieEntry(lost, ""));
        pieEntries.add(new PieEntry(draw, ""));
        // The win slice keeps the same RGB triple in both modes, while the lost and draw slices
        // share one triple that switches with night mode. The order matches the entries added
        // above: win, lost, draw.
        int[][] arr = SkinManager.getInstance().isNightMode() ? new int[][]{{0xff, 0x60, 0x60}, {0x29, 0x29, 0x32}, {0x29, 0x29, 0x32}} : new int[][]{{0xff, 0x60, 0x60}, {0xEC, 0xF7, 0xFF}, {0xEC, 0xF7, 0xFF}};
        pie.setArrColorRgb(arr);
        pie.t(pieEntries, null);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The detail text lists win, draw, lost using the raw strings, while the pie entries are
        // in win, lost, draw order.
        builder.append(SpanUtils.createColorSpan(trend.getAsiaAllWin() + ResourceUtils.getString(StringRes2.asia_win), 0xFFE82D2D))
                .append("    ")
                .append(SpanUtils.createColorSpan(trend.getAsiaAllDraw() + ResourceUtils.getString(StringRes2.draw), 0xFF009900))
                .append("    ")
                .append(SpanUtils.createColorSpan(trend.getAsiaAllLost() + ResourceUtils.getString(StringRes2.asia_lost), 0xFF4185FF));
        tvDetail.setText(builder);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int total = 0;
        // total sums the three parsed values; for example, 3 wins, 4 losses and 1 draw give 8.
        for (PieEntry e : pieEntries) {
            total += e.getValue();
        }
        // The win share is truncated by the int cast: 3 of 8 is 37.5, shown as 37%.
        ssb.append(SpanUtils.createColorSpan((int) (NumberUtils.parseFloat(trend.getAsiaAllWin()) / (float) total * 100) + "%", 0xFFE82D2D)).append("\n")
                .append(SpanUtils.createSizeSpan(StringConstants.asiaRateLabel, DisplayUtils.dpToPx(8)));
        tvRateRight.setText(ssb);
    }

    /**
     * Same steps as bindAsiaChart, reading the dx counts and using the dx labels and dxRateLabel.
     */
    private void bindDxChart(View view, Trend trend, boolean shouldReverse) {
        if (trend == null)
            trend = new Trend();
        TextView tvDetail = view.findViewById(IdRes2.tv_detail);
        TextView tvRateRight = view.findViewById(IdRes2.tv_first);
        PieChart pie = view.findViewById(IdRes2.pie_chart);
        pie.setLoading(false);
        pie.setDebug(false);
        pie.setShowZeroPart(true);
        pie.setRingWidth(DensityUtils.dpToPx(view.getContext(), 10));
        pie.setBackColor(ColorUtils.getColor(pie.getContext(), ColorRes2.skin_bg_FFFFFF_181920));
        List<PieEntry> pieEntries = new ArrayList<PieEntry>();

        float win, lost, draw;
        win = NumberUtils.parseFloat(trend.getDxAllWin());
        lost = NumberUtils.parseFloat(trend.getDxAllLost());
        draw = NumberUtils.parseFloat(trend.getDxAllDraw());
        pieEntries.add(new PieEntry(win, ""));
        pieEntries.add(new PieEntry(lost, ""));
        pieEntries.add(new PieEntry(draw, ""));
        // Same colour choice as the asia chart, so both charts in a column match in either mode.
        int[][] arr = SkinManager.getInstance().isNightMode() ? new int[][]{{0xff, 0x60, 0x60}, {0x29, 0x29, 0x32}, {0x29, 0x29, 0x32}} : new int[][]{{0xff, 0x60, 0x60}, {0xEC, 0xF7, 0xFF}, {0xEC, 0xF7, 0xFF}};
        pie.setArrColorRgb(arr);
        pie.t(pieEntries, null);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpanUtils.createColorSpan(trend.getDxAllWin() + ResourceUtils.getString(StringRes2.dx_win), 0xFFE82D2D))
                .append("    ")
                .append(SpanUtils.createColorSpan(trend.getDxAllDraw() + ResourceUtils.getString(StringRes2.draw), 0xFF009900))
                .append("    ")
                .append(SpanUtils.createColorSpan(trend.getDxAllLost() + ResourceUtils.getString(StringRes2.dx_lost), 0xFF4185FF));
        tvDetail.setText(builder);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int total = 0;
        for (PieEntry e : pieEntries) {
            total += e.getValue();
        }
        // Computed as in bindAsiaChart: the dx win count over the summed entries, times 100, cut
        // to an integer.
        ssb.append(SpanUtils.createColorSpan((int) (NumberUtils.parseFloat(trend.getDxAllWin()) / (float) total * 100) + "%", 0xFFE82D2D)).append("\n")
                .append(SpanUtils.createSizeSpan(StringConstants.dxRateLabel, DisplayUtils.dpToPx(8)));
        tvRateRight.setText(ssb);
    }
}
