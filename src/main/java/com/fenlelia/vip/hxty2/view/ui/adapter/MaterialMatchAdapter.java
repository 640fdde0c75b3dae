/*
 * Reuses the parent adapter's row binding and changes only one view's visibility once the prophecy
 * result is bound.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;

import app.resources.IdRes2;

public class MaterialMatchAdapter extends MaterialAdapter {

    @Override
    protected void bindProphecyResult(BaseViewHolder helper, MaterialData item, int parentPos) {
        super.bindProphecyResult(helper, item, parentPos);
        // Must run after the super call so this setting overrides whatever the parent applied to
        // that view.
        helper.setGone(IdRes2.view_hidden_in_match, false);
    }

}
