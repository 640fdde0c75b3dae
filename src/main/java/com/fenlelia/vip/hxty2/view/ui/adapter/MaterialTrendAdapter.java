/*
 * Draws one prophecy-result icon for each trend entry. The list starts empty and is filled through
 * the base adapter, and MaterialConfigUtil maps each result to a drawable id.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty2.model.entity.MaterialConfigUtil;
import com.fenlelia.vip.hxty2.model.entity.MaterialTrend;

import java.util.ArrayList;

import app.resources.LayoutRes2;

public class MaterialTrendAdapter extends BaseQuickAdapter<MaterialTrend, BaseViewHolder> {

    public MaterialTrendAdapter() {
        super(LayoutRes2.item_material_trend, new ArrayList<MaterialTrend>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialTrend item, int pos) {
        // A null item returns early and leaves a recycled view as it was.
        if (item == null){
            return;
        }
        // The row root must be an ImageView; any other root is left unbound.
        if (helper.itemView instanceof ImageView) {
            ImageView imageView = (ImageView) helper.itemView;
            int resultIcon = MaterialConfigUtil.getProphecyResultIcon(item.getProphecyResult());
            // An id of zero or less means there is no icon for that result, so the view is made
            // INVISIBLE and keeps its space in the row.
            if (resultIcon > 0) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setBackgroundResource(resultIcon);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }

}
