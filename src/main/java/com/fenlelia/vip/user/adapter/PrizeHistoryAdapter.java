/*
 * Binds rows of an exchange history: time, exchanged amount, gained amount with two decimals, and
 * a status word with its own text color. Any exception during binding is logged, and the row stays
 * partly filled instead of crashing the list.
 */
package com.fenlelia.vip.user.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;

import java.text.DecimalFormat;
import java.util.List;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public class PrizeHistoryAdapter extends BaseQuickAdapter<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean, BaseViewHolder> {


    public PrizeHistoryAdapter(@Nullable List<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean> data) {
        super(LayoutIds.item_prize_history, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean item, int position) {


        try {


            viewHolder.setText(ViewIds.prize_time, item.getCreateTime());
            // Putting an empty string first turns the amount into text whatever its type.
            viewHolder.setText(ViewIds.prize_exchange_amount, "" + item.getExchangeAmount());


            try {
                // The pattern "0.00" always gives two decimals, so 3.5 becomes 3.50; if formatting
                // throws, the raw value is shown instead.
                DecimalFormat df = new DecimalFormat("0.00");
                String moneyFormat = df.format(item.getGainAmount());
                viewHolder.setText(ViewIds.prize_gain_amount, moneyFormat);
            } catch (Exception ex) {
                viewHolder.setText(ViewIds.prize_gain_amount, "" + item.getGainAmount());
            }

            TextView textView = viewHolder.getView(ViewIds.prize_status);
            //0失败 1成功 其他兑换中
            if (item.getStatus() == 0) {
                viewHolder.setText(ViewIds.prize_status, "失败");
                textView.setTextColor(Color.parseColor("#E43232"));
            } else if (item.getStatus() == 1) {
                viewHolder.setText(ViewIds.prize_status, "成功");
                textView.setTextColor(Color.parseColor("#77C48F"));
            } else {
                viewHolder.setText(ViewIds.prize_status, "兑换中");
                textView.setTextColor(Color.parseColor("#FEAE2B"));
            }

        } catch (Exception e) {
            // The error is only printed to the log; views that were set before the failure keep
            // their new values.
            e.printStackTrace();
        }

    }
}
