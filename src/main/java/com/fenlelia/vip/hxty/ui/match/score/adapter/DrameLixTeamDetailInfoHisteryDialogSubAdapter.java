/*
 * Binds one row of up to three year strings into three text views, as supplied by the honours
 * dialog adapter.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import res.IdRes;
import res.LayoutRes;

public class DrameLixTeamDetailInfoHisteryDialogSubAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {
    public DrameLixTeamDetailInfoHisteryDialogSubAdapter(@Nullable List<String[]> data) {
        super(LayoutRes.MATCH_LIB_TEAM_DETAIL_INFO_HISTORY_DIALOG_ADAPTER_SUB, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String[] item, int position) {
        // The first slot is always written; the length checks let shorter arrays through without
        // an index error, while null slots in a three-slot array are still written.
        helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_INFO_HIS_ZB).setText(item[0]);
        if (item.length > 1) helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_INFO_HIS_YJ).setText(item[1]);
        if (item.length > 2) helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_INFO_HIS_SJ).setText(item[2]);
    }
}
