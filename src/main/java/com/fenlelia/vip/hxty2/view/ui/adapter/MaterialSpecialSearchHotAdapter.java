/*
 * Shows hot special-search entries with the parent adapter and its own hot layout, replacing the
 * parent's binding: the nickname goes through StringUtils.ellipsize with a limit of 4, and each
 * chip gets a skin color and a grey background.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.hxty2.model.entity.MaterialSpecialSearch;

import skin.ColorUtils;

import java.util.List;

import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class MaterialSpecialSearchHotAdapter extends MaterialSpecialSearchHistoryAdapter {

    public MaterialSpecialSearchHotAdapter(List<MaterialSpecialSearch> data) {
        super(LayoutRes2.item_material_special_search_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialSpecialSearch item, int pos) {
        // Four is passed as the nickname limit to StringUtils.ellipsize.
        int ellipsize = 4;
        helper.setText(IdRes2.tv_search_name, StringUtils.ellipsize(item.getNickname(), ellipsize));
        TextView tv = helper.getView(IdRes2.tv_search_name);
        // Color and background are applied on every bind rather than in the layout, so the skin
        // color is looked up each time a row is shown.
        helper.setTextColor(IdRes2.tv_search_name, ColorUtils.getColor(mContext, ColorIds.skin_B6BFCE_66FFFFFF));
        helper.setBackgroundRes(IdRes2.tv_search_name, DrawableRes2.bg_search_item_grey);

    }
}
