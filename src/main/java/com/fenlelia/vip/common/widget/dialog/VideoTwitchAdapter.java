/*
 * Renders a list of option names and marks one row as selected with a check icon. The owning
 * dialog sets the selected position, and each row compares it with its own position while being
 * bound.
 */
package com.fenlelia.vip.common.widget.dialog;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class VideoTwitchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = -1;
    public VideoTwitchAdapter(@Nullable List<String> data) {
        super(LayoutRes2.item_video_twitch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        helper.setText(IdRes2.tv_item_name, "" + item);

        // A selectedPosition of -1 matches no row. Setting it only assigns the field, so only rows
        // bound afterwards reflect the change.
        helper.setVisibleGone(IdRes2.iv_item_selected, selectedPosition == position);
    }

    public void setSelectedPosition(int positon){
        selectedPosition = positon;
    }

}
