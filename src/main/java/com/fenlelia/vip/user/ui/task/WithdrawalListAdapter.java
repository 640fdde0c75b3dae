/*
 * Binds withdrawal records to list rows. Each row shows the formatted amount with a leading plus
 * sign, the creation time, a fixed type label, and a status text and amount color chosen from the
 * status code.
 */
package com.fenlelia.vip.user.ui.task;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.data.WListBean;

import java.util.List;

import app.util.StringUtils;

import app.res3.ViewIds;
import app.res3.LayoutIds;

import app.strings.StringConstants;

public class WithdrawalListAdapter  extends BaseQuickAdapter<WListBean.WithdrawalItemBean, BaseViewHolder> {

    public WithdrawalListAdapter(@Nullable List<WListBean.WithdrawalItemBean> datas) {
        super(LayoutIds.user_item_withdrawal, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, WListBean.WithdrawalItemBean item, int position) {
        String amount = StringUtils.formatCents(item.getActualAmount());
        if(!amount.equals("+")){
            amount = "+"+amount;
        }
        helper.setText(ViewIds.tv_withdrawal_amount, amount);
        helper.setText(ViewIds.tv_withdrawal_time, item.getCreateTime());
        helper.setText(ViewIds.tv_withdrawal_type,"球钻"+ StringConstants.text70);

        // Status "1" maps to success, "0" to processing, and any other value to failure. The same
        // mapping drives both the color here and the label below, so the two must be changed
        // together.
        int colorId = item.getStatus().equals("1") ? 0xFF00CF79 :
                item.getStatus().equals("0") ? 0xFF956A6A : 0xFFBFA6A6;
        helper.setTextColor(ViewIds.tv_withdrawal_amount,colorId);

        String typeStr = item.getStatus().equals("1") ? "成功" :
                item.getStatus().equals("0") ? "交易处理中" : "失败";
        helper.setText(ViewIds.tv_withdrawal_status,typeStr);
    }
}
