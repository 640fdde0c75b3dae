/*
 * Shows each league filter as a single TextView chip whose selected state follows the item's
 * isSelected flag, so the skin's color state list and selector background change its look; the
 * list starts empty and is filled through the base adapter.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilter;

import skin.ColorUtils;

import java.util.ArrayList;

import app.resources.ColorIds;
import app.resources.DrawableRes2;

public class MaterialFilterAdapter extends BaseQuickAdapter<MaterialFilter, BaseViewHolder> {

    public MaterialFilterAdapter(int layoutResId){
        super(layoutResId, new ArrayList<MaterialFilter>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final MaterialFilter item, int pos) {
        if (item == null){
            return;
        }
        // Nothing is bound unless the row's root view is itself a TextView, so the layout id
        // passed in must have a TextView as its root.
        if (helper.itemView instanceof TextView){
            ((TextView) helper.itemView).setTextColor(ColorUtils.getColorStateList(mContext, ColorIds.bg_material_sub_tab_layout_text));
            ((TextView) helper.itemView).setBackground(ColorUtils.getDrawable(mContext, DrawableRes2.bg_material_sub_tab_item_selector3));
            // Set on every bind because a recycled row keeps the previous item's selection.
            helper.itemView.setSelected(item.isSelected());
            ((TextView) helper.itemView).setText(item.getLeagueName());
        }

    }

}
