/*
 * Same tab pattern as the exchange tabs plus a price line: isSelect on each WMList item decides
 * the colours and whether the tab gets the bordered or plain background, and only a caller
 * changing that flag and refreshing moves the selection.
 */
package com.fenlelia.vip.user.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.data.WMList;

import skin.ColorUtils;

import java.util.List;

import app.res3.ColorResources;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public class WalletMoneyTabAdapter extends BaseQuickAdapter<WMList, BaseViewHolder> {

    public WalletMoneyTabAdapter(@Nullable List<WMList> data) {
        super(LayoutIds.item_wallet_money_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WMList item, int position) {
        // The price repeats the money value behind "￥", e.g. "50" becomes "￥50"; unselected, the
        // price uses its own colour, distinct from the amount and label, while a selected tab
        // shows all three in the theme colour.
        helper.setText(ViewIds.tv_money, item.getMoney())
                .setText(ViewIds.tv_price,"￥" + item.getMoney())
                .setTextColor(ViewIds.tv_money, ColorUtils.getColor(mContext, item.isSelect() ? ColorResources.color_theme_color : ColorResources.color_301313))
                .setTextColor(ViewIds.tv_money_label, ColorUtils.getColor(mContext, item.isSelect() ? ColorResources.color_theme_color : ColorResources.color_301313))
                .setTextColor(ViewIds.tv_price, ColorUtils.getColor(mContext, item.isSelect() ? ColorResources.color_theme_color : ColorResources.color_956A6A))
        ;
        View view = helper.getView(ViewIds.layout_tab);
        // A background is set in both states so recycled rows don't keep stale borders.
        view.setBackground(item.isSelect() ? ColorUtils.getInstance().getDrawable(DrawableRes2.amount_border_drawable) : ColorUtils.getInstance().getDrawable(DrawableRes2.amount_not_border_drawable));
    }
}
