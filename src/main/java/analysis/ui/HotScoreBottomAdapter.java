/*
 * Lists every HotScoreBottomData as a row with two bars and two value labels. rate2 drives the
 * left bar and rate1 the right bar, each width being that fraction of barMaxWidth. The larger
 * whole percentage decides which bar is highlighted. The value labels get a unit suffix chosen by
 * matching the item's type string against string resources. update replaces the list and refreshes
 * the view.
 */
package analysis.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.vip.baselib.api.data.HotScoreBottomData;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.widget.HeaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotScoreBottomAdapter extends HeaderAdapter {

    /**
     * Null until the first update and never null after it.
     */
    private List<HotScoreBottomData> hotScores;
    /**
     * Pixel width of dp_110, loaded whenever a new row view is inflated; it stays 0 until then.
     */
    private float barMaxWidth = 0;

    private String leftLabel;
    private String rightLabel;

    public HotScoreBottomAdapter(String leftLabel, String rightLabel) {
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

    @Override
    public int getCount() {
        // Every item gets a row; there is no cap.
        return hotScores == null ? 0 : hotScores.size();
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(app.resources4.LayoutRes2.view_empty_data, parent, false);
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(app.resources4.LayoutRes2.item_hot_score_bottom, parent, false);
            barMaxWidth = convertView.getContext().getResources().getDimension(app.resources4.DimenRes.dp_110);
        }

        TextView type = convertView.findViewById(app.resources4.IdRes2.tv_item_label);
        // v1 is the right-hand value view and v2 the left-hand one, while leftV and rightV below
        // are the bars, not value texts.
        TextView v1 = convertView.findViewById(app.resources4.IdRes2.tv_right_value);
        TextView v2 = convertView.findViewById(app.resources4.IdRes2.tv_left_value);
        TextView leftV = convertView.findViewById(app.resources4.IdRes2.bar_left);
        TextView rightV = convertView.findViewById(app.resources4.IdRes2.bar_right);


        HotScoreBottomData item = hotScores.get(i);
        // percent2 comes from rate2 (left) and percent1 from rate1 (right), both truncated, e.g.
        // "0.678" becomes 67.
        int percent2 = (int) (NumberUtils.parseFloat(item.getRate2()) * 100);
        int percent1 = (int) (NumberUtils.parseFloat(item.getRate1()) * 100);

        // Example: a rate2 of 0.25 with a 110 px maximum gives a left bar 27 px wide after
        // truncation.
        leftV.setWidth((int) (barMaxWidth * NumberUtils.parseFloat(item.getRate2())));
        rightV.setWidth((int) (barMaxWidth * NumberUtils.parseFloat(item.getRate1())));

        // A right-side lead highlights the right bar. A left-side lead uses bg_bar_highlight_alt
        // on the left bar. A tie of whole percentages leaves both bars muted.
        if (percent2 < percent1) {
            leftV.setBackgroundResource(app.resources4.DrawableIds.bg_bar_muted);
            rightV.setBackgroundResource(app.resources4.DrawableIds.bg_bar_highlight);
        } else if (percent2 > percent1) {
            leftV.setBackgroundResource(app.resources4.DrawableIds.bg_bar_highlight_alt);
            rightV.setBackgroundResource(app.resources4.DrawableIds.bg_bar_muted_alt);
        } else {
            leftV.setBackgroundResource(app.resources4.DrawableIds.bg_bar_muted);
            rightV.setBackgroundResource(app.resources4.DrawableIds.bg_bar_muted_alt);
        }

        // The checks run in order, and the contains test comes first. A type containing the
        // type_without_unit text shows bare values, a type equal to type_first_unit gets
        // suffix_first_unit, and every other type gets suffix_default_unit.
        if (item.getType().contains(ResourceUtils.getString(app.resources4.StringRes2.type_without_unit))) {
            v1.setText(item.getValue1());
            v2.setText(item.getValue2());
        } else if (item.getType().equals(ResourceUtils.getString(app.resources4.StringRes2.type_first_unit))) {
            v1.setText(item.getValue1() + ResourceUtils.getString(app.resources4.StringRes2.suffix_first_unit));
            v2.setText(item.getValue2() + ResourceUtils.getString(app.resources4.StringRes2.suffix_first_unit));
        } else {
            v1.setText(item.getValue1() + ResourceUtils.getString(app.resources4.StringRes2.suffix_default_unit));
            v2.setText(item.getValue2() + ResourceUtils.getString(app.resources4.StringRes2.suffix_default_unit));
        }

        // The row label is the type string itself, the same one used to choose the unit.
        type.setText(item.getType());

        return convertView;
    }

    /**
     * A null list becomes an empty one, so getCount and getView never see null after this call.
     */
    public void update(List<HotScoreBottomData> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        this.hotScores = data;
        notifyDataSetChanged();
    }
}
