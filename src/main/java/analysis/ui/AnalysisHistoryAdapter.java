/*
 * Shows at most the first two matches of an AnalysisHistory as rows under a header that has
 * nothing bound to it. setHistory passes the history's matches to the base class's setData, which
 * stores them and refreshes the list. getCount then caps the row count at two. Each row formats
 * the match time through the base class's formatDate. Each row also colors the team names by
 * whether they match the teamId given to the constructor, and alternates its background by
 * position.
 */
package analysis.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.vip.baselib.api.entity.AnalysisHistory;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import skin.ColorUtils;

public class AnalysisHistoryAdapter extends BaseHeadAdapter<MatchTeamInfo> {

    /**
     * Compared with each match's host and guest team ids to pick the name colors; set only by the
     * constructor.
     */
    private String teamId;
    /**
     * The last history given to setHistory, never null after that call; rows read only its
     * matches, through the base class's items.
     */
    private AnalysisHistory history;

    public AnalysisHistoryAdapter(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public int getCount() {
        // items is null until setData runs, so this check keeps the base getView from reading a
        // missing list.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        // Only the first two matches are shown, e.g. five matches give 2 rows and one match gives
        // 1.
        return Math.min(items.size(), 2);
    }

    @Override
    protected int getItemLayoutId() {
        return app.resources4.LayoutRes2.item_analysis_history;
    }

    @Override
    protected int getHeadLayoutId() {
        return app.resources4.LayoutRes2.head_analysis_history;
    }

    /**
     * The base class inflates head_analysis_history, but nothing in it needs binding here.
     */
    @Override
    protected void bindHeadView(View convertView, ViewGroup parent) {


    }

    @Override
    protected void bindItemView(int i, View convertView, ViewGroup parent, MatchTeamInfo data) {
        // A null entry returns early, so a recycled view keeps the texts of the row it last
        // showed.
        if (data == null) {
            return;
        }
        TextView date = convertView.findViewById(app.resources4.IdRes2.tv_match_date);
        TextView league = convertView.findViewById(app.resources4.IdRes2.tv_league);
        TextView interval = convertView.findViewById(app.resources4.IdRes2.info_column);
        TextView hostTeam = convertView.findViewById(app.resources4.IdRes2.tv_primary_info);
        TextView guestTeam = convertView.findViewById(app.resources4.IdRes2.tv_secondary_info);
        View itemLayout = convertView.findViewById(app.resources4.IdRes2.layout_item_background);

        date.setText(formatDate(data.getMatchTime()));
        league.setText(data.getLeagueName());
        // Shows the match's time interval followed by the suffix_time_interval string.
        interval.setText(data.getTimeInterval() + ResourceUtils.getString(app.resources4.StringRes2.suffix_time_interval));
        hostTeam.setText(data.getHostTeamNameLen4());
        guestTeam.setText(data.getGuestTeamNameLen4());

        // A name whose team id equals teamId gets color_301313 and the other side gets
        // color_956A6A, so the viewed team stands out in each row.
        hostTeam.setTextColor(ColorUtils.getColor(data.getHostTeamId().equals(teamId) ? ResourceUtils.getContext() : ResourceUtils.getContext(), data.getHostTeamId().equals(teamId) ? app.resources4.ColorRes2.color_301313 : app.resources4.ColorRes2.color_956A6A));
        guestTeam.setTextColor(ColorUtils.getColor(data.getGuestTeamId().equals(teamId) ? ResourceUtils.getContext() : ResourceUtils.getContext(), data.getGuestTeamId().equals(teamId) ? app.resources4.ColorRes2.color_301313 : app.resources4.ColorRes2.color_956A6A));

        // Even positions (0, 2, ...) get color_fffbfbfb and odd positions get color_ffffff.
        itemLayout.setBackgroundColor(ColorUtils.getColor(i % 2 == 0 ? ResourceUtils.getContext() : ResourceUtils.getContext(), i % 2 == 0 ? app.resources4.ColorRes2.color_fffbfbfb : app.resources4.ColorRes2.color_ffffff));
    }

    public void setHistory(AnalysisHistory h) {
        // A null history is swapped for an empty AnalysisHistory so getMatches can be called;
        // setData then turns a null match list into an empty one.
        if (h == null) {
            h = new AnalysisHistory();
        }
        this.history = h;
        setData(h.getMatches());
    }
}
