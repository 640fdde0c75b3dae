/*
 * Shows wallet tabs with a name and a logo from WTabList items; isSelect picks the name colour and
 * a bordered or plain background, and the logo is loaded at a fixed icon size.
 */
package com.fenlelia.vip.user.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.data.WTabList;

import skin.ColorUtils;

import java.util.List;

import app.res3.ColorResources;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.util.DisplayUtils;
import app.util.ImageLoader;

public class WalletTabAdapter extends BaseQuickAdapter<WTabList, BaseViewHolder> {

    public WalletTabAdapter(@Nullable List<WTabList> data) {
        super(LayoutIds.item_wallet_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WTabList item, int position) {
        helper.setText(ViewIds.tv_show_name, item.getShowName())
                .setTextColor(ViewIds.tv_show_name, ColorUtils.getColor(mContext, item.isSelect() ?
                        ColorResources.color_67B6FF : ColorResources.skin_2C2A29_E5FFFFFF));
        ImageView ivLogo = helper.getView(ViewIds.iv_logo);
        // Width and height are both 24dp converted to pixels for the screen density, so every logo
        // is requested at the same square size whatever its source size.
        ImageLoader.displayResized(mContext , item.getLogoUrl() , ivLogo , DisplayUtils.dpToPx(24.0F) , DisplayUtils.dpToPx(24.0F));
        View view = helper.getView(ViewIds.layout_tab);
        // Both branches set a drawable, so recycled rows never keep the previous selection's
        // border.
        view.setBackground(item.isSelect() ?
                ColorUtils.getDrawable(mContext , DrawableRes2.amount_border_drawable) :
                ColorUtils.getDrawable(mContext, DrawableRes2.amount_not_border_drawable));
    }
}
