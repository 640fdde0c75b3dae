/*
 * Binds a list of HotScoreBottomData rows, each showing a type label, two values and two
 * horizontal bars whose widths scale with two rates. update supplies the list and triggers a
 * refresh. getView then reads the row at the given position and sizes both bars against a maximum
 * width taken from resources. It picks a high or low background for each bar by comparing the two
 * rates. The maximum bar width is state shared across rows, captured whenever getView inflates a
 * new row.
 */
package analysis.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources4.DimenRes;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.widget.HeaderAdapter;
import com.fenlelia.vip.baselib.api.data.HotScoreBottomData;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class HotScoreBottomAdapter2 extends HeaderAdapter {

    private List<HotScoreBottomData> items;

    public HotScoreBottomAdapter2() {
    }

    /**
     * Pixel width a bar gets for a rate of 1, read from DimenRes.dp_99 when getView inflates a row
     * and reused for recycled rows.
     */
    private float barMaxWidth = 0f;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(LayoutRes2.hot_score_bottom_item, parent, false);
            barMaxWidth = view.getContext().getResources().getDimension(DimenRes.dp_99);
        } else {
            view = convertView;
        }

        TextView txtType = view.findViewById(IdRes2.hot_score_type);
        TextView txtValue2 = view.findViewById(IdRes2.hot_score_value2);
        TextView txtValue1 = view.findViewById(IdRes2.hot_score_value1);

        TextView barValue2 = view.findViewById(IdRes2.hot_score_bar2);
        TextView barValue1 = view.findViewById(IdRes2.hot_score_bar1);

        HotScoreBottomData data = items.get(position);

        // Rates are compared as truncated whole percentages, so close rates can count as equal:
        // 0.505 and 0.509 both become 50, fall to the else branch and give both bars the low
        // background.
        int aiv = (int) (NumberUtils.parseFloat(data.getRate2()) * 100);
        int hiv = (int) (NumberUtils.parseFloat(data.getRate1()) * 100);

        // Each bar's width is its rate times barMaxWidth, cut to an int, so a rate of 0.5 gives
        // half of barMaxWidth.
        barValue2.setWidth((int) (NumberUtils.parseFloat(data.getRate2()) * barMaxWidth));
        barValue1.setWidth((int) (NumberUtils.parseFloat(data.getRate1()) * barMaxWidth));

        if (aiv > hiv) {
            barValue2.setBackgroundResource(DrawableIds.bar_rate2_high);
            barValue1.setBackgroundResource(DrawableIds.bar_rate1_low);
        } else if (aiv < hiv) {
            barValue2.setBackgroundResource(DrawableIds.bar_rate2_low);
            barValue1.setBackgroundResource(DrawableIds.bar_rate1_high);
        } else {
            barValue2.setBackgroundResource(DrawableIds.bar_rate2_low);
            barValue1.setBackgroundResource(DrawableIds.bar_rate1_low);
        }

        txtType.setText(data.getType());
        txtValue2.setText(data.getValue2());
        txtValue1.setText(data.getValue1());

        return view;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(LayoutRes2.empty_view, parent, false);
    }

    /**
     * A null list is stored as an empty one, so getCount reports 0 and getView always sees a list
     * rather than null.
     */
    public void update(List<HotScoreBottomData> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }

        this.items = datas;
        notifyDataSetChanged();
    }
}
