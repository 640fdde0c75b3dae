/*
 * Lists block history entries on layout m97: the banned time is reparsed from yyyy-MM-dd HH:mm:ss
 * and shown without seconds, and the day count is shown with a 天 suffix.
 */
package com.fenlelia.vip.hxty1.ui.community.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockBean;

import java.util.List;

import app.util.DateUtils;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class CommunityBlockHistoryAdapter extends BaseQuickAdapter<CommunityBlockBean, BaseViewHolder> {
    public CommunityBlockHistoryAdapter(@Nullable List<CommunityBlockBean> data) {
        super(LayoutRes2.m97, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBlockBean item, int position) {
        TextView date = helper.getView(IdRes2.mxd);
        TextView day = helper.getView(IdRes2.lhk);

        try {
            String timeMillis = item.getBannedTime();
            // If the string does not match the pattern, the catch shows the raw banned time
            // instead.
            long l = DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss",timeMillis);
            String time = DateUtils.formatMillis(l, "yyyy-MM-dd HH:mm");
            date.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
            date.setText(item.getBannedTime());
        }
        // getDayNum is appended as-is, so a count of 3 shows as 3天.
        day.setText(item.getDayNum() + "天");
    }
}
