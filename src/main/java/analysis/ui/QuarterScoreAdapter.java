/*
 * Binds per-team quarter scoring rows under a fixed header. Each row shows the team logo, a name
 * cut to four characters, average points scored and conceded, and five per-period values for each.
 * For both the scored set and the conceded set, findQuarterExtreme finds the largest value.
 * markWinExtreme or markLoseExtreme then paints each cell whose text matches it, red for scored
 * and blue for conceded. update replaces the list and refreshes, and getView expects each entry to
 * carry at least five values in both lists.
 */
package analysis.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.util.ImageLoader;
import app.widget.HeaderAdapter;
import com.fenlelia.vip.baselib.api.entity.SingleScoreBean;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class QuarterScoreAdapter extends HeaderAdapter {

    private List<SingleScoreBean> scores;

    public QuarterScoreAdapter() {}

    @Override
    public int getCount() {
        return scores == null ? 0 : scores.size();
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
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.quarter_score_item, parent, false);
        } else {
            view = convertView;
        }

        //头像
        ImageView team_img = (ImageView) view.findViewById(IdRes2.team_logo);
        TextView team_name = (TextView) view.findViewById(IdRes2.team_name);
        TextView team_win_avg = (TextView) view.findViewById(IdRes2.get_avg);
        TextView team_win_1 = (TextView) view.findViewById(IdRes2.get_quarter_1);
        TextView team_win_2 = (TextView) view.findViewById(IdRes2.get_quarter_2);
        TextView team_win_3 = (TextView) view.findViewById(IdRes2.get_quarter_3);
        TextView team_win_4 = (TextView) view.findViewById(IdRes2.get_quarter_4);
        TextView team_win_5 = (TextView) view.findViewById(IdRes2.get_quarter_5);


        SingleScoreBean singleScoreBean = scores.get(position);
        ImageLoader.displayUrlNoFade(parent.getContext(), singleScoreBean.getTeamLogo(), team_img);
        String name_text = singleScoreBean.getTeamName();
        // Names longer than four characters are cut to their first four to fit the column; shorter
        // names are shown whole.
        if(name_text.length() > 4){
            team_name.setText(name_text.substring(0, 4));
        }else{
            team_name.setText(name_text);
        }
        team_win_avg.setText("均得" + singleScoreBean.getGetAvg());

        // Indexes 0 to 4 are read directly, so this list and the conceded list must each hold at
        // least five entries, or get throws IndexOutOfBoundsException.
        List<String> win = singleScoreBean.getGetQuarter();
        team_win_1.setText(win.get(0));
        team_win_2.setText(win.get(1));
        team_win_3.setText(win.get(2));
        team_win_4.setText(win.get(3));
        team_win_5.setText(win.get(4));

        // The marker is applied after the texts are set because the mark methods compare each
        // cell's displayed text to maxValue; with values 2, 5, 1, 5, 0 both cells showing 5 turn
        // red.
        QuarterExtreme winmark = findQuarterExtreme(win);
        markWinExtreme(winmark, team_win_1);
        markWinExtreme(winmark, team_win_2);
        markWinExtreme(winmark, team_win_3);
        markWinExtreme(winmark, team_win_4);
        markWinExtreme(winmark, team_win_5);

        //失球
        TextView team_lose_avg = (TextView) view.findViewById(IdRes2.lose_avg);
        TextView team_lose_1 = (TextView) view.findViewById(IdRes2.lose_quarter_1);
        TextView team_lose_2 = (TextView) view.findViewById(IdRes2.lose_quarter_2);
        TextView team_lose_3 = (TextView) view.findViewById(IdRes2.lose_quarter_3);
        TextView team_lose_4 = (TextView) view.findViewById(IdRes2.lose_quarter_4);
        TextView team_lose_5 = (TextView) view.findViewById(IdRes2.lose_quarter_5);

        List<String> lose = singleScoreBean.getLoseQuarter();
        team_lose_avg.setText("均失" + singleScoreBean.getLoseAvg());
        team_lose_1.setText(lose.get(0));
        team_lose_2.setText(lose.get(1));
        team_lose_3.setText(lose.get(2));
        team_lose_4.setText(lose.get(3));
        team_lose_5.setText(lose.get(4));

        QuarterExtreme losemark = findQuarterExtreme(lose);
        markLoseExtreme(losemark, team_lose_1);
        markLoseExtreme(losemark, team_lose_2);
        markLoseExtreme(losemark, team_lose_3);
        markLoseExtreme(losemark, team_lose_4);
        markLoseExtreme(losemark, team_lose_5);

        return view;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(LayoutRes2.empty_view, parent, false);
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        View headerView = convertView;
        if (headerView == null) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.quarter_score_header, parent, false);
        }
        return headerView;
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    /**
     * A null list is stored as an empty one, so getCount reports 0 and getView never indexes into
     * null.
     */
    public void update(List<SingleScoreBean> scores) {
        if (scores == null) {
            scores = new ArrayList<>();
        }
        this.scores = scores;
        notifyDataSetChanged();
    }

    /**
     * Every cell gets a background, either the highlight or transparent, so a recycled row never
     * keeps a highlight from its previous team. Matching is by text, so a cell showing 5.0 is not
     * marked when maxValue is 5.
     */
    private void markWinExtreme(QuarterExtreme quarterExtreme, TextView tv) {
        if (!quarterExtreme.allEqual && tv.getText().toString().equals(quarterExtreme.maxValue)) {
            tv.setBackgroundColor(0xFFFF4343);
        } else {
            tv.setBackgroundColor(0x00000000);
        }
    }

    /**
     * Same rule as markWinExtreme, with the blue conceded highlight instead of red.
     */
    private void markLoseExtreme(QuarterExtreme quarterExtreme, TextView tv) {
        if (!quarterExtreme.allEqual && tv.getText().toString().equals(quarterExtreme.maxValue)) {
            tv.setBackgroundColor(0xFF4185FF);
        } else {
            tv.setBackgroundColor(0x00000000);
        }
    }

    /**
     * Result of findQuarterExtreme: maxValue holds the text of the first entry with the largest
     * value, and allEqual being true means no cell gets highlighted.
     */
    class QuarterExtreme {
        String maxValue;
        boolean allEqual;
    }

    /**
     * 取五个数值中的最大值；全部相等或最大值为0时不做标记
     */
    private QuarterExtreme findQuarterExtreme(List<String> list) {
        float f1 = NumberUtils.parseFloat(list.get(0));
        float f2 = NumberUtils.parseFloat(list.get(1));
        float f3 = NumberUtils.parseFloat(list.get(2));
        float f4 = NumberUtils.parseFloat(list.get(3));
        float f5 = NumberUtils.parseFloat(list.get(4));

        float max = Math.max(Math.max(Math.max(Math.max(f1, f2), f3), f4), f5);
        QuarterExtreme instance = new QuarterExtreme();
        // Uses exact float equality along the chain, e.g. 3, 3, 3, 3, 3 gives true, while 3, 3, 3,
        // 3, 2 gives false and the four 3s are marked.
        boolean isEqual = f1 == f2 && f2 == f3 && f3 == f4 && f4 == f5;
        instance.allEqual = isEqual;
        if (max == 0) {
            instance.allEqual = true;
        }
        // maxValue is the list entry holding the maximum, in its original text form.
        for (int i = 0; i < 5; i++) {
            if (NumberUtils.parseFloat(list.get(i)) == max) {
                instance.maxValue = list.get(i);
                // The loop stops at the first match, so when values tie, maxValue is the earliest
                // entry's text.
                break;
            }
        }
        return instance;
    }

}
