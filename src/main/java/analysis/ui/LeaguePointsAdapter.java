/*
 * Shows a league table under a titled header, one row per team, with alternating row backgrounds.
 * Each row holds rank and group, name, win-loss record, win rate, points, points against and the
 * current streak. update stores the list and requests a redraw; getView reads the entry at each
 * position and substitutes "-" for blank fields.
 */
package analysis.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.vip.baselib.api.entity.LeaguePoint;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.strings.StringConstants;
import app.widget.HeaderAdapter;
import app.util.BigDecimalUtils;
import skin.ColorUtils;

public class LeaguePointsAdapter extends HeaderAdapter {
    /**
     * Null until update runs; update swaps a null argument for an empty list.
     */
    private List<LeaguePoint> points;

    @Override
    public int getCount() {
        return points == null ? 0 : points.size();
    }


    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.points_empty, parent, false);
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // The header title is set on every call, including when a recycled head view is reused.
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.points_head, parent, false);
        TextView tv_head_ratio = convertView.findViewById(IdRes2.tv_head_ratio);
        tv_head_ratio.setText(StringConstants.pointsHeadTitle);
        return convertView;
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
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.points_item, parent, false);

        TextView rankAndGroup = convertView.findViewById(IdRes2.tv_first);
        TextView teamName = convertView.findViewById(IdRes2.tv_second);
        TextView recordText = convertView.findViewById(IdRes2.tv_third);
        TextView rateText = convertView.findViewById(IdRes2.tv_fourth);
        TextView scoreText = convertView.findViewById(IdRes2.tv_fifth);
        TextView scoreLostText = convertView.findViewById(IdRes2.tv_sixth);
        TextView continueText = convertView.findViewById(IdRes2.tv_continuous);
        LeaguePoint point = points.get(position);
        // A blank group falls back to a default label; the group prefix appears only when a rank
        // exists, otherwise the cell shows "-".
        String deparment = TextUtils.isEmpty(point.getDepart()) ? ResourceUtils.getString(StringRes2.default_depart) : point.getDepart();
        String rank = point.getTeamRank();
        rankAndGroup.setText(TextUtils.isEmpty(rank) ? "-" : deparment + rank);
        teamName.setText(TextUtils.isEmpty(point.getCurrTeamNameLen4()) ? "-" : point.getCurrTeamNameLen4());
        String recordStr;
        String rateStr;
        recordStr = point.getWin() + "-" + point.getLost();
        // The rate is wins over wins plus losses, times 100, passed to BigDecimalUtils.truncate
        // with one decimal place and suffixed with a percent sign; for example, 2 wins and 1 loss
        // give 66.66… before truncation.
        rateStr = BigDecimalUtils.truncate((NumberUtils.parseFloat(point.getWin()) / ((NumberUtils.parseFloat(point.getWin())) + NumberUtils.parseFloat(point.getLost()))) * 100, 1) + "%";
        // Record and rate fall back to "-" only when both counts are blank; if just one is blank,
        // the computed strings stay.
        if (TextUtils.isEmpty(point.getWin()) && TextUtils.isEmpty(point.getLost())) {
            rateStr = "-";
            recordStr = "-";
        }
        recordText.setText(recordStr);
        rateText.setText(rateStr);
        scoreText.setText(TextUtils.isEmpty(point.getPoints()) ? "-" : point.getPoints());
        scoreLostText.setText(TextUtils.isEmpty(point.getLostPoints()) ? "-" : point.getLostPoints());
        // positive: winning streak, negative: losing streak
        String continueStr = "-";
        // The status parses to a signed count. 3 gives three plus the win-streak text, -2 is
        // negated to 2 plus the lost-streak text, and 0 or a blank status shows "-".
        if (!TextUtils.isEmpty(point.getContinuousStatus())) {
            int continueCount = NumberUtils.parseInt(point.getContinuousStatus());
            if (continueCount > 0) {
                continueStr = continueCount + ResourceUtils.getString(StringRes2.streak_win);
            } else if (continueCount < 0) {
                continueStr = continueCount * -1 + ResourceUtils.getString(StringRes2.streak_lost);
            } else {
                continueStr = "-";
            }
        } else {
            continueStr = "-";
        }

        continueText.setText(continueStr);

        // Both branches set a colour, so a recycled row never keeps the shade of its previous
        // position; even positions get the first colour.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_ffffff_66131823));
        } else {
            convertView.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_F6F7F9_66121212));
        }
        return convertView;
    }

    /**
     * Replacing null with an empty list keeps getCount and getView working on a non-null field.
     */
    public void update(List<LeaguePoint> points) {
        if (points == null)
            points = new ArrayList<>();
        this.points = points;
        notifyDataSetChanged();
    }

}
