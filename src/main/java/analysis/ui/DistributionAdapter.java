/*
 * Fills a header-topped list with one row per team: its logo, name, totals, and six host and six
 * guest range cells. In each group of six, the largest value gets a coloured background. update
 * stores the list and asks for a redraw; getCount and getView then read that same list by
 * position. For each row, getView sets all cell texts first, then builds a RangeStats from the
 * parsed values and compares each cell's text against it, so the highlight step depends on the
 * texts already being in place.
 */
package analysis.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.vip.baselib.api.entity.Distribution;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.util.ImageLoader;
import app.widget.HeaderAdapter;

public class DistributionAdapter extends HeaderAdapter {

    /**
     * Null until update is first called; getCount treats null as zero rows, and update never
     * stores null.
     */
    private List<Distribution> distributions;


    @Override
    public int getCount() {
        return distributions == null ? 0 : distributions.size();
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call, without reusing convertView.
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.analysis_empty, parent, false);
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // The head layout has no bound data, so a recycled head view is returned unchanged.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.distribution_head, parent, false);
        }
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; rows are read straight from the list by position in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.distribution_item, parent, false);

        ImageView teamLogo = convertView.findViewById(IdRes2.iv_team_logo);
        TextView teamName = convertView.findViewById(IdRes2.tv_team_name);
        TextView winTotal = convertView.findViewById(IdRes2.tv_win_total);
        TextView hostRange15 = convertView.findViewById(IdRes2.tv_host_15);
        TextView hostRange30 = convertView.findViewById(IdRes2.tv_host_30);
        TextView hostRange45 = convertView.findViewById(IdRes2.tv_host_45);
        TextView hostRange60 = convertView.findViewById(IdRes2.tv_host_60);
        TextView hostRange75 = convertView.findViewById(IdRes2.tv_host_75);
        TextView hostRange90 = convertView.findViewById(IdRes2.tv_host_90);
        Distribution distribution = distributions.get(position);
        ImageLoader.displayUrlNoFade(parent.getContext(), distribution.getTeamLogo(), teamLogo);
        teamName.setText(distribution.getTeamName());
        // The win total follows a localized prefix, while the lost total below uses a literal
        // prefix.
        winTotal.setText(ResourceUtils.getString(StringRes2.win_prefix) + distribution.getWinTotal());
        hostRange15.setText(distribution.getHostRange15());
        hostRange30.setText(distribution.getHostRange30());
        hostRange45.setText(distribution.getHostRange45());
        hostRange60.setText(distribution.getHostRange60());
        hostRange75.setText(distribution.getHostRange75());
        hostRange90.setText(distribution.getHostRange90());
        // Stats must be computed after the six texts are set, because highlightHostMax compares
        // each cell's current text with maxText.
        RangeStats hostStats = hostRangeStats(distribution);
        highlightHostMax(hostStats, hostRange15);
        highlightHostMax(hostStats, hostRange30);
        highlightHostMax(hostStats, hostRange45);
        highlightHostMax(hostStats, hostRange60);
        highlightHostMax(hostStats, hostRange75);
        highlightHostMax(hostStats, hostRange90);
        TextView lostTotal = convertView.findViewById(IdRes2.tv_lost_total);
        TextView guestRange15 = convertView.findViewById(IdRes2.tv_guest_15);
        TextView guestRange30 = convertView.findViewById(IdRes2.tv_guest_30);
        TextView guestRange45 = convertView.findViewById(IdRes2.tv_guest_45);
        TextView guestRange60 = convertView.findViewById(IdRes2.tv_guest_60);
        TextView guestRange75 = convertView.findViewById(IdRes2.tv_guest_75);
        TextView guestRange90 = convertView.findViewById(IdRes2.tv_guest_90);
        lostTotal.setText("失" + distribution.getLostTotal());
        guestRange15.setText(distribution.getGuestRange15());
        guestRange30.setText(distribution.getGuestRange30());
        guestRange45.setText(distribution.getGuestRange45());
        guestRange60.setText(distribution.getGuestRange60());
        guestRange75.setText(distribution.getGuestRange75());
        guestRange90.setText(distribution.getGuestRange90());

        // Guest cells get their own stats, so the host and guest maxima are highlighted
        // independently of each other.
        RangeStats guestStats = guestRangeStats(distribution);
        highlightGuestMax(guestStats, guestRange15);
        highlightGuestMax(guestStats, guestRange30);
        highlightGuestMax(guestStats, guestRange45);
        highlightGuestMax(guestStats, guestRange60);
        highlightGuestMax(guestStats, guestRange75);
        highlightGuestMax(guestStats, guestRange90);
        return convertView;
    }


    /**
     * A null list is replaced by an empty one, so getCount returns 0 and the stored field is never
     * null after this call.
     */
    public void update(List<Distribution> data) {
        if (data == null)
            data = new ArrayList<>();
        this.distributions = data;
        notifyDataSetChanged();
    }


    /**
     * Both outcomes set a colour, which clears a highlight left on a recycled cell. Matching is by
     * string, so every cell equal to the maximum is coloured: values 2,5,5,1,0,3 give maxText "5"
     * and both 5 cells get the guest colour. A cell whose raw text differs from the plain decimal
     * form, such as "05", does not match.
     */
    private void highlightGuestMax(RangeStats stats, TextView distribution) {
        distribution.setBackgroundColor(stats.uniform || !distribution.getText().toString().equals(stats.maxText) ?
                Color.TRANSPARENT : 0xFF3888FF);
    }

    /**
     * Same rule as highlightGuestMax, with the host colour; values 4,4,4,4,4,4 make uniform true,
     * so no cell is coloured even though each equals maxText "4".
     */
    private void highlightHostMax(RangeStats stats, TextView distribution) {
        distribution.setBackgroundColor(stats.uniform || !distribution.getText().toString().equals(stats.maxText) ?
                Color.TRANSPARENT : 0xFFE82D2D);
    }

    /**
     * Parses the six guest values, takes their maximum through nested Math.max, and records it as
     * text for comparison with the cell texts.
     */
    private RangeStats guestRangeStats(Distribution distribution) {
        int v1 = NumberUtils.parseInt(distribution.getGuestRange15());
        int v2 = NumberUtils.parseInt(distribution.getGuestRange30());
        int v3 = NumberUtils.parseInt(distribution.getGuestRange45());
        int v4 = NumberUtils.parseInt(distribution.getGuestRange60());
        int v5 = NumberUtils.parseInt(distribution.getGuestRange75());
        int v6 = NumberUtils.parseInt(distribution.getGuestRange90());
        int max = Math.max(Math.max(Math.max(Math.max(Math.max(v1, v2), v3), v4), v5), v6);
        RangeStats stats = new RangeStats();
        stats.uniform = v1 == v2 && v2 == v3 && v3 == v4 && v4 == v5 && v5 == v6;
        // A maximum of 0 also suppresses highlighting, for example when all six values are 0 or
        // the largest parsed value is 0.
        if (max == 0) stats.uniform = true;
        stats.maxText = max + "";
        return stats;
    }

    /**
     * Mirror of guestRangeStats over the six host values; the two must stay in step so both groups
     * follow the same highlight rule.
     */
    private RangeStats hostRangeStats(Distribution distribution) {
        int v1 = NumberUtils.parseInt(distribution.getHostRange15());
        int v2 = NumberUtils.parseInt(distribution.getHostRange30());
        int v3 = NumberUtils.parseInt(distribution.getHostRange45());
        int v4 = NumberUtils.parseInt(distribution.getHostRange60());
        int v5 = NumberUtils.parseInt(distribution.getHostRange75());
        int v6 = NumberUtils.parseInt(distribution.getHostRange90());
        int max = Math.max(Math.max(Math.max(Math.max(Math.max(v1, v2), v3), v4), v5), v6);
        RangeStats stats = new RangeStats();
        stats.uniform = v1 == v2 && v2 == v3 && v3 == v4 && v4 == v5 && v5 == v6;
        if (max == 0) stats.uniform = true;
        stats.maxText = max + "";
        return stats;
    }

    // uniform: all ranges equal or all zero, so no cell is highlighted
    class RangeStats {
        /**
         * True suppresses every highlight in the group, whatever maxText holds.
         */
        boolean uniform;
        /**
         * Decimal text of the group maximum, as produced by max + "".
         */
        String maxText;
    }
}
