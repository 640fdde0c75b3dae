/*
 * Binds each `AreaCodeItem` to an `item_area_code` row. It shows the wrapped `UserAreaNo`'s
 * Chinese-name field and its state code.
 */
package com.fenlelia.vip.user.ui.areacode;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.UserAreaNo;

import java.util.List;

import data.AreaCodeItem;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public class AreaCodeAdapter extends BaseQuickAdapter<AreaCodeItem, BaseViewHolder> {
    public AreaCodeAdapter(@Nullable List<AreaCodeItem> data) {
        super(LayoutIds.item_area_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCodeItem item, int position) {
        // Each item must carry a non-null `areaNo`, since it is read here without a check.
        UserAreaNo areaCode = item.areaNo;
        helper.setText(ViewIds.tv_area_name, areaCode.getZhName());
        helper.setText(ViewIds.tv_area_code, areaCode.getStateCode());
    }
}
