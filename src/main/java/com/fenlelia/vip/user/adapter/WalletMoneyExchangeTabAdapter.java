/*
 * Shows selectable amount tabs from WMList items; each item's isSelect flag alone picks either
 * theme colour with a bordered background or a fixed colour with a plain background. The adapter
 * only reads the flag, so a caller must change isSelect and refresh for a tab to switch.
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

public class WalletMoneyExchangeTabAdapter extends BaseQuickAdapter<WMList, BaseViewHolder> {

    public WalletMoneyExchangeTabAdapter(@Nullable List<WMList> data) {
        super(LayoutIds.item_wallet_money_exchange_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WMList item, int position) {
        // The amount and its label share one colour choice, so they always switch together.
        helper.setText(ViewIds.tv_money, item.getMoney())
                .setTextColor(ViewIds.tv_money, ColorUtils.getColor(mContext, item.isSelect() ? ColorResources.color_theme_color : ColorResources.color_301313))
                .setTextColor(ViewIds.tv_money_label, ColorUtils.getColor(mContext, item.isSelect() ? ColorResources.color_theme_color : ColorResources.color_301313))
                ;
        View view = helper.getView(ViewIds.layout_tab);
        // Both states set a background, so a recycled row never keeps the previous item's border.
        view.setBackgroundDrawable(item.isSelect() ? ColorUtils.getInstance().getDrawable(DrawableRes2.amount_border_drawable) : ColorUtils.getInstance().getDrawable(DrawableRes2.amount_not_border_drawable));
    }
}
