/*
 * Lists a team's honours in a dialog. Each item shows a tournament logo and a name followed by the
 * count of years listed. It also nests a vertical RecyclerView whose rows hold up to three years
 * each. The years come from one comma-separated string, which convert splits and groups into rows
 * before handing them to the sub adapter.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.HistoryHonor;

import java.util.LinkedList;
import java.util.List;

import app.util.ImageLoader;

import res.IdRes;
import res.LayoutRes;

public class DrameLixTeamDetailInfoHisteryDialogAdapter extends BaseQuickAdapter<HistoryHonor, BaseViewHolder> {
    public DrameLixTeamDetailInfoHisteryDialogAdapter(@Nullable List<HistoryHonor> data) {
        super(LayoutRes.MATCH_LIB_TEAM_DETAIL_INFO_HISTORY_DIALOG_ADAPTER, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryHonor item, int position) {
        // Each comma-separated entry counts as one year, so "2001, 2005" gives 2 in the title.
        String[] years = item.getYears().split("\\,");
        ImageLoader.displayUrl(mContext, item.getTournamentLogo(), helper.<ImageView>getView(IdRes.IV_ITEM_TEAM_ICON));
        helper.<TextView>getView(IdRes.TV_MATCH_LIB_HISTORY_DIALOG_ITEM_NAME).setText(item.getTournamentName() + "-" + years.length);
        // A new sub adapter and layout manager are created on each bind, so the nested list shows
        // only this item's years.
        BaseQuickAdapter adapter = new DrameLixTeamDetailInfoHisteryDialogSubAdapter(null);
        RecyclerView rcv = helper.getView(IdRes.Rcv_MATCH_LIB_TEAM_DETAIL_INFO_HISTORY_DIALOG_ITEM);
        rcv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcv.setAdapter(adapter);

        // group the years into rows of three
        List<String[]> strs = new LinkedList<>();
        String[] rowYears = new String[3];
        for (int i = 0; i < years.length; i++) {
            // Spaces are stripped and each year is placed by i % 3. A row is saved when its third
            // slot fills or at the last year, so four years give one full row plus one row with
            // only its first slot set and the other two null.
            rowYears[i % 3] = years[i].replace(" ", "");
            if (i % 3 == 2 || i == years.length - 1) {
                strs.add(rowYears);
                rowYears = new String[3];
            }
        }
        adapter.setNewData(strs);
    }
}
