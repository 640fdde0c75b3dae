/*
 * Binds match entries into cards showing a thumbnail and a "host vs guest" title, spacing them in
 * pairs by layout position. Only item type 0 is registered, mapped to the match layout.
 */
package com.fenlelia.vip.main.ui.adapter;

import app.res.DrawableIds;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.HotMatchEntity;
import com.fenlelia.vip.baselib.data.live.data.itemdata.RoomMatchItem;

import res.LayoutIds;
import app.res.ResourceIds;
import res.ViewIds;

import java.util.List;

import app.util.DisplayUtils;
import app.util.ImageLoader;

public class MatchItemQuickAdapter extends BaseMultiItemQuickAdapter<RoomMatchItem, BaseViewHolder> {

	private Context context;

	public MatchItemQuickAdapter(Context context, List<RoomMatchItem> result) {
		super(result);
		this.context = context;

		addItemType(0, LayoutIds.item_match);
	}

	@Override
	protected void convert(BaseViewHolder helper, RoomMatchItem item, int position) {
		RelativeLayout content = helper.getView(ViewIds.match_content);
		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) content.getLayoutParams();
		// The first two layout positions get a 12dp top margin so both cards of the first pair
		// line up; all later cards get 0.
		params.topMargin = (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) ?
				DisplayUtils.dpToPx(12) : 0;

		// Even positions take 12dp left and 6dp right, odd ones 6dp and 12dp, giving 12dp outer
		// edges and a 12dp gap inside a pair (6 + 6).
		if (helper.getLayoutPosition() % 2 == 0) {
			params.leftMargin = DisplayUtils.dpToPx(12);
			params.rightMargin = DisplayUtils.dpToPx(6);
		} else {
			params.leftMargin = DisplayUtils.dpToPx(6);
			params.rightMargin = DisplayUtils.dpToPx(12);
		}
		// The thumbnail and title are set only when the item carries match data.
		if (item.getData() != null) {
			HotMatchEntity data = item.getData();
			ImageLoader.displayWithPlaceholder(mContext, data.getThumbVid(),
					(ImageView) helper.getView(ViewIds.iv_match_thumb), DrawableIds.placeholder_cover);
			String vs = data.getHostTeamName() + " vs " + data.getGuestTeamName();
			helper.setText(ViewIds.tv_match_teams, vs);
		}
	}
}
