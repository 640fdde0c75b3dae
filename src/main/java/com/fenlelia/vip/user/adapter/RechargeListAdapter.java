/*
 * Binds payment record rows: title, order number, a relative time, payment type, a signed amount,
 * and a status mapped through BallTKStatus. formatTime turns a millisecond timestamp into a today
 * or yesterday prefix with hours and minutes, or a full date; every conversion goes through
 * millisToDate. Taps on the detail view are passed to the adapter's item-child click listener with
 * the row's position.
 */
package com.fenlelia.vip.user.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.user.data.BallTKStatus;
import com.fenlelia.vip.user.data.WReData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

public class RechargeListAdapter extends BaseQuickAdapter<WReData.RecordsBean, BaseViewHolder> {

    public RechargeListAdapter(@Nullable List<WReData.RecordsBean> data) {
        super(LayoutIds.item_recharge_record, data);
    }

    // 今天、昨天显示前缀加时分，其他显示完整日期
    private String formatTime(String time) {
        // Days are compared as yyyyMMdd numbers in the device time zone; yesterday is now minus
        // 86400000 ms, which is one day.
        int change = NumberUtils.parseInt(millisToDate(time, "yyyyMMdd"));
        int now = NumberUtils.parseInt(millisToDate(System.currentTimeMillis() + "", "yyyyMMdd"));
        int yesterday = NumberUtils.parseInt(millisToDate((System.currentTimeMillis() - 86400000L) + "", "yyyyMMdd"));
        if (change == now) {
            return ResourceUtils.getString(StringIds.today_prefix) + millisToDate(time, "HH:mm");
        } else if (change == yesterday) {
            return ResourceUtils.getString(StringIds.yesterday_prefix) + millisToDate(time, "HH:mm");
        }
        return millisToDate(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Parses the text as epoch milliseconds and formats it with the given pattern in the default
     * locale and time zone; null or non-numeric input is logged and gives an empty string.
     */
    private String millisToDate(String currentTime, String formatType) {
        try {
            java.util.Date date = new Date(Long.valueOf(currentTime));
            return new SimpleDateFormat(formatType).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WReData.RecordsBean item, int position) {
        viewHolder.setText(ViewIds.record_title, item.getBusinessName());
        viewHolder.setText(ViewIds.record_order_no, item.getPayOrderId());
        viewHolder.setText(ViewIds.record_time, formatTime(item.getCreateTime() + ""));
        viewHolder.setText(ViewIds.record_pay_type, item.getPayType());
        TextView amount = viewHolder.getView(ViewIds.record_amount);
        // An amount without a minus sign gets a plus prefix: 50 becomes +50 and -50 stays -50. A
        // null or empty amount shows nothing.
        amount.setText(!TextUtils.isEmpty(item.getAmount()) ? (!item.getAmount().contains("-") ? ("+" + item.getAmount()) : item.getAmount()) : "");
        TextView status = viewHolder.getView(ViewIds.record_status);

        // The status text is parsed to an int and mapped to a BallTKStatus; its color goes to the
        // amount and its text goes to the status view.
        BallTKStatus statusEnum = BallTKStatus.getStatus(NumberUtils.parseInt(item.getStatus()));
        amount.setTextColor(statusEnum.getColor());
        status.setText(statusEnum.getText());

        // The lambda keeps the position from bind time and fetches the listener when tapped, so
        // that listener must be set on the adapter before any tap.
        viewHolder.getView(ViewIds.record_detail).setOnClickListener(v -> {
            getOnItemChildClickListener().onItemChildClick(this, v, position);
        });
    }
}
