/*
 * Binds each wallet flow record to one spend-list row: type icon, type name, time, signed amount
 * and status. The status string is normalised, parsed to an int and mapped through BallTKStatus,
 * which supplies both the amount's text colour and the status text, so the two always agree.
 */
package com.fenlelia.vip.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.user.data.BallTKStatus;
import com.fenlelia.vip.user.data.WSpendData;

import java.util.List;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.strings.StringConstants;
import app.util.ImageLoader;

/**
 * 流水列表
 */
public class SpendListAdapter extends BaseQuickAdapter<WSpendData.WallSpendListData, BaseViewHolder> {

    public SpendListAdapter(@Nullable List<WSpendData.WallSpendListData> data) {
        super(LayoutIds.item_spend_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WSpendData.WallSpendListData item, int position) {
        ImageView flowTypeIv = helper.getView(ViewIds.iv_flow_type);
        TextView flowTypeNameTv = helper.getView(ViewIds.tv_flow_type_name);
        TextView createTimeTv = helper.getView(ViewIds.tv_create_time);
        TextView balanceTv = helper.getView(ViewIds.tv_amount);
        TextView statusTv = helper.getView(ViewIds.tv_status);
        ImageLoader.displayNoPlaceholder(mContext , item.getFlowTypeImg() , flowTypeIv);
        // A name of exactly "915" is replaced by a fixed prefix joined with
        // StringConstants.getText2(); any other name shows unchanged.
        flowTypeNameTv.setText(item.getFlowTypeName().equals("915") ? "赛事"+ StringConstants.getText2() : item.getFlowTypeName());
        createTimeTv.setText(item.getCreateTime());
        // An empty or literal "null" status is overwritten with "2" on the item itself, so the
        // list data changes and later binds of this item skip this branch.
        if(TextUtils.isEmpty(item.getStatus()) || item.getStatus().equals("null"))
        {
            item.setStatus("2");
        }
        BallTKStatus status = BallTKStatus.getStatus(NumberUtils.parseInt(item.getStatus()));
        balanceTv.setTextColor(status.getColor());
        statusTv.setText(status.getText());
        // Amounts containing a minus sign show as given and others get a leading plus: "-30" stays
        // "-30", "30" becomes "+30", and an empty or null amount shows nothing.
        balanceTv.setText(TextUtils.isEmpty(item.getAmount()) ? "" : item.getAmount().contains("-") ? item.getAmount() :  "+" + item.getAmount());
    }
}
