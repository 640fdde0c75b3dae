/*
 * Binds each buyer row of a material's purchase list: nickname, price and purchase time as
 * received, plus a pay icon chosen by the adapter-wide selectedType.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty2.model.entity.MaterialBuy;

import skin.ColorUtils;

import java.util.List;

/**
 * 料详情 购买用户列表
 */
public class MaterialDetailPayDetailAdapter extends BaseQuickAdapter<MaterialBuy, BaseViewHolder> {
    /**
     * Defaults to "1"; setSelectedType does not refresh rows already bound, so set it before data
     * is shown or rebind afterwards.
     */
    private String selectedType = "1";

    public MaterialDetailPayDetailAdapter(@Nullable List<MaterialBuy> data) {
        super(LayoutRes2.item_pay_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialBuy item, int position) {
        TextView tvTime = helper.getView(IdRes2.tv_buy_time);
        TextView tvNickName = helper.getView(IdRes2.tv_buyer_name);
        TextView tvPrice = helper.getView(IdRes2.tv_price);
        ImageView ivMoneyIcon = helper.getView(IdRes2.iv_money);

        tvNickName.setText(item.getNickName());
        tvPrice.setText(item.getPrice());
        tvTime.setText(item.getCreatedDate());

        // 根据类型设置图标
        Drawable icon = ColorUtils.getTintedDrawable(mContext,
                "1".equals(selectedType) ? DrawableRes2.ic_buyer_pay_type_1 : DrawableRes2.ic_pay_default);
        // Only "1" picks ic_buyer_pay_type_1; any other value, null included, picks
        // ic_pay_default, and both are tinted through ColorUtils.
        ivMoneyIcon.setImageDrawable(icon);
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }
}
