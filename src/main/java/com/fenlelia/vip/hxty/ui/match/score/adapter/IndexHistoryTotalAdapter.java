/*
 * Header adapter for a ListView-style list of index-history totals. Each IndexHistoryTotal becomes
 * a row labelled same-league or all, showing win, draw and lose counts and rates. The header's
 * column labels depend on indexType. Data arrives only through update, which replaces the list and
 * notifies the view, so before the first update the adapter reports zero rows. Rows reuse
 * convertView through a ViewHolder kept in the tag, and backgrounds alternate by position using
 * skin colors.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty.data.IndexHistoryTotal;

import java.util.List;

import skin.ColorUtils;

import app.widget.HeaderAdapter;
import app.widget.TextSpec;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class IndexHistoryTotalAdapter extends HeaderAdapter {

    private Context context;

    /**
     * Null until update is first called. getCount and getItem treat null as an empty list.
     */
    private List<IndexHistoryTotal> list;

    private int matchType;
    private int indexType;


    /**
     * matchType and indexType are fixed for the adapter's lifetime. indexType selects the header
     * labels in getHeadView.
     */
    public IndexHistoryTotalAdapter(Context context, int matchType, int indexType) {
        this.context = context;
        this.matchType = matchType;
        this.indexType=indexType;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public List<IndexHistoryTotal> getData() {
        return list;
    }

    @Override
    public Object getItem(int position) {
        // When the list is set, position must be in 0..getCount()-1, because List.get throws
        // outside that range.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across updates.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // On first use the row is inflated and its views are cached in a ViewHolder stored as the
        // tag. Recycled views read the holder back, so the tag must only ever hold this type.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes2.item_index_history_total, parent, false);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(IdRes2.tv_league);
            holder.multTextView1 = convertView.findViewById(IdRes2.mtv_count);
            holder.multTextView2 = convertView.findViewById(IdRes2.mtv_rate);
            // The rate row's default text color is set once at inflation, because it does not
            // change from row to row.
            holder.multTextView2.setDefTextColorResId(ColorRes2.skin_afafaf_66ffffff);
            holder.ivBack = convertView.findViewById(IdRes2.iv_back);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //判断单双数
        boolean isOdd = position % 2 != 0;
        // Odd positions get the F6F7F9 skin color and even positions get the ffffff one. So
        // position 1 is tinted, while positions 0 and 2 are plain.
        convertView.setBackgroundColor(isOdd ? ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_F6F7F9_0AFFFFFF):ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_ffffff_05ffffff)  );

        IndexHistoryTotal data = (IndexHistoryTotal) getItem(position);

        // data is null only when the list is null. In that case a recycled view keeps the texts it
        // last showed.
        if (data != null) {
            // A getIsSameLeague value of "1" labels the row as same-league. Any other value,
            // including null, labels it as all.
            holder.textView.setText("1".equals(data.getIsSameLeague()) ? "同联赛" : "全部");
            holder.multTextView1.setTexts(data.getWin(), data.getDraw(), data.getLose());
            holder.multTextView2.setTexts(data.getWRate(), data.getDrawRate(),data.getLoseRate());
        }
        return convertView;
    }


    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        View view;
        // A supplied convertView is reused as the header, and only its texts are reset below.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(LayoutRes2.header_index_history_total, parent, false);
        }else {
            view = convertView;
        }
        MultTextView multText = view.findViewById(IdRes2.mtv_head);

        // Type 1 shows 赢/走/输, type 2 shows 胜/平/负, and types 3 and 9 both show 大/走/小. Each adds
        // percent columns, giving seven cells after the company cell. Any other indexType leaves
        // the texts alone, so a reused header keeps its previous labels.
        if(indexType==1){
            multText.setTexts(
                    new TextSpec("公司").setMaxHeight(IndexStrategy.dp_90).setLineSpacing(ColorUtils.getColor(context,ColorRes2.skin_2c2a29_e6ffffff)).setMarginLeft(IndexStrategy.dp_11),new TextSpec("赢"), new TextSpec("走"), new TextSpec("输"),
                    new TextSpec("赢%"), new TextSpec("走%"), new TextSpec("输%")
            );
        }else if(indexType==2){
            multText.setTexts(
                    new TextSpec("公司").setMaxHeight(IndexStrategy.dp_90).setLineSpacing(ColorUtils.getColor(context,ColorRes2.skin_2c2a29_e6ffffff)).setMarginLeft(IndexStrategy.dp_11),new TextSpec("胜"), new TextSpec("平"), new TextSpec("负"),
                    new TextSpec("胜%"), new TextSpec("平%"), new TextSpec("负%")
            );
        }else if(indexType==3){
            multText.setTexts(
                    new TextSpec("公司").setMaxHeight(IndexStrategy.dp_90).setLineSpacing(ColorUtils.getColor(context,ColorRes2.skin_2c2a29_e6ffffff)).setMarginLeft(IndexStrategy.dp_11),new TextSpec("大"), new TextSpec("走"), new TextSpec("小"),
                    new TextSpec("大%"), new TextSpec("走%"), new TextSpec("小%")
            );
        }else if(indexType==9){
            multText.setTexts(
                    new TextSpec("公司").setMaxHeight(IndexStrategy.dp_90).setLineSpacing(ColorUtils.getColor(context,ColorRes2.skin_2c2a29_e6ffffff)).setMarginLeft(IndexStrategy.dp_11),new TextSpec("大"), new TextSpec("走"), new TextSpec("小"),
                    new TextSpec("大%"), new TextSpec("走%"), new TextSpec("小%")
            );
        }


        return view;
    }


    static class ViewHolder {
        TextView textView;
        MultTextView multTextView1;
        MultTextView multTextView2;
        ImageView ivBack;
    }

    /**
     * Replaces the whole data set with the result of ValueUtils.emptyIfNull, then calls
     * notifyDataSetChanged so the attached list view redraws.
     */
    public void update(List<IndexHistoryTotal> list) {
        this.list = ValueUtils.emptyIfNull(list);
        notifyDataSetChanged();
    }


}
