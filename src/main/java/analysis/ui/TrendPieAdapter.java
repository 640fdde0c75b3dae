/*
 * Renders one list row holding four ring charts, an Asia chart and a Dx chart for each of two
 * Trend objects, plus left and right titles passed to the constructor. update normalizes its input
 * so the stored list is either empty or exactly two entries, and getCount turns that into zero
 * rows or one. getView hands each chart container to bindAsiaChart or bindDxChart. Each fills a
 * three-slice pie of win, lost and draw counts, a colored summary line and a win percentage. The
 * two bind methods take the same steps and differ only in which Trend fields and labels they read.
 */
package analysis.ui;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config3.SkinManager;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.strings.StringConstants;
import app.widget.HeaderAdapter;
import com.fenlelia.vip.baselib.api.entity.Trend;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.zalmebex.sncomponent.chartlib.view.piechart.PieChart;
import skin.ColorUtils;
import text.SpanUtils;
import chart.PieEntry;
import density.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrendPieAdapter extends HeaderAdapter {

    private List<Trend> trends;

    private String leftTitle;
    private String rightTitle;

    /**
     * Null titles are stored as empty strings, so getView always passes a string to setText.
     */
    public TrendPieAdapter(String leftTitle, String rightTitle) {
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
        if (leftTitle == null) {
            this.leftTitle = "";
        }
        if (rightTitle == null) {
            this.rightTitle = "";
        }
    }

    private void bindDxChart(View v, Trend trend, boolean isCurrent) {
        // A null trend is replaced by a new Trend, so the chart and texts below still have an
        // object to read from.
        if (trend == null) {
            trend = new Trend();
        }
        TextView txtTitle = v.findViewById(IdRes2.trend_summary);
        TextView txtDetail = v.findViewById(IdRes2.trend_rate);
        PieChart chart = v.findViewById(IdRes2.trend_pie_chart);

        chart.setLoading(false);
        chart.setDebug(false);
        chart.setShowZeroPart(true);
        chart.setRingWidth(DensityUtils.dpToPx(v.getContext(), 10.0F));
        chart.setBackColor(ColorUtils.getColor(chart.getContext(), ColorRes2.skin_bg_FFFFFF_181920));

        // Slice order is win, lost, draw, and the colors array below is indexed the same way: only
        // the win slice is red, while lost and draw share one neutral color that changes with
        // night mode.
        List<PieEntry> list = new ArrayList<>();

        PieEntry w1 = new PieEntry(NumberUtils.parseFloat(trend.getDxAllWin()), "");
        PieEntry w2 = new PieEntry(NumberUtils.parseFloat(trend.getDxAllLost()), "");
        PieEntry w3 = new PieEntry(NumberUtils.parseFloat(trend.getDxAllDraw()), "");
        list.add(w1);
        list.add(w2);
        list.add(w3);

        int[][] colors;
        //浅色模式
        if (!SkinManager.getInstance().isNightMode()) {
            colors = new int[][]{{0xFF, 0x60, 0x60}, {0xE9, 0xEA, 0xEB}, {0xE9, 0xEA, 0xEB}};
        } else {
            //夜间模式
            colors = new int[][]{{0xFF, 0x60, 0x60}, {0x29, 0x29, 0x32}, {0x29, 0x29, 0x32}};
        }

        chart.setArrColorRgb(colors);
        chart.t(list, null);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpanUtils.createColorSpan(trend.getDxAllWin() + "大", 0xFFFF4343)).append("    ");
        // The draw part appears only when the draw count parses to a nonzero int, so with no draws
        // the line reads the win count with 大 followed directly by the lost count with 小.
        if (NumberUtils.parseInt(trend.getDxAllDraw()) != 0) {
            builder.append(SpanUtils.createColorSpan(trend.getDxAllDraw() + "走", 0xFF009900)).append("    ");
        }
        builder.append(SpanUtils.createColorSpan(trend.getDxAllLost() + "小", 0xFF4185FF));
        txtTitle.setText(builder);

        builder = new SpannableStringBuilder();
        // sum is an int, so each float slice value is added and then truncated. The rate is the
        // win count over sum times 100, cut toward zero, e.g. win 2, lost 1, draw 0 gives 66%.
        int sum = 0;
        int r = 0;
        for (PieEntry entry : list) {
            sum += entry.getValue();
        }
        r = (int) ((NumberUtils.parseFloat(trend.getDxAllWin()) / sum) * 100);
        builder.append(SpanUtils.createColorSpan(r + "%", 0xFFFF4343)).append("\n")
                .append(SpanUtils.createColorSpan(StringConstants.dxWinRateLabel,
                        ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_959db0_e6ffffff)));

        txtDetail.setText(builder);

    }

    /**
     * Same steps as bindDxChart, but reads the Asia fields and takes the summary labels from
     * string resources instead of fixed characters.
     */
    private void bindAsiaChart(View v, Trend trend, boolean isCurrent) {
        if (trend == null) {
            trend = new Trend();
        }
        TextView txtTitle = v.findViewById(IdRes2.trend_summary);
        TextView txtDetail = v.findViewById(IdRes2.trend_rate);
        PieChart chart = v.findViewById(IdRes2.trend_pie_chart);

        chart.setLoading(false);
        chart.setDebug(false);
        chart.setShowZeroPart(true);
        chart.setRingWidth(DensityUtils.dpToPx(v.getContext(), 10.0F));
        chart.setBackColor(ColorUtils.getColor(chart.getContext(), ColorRes2.skin_bg_FFFFFF_181920));

        List<PieEntry> list = new ArrayList<>();

        PieEntry w1 = new PieEntry(NumberUtils.parseFloat(trend.getAsiaAllWin()), "");
        PieEntry w2 = new PieEntry(NumberUtils.parseFloat(trend.getAsiaAllLost()), "");
        PieEntry w3 = new PieEntry(NumberUtils.parseFloat(trend.getAsiaAllDraw()), "");
        list.add(w1);
        list.add(w2);
        list.add(w3);

        int[][] colors;
        //浅色模式
        if (!SkinManager.getInstance().isNightMode()) {
            colors = new int[][]{{0xFF, 0x60, 0x60}, {0xE9, 0xEA, 0xEB}, {0xE9, 0xEA, 0xEB}};
        } else {
            //夜间模式
            colors = new int[][]{{0xFF, 0x60, 0x60}, {0x29, 0x29, 0x32}, {0x29, 0x29, 0x32}};
        }
        chart.setArrColorRgb(colors);
        chart.t(list, null);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(
                SpanUtils.createColorSpan(trend.getAsiaAllWin() + ResourceUtils.getString(StringRes2.asia_win_label)
                        , 0xFFFF4343)).append("    ");
        if (NumberUtils.parseInt(trend.getAsiaAllDraw()) != 0) {
            builder.append(SpanUtils.createColorSpan(trend.getAsiaAllDraw() + ResourceUtils.getString(StringRes2.asia_draw_label)
                    , 0xFF009900)).append("    ");
        }
        builder.append(
                SpanUtils.createColorSpan(trend.getAsiaAllLost() + ResourceUtils.getString(StringRes2.asia_lose_label)
                        , 0xFF4185FF));
        txtTitle.setText(builder);

        builder = new SpannableStringBuilder();
        int sum = 0;
        int r;
        for (PieEntry entry : list) {
            sum += entry.getValue();
        }
        r = (int) ((NumberUtils.parseFloat(trend.getAsiaAllWin()) / sum) * 100);
        builder.append(SpanUtils.createColorSpan(r + "%", 0xFFFF4343)).append("\n")
                .append(SpanUtils.createColorSpan(StringConstants.asiaWinRateLabel,
                        ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_959db0_e6ffffff)));
        txtDetail.setText(builder);
    }


    @Override
    public int getCount() {
        // All trends share one row, so the count is 1 whenever the list has entries; update
        // ensures there are then exactly two.
        return trends == null || trends.isEmpty() ? 0 : 1;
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
        View view = null;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.trend_pie_item, parent, false);
            // Titles are set only when the row is inflated, since they come from the constructor
            // and never change for this adapter.
            TextView txtLeft = view.findViewById(IdRes2.left_title);
            TextView txtRight = view.findViewById(IdRes2.right_title);
            if (txtLeft != null) {
                txtLeft.setText(leftTitle);
            }
            if (txtRight != null) {
                txtRight.setText(rightTitle);
            }
        } else {
            view = convertView;
        }

        // Any exception while binding is printed, and the row is still returned with whatever
        // charts were bound before it.
        try {
            //亚赔
            bindAsiaChart(view.findViewById(IdRes2.asia_trend_first), trends.get(0), true);

            //大小赔
            bindDxChart(view.findViewById(IdRes2.dx_trend_first), trends.get(0), true);
            // Index 1 exists here because update leaves either an empty list, which yields no row,
            // or exactly two entries.
            bindAsiaChart(view.findViewById(IdRes2.asia_trend_second), trends.get(1), false);
            bindDxChart(view.findViewById(IdRes2.dx_trend_second), trends.get(1), false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(LayoutRes2.empty_view, parent, false);
    }

    public void update(List<Trend> trends) {
        if (trends == null) {
            trends = new ArrayList<>();
        }

        // The list counts as empty only if every entry is null; one non-null entry keeps it, and
        // any null entries left in it are later bound as new Trend objects.
        boolean isEmpty = true;
        Iterator<Trend> i = trends.iterator();
        while (i.hasNext()) {
            Trend trend = i.next();
            if (trend != null) {
                isEmpty = false;
                break;
            }
        }

        if (isEmpty) {
            trends = new ArrayList<>();
        }

        // A list whose size is not exactly two is cleared in place, which also empties the
        // caller's list; three trends therefore produce no row at all rather than a partial one.
        if (trends.size() != 2 && !trends.isEmpty()) {
            trends.clear();
        }

        this.trends = trends;

        notifyDataSetChanged();
    }
}
