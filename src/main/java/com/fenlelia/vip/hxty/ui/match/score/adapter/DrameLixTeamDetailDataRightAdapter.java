/*
 * Fills the right part of a basketball player stats table. Type 1 is a header row of fourteen
 * column captions, and type 2 is a player row with fourteen stat values in the same order as those
 * captions. Captions are TextOrderView widgets: the one at the item's orderIndex shows orderStatue
 * and the rest show state 1. Every caption sends sort clicks to the Function2 given to the
 * constructor.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.TeamDataPlayer;
import com.fenlelia.vip.hxty.ui.detail.widget.TextOrderView;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.util.DisplayUtils;

import res.IdRes;
import res.LayoutRes;

public class DrameLixTeamDetailDataRightAdapter extends BaseMultiItemQuickAdapter<TeamDataPlayer, BaseViewHolder> {
    /**
     * Sort callback shared by every header column of every header bind.
     */
    Function2<Integer, Integer, Integer> funClick;

    public DrameLixTeamDetailDataRightAdapter(@Nullable List<TeamDataPlayer> data, Function2<Integer, Integer, Integer> fun) {
        super(data);
        addItemType(1, LayoutRes.MATCH_LIB_TEAM_DETAIL_DATA_RIGHT_1);
        addItemType(2, LayoutRes.MATCH_LIB_TEAM_DETAIL_DATA_RIGHT_2);
        funClick=fun;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamDataPlayer item, int position) {
        // Each stat is written by appending it to an empty string, in the order of the header
        // captions built for type 1.
        if (item.getItemType() == 2) {
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_CHUCHANG).setText(item.getMatches() + "");
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_SHIJIAN).setText(item.getMinutesPlayed() + "");
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_DEFEN).setText(item.getPoints() + "");
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_LANBAN).setText(item.getRebounds() + "");
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_ZHUGONG).setText(item.getAssists() + "");
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_GAIMAO).setText(item.getBlocks() + "");
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_QIANGDUAN).setText(item.getSteals() + "");
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_SHIWU).setText(item.getTurnovers() + "");
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_GUIFAN).setText(item.getPersonalFouls() + "");
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_TOULAN).setText(item.getFieldGoalsMade() + "");
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_SANFEN).setText(item.getThreePointersMade() + "");
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_ZHUANQIU).setText(item.getFreeThrowsMade() + "");
            // The cast drops any fractional part before display, so a value of 3.0 shows as 3.
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_LIANGSHUANG).setText((int) item.getDoubleDoubles() + "");
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_SNASHUANG).setText(item.getTripleDoubles() + "");
        }

        if (item.getItemType() == 1) {
            // Fourteen captions, one for each stat cell of a type 2 row.
            String[] itemColumns = new String[]{"出场", "分钟", "得分", "篮板", "助攻", "盖帽", "抢断", "失误", "个犯", "投篮%", "三分%", "罚球%", "两双", "三双"};
            LinearLayout layout = (LinearLayout) helper.getView(IdRes.llDataColumns);
            // Cleared first, so rebinding a recycled header does not add a second set of columns.
            layout.removeAllViews();
            // Fixed 50dp per column, so all fourteen columns together span 700dp.
            int width = DisplayUtils.dipToPx(50.0F);
            if (item.getItemType() == 1) {
                for (int i1 = 0; i1 < itemColumns.length; i1++) {
                    String itemColumn = itemColumns[i1];
                    TextOrderView view = new TextOrderView(mContext);

                    view.setWidth(width);
                    view.setIndex(i1);
                    // Only the column whose index equals orderIndex carries orderStatue; with
                    // orderIndex 2, the third caption gets the stored state and the other thirteen
                    // get state 1.
                    if (i1 == item.getOrderIndex())
                        view.setStatue(item.getOrderStatue());
                    else view.setStatue(1);
                    view.setText(itemColumn);
                    view.setSortListener(funClick);
                    view.bind();
                    layout.addView(view);
                }
            }
        }
    }
}
