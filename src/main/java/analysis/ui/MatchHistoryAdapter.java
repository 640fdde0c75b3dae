/*
 * Lists past matches for one team under a titled header. Each row shows date, league, both teams,
 * full and half-time scores, two rate cells and an overtime mark. setHistory stores the
 * AnalysisHistory and passes its matches to the base adapter's setData. bindItemView then reads
 * each match together with the stored history's current team id, so setHistory must succeed before
 * any row is bound.
 */
package analysis.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.vip.baselib.api.entity.AnalysisHistory;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.strings.StringConstants;
import skin.ColorUtils;
import text.SpanUtils;

public class MatchHistoryAdapter extends BaseHeadAdapter<MatchTeamInfo> {
    /**
     * Set only by setHistory; bindItemView reads it for every row to choose the score colour and
     * which team name gets the other colour.
     */
    private AnalysisHistory history;

    @Override
    protected int getItemLayoutId() {
        return LayoutRes2.history_item;
    }

    @Override
    protected int getHeadLayoutId() {
        return LayoutRes2.history_head;
    }

    @Override
    protected void bindHeadView(View headView, ViewGroup parent) {
        // Only the third header column's text is replaced; the rest comes from the head layout.
        TextView wf = headView.findViewById(IdRes2.tv_third);
        wf.setText(StringConstants.historyHeadTitle);
    }

    @Override
    protected void bindItemView(int position, View convertView, ViewGroup parent, MatchTeamInfo item) {
        // Null entries are skipped without binding any field.
        if (item == null)
            return;
        RelativeLayout root = convertView.findViewById(IdRes2.layout_root);
        TextView date = convertView.findViewById(IdRes2.tv_first);
        TextView event = convertView.findViewById(IdRes2.tv_second);
        TextView dx = convertView.findViewById(IdRes2.tv_third);
        TextView asia = convertView.findViewById(IdRes2.tv_fourth);
        TextView home = convertView.findViewById(IdRes2.tv_fifth);
        TextView away = convertView.findViewById(IdRes2.tv_sixth);
        TextView score = convertView.findViewById(IdRes2.tv_score);
        TextView halfScore = convertView.findViewById(IdRes2.tv_half_score);
        ImageView img_overTime = convertView.findViewById(IdRes2.iv_over_time);
        int hostScore = NumberUtils.parseInt(item.getHostTeamScore());
        int awayScore = NumberUtils.parseInt(item.getGuestTeamScore());
        date.setText(formatDate(item.getMatchTime()));
        event.setText(item.getLeagueName());
        away.setText(item.getGuestTeamNameLen4());
        home.setText(item.getHostTeamNameLen4());
        // goal difference seen from the current team
        int factor = hostScore - awayScore;
        // The sign flips when the current team is not the host. For a 2-1 score, factor is 1 if
        // the current team was at home and -1 if it was away; positive gets the first colour, zero
        // or negative the second.
        factor = !history.getCurrTeamId().equals(item.getHostTeamId()) ? factor * -1 : factor;
        score.setText(SpanUtils.createColorSpan(hostScore + "-" + awayScore, factor > 0 ? 0xFFFF0505 : 0xFF4185FF));
        halfScore.setText(item.getHostTeamHalfScore() + "-" + item.getGuestTeamHalfScore());

        // The opponent's name gets color_956A6A and the current team's name color_301313; if the
        // current team id matches neither side, both names use color_301313.
        home.setTextColor(ColorUtils.getColor(ResourceUtils.getContext(), history.getCurrTeamId().equals(item.getGuestTeamId()) ? ColorRes2.color_956A6A : ColorRes2.color_301313));
        away.setTextColor(ColorUtils.getColor(ResourceUtils.getContext(), history.getCurrTeamId().equals(item.getHostTeamId()) ? ColorRes2.color_956A6A : ColorRes2.color_301313));
        if (item.getRateDetail() == null) {
            dx.setText("-");
            asia.setText("-");
        } else {
            // get_$3 feeds the dx cell and get_$1 the asia cell; a null bean shows a bare "-".
            MatchTeamInfo.WfBean dxBean = item.getRateDetail().get_$3();
            if (dxBean != null) {
                String dxContent = dxBean.getOvalue0Num() + "\n" + item.getDxResult();
                // A blank value, or the literal text "null", is shown as "-" above the result
                // line; the span takes the first colour only when the result equals the dx_win
                // string.
                dx.setText(SpanUtils.createColorSpan((TextUtils.isEmpty(dxBean.getOvalue0Num()) || dxBean.getOvalue0Num().equals("null")) ? "-\n" + item.getDxResult() : dxContent, item.getDxResult().equals(ResourceUtils.getString(StringRes2.dx_win)) ? 0xFFFF0505 : 0xFF4185FF));
            } else {
                dx.setText("-");
            }
            MatchTeamInfo.WfBean asiaBean = item.getRateDetail().get_$1();
            if (asiaBean != null) {
                String asiaContent = asiaBean.getOvalue0Slash() + "\n" + item.getAsiaResult();
                // Same layout as the dx cell, with the colour chosen by comparing against the
                // asia_win string.
                asia.setText(SpanUtils.createColorSpan((TextUtils.isEmpty(asiaBean.getOvalue0Slash()) || asiaBean.getOvalue0Slash().equals("null")) ? "-\n" + item.getAsiaResult() : asiaContent, item.getAsiaResult().equals(ResourceUtils.getString(StringRes2.asia_win)) ? 0xFFFF0505 : 0xFF4185FF));
            } else {
                asia.setText("-");
            }
        }
        img_overTime.setVisibility(item.isOverTime() ? View.VISIBLE : View.GONE);
        // Both branches give event the same colour; only the root background alternates between
        // even and odd rows.
        if (position % 2 == 0) {
            event.setTextColor(ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.color_301313));
            root.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_ffffff_0affffff));
        } else {
            event.setTextColor(ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.color_301313));
            root.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.color_fffbfbfb));
        }
    }

    @Override
    public int getCount() {
        return (items != null && !items.isEmpty()) ? items.size() : 0;
    }


    public void setHistory(AnalysisHistory history) {
        // A null history or null match list is ignored, leaving any earlier history and data in
        // place.
        if (history == null || history.getMatches() == null)
            return;
        this.history = history;
        setData(history.getMatches());
    }
}
