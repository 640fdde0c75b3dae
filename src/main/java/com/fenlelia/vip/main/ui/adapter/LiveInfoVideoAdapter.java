/*
 * Binds recorded-video entries into rows showing title, start time, anchor name and avatar,
 * duration, cover, a quality badge and browse and barrage counts. The last data row also shows an
 * extra bottom view and gets a 12dp bottom margin, decided by comparing the bound position with
 * the adapter's item count.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.LiveVideoBean;

import app.support.CountFormatter;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import res.ViewIds;

import app.util.ImageLoader;

import density.DensityUtil;

public class LiveInfoVideoAdapter extends BaseQuickAdapter<LiveVideoBean, BaseViewHolder> {

	@Override
	protected void convert(BaseViewHolder helper, LiveVideoBean item, int position) {
		View conview = helper.getView(ViewIds.layout_video_content);
		View itemView = helper.getView(ViewIds.layout_last_item);
		TextView tv_logo_click = helper.getView(ViewIds.tv_browse_count);
		TextView tv_logo_dan = helper.getView(ViewIds.tv_barrage_count);
		ImageView imv_head = helper.getView(ViewIds.iv_anchor_avatar);
		ImageView iv_live_image = helper.getView(ViewIds.iv_cover);
		TextView tv_duration = helper.getView(ViewIds.tv_duration);

		ImageView play = helper.getView(ViewIds.iv_video_hot);
		ImageLoader.displayResourceNoFade(mContext, DrawableIds.ic_hot, play);

		helper.setText(ViewIds.tv_video_title, item.getTitle())
				.setText(ViewIds.tv_start_time, item.getStartTime())
				.setText(ViewIds.tv_anchor_nickname, item.getAnchorNickName())
				.setText(ViewIds.tv_duration, item.getVideoDuration());

		// 高清标识
		TextView tvHdVideo = helper.getView(ViewIds.tv_video_quality);
		String strHdVideo = item.getVideoQuality();
		// The badge takes its background from the quality text: a label containing 标清, 高清 or 蓝光
		// picks the matching drawable, while any other non-empty label, or an empty one, hides the
		// badge.
		if (!TextUtils.isEmpty(strHdVideo)) {
			tvHdVideo.setText(strHdVideo);
			tvHdVideo.setVisibility(View.VISIBLE);
			if (strHdVideo.contains("标清")) {
				tvHdVideo.setBackgroundResource(DrawableIds.bg_quality_sd);
			} else if (strHdVideo.contains("高清")) {
				tvHdVideo.setBackgroundResource(DrawableIds.bg_quality_hd);
			} else if (strHdVideo.contains("蓝光")) {
				tvHdVideo.setBackgroundResource(DrawableIds.bg_quality_bluray);
			} else {
				tvHdVideo.setVisibility(View.GONE);
			}
		} else {
			tvHdVideo.setVisibility(View.GONE);
		}

		item.getVideoDuration();

		String strDan = item.getBrowseNum(), strPlay = item.getBarrageNum();
		// An empty count shows "0"; otherwise CountFormatter shortens the raw string.
		tv_logo_click.setText(TextUtils.isEmpty(strDan) ? "0" : CountFormatter.format(strDan));
		tv_logo_dan.setText(TextUtils.isEmpty(strPlay) ? "0" : CountFormatter.format(strPlay));
		ImageLoader.displayWithPlaceholder(mContext, item.getAnchorAvatar(), imv_head, DrawableIds.placeholder_avatar);
		ImageLoader.displayWithPlaceholder(mContext, item.getCoverPic(), iv_live_image, DrawableIds.placeholder_cover);

		RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams)
				conview.getLayoutParams();

		// Detects the last data row: the position passed to convert excludes headers, so the
		// header count is subtracted from the total. For example, with one header and 10 items, if
		// getItemCount() returns 11 then position 9 matches.
		if (position == getItemCount() - 1 - getHeaderLayoutCount()) {
			itemView.setVisibility(View.VISIBLE);
			// The margin is written into the existing layout params object; the other branch
			// resets it to 0 so a recycled row does not keep it.
			containerParams.bottomMargin = DensityUtil.dipToPx(12);
		} else {
			itemView.setVisibility(View.GONE);
			containerParams.bottomMargin = 0;
		}

		View child = helper.getView(ViewIds.layout_last_item);
		if (child != null) {
			child.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
	}

	/**
	 * Only the row layout is given here; no data list is passed at construction.
	 */
	protected LiveInfoVideoAdapter() {
		super(LayoutIds.item_live_info_video);
	}
}
