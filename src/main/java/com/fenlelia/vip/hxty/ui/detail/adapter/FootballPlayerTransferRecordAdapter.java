/*
 * Binds each player transfer record to a row: the reason text, the origin and destination team
 * logos, the date part of the start time, and the fee with an "m" suffix.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.FootballPlayerTransferRecord;

import app.util.ImageLoader;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class FootballPlayerTransferRecordAdapter extends BaseQuickAdapter<FootballPlayerTransferRecord.RecordItem, BaseViewHolder> {
    public FootballPlayerTransferRecordAdapter() {
        super(LayoutRes2.mk1, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballPlayerTransferRecord.RecordItem item, int pos) {

        helper.setText(IdRes2.ul, item.getTypeReason());
        ImageLoader.load(mContext, item.fromTeamLogo, (ImageView) helper.getView(IdRes2.jpz));
        helper.setText(IdRes2.f, getDatePart(item.startTime));
        ImageLoader.load(mContext, item.teamLogo, (ImageView) helper.getView(IdRes2.jpv));
        // An empty fee shows "-"; otherwise "12" becomes "12m".
        helper.setText(IdRes2.ci, TextUtils.isEmpty(item.transferFee) ? "-" : (item.transferFee + "m"));
    }

    /**
     * Returns the part before the first space, so a value with a time after a space keeps only the
     * leading part; an empty value or one with no space gives "-".
     */
    private String getDatePart(String date) {
        if (!TextUtils.isEmpty(date) && date.contains(" ")) {
            return date.split(" ")[0];
        }

        return "-";
    }
}
