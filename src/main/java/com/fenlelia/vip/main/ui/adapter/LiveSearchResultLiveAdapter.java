/*
 * Binds live-room search results into cards with cover, title, anchor avatar and name, heat count,
 * and an optional corner mark, singing marker and red-envelope marker. The corner mark's size is
 * read once from dimension resources into two fields and reused on later binds. Each bind also
 * refreshes a timestamp stored on the item.
 */
package com.fenlelia.vip.main.ui.adapter;

import app.res.DrawableIds;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.anchor.MarkItem;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchLive;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.widget.STCircleImageView;

import app.matchdata.UserBookingManager;

import app.res.ColorRes2;
import app.res.DimenRes;
import res.LayoutIds;
import app.res.ResourceIds;
import res.ViewIds;

import java.util.List;

import app.util.CountFormatter;
import app.util.ImageLoader;
import app.util.MmkvUtils;

import density.DensityUtil;

public class LiveSearchResultLiveAdapter extends BaseQuickAdapter<LiveSearchLive, BaseViewHolder> {

	public LiveSearchResultLiveAdapter(List<LiveSearchLive> result) {
		super(LayoutIds.item_live_search_result_live, result);
	}

	@Override
	protected void convert(BaseViewHolder helper, LiveSearchLive item, int position) {
		// A null item returns early and leaves the recycled view as it was.
		if (item == null) return;
		GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();

		// Even positions take 2dp on the left and odd positions 2dp on the right, so alternate
		// cards get spacing on opposite sides.
		if (position % 2 == 0) {
			layoutParams.rightMargin = DensityUtil.dipToPx(0);
			layoutParams.leftMargin = DensityUtil.dipToPx(2);
		} else {
			layoutParams.rightMargin = DensityUtil.dipToPx(2);
			layoutParams.leftMargin = DensityUtil.dipToPx(0);
		}

		helper.itemView.setLayoutParams(layoutParams);


		ImageView iv_live_image = helper.getView(ViewIds.iv_live_image);
		ImageView head = helper.getView(ViewIds.iv_anchor_head);
		TextView tv_title = helper.getView(ViewIds.tv_live_title);
		TextView tv_name = helper.getView(ViewIds.tv_anchor_name);
		TextView tv_anchor_hot = helper.getView(ViewIds.tv_anchor_hot);

		ImageView mark = helper.getView(ViewIds.iv_mark);
		// Zero means the sizes are not yet read; the 92dp by 46dp dimensions are loaded on the
		// first bind and kept in the fields.
		if (itemHeight == 0 || itemWidth == 0) {
			itemHeight = (int) mContext.getResources().getDimension(DimenRes.dp_46);
			itemWidth = (int) mContext.getResources().getDimension(DimenRes.dp_92);
		}

		// The mark is hidden first so a recycled card never keeps an earlier mark; it is shown
		// again only for a mark with a non-empty image and a place from 1 to 4.
		mark.setVisibility(View.GONE);
		MarkItem markItem = item.getMark();
		if (markItem != null && !TextUtils.isEmpty(item.getMark().getImg())) {
			mark.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
			int index = markItem.getPlace();
			boolean isImageExist = true;
			// Place picks the corner: 1 top-end, 2 bottom-end, 3 top-start, 4 bottom-start; any
			// other value hides the mark and skips loading. A fresh params object is built each
			// time, so rules from an earlier corner are not carried over.
			switch (index) {
				case 1:
					markParams.addRule(RelativeLayout.ALIGN_PARENT_END);
					markParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					break;
				case 2:
					markParams.addRule(RelativeLayout.ALIGN_PARENT_END);
					markParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					break;
				case 3:
					markParams.addRule(RelativeLayout.ALIGN_PARENT_START);
					markParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					break;
				case 4:
					markParams.addRule(RelativeLayout.ALIGN_PARENT_START);
					markParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					break;
				default:
					isImageExist = false;
					mark.setVisibility(View.GONE);
					break;
			}

			if (isImageExist) {
				mark.setLayoutParams(markParams);
				ImageLoader.displayNoPlaceholder(mContext, markItem.getImg(), mark);
			}
		}


		ImageView imageView = helper.getView(ViewIds.iv_anchor_hot);

		head.setVisibility(View.VISIBLE);
		tv_name.setVisibility(View.VISIBLE);
		tv_anchor_hot.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.VISIBLE);

		long curTime = System.currentTimeMillis();
		long tempTime = item.getTempTime();
		// 10 * 60 * 1000 = 600000 ms; a stored time more than ten minutes away from now, in either
		// direction, is replaced by the current time and written back to the item.
		if (Math.abs(curTime - tempTime) > (10 * 60 * 1000)) {
			tempTime = curTime;
			item.setTempTime(tempTime);
		}

		helper.setVisibleGone(ViewIds.view_gsing, "1".equals(item.getIsGsing()));
		// Only "1" shows the red-envelope icon, and the avatar border then uses color_fa494f
		// instead of transparent when the avatar view is an STCircleImageView.
		boolean hasRedPack = "1".equals(item.getIsEnvelope());
		helper.getView(ViewIds.iv_red_envelope).setVisibility(hasRedPack ? View.VISIBLE : View.GONE);
		if (head instanceof STCircleImageView) {
			((STCircleImageView) head).setBorderColorRes(
					hasRedPack ? ColorRes2.color_fa494f : ColorRes2.transparent);
		}

		String url = item.getRoomImg();
		boolean isBlockMatch = UserBookingManager.isLeagueBlocked(item.getLeagueId());
		boolean isShowCover = MmkvUtils.getBoolOrDefault("showLiveCover", false);
		// The screenshot URL replaces the room image only when the "showLiveCover" preference is
		// true and the league is not blocked.
		if (isShowCover && !isBlockMatch) {
			url = item.getScreenShotUrl();
		}
		ImageLoader.displayWithPlaceholder(mContext, url, iv_live_image, DrawableIds.placeholder_cover);
		ImageLoader.displayUserAvatar(iv_live_image.getContext(), item.getHeadImageUrl(), head);
		tv_title.setText(item.getTitle());
		tv_name.setText(item.getNickname());
		tv_anchor_hot.setText(CountFormatter.formatCountLong(NumberUtils.parseLong(item.getAnchorHot())));
	}

	private int itemWidth;
	private int itemHeight;
}
