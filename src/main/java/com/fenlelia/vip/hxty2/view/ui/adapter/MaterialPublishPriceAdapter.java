/*
 * Binds price choice rows: each shows a type-dependent icon and the price, takes its selected and
 * enabled state from the item, and is drawn at half opacity when disabled.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishPrice;

import java.util.List;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class MaterialPublishPriceAdapter extends BaseQuickAdapter<MaterialPublishPrice, BaseViewHolder> {

    public MaterialPublishPriceAdapter(List<MaterialPublishPrice> data) {
        super(LayoutRes2.item_material_publish_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialPublishPrice item, int pos) {
        ViewGroup root = helper.getView(IdRes2.layout_price_root);
        ImageView ivIcon = helper.getView(IdRes2.iv_price_icon);
        TextView tvPrice = helper.getView(IdRes2.tv_price);
        String price = item.getPrice();

        // The root is made visible and its selected state is set on every bind, because recycled
        // rows keep earlier state.
        root.setVisibility(View.VISIBLE);
        root.setSelected(item.isSelected());

        // Type QZ gets its own icon; any other type, null included, gets the normal icon.
        int icon = "QZ".equals(item.getType()) ? DrawableRes2.ic_price_qz : DrawableRes2.ic_price_normal;
        ivIcon.setBackgroundResource(icon);
        // A price of exactly "0" reads 免费 and hides the icon; any other string is shown as given.
        tvPrice.setText("0".equals(price) ? "免费" : price);
        ivIcon.setVisibility("0".equals(price) ? View.GONE : View.VISIBLE);
        boolean isEnable = item.isEnable();
        root.setEnabled(isEnable);
        root.setAlpha(isEnable ? 1.0f : 0.5f);
    }
}
