/*
 * Lists every match of an AnalysisFbHistory below a header whose title comes from StringConstants.
 * Each row shows the date, league, team names, full-time and half-time scores, corner figures and
 * two odds columns read from the match's rate detail. The score color is judged from the side of
 * the team given as teamId, so the scores are swapped before comparing when that team played away.
 * Rows alternate between two background colors by position.
 */
package analysis.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.vip.baselib.api.entity.AnalysisFbHistory;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.strings.StringConstants;
import text.SpanUtils;
import skin.ColorUtils;

public class FbHistoryAdapter extends BaseHeadAdapter<MatchTeamInfo> {


    /**
     * Used with equals on the match's team ids, so it must not be null; set only by the
     * constructor.
     */
    private String teamId;

    public FbHistoryAdapter(String id) {
        this.teamId = id;
    }

    @Override
    protected int getItemLayoutId() {
        return app.resources4.LayoutRes2.item_fb_history;
    }

    @Override
    protected int getHeadLayoutId() {
        return app.resources4.LayoutRes2.head_fb_history;
    }

    @Override
    protected void bindHeadView(View convertView, ViewGroup parent) {
        TextView title = convertView.findViewById(app.resources4.IdRes2.info_column);
        title.setText(StringConstants.historyHeadTitle);
    }

    @Override
    protected void bindItemView(int i, View convertView, ViewGroup parent, MatchTeamInfo data) {


        if (data == null) {
            return;
        }

        RelativeLayout parentLayout = convertView.findViewById(app.resources4.IdRes2.layout_item_root);
        TextView date = convertView.findViewById(app.resources4.IdRes2.tv_match_date);
        TextView league = convertView.findViewById(app.resources4.IdRes2.tv_league);
        TextView asia = convertView.findViewById(app.resources4.IdRes2.tv_goal_line_info);
        TextView yazhi = convertView.findViewById(app.resources4.IdRes2.tv_primary_info);
        TextView home = convertView.findViewById(app.resources4.IdRes2.tv_host_name);
        TextView score = convertView.findViewById(app.resources4.IdRes2.tv_full_score);
        TextView halfScore = convertView.findViewById(app.resources4.IdRes2.tv_half_score);
        TextView away = convertView.findViewById(app.resources4.IdRes2.tv_guest_name);
        // Looked up by the info_column id and expected to hold two TextViews as its first children
        // (label, then counts).
        LinearLayout cornerLayout = convertView.findViewById(app.resources4.IdRes2.info_column);

        int hostScore = NumberUtils.parseInt(data.getHostTeamScore());
        int guestScore = NumberUtils.parseInt(data.getGuestTeamScore());

        // Compare the scores from the viewed team's side.
        if (teamId.equals(data.getGuestTeamId())) {
            // Example: the viewed team is guest in a 1-2 match, so hostScore becomes 2 and
            // guestScore 1, and the score counts as a win for it while the text still reads 1-2.
            hostScore = NumberUtils.parseInt(data.getGuestTeamScore());
            guestScore = NumberUtils.parseInt(data.getHostTeamScore());
        }


        date.setText(formatDate(data.getMatchTime()));
        league.setText(data.getLeagueName());

        home.setText(data.getHostTeamNameLen4());
        // The displayed score keeps host-guest order; only the color uses the swapped values.
        score.setText(data.getHostTeamScore() + "-" + data.getGuestTeamScore());
        // One of three colors: viewed team ahead, level or behind.
        score.setTextColor(hostScore > guestScore ? 0xFFE82D2D : hostScore == guestScore ? 0xFF009900 : 0xFF4185FF);
        halfScore.setText(data.getHostTeamHalfScore() + "-" + data.getGuestTeamHalfScore());
        away.setText(data.getGuestTeamNameLen4());
        home.setTextColor(ColorUtils.getColor(teamId.equals(data.getGuestTeamId()) ? ResourceUtils.getContext() : ResourceUtils.getContext(), teamId.equals(data.getGuestTeamId()) ? app.resources4.ColorRes2.skin_74829B_99ffffff : app.resources4.ColorRes2.color_301313));
        away.setTextColor(ColorUtils.getColor(teamId.equals(data.getHostTeamId()) ? ResourceUtils.getContext() : ResourceUtils.getContext(), teamId.equals(data.getHostTeamId()) ? app.resources4.ColorRes2.skin_74829B_99ffffff : app.resources4.ColorRes2.color_301313));

        // Without a rate detail both odds columns show only a dash.
        if (data.getRateDetail() == null) {
            yazhi.setText("-");
            asia.setText("-");
        } else {



            // The goal-line column shows getOvalue0Num and the result string on two lines. An
            // empty value or the literal text "null" is replaced by a dash. The color comes from
            // comparing getDxResult with the two literal result strings, and any other result gets
            // the third color.
            if (data.getRateDetail().get_$3() != null) {
                String asiaS = data.getRateDetail().get_$3().getOvalue0Num() + "\n" + data.getDxResult();
                asia.setText(SpanUtils.colorText(TextUtils.isEmpty(data.getRateDetail().get_$3().getOvalue0Num())||data.getRateDetail().get_$3().getOvalue0Num().equals("null") ? "-" + "\n" + data.getDxResult() : asiaS, data.getDxResult().equals("大") ? 0xE82D2D : data.getDxResult().equals("小") ? 0xFF4185FF : 0xFF009900));
            } else {
                asia.setText("-");
            }

            // The handicap column follows the same pattern with getOvalue0Slash and getAsiaResult,
            // compared with the asia_result_win and asia_result_lose string resources.
            if (data.getRateDetail().get_$1() != null) {
                String yaZhi = data.getRateDetail().get_$1().getOvalue0Slash() + "\n" + data.getAsiaResult();
                yazhi.setText(SpanUtils.colorText(TextUtils.isEmpty(data.getRateDetail().get_$1().getOvalue0Slash())||data.getRateDetail().get_$1().getOvalue0Slash().equals("null") ? "-" + "\n" + data.getAsiaResult() : yaZhi, data.getAsiaResult().equals(ResourceUtils.getString(app.resources4.StringRes2.asia_result_win)) ? 0xE82D2D : data.getAsiaResult().equals(ResourceUtils.getString(app.resources4.StringRes2.asia_result_lose)) ? 0xFF4185FF : 0xFF009900));
            } else {
                yazhi.setText("-");
            }

        }

        // Even positions get skin_ffffff_0affffff and odd positions get color_fffbfbfb.
        parentLayout.setBackgroundColor(ColorUtils.getColor(i % 2 == 0 ? ResourceUtils.getContext() : ResourceUtils.getContext(), i % 2 == 0 ? app.resources4.ColorRes2.skin_ffffff_0affffff : app.resources4.ColorRes2.color_fffbfbfb));

        TextView corners = (TextView) cornerLayout.getChildAt(0);
        TextView cornersNum = (TextView) cornerLayout.getChildAt(1);
        // The first child shows getCorners and the second shows the host and guest corner counts
        // joined by a dash.
        corners.setText(data.getCorners());
        cornersNum.setText(data.getHostCornerStr() + "-" + data.getGuestCornerStr());
    }

    @Override
    public int getCount() {
        // Unlike AnalysisHistoryAdapter, every match is listed with no cap.
        return items == null ? 0 : items.size();
    }


    /**
     * A null history becomes an empty AnalysisFbHistory so getMatches can be called; setData also
     * handles a null match list.
     */
    public void setHistory(AnalysisFbHistory d) {
        if (d == null) {
            d = new AnalysisFbHistory();
        }
        setData(d.getMatches());
    }
}
