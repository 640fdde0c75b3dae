/*
 * Shows a list of integer achievement ids as icons, mapping each id through MatchResources
 * together with the current mode.
 */
package com.fenlelia.vip.hxty3.ui.adapter.cs;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.res2.LayoutIds;
import res.ViewIds;

import app.drawable.MatchResources;

public class CsAchieveRcvAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int mode;

    public CsAchieveRcvAdapter() {
        super(LayoutIds.item_cs_achieve);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item, int position) {
        ImageView iv = helper.getView(ViewIds.iv_achieve);
        int achieveIcon = MatchResources.getAchieveIcon(item, mode);
        // When the lookup returns zero or less, no image is set and the view keeps whatever it
        // showed before.
        if (achieveIcon > 0) {
            iv.setImageResource(achieveIcon);
        }
    }

    /**
     * Only affects rows bound afterwards; this method does not refresh rows that are already
     * shown.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
