/*
 * Displays fixed wealth-description entries in item_wealth_desc rows, and each row takes a title,
 * a hint text and a drawable resource id from one UserWealthItem.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.data.UserWealthItem;

import java.util.List;

import res.LayoutIds;
import app.res3.ViewIds;

public class WDescAdapter extends BaseQuickAdapter<UserWealthItem, BaseViewHolder> {
	public WDescAdapter(@Nullable List<UserWealthItem> data) {
		super(LayoutIds.item_wealth_desc, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, UserWealthItem item, int position) {
		helper.setText(ViewIds.tv_title, item.getTitle());
		helper.setText(ViewIds.tv_hint, item.getHintTxt());
		// The resource id is applied as the icon view's background, not as its image source.
		helper.setBackgroundRes(ViewIds.iv_icon, item.getResId());
	}
}
