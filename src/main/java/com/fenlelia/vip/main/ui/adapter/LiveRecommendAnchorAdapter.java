/*
 * Lays out at most two recommended-anchor cards, each 154dp wide, and fills them with cover,
 * avatar, name, a quality label and a heat count. convert first computes horizontal margins from
 * the screen width and the capped item count, then binds the data.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.VideoType;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import app.matchdata.UserBookingManager;

import app.res.DrawableIds;
import res.LayoutIds;
import app.res.ResourceIds;
import res.ViewIds;

import java.util.List;

import app.support2.ScreenUtil;

import app.util.CountFormatter;
import app.util.ImageLoader;
import app.util.MmkvUtils;

import density.DensityUtil;

public class LiveRecommendAnchorAdapter extends BaseQuickAdapter<LiveDetailEntityV4.RecommendAnchorBean, BaseViewHolder> {
    public LiveRecommendAnchorAdapter(@Nullable List<LiveDetailEntityV4.RecommendAnchorBean> data) {
        super(LayoutIds.item_live_recommend_anchor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailEntityV4.RecommendAnchorBean item, int position) {
        int width = ScreenUtil.getRealWidth(mContext);
        int height = DensityUtil.dipToPx(154);
        int margin = 0;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // One card is centred: margin = (width - 154dp) / 2. With two cards the spare width is
        // split into thirds; outer edges get a full third and inner sides half, so the gap also
        // equals one third. Example at 1080px with 154dp = 462px: one card gets 309 per side; two
        // get margin 52, and 52 + 462 + 26 + 26 + 462 + 52 = 1080.
        if (getItemCount() == 1) {
            margin = (int) ((width - height) * 1.0f / 2f);
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
        } else {
            margin = (int) ((width - height * 2) * 1.0f / 3f);
            if (position % 2 == 0) {
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin / 2;
            } else {
                layoutParams.rightMargin = margin;
                layoutParams.leftMargin = margin / 2;
            }
        }
        // The width is fixed on every bind so the margin sums above hold.
        layoutParams.width = DensityUtil.dipToPx(154);
        helper.itemView.setLayoutParams(layoutParams);

        ImageView iv_live_image = helper.getView(ViewIds.iv_live_image);
        ImageView head = helper.getView(ViewIds.iv_anchor_head);
        TextView name = helper.getView(ViewIds.tv_anchor_name);
        TextView tv_video_type = helper.getView(ViewIds.tv_video_type);
        TextView tv_anchor_hot = helper.getView(ViewIds.tv_anchor_hot);

        String videoType = VideoType.name(NumberUtils.parseInt(item.getVideoType()));
        if (!TextUtils.isEmpty(videoType)) {
            tv_video_type.setText(videoType);
            tv_video_type.setVisibility(View.VISIBLE);
            // The label text chooses the badge background; an unrecognised or empty label hides
            // the badge.
            if (videoType.contains("标清")) {
                tv_video_type.setBackgroundResource(DrawableIds.bg_quality_sd);
            } else if (videoType.contains("高清")) {
                tv_video_type.setBackgroundResource(DrawableIds.bg_quality_hd);
            } else if (videoType.contains("蓝光")) {
                tv_video_type.setBackgroundResource(DrawableIds.bg_quality_bluray);
            } else {
                tv_video_type.setVisibility(View.GONE);
            }
        } else {
            tv_video_type.setVisibility(View.GONE);
        }

        boolean isBlockMatch = UserBookingManager.isLeagueBlocked(item.getLeagueId());
        String url = item.getLiveImage();
        boolean isShowCover = MmkvUtils.getBoolOrDefault("showLiveCover", false);
        // The screenshot URL replaces the live image only when the "showLiveCover" preference is
        // true (it defaults to false) and the league is not blocked.
        if (isShowCover && !isBlockMatch) {
            url = item.getScreenShotUrl();
        }
        ImageLoader.displayWithPlaceholder(mContext, url, iv_live_image, DrawableIds.placeholder_cover);

        ImageLoader.displayUserAvatar(iv_live_image.getContext(), item.getLiveHeadImage(), head);
        // An empty heat value hides both the count and its icon; otherwise the string is parsed to
        // a long and shortened.
        if (TextUtils.isEmpty(item.getAnchorHot())) {
            tv_anchor_hot.setVisibility(View.GONE);
            helper.setVisible(ViewIds.iv_anchor_hot, false);
        } else {
            tv_anchor_hot.setText(CountFormatter.formatCountLong(NumberUtils.parseLong(item.getAnchorHot())));
            helper.setVisible(ViewIds.iv_anchor_hot, true);
            ImageView imageView = helper.getView(ViewIds.iv_anchor_hot);
            ImageLoader.displayResourceNoFade(mContext, DrawableIds.ic_hot, imageView);
        }
        name.setText(item.getNickname());

        // The layout's extra view and title are hidden on every bind in this list.
        helper.setVisible(ViewIds.view_recommend_extra, false);
        helper.setVisible(ViewIds.tv_live_title, false);
    }

    @Override
    public int getItemCount() {
        // Caps the reported count at 2, so five data items still show only two cards; the one-card
        // check in convert also reads this capped count.
        int size = getData().size();
        return size > 2 ? 2 : size;
    }
}
