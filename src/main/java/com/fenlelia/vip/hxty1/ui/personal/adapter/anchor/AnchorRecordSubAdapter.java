/*
 * Binds one live session into a card: start time, title, cover image with a placeholder, view and
 * barrage counts, and total duration. The raw string fields are converted here. The start
 * timestamp is cut to HH:mm, with 00:00 for anything that cannot be parsed or formatted. Counts go
 * through NumberUtils and CountFormatter, and the duration in milliseconds becomes HH:MM:SS.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter.anchor;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.anchor.AnchorRecordBean;
import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import java.util.List;

import app.util.CountFormatter;
import app.util.ImageLoader;

import app.resources.DrawableResIds;
import anchorresources.IdRes2;
import anchorresources.LayoutRes2;

/**
 * 战绩 3级列表 item 直播
 */
public class AnchorRecordSubAdapter extends BaseQuickAdapter<AnchorRecordBean, BaseViewHolder> {
    private Context context;

    public AnchorRecordSubAdapter(Context context, List<AnchorRecordBean> data) {
        super(LayoutRes2.myq, data);
        this.context = context;
    }

    /**
     * 时间 毫秒数 转 00:00:00
     */
    private String formatTotalTime(String totalTimeStr) {
        // Hours are not capped at 24 and leftover milliseconds are dropped. For example, 90061000
        // ms gives 25 h, 1 min, 1 s and prints 25:01:01.
        long totalTime = NumberUtils.parseLong(totalTimeStr);
        long hours = totalTime / (60 * 60 * 1000);
        long leftMin = totalTime - hours * (60 * 60 * 1000);
        long minutes = leftMin / (60 * 1000);
        long leftSec = leftMin - minutes * (60 * 1000);
        long seconds = leftSec / (1000);
        StringBuilder builder = new StringBuilder();
        // Each part below 10 gets one leading zero, so 3723000 ms (1 h, 2 min, 3 s) prints as
        // 01:02:03.
        builder.append((hours < 10 ? "0" : "") + hours).append(":").append((minutes < 10 ? "0" : "") + minutes).append(":")
                .append((seconds < 10 ? "0" : "") + seconds);
        return builder.toString();
    }

    /**
     * yyyy-MM-dd HH:mm:ss 开播时间 转 HH:mm
     */
    private String formatOpenTime(String openTime) {
        if (TextUtils.isEmpty(openTime)) {
            return "00:00";
        }
        long openTimeValue = DateUtils.parseTime(openTime, "yyyy-MM-dd HH:mm:ss");
        // A result of 0 is treated as unparseable and shown as 00:00, the same as an empty input.
        if (openTimeValue == 0) {
            return "00:00";
        }
        String formated = DateUtils.formatTime(openTimeValue, "HH:mm");
        if (TextUtils.isEmpty(formated)) {
            return "00:00";
        }
        return formated;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRecordBean item, int pos) {
        if (item == null) {
            return;
        }
        helper.setText(IdRes2.f, formatOpenTime(item.getOpenDate()));
        helper.setText(IdRes2.n, item.getLiveTitle());
        ImageView pic = helper.getView(IdRes2.lwj);
        ImageLoader.displayWithPlaceholder(context, item.getRecordImg(), pic, DrawableResIds.mhy);
        helper.setText(IdRes2.ltd, CountFormatter.formatCount(NumberUtils.parseInt(item.getBrowseNum())));
        helper.setText(IdRes2.zi, CountFormatter.formatCount(NumberUtils.parseInt(item.getBarrageCount())));
        helper.setText(IdRes2.mw5, formatTotalTime(item.getTotalTime()));
    }
}
