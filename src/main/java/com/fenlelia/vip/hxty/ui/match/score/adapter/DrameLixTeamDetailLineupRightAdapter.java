/*
 * Binds a stats table for lineup players with two row kinds: type-2 items fill one row of
 * per-player numbers, and type-1 items rebuild a header of thirteen sortable TextOrderView column
 * titles. Each data cell shows "-" when its value is null. The header shows a sort state only on
 * the column at the item's orderIndex, and sort taps go to the funClick callback supplied by the
 * caller.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.LineupPlayer;
import com.fenlelia.vip.hxty.ui.detail.widget.TextOrderView;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.util.DisplayUtils;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class DrameLixTeamDetailLineupRightAdapter extends BaseMultiItemQuickAdapter<LineupPlayer,BaseViewHolder> {

    /**
     * Sort callback handed unchanged to every header cell; this adapter never calls it itself.
     */
    Function2<Integer, Integer, Integer> funClick;

    public DrameLixTeamDetailLineupRightAdapter(@Nullable List<LineupPlayer> data,  Function2<Integer, Integer, Integer> funClick) {
        super(data);
        // 1: header row, 2: data row
        addItemType(1, LayoutRes2.item_lineup_right);

        addItemType(2, LayoutRes2.item_lineup_right_data);

        this.funClick = funClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, LineupPlayer item, int position) {

        switch (item.getItemType()){
            case 2:

                // A null rating shows "-". Otherwise the value is printed with two decimals and
                // wrapped in a font colour chosen by strict lower bounds, so 9.5 exactly lands in
                // the second band and 9.51 in the first.
                Float rating = item.getRating();
                if (rating == null) {
                        helper.<TextView>getView(IdRes2.tv_rating).setText("-");
                    }else{
                    String content = "";
                    if (rating>9.5f){
                        content = "<font color=#fd5b5b>"+String.format("%.2f",rating)+"</font>";

                    }else if (rating>8.5f){
                        content = "<font color=#f5a623>"+ String.format("%.2f",rating)+"</font>";
                    }else if (rating>7.5f){
                        content = "<font color=#639ef0>"+String.format("%.2f",rating)+"</font>";
                    }else if (rating>6.5f){
                        content = "<font color=#36c899>"+String.format("%.2f",rating)+"</font>";
                    }else{
                        content = "<font color=#666666>"+String.format("%.2f",rating)+"</font>";
                    }
                        helper.<TextView>getView(IdRes2.tv_rating).setText(Html.fromHtml(content));
                    }

                    // These eleven cells, plus rating and market value, make thirteen data columns
                    // in the same order as the header titles.
                    setViewText(helper,IdRes2.tv_goals,item.getGoals());
                    setViewText(helper,IdRes2.tv_assist,item.getAssist());
                setViewText(helper,IdRes2.tv_matches,item.getMatches());
                    setViewText(helper,IdRes2.tv_started,item.getStarted());
                    setViewText(helper,IdRes2.tv_minutes_played,item.getMinutesPlayed());
                    setViewText(helper,IdRes2.tv_yellow,item.getYellow());
                    setViewText(helper,IdRes2.tv_red,item.getRed());
                    setViewText(helper,IdRes2.tv_total_shots,item.getTotalShots());
                    setViewText(helper,IdRes2.tv_passes_percent,item.getPassesPercent());
                    setViewText(helper,IdRes2.tv_total_duels,item.getTotalDuels());
                    setViewText(helper,IdRes2.tv_mvp,item.getMvp());
                    // Market value is printed with one decimal and the unit is appended with any €
                    // removed, so 3.0 with unit "€M" gives "3.0M". A null value with a unit still
                    // gives "-" followed by the unit.
                    String str = "-";
                    if (item.getMarketvalue()!=null)
                        str = ""+String.format("%.1f",item.getMarketvalue());
                    if (!TextUtils.isEmpty(item.getMarketvalueUnit())){
                        str=str+item.getMarketvalueUnit().replace("€","");
                    }
                    helper.<TextView>getView(IdRes2.tv_market_value).setText(str);



                break;


        }
        if (item.getItemType() == 1) {
            String[] titles = new String[]{"评分", "进球", "助攻", "出场", "首发", "时间", "黄牌", "红牌", "射门", "传球%", "1V1成功", "最佳", "身价/€"};
            LinearLayout parent = helper.getView(IdRes2.ll_titles);
            // Header cells are created in code, so the old ones are removed first; otherwise a
            // recycled header would gain another thirteen cells on each bind.
            parent.removeAllViews();
            // Each title cell has a fixed width of 50dp, converted to pixels.
            int w = DisplayUtils.dipToPx(50.0F);
            if (item.getItemType() == 1) {
                for (int i = 0; i < titles.length; i++) {
                    TextOrderView item2 = new TextOrderView(mContext);
                    item2.setWidth(w);
                    item2.setIndex(i);
                    // Only the column matching the item's orderIndex gets the item's orderStatue,
                    // and all others reset to state 1. An orderIndex outside 0..12 therefore
                    // leaves every column at 1.
                    if (i == item.getOrderIndex()) {
                        item2.setStatue(item.getOrderStatue());
                    } else {
                        item2.setStatue(1);
                    }
                    item2.setText(titles[i]);
                    item2.setSortListener(funClick);
                    item2.bind();
                    parent.addView(item2);
                }
            }
        }
    }

    /**
     * Shows the toString of any non-null value and "-" for null, so a count of 0 prints as "0",
     * not "-".
     */
    void setViewText(BaseViewHolder helper, int id, Object o){
        String str = "-";
        if (o!=null)
            str = o.toString();
        helper.<TextView>getView(id).setText(str);
    }
}
