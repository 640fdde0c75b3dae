/*
 * Binds each TheHornItem into a row with a review status, the content text and the creation time.
 * The type field chooses the status text and colour, and the creation time is reformatted for
 * display only when it parses.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.itemdata.TheHornItem;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.res.ColorRes2;
import res.ViewIds;
import res.LayoutIds;

import java.util.Date;
import java.util.List;

import app.util.DateUtils;

/**
 * 内容申请记录
 */
public class TheHornAdapter extends BaseQuickAdapter<TheHornItem, BaseViewHolder> {

    public TheHornAdapter(@Nullable List<TheHornItem> data) {
        super(LayoutIds.item_the_horn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TheHornItem item, int position) {
        // A null entry returns at once, leaving the recycled row as it was.
        if (item == null) {
            return;
        }
        TextView tvStatus = helper.getView(ViewIds.tv_status);
        TextView tvContent = helper.getView(ViewIds.tv_content);
        TextView tvTime = helper.getView(ViewIds.tv_time);
        //状态
        switch (NumberUtils.parseInt(item.getType())) {
            case 1:
                tvStatus.setText("通过");
                tvStatus.setTextColor(ContextCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.color_77c48f));
                break;
            case 2:
                tvStatus.setText("拒绝");
                tvStatus.setTextColor(ContextCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.color_e43232));
                break;
            default:
                tvStatus.setText("审核中");
                tvStatus.setTextColor(ContextCompat.getColor(ResourceUtils.getAppContext(), ColorRes2.color_FEAE2B));
                break;
        }
        //内容
        tvContent.setText(item.getContent());
        //时间
        String time = item.getCreatedDate();
        // The stored time is parsed as yyyy-MM-dd HH:mm:ss and shown as yyyy/MM/dd HH:mm:ss. If
        // parsing fails or the formatted string is empty, the raw string is shown unchanged.
        Date date = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
        if (date != null) {
            String timeStr = DateUtils.formatDateWith(date, "yyyy/MM/dd HH:mm:ss");
            if (!TextUtils.isEmpty(timeStr)) {
                time = timeStr;
            }
        }
        tvTime.setText(time);
    }

}
