/*
 * Binds exchange withdrawal record rows: a fixed title, order number, time, an amount divided by
 * 100 and shown as HTML-formatted text, and a status mapped through QzWiStatus. The remark view is
 * shown only for failed records. Taps on the detail view are passed to the item-child click
 * listener with the row position.
 */
package com.fenlelia.vip.user.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.user.data.QzWiStatus;
import com.fenlelia.vip.user.data.WdrawListBean;

import skin.ColorUtils;

import java.util.List;

import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

public class RechargeQzListAdapter extends BaseQuickAdapter<WdrawListBean.QzRecordsBean, BaseViewHolder> {

    public RechargeQzListAdapter(@Nullable List<WdrawListBean.QzRecordsBean> data) {
        super(LayoutIds.item_recharge_qz_record, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WdrawListBean.QzRecordsBean item, int position) {
        viewHolder.setText(ViewIds.record_title, "球钻兑换");
        viewHolder.setText(ViewIds.record_order_no, item.getOrderNo());
        viewHolder.setText(ViewIds.record_time, item.getCreateTime());
        TextView amount = viewHolder.getView(ViewIds.record_amount);
        boolean isFailed = false;
        try {
            // NumberUtils.divide2 divides the amount by 100 with 0 decimal places, so 12300
            // becomes 123. The result is put into a format string resource and rendered as HTML;
            // any exception skips setting this text.
            String humanAmount = NumberUtils.divide2(item.getAmount(), "100", 0);
            amount.setText(Html.fromHtml(String.format(ResourceUtils.getStringFormat(StringIds.qz_amount_format, humanAmount))));
        } catch (Exception e) {
        }
        TextView status = viewHolder.getView(ViewIds.record_status);
        QzWiStatus statusEnum = QzWiStatus.getStatus(NumberUtils.parseInt(item.getStatus()));
        // The status color is turned into a ColorStateList with the app context before it is
        // applied.
        status.setTextColor(ColorUtils.createColorStateList(ResourceUtils.getContext(), statusEnum.getColor()));
        status.setText(statusEnum.getText());


        // The position is taken at bind time, and the listener is fetched only when the view is
        // tapped.
        viewHolder.getView(ViewIds.record_detail).setOnClickListener(v -> {
            getOnItemChildClickListener().onItemChildClick(this, v, position);
        });

        // Only FAILURE shows the remark; every other status hides it, so a recycled row does not
        // keep an old remark.
        if (statusEnum == QzWiStatus.FAILURE) {
            isFailed = true;
        }
        if (isFailed) {
            viewHolder.setText(ViewIds.record_remark, item.remark);
            viewHolder.getView(ViewIds.record_remark).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(ViewIds.record_remark).setVisibility(View.GONE);
        }
    }
}
