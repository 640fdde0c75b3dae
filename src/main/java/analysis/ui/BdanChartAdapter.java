/*
 * Draws a single chart row made of two groups of vertical bars, host and guest, from a list of two
 * Bdan lists. update normalizes the input so that bdanRows is either empty or holds exactly two
 * rows, which makes getCount 0 or 1. getView takes the bar containers from the inflated layout and
 * calls renderBars once per side. renderBars sizes each existing child bar by its Bdan's times
 * divided by total. No bar is drawn lower than a minimum height, and both heights come from
 * dimension resources loaded on the first inflation.
 */
package analysis.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.vip.baselib.api.entity.Bdan;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.widget.HeaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class BdanChartAdapter extends HeaderAdapter {

    /**
     * Either empty or exactly two rows after update: index 0 feeds the host bars and index 1 the
     * guest bars.
     */
    private List<List<Bdan>> bdanRows;


    /**
     * Pixel heights loaded from dp_70 and dp_10; 0 means not loaded yet.
     */
    private float maxBarHeight = 0;
    private float minBarHeight = 0;


    @Override
    public int getCount() {
        // The whole chart is one view, so there is one row when data exists and none otherwise.
        return bdanRows != null && !bdanRows.isEmpty() ? 1 : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(app.resources4.LayoutRes2.item_bdan_chart, parent, false);
            // The zero checks load each dimension only once per adapter, on the first inflated
            // view.
            if (maxBarHeight == 0) {
                maxBarHeight = parent.getContext().getResources().getDimension(app.resources4.DimenRes.dp_70);
            }
            if (minBarHeight == 0) {
                minBarHeight = parent.getContext().getResources().getDimension(app.resources4.DimenRes.dp_10);
            }

        }

        LinearLayout home = convertView.findViewById(app.resources4.IdRes2.layout_host_bars);
        LinearLayout away = convertView.findViewById(app.resources4.IdRes2.layout_guest_bars);

        // Indexes 0 and 1 rely on update having kept only two-row lists.
        List<Bdan> homeList = bdanRows.get(0);
        renderBars(home, homeList, true);

        List<Bdan> awayList = bdanRows.get(1);
        renderBars(away, awayList, false);


        return convertView;
    }

    /**
     * Loops over the child views already in parent, not over list. Children past the list's end
     * get placeholders, and list entries past the last child are not drawn.
     */
    private void renderBars(ViewGroup parent, List<Bdan> list, boolean isHome) {


        for (int i = 0; i < parent.getChildCount(); i++) {

            View child = parent.getChildAt(i);

            ImageView icon = child.findViewById(app.resources4.IdRes2.iv_bar);
            TextView score = child.findViewById(app.resources4.IdRes2.tv_score);
            TextView times = child.findViewById(app.resources4.IdRes2.tv_times);
            icon.setBackgroundResource(isHome ? app.resources4.DrawableIds.bg_bar_host : app.resources4.DrawableIds.bg_bar_guest);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (icon.getLayoutParams());
            // The height is reset first so a recycled bar never keeps the height of an earlier
            // bind.
            layoutParams.height = 0;

            if (list != null && i < list.size()) {

                Bdan bean = list.get(i);

                if (bean != null) {

                    score.setText(bean.getScores());
                    times.setText(bean.getTimes() + ResourceUtils.getString(app.resources4.StringRes2.suffix_match_count));
                    // Example: times "3" with total 10 gives v = 0.3, so the bar becomes 0.3 of
                    // maxBarHeight.
                    float v = NumberUtils.parseFloat(bean.getTimes()) / bean.getTotal();
                    // The score text takes one of three colors: host score higher, guest score
                    // higher, or equal.
                    if (bean.getHostScore() > bean.getGuestScore()) {
                        score.setTextColor(0xFFF26161);
                    } else if (bean.getHostScore() < bean.getGuestScore()) {
                        score.setTextColor(0xFF4185FF);
                    } else {
                        score.setTextColor(0xFF009900);
                    }
                    // The height is truncated to int, so a very small v can end up at 0 and fall
                    // to the minimum below.
                    layoutParams.height = (int) (maxBarHeight * v);
                } else {
                    // A null entry gets the same placeholder texts and color as a missing entry.
                    score.setText("0-0");
                    times.setText("0场");
                    score.setTextColor(0xFF009900);
                }


            } else {
                score.setText("0-0");
                times.setText("0场");
                score.setTextColor(0xFF009900);
            }

            // Any bar still at height 0 gets minBarHeight, e.g. v = 0.01 with a 70 px maximum
            // truncates to 0 and is raised to the minimum, so every slot stays visible.
            if (layoutParams.height == 0) {
                layoutParams.height = (int) minBarHeight;
            }
            icon.setLayoutParams(layoutParams);

        }

    }

    /**
     * Normalizes the rows, stores them and refreshes, so getView only sees an empty list or a
     * host/guest pair.
     */
    public void update(List<List<Bdan>> list) {

        if (list == null) {
            list = new ArrayList<>();
        }
        // A list whose rows are all null or empty, e.g. two null rows, is treated as having no
        // data.
        boolean allEmpty = true;
        for (List<Bdan> bdans : list) {
            if (bdans != null && !bdans.isEmpty()) {
                allEmpty = false;
                break;
            }
        }
        if (allEmpty) {
            // A new list is used here, so the caller's list is left as it was.
            list = new ArrayList<>();
        }


        // Only a host/guest pair of rows can be shown; anything else is dropped.
        if (list.size() != 2) {
            // This clear empties the list the caller passed in, since the same object is then
            // stored.
            if (!list.isEmpty() ) {
                list.clear();
            }

        }
        this.bdanRows = list;
        notifyDataSetChanged();
    }
}
