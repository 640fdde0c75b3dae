/*
 * Reuses AnchorSelectAdapter's binding for AnchorInfo2 rows and only relabels tv_action by entry
 * type. An entry type of "1" shows "去看看", and any other value, including null, shows "进入".
 */
package com.fenlelia.vip.main.anchor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;

import app.res.ViewIds;

import java.util.List;

public class AnchorReservationSelectAdapter extends AnchorSelectAdapter {

    public AnchorReservationSelectAdapter(@Nullable List<AnchorInfo2> data, String entryType) {
        super(data, entryType);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo2 item, int position) {
        // The parent binds first, so the label set below replaces whatever text the parent left on
        // tv_action.
        super.convert(helper, item, position);
        if ("1".equals(entryType)) {
            helper.setText(ViewIds.tv_action, "去看看");
        } else {
            helper.setText(ViewIds.tv_action, "进入");
        }
    }
}
