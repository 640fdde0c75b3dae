/*
 * Binds anchor search results into rows with avatar, nickname, fan count, follow toggle, optional
 * level badge and live status. Each bind also resets the row's outer margins by position, so the
 * list gets extra top and bottom spacing at its ends; follow taps go to the adapter's child-click
 * listener.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchAnchor;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.widget.FollowLayout;

import app.res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

import java.util.List;

import app.util.CountFormatter;
import app.util.DisplayUtils;
import app.util.ImageLoader;

public class LiveSearchResultAnchorAdapter extends BaseQuickAdapter<LiveSearchAnchor, BaseViewHolder> {

	public LiveSearchResultAnchorAdapter(List<LiveSearchAnchor> result) {
		super(LayoutIds.item_live_search_result_anchor, result);
	}

	@Override
	protected void convert(BaseViewHolder helper, LiveSearchAnchor item, int position) {
		View itemView = helper.itemView;
		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
		// The first row gets an 8dp top margin and later rows 5dp; only the last row gets an 8dp
		// bottom margin. With three items, top/bottom are 8/0, 5/0 and 5/8; a single item gets 8/8
		// because the nested check sees it is also last. Sides are always 11.5dp.
		if (position == 0) {
			params.setMargins(
					DisplayUtils.dipToPx(11.5f),
					DisplayUtils.dipToPx(8),
					DisplayUtils.dipToPx(11.5f),
					DisplayUtils.dipToPx(position == getItemCount() - 1 ? 8 : 0));
		} else if (position == getItemCount() - 1) {
			params.setMargins(
					DisplayUtils.dipToPx(11.5f),
					DisplayUtils.dipToPx(5),
					DisplayUtils.dipToPx(11.5f),
					DisplayUtils.dipToPx(8));
		} else {
			params.setMargins(
					DisplayUtils.dipToPx(11.5f),
					DisplayUtils.dipToPx(5),
					DisplayUtils.dipToPx(11.5f),
					0);
		}

		itemView.setLayoutParams(params);

		ImageLoader.displayUserAvatar(mContext, item.getHeadImageUrl(), (ImageView) helper.getView(ViewIds.iv_head));
		helper.setText(ViewIds.tv_nickname, item.getNickname());
		helper.setText(ViewIds.tv_fans_count, "粉丝数 " + CountFormatter.formatCountLong(NumberUtils.parseLong(item.getFans())));
		FollowLayout follow = helper.getView(ViewIds.follow_layout);
		follow.setTextTheme(1);
		// Only "1" marks the anchor as followed.
		follow.setSelected("1".equals(item.getIsAttention()));
		ImageView img_identity_type = helper.getView(ViewIds.iv_level);
		// Both visibility states are set so a recycled row never keeps a stale badge.
		if (!TextUtils.isEmpty(item.getAnchorLevelImg())) {
			img_identity_type.setVisibility(View.VISIBLE);
			ImageLoader.displayNoPlaceholder(mContext, item.getAnchorLevelImg(), img_identity_type);
		} else {
			img_identity_type.setVisibility(View.GONE);
		}

		View background = helper.getView(ViewIds.live_status_bg);
		ImageView imageView = helper.getView(ViewIds.iv_live_status);
		// A live anchor gets the search-specific on background and live icon; anything but "1"
		// gets the off pair.
		if ("1".equals(item.getIsLive())) {
			// 直播中
			background.setBackgroundResource(DrawableIds.bg_search_live_on);
			ImageLoader.displayResourceNoFade(mContext, DrawableIds.ic_live_on, imageView);
		} else {
			// 未直播
			background.setBackgroundResource(DrawableIds.bg_search_live_off);
			ImageLoader.displayResourceNoFade(mContext, DrawableIds.ic_live_off, imageView);
		}

		// Registers follow taps for the adapter's item-child click callback.
		helper.addOnClickListener(ViewIds.follow_layout);
	}
}
