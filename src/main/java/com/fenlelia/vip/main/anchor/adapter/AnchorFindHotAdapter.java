/*
 * Binds AnchorFindHotData rows in a multi-item RecyclerView adapter. convert first sends item
 * types 1, 2 and 3 to a matching style method and skips the step for any other type. It then
 * resets the row's margins so each row gets 12dp on the left, top and right.
 */
package com.fenlelia.vip.main.anchor.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.anchor.data.AnchorFindHotData;

import app.util.DisplayUtils;

public class AnchorFindHotAdapter extends BaseMultiItemQuickAdapter<AnchorFindHotData, BaseViewHolder> {

    /**
     * Passes null as the initial data list to the base adapter.
     */
    protected AnchorFindHotAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorFindHotData item, int position) {
        switch (item.getItemType()) {
            case 1:
                applyTypeOneStyle();
                break;
            case 2:
                applyTypeTwoStyle();
                break;
            case 3:
                applyTypeThreeStyle();
                break;
            default:
                break;
        }

        View itemView = helper.itemView;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Only the last row gets a 12dp bottom margin. With 5 items only position 4 matches and
        // gets 12dp on all four sides. Positions 0–3 get a bottom margin of 0, so the next row's
        // 12dp top margin alone sets the gap.
        if (position == getItemCount() - 1) {
        layoutParams.setMargins(DisplayUtils.dpToPx(12.0F), DisplayUtils.dpToPx(12.0F), DisplayUtils.dpToPx(12.0F), DisplayUtils.dpToPx(12.0F));
        } else {
            layoutParams.setMargins(DisplayUtils.dpToPx(12.0F), DisplayUtils.dpToPx(12.0F), DisplayUtils.dpToPx(12.0F), 0);
        }
        // Setting the params back makes the view lay out again with the new margins.
        itemView.setLayoutParams(layoutParams);

    }

    private void applyTypeOneStyle() {

    }

    private void applyTypeTwoStyle() {

    }

    private void applyTypeThreeStyle() {

    }

}
