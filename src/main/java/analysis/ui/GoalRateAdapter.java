/*
 * Compares host and guest goal percentages for up to four periods, one row per GoalInfo. Each row
 * holds a pair of bars with percentage labels, under a header that shows the two captions passed
 * to the constructor. update stores the list and refreshes the view. getView sets each bar's width
 * as a fraction of barMaxWidth and highlights the side with the larger whole percentage.
 */
package analysis.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.vip.baselib.api.entity.GoalInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import app.widget.HeaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoalRateAdapter extends HeaderAdapter {

    private String leftHeader;
    private String rightHeader;
    /**
     * Null until the first update and never null after it.
     */
    private List<GoalInfo> goals;

    /**
     * Pixel width of dp_110, loaded whenever a new row view is inflated; it stays 0 until then.
     */
    private float barMaxWidth = 0;

    public GoalRateAdapter(String leftHeader, String rightHeader) {
        this.leftHeader = leftHeader;
        this.rightHeader = rightHeader;
    }


    @Override
    public int getCount() {
        // At most four rows are shown, however many periods the list holds.
        return goals == null ? 0 : Math.min(goals.size(), 4);
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(app.resources4.LayoutRes2.view_empty_data, parent, false);
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // The captions are set only when the header is inflated, which is enough because they
        // never change after construction.
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(app.resources4.LayoutRes2.head_goal_rate, parent, false);

            TextView l = convertView.findViewById(app.resources4.IdRes2.tv_head_left);
            TextView r = convertView.findViewById(app.resources4.IdRes2.tv_head_right);

            l.setText(leftHeader);
            r.setText(rightHeader);

        }
        return convertView;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {


        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(app.resources4.LayoutRes2.item_goal_rate, parent, false);
            barMaxWidth = convertView.getContext().getResources().getDimension(app.resources4.DimenRes.dp_110);
        }

        TextView peroid = convertView.findViewById(app.resources4.IdRes2.tv_item_label);
        TextView leftV = convertView.findViewById(app.resources4.IdRes2.tv_left_value);
        TextView rightV = convertView.findViewById(app.resources4.IdRes2.tv_right_value);
        TextView left = convertView.findViewById(app.resources4.IdRes2.bar_left);
        TextView right = convertView.findViewById(app.resources4.IdRes2.bar_right);

        GoalInfo info = goals.get(i);
        // The label is the period followed by a "+" sign.
        peroid.setText(info.getPeroid() + "+");
        // The fractions are expected as strings such as "0.456", which truncates to 45; percent2
        // is the host side and percent1 the guest side.
        int percent2 = (int) (NumberUtils.parseFloat(info.getHostPercent()) * 100);
        int percent1 = (int) (NumberUtils.parseFloat(info.getGuestPercent()) * 100);

        // Example: a host fraction of 0.5 with a 110 px maximum gives a 55 px left bar.
        left.setWidth((int) (barMaxWidth * NumberUtils.parseFloat(info.getHostPercent())));
        right.setWidth((int) (barMaxWidth * NumberUtils.parseFloat(info.getGuestPercent())));

        // The comparison uses the truncated whole percentages, so 0.451 against 0.459 (both 45)
        // counts as a tie. A host lead highlights the left bar. A guest lead uses
        // bg_bar_highlight_alt on the right bar. A tie leaves both bars muted.
        if (percent2 > percent1) {
            left.setBackgroundResource(app.resources4.DrawableIds.bg_bar_highlight);
            right.setBackgroundResource(app.resources4.DrawableIds.bg_bar_muted);
        } else {
            left.setBackgroundResource(app.resources4.DrawableIds.bg_bar_muted_alt);
            right.setBackgroundResource(percent2 < percent1 ? app.resources4.DrawableIds.bg_bar_highlight_alt : app.resources4.DrawableIds.bg_bar_muted);
        }

        leftV.setText(percent2 + "%");
        rightV.setText(percent1 + "%");


        return convertView;
    }

    /**
     * A null list becomes an empty one, so getCount and getView never see null after this call.
     */
    public void update(List<GoalInfo> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        this.goals = data;
        notifyDataSetChanged();
    }
}
