/*
 * Shows a team's recent matches: date, league, full-time and half-time scores, two odds cells and
 * corners. setRecentHistory loads the matches through setData. teamId controls two things: which
 * side's score is treated as the team's own for the result colour, and which team name is
 * highlighted. Result strings are compared with app string resources to pick the odds text colour.
 * The head only sets the corner column title.
 */
package analysis.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import skin.ColorUtils;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.strings.StringConstants;
import text.SpanUtils;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.api.entity.RecentHistory;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.util.List;

public class RecentMatchAdapter extends BaseHeadAdapter<MatchTeamInfo> {

    /**
     * teamId is compared with equals for each row, so it must not be null.
     */
    private String teamId;

    public RecentMatchAdapter(String teamId) {
        this.teamId = teamId;
    }

    @Override
    protected int getItemLayoutId() {
        return LayoutRes2.mkh;
    }

    @Override
    protected int getHeadLayoutId() {
        return LayoutRes2.mkp;
    }

    @Override
    protected void bindHeadView(View headView, ViewGroup parent) {
        TextView corner = headView.findViewById(IdRes2.lxl);
        corner.setText(StringConstants.text31);
    }

    @Override
    protected void bindItemView(int position, View itemView, ViewGroup parent, MatchTeamInfo item) {
        if (null == item){
            return;
        }
        RelativeLayout rlRoot = itemView.findViewById(IdRes2.jhy);
        TextView tvDate = itemView.findViewById(IdRes2.la7);
        TextView tvLeague = itemView.findViewById(IdRes2.las);
        TextView tvYP = itemView.findViewById(IdRes2.l5d);
        tvYP.setText(StringConstants.text4);
        TextView tvAP =itemView.findViewById(IdRes2.l5g);
        TextView tvName1 = itemView.findViewById(IdRes2.m13);
        TextView tvInsc = itemView.findViewById(IdRes2.jhw);
        TextView tvInscHalf = itemView.findViewById(IdRes2.jht);
        TextView tvName2 = itemView.findViewById(IdRes2.m11);
        LinearLayout llCorner = itemView.findViewById(IdRes2.lxl);

        // s1 holds the tracked team's score and s2 the opponent's. When teamId is the guest, the
        // two scores are swapped. For example, host 1 and guest 3 with teamId as the guest gives
        // s1=3 and s2=1.
        int s1 = NumberUtils.parseInt(item.getHostTeamScore());
        int s2 = NumberUtils.parseInt(item.getGuestTeamScore());
        if (teamId.equals(item.getGuestTeamId())){
            s1 = NumberUtils.parseInt(item.getGuestTeamScore());
            s2 = NumberUtils.parseInt(item.getHostTeamScore());
        }
        tvDate.setText(formatDate(item.getMatchTime()));
        tvLeague.setText(item.getLeagueName());
        tvName1.setText(item.getHostTeamNameLen4());
        // The score text always reads host-guest, taken from the normal-score getters. The colour
        // comes from the separately parsed scores above.
        tvInsc.setText(item.getHostTeamNormalScore() + "-" + item.getGuestTeamNormalScore());

        int scoreColor = 0xFF4185FF;
        // A win for the tracked team is red (0xFFE82D2D), a draw is green (0xFF009900) and a loss
        // is blue (0xFF4185FF).
        if (s1 > s2) {
            scoreColor = 0xFFE82D2D;
        } else {
            if(s1 == s2){
                scoreColor = 0xFF009900;
            }else{
                scoreColor = 0xFF4185FF;
            }
        }
        tvInsc.setTextColor(scoreColor);
        tvInscHalf.setText(item.getHostTeamHalfScore() + "-" + item.getGuestTeamHalfScore());
        tvName2.setText(item.getGuestTeamNameLen4());

        //根据当前队伍设置队名颜色
        if (teamId.equals(item.getGuestTeamId())){
            tvName1.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.color_301313));
        }else{
            tvName1.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.skin_74829B_99ffffff));
        }
        if (teamId.equals(item.getHostTeamId())){
            tvName2.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.color_301313));
        }else{
            tvName2.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.skin_74829B_99ffffff));
        }

        // With no rate detail, both odds cells show "-".
        if (null == item.getRateDetail()) {
            tvYP.setText("-");
            tvAP.setText("-");
        } else {
            MatchTeamInfo.WfBean oddsEurope = item.getRateDetail().get_$3();
            if (null != oddsEurope) {
                // The cell has two lines: the value from get_$3, then the result, for example
                // "2.5" above the result. An empty value or the literal text "null" is shown as
                // "-".
                String result = oddsEurope.getOvalue0Num() + "\n" + item.getDxResult();
                if (TextUtils.isEmpty(oddsEurope.getOvalue0Num()) || (oddsEurope.getOvalue0Num().equals("null"))){
                    result = "-\n" + item.getDxResult();
                }
                int color = 0xFFB6BFCE;
                // getDxResult must be non-null here. A match with StringRes2.i5 is red, a match
                // with i2 is blue, and any other result is grey.
                if (item.getDxResult().equals(ResourceUtils.getString(StringRes2.i5))) {
                    color = 0xFFE82D2D;
                } else if (item.getDxResult().equals(ResourceUtils.getString(StringRes2.i2))) {
                    color = 0xFF4185FF;
                } else {
                    color = 0xFFB6BFCE;
                }
                tvYP.setText(SpanUtils.createColorSpan(result, color));
            } else {
                tvYP.setText("-");
            }

            //亚指
            MatchTeamInfo.WfBean oddsAsia = item.getRateDetail().get_$1();
            if (null != oddsAsia) {
                // The second cell follows the same pattern with get_$1's slash value and the asia
                // result.
                String result = oddsAsia.getOvalue0Slash() + "\n" + item.getAsiaResult();
                if (TextUtils.isEmpty(oddsAsia.getOvalue0Slash()) || (oddsAsia.getOvalue0Slash().equals("null")) ){
                    result = "-\n" + item.getAsiaResult();
                }
                int color = 0xFFB6BFCE;
                // getAsiaResult must be non-null. A match with StringRes2.i3 is red, a match with
                // i1 is blue, and anything else is grey.
                if (item.getAsiaResult().equals(ResourceUtils.getString(StringRes2.i3))) {
                    color = 0xFFE82D2D;
                } else if (item.getAsiaResult().equals(ResourceUtils.getString(StringRes2.i1))) {
                    color = 0xFF4185FF;
                } else {
                    color = 0xFFB6BFCE;
                }
                tvAP.setText(SpanUtils.createColorSpan(result, color));
            } else {
                tvAP.setText("-");
            }
        }

        // League text colour and row background both switch between even and odd positions.
        if (position % 2 ==0){
            tvLeague.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.color_956A6A));
            rlRoot.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.color_fffbfbfb));
        }else{
            tvLeague.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.color_301313));
            rlRoot.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.skin_F6F7F9_05ffffff));
        }

        //角球
        TextView tvCornerTotal = (TextView) llCorner.getChildAt(0);
        tvCornerTotal.setText(item.getCorners());
        TextView tvCornerH = (TextView) llCorner.getChildAt(1);
        tvCornerH.setText(item.getHostCornerStr() + "-" + item.getGuestCornerStr());
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }



    public void setRecentHistory(RecentHistory data){
        // A null history becomes an empty RecentHistory so that getMatches can still be called.
        if (null == data){
            data = new RecentHistory();
        }
        List<MatchTeamInfo> matchlist = data.getMatches();
        setData(matchlist);
    }
}
