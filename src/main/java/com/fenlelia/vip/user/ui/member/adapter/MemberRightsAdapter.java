/*
 * Shows member-rights rows in one of two layouts, chosen by item type 1 or 2. Both layouts get
 * only the item's name, in the same view id, so all visual difference lies in the layouts.
 */
package com.fenlelia.vip.user.ui.member.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.ui.member.bean.MemberRightsBean;

import java.util.List;

import res.LayoutIds;
import app.res3.ViewIds;

public class MemberRightsAdapter extends BaseMultiItemQuickAdapter<MemberRightsBean, BaseViewHolder> {
    public MemberRightsAdapter(List<MemberRightsBean> data) {
        super(data);
        addItemType(1, LayoutIds.item_member_rights_type1);
        addItemType(2, LayoutIds.item_member_rights_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberRightsBean item, int position) {
        // A null item is skipped and the row keeps whatever it showed before.
        if (item == null) return;
        helper.setText(ViewIds.item_name,item.getName());
    }
}
