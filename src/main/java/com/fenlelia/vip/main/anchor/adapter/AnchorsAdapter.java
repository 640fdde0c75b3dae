/*
 * Binds anchor cards in a two-column grid. Each card shows a cover, avatar, title, nickname and
 * hot count, with a live badge, a red-envelope badge and avatar border, and an optional positioned
 * mark image. Column margins alternate by position parity. The mark size is read on the first bind
 * and reused. The cover is a live screenshot only when a stored preference allows it and the
 * anchor's league is not blocked; otherwise it is the room image.
 */
package com.fenlelia.vip.main.anchor.adapter;

import app.res.DrawableIds;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.anchor.MarkItem;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.widget.STCircleImageView;

import app.matchdata.UserBookingManager;

import app.res.ColorRes2;
import app.res.DimenRes;
import res.LayoutIds;
import app.res.ResourceIds;
import res.ViewIds;

import java.util.List;

import app.support2.ScreenUtil;
import app.util.CountFormatter;
import app.util.MmkvUtils;
import app.util.ImageLoader;

/**
 * 主播系列Adapter
 *
 */
public class AnchorsAdapter extends BaseQuickAdapter<AnchorInfo, BaseViewHolder> {
    /**
     * itemMargin is the outer horizontal margin of a grid cell; imageSize is both the width and
     * height used to load the avatar.
     */
    private float itemMargin = (int) ResourceUtils.getDimension(DimenRes.dp_6);
    private int imageSize = (int) ResourceUtils.getDimension(DimenRes.dp_32);

    /**
     * itemWidth is half of the screen width minus 36dp. Example: a 1080px screen with 36dp = 108px
     * gives (1080 - 108) / 2 = 486px. itemHeight is 96dp.
     */
    private int itemWidth;
    private int itemHeight;

    /**
     * Zero until the first bind, which fills them from mContext's resources as 92dp by 46dp.
     */
    private int markWidth;
    private int markHeight;

    public AnchorsAdapter(@Nullable List<AnchorInfo> data) {

        super(LayoutIds.item_anchor, data);
        itemWidth = (int) ((ScreenUtil.getScreenWidth() - ResourceUtils.getDimension(DimenRes.dp_36)) / 2.0f);
        itemHeight = (int) ResourceUtils.getDimension(DimenRes.dp_96);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo item, int position) {
        AnchorInfo anchor = item;
        if (anchor == null) return;

        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // Even positions get itemMargin on the left and odd positions on the right. The outer
        // edges get the margin and the inner edges get none.
        if (position % 2 == 0) {
            lp.rightMargin = 0;
            lp.leftMargin = (int) itemMargin;
        } else {
            lp.rightMargin = (int) itemMargin;
            lp.leftMargin = 0;
        }
        helper.itemView.setLayoutParams(lp);

        // The live icon shows only when getIsGsing() equals "1".
        helper.setVisibleGone(ViewIds.iv_living, "1".equals(anchor.getIsGsing()));

        ImageView cover = helper.getView(ViewIds.iv_image);
        ImageView avatar = helper.getView(ViewIds.iv_anchor_avatar);
        TextView title = helper.getView(ViewIds.tv_title);
        TextView nickName = helper.getView(ViewIds.tv_anchor_name);
        TextView hot = helper.getView(ViewIds.tv_anchor_hot);
        ImageView mark = helper.getView(ViewIds.iv_anchor_mark);

        if (markHeight == 0 || markWidth == 0) {
            markHeight = (int) mContext.getResources().getDimension(DimenRes.dp_46);
            markWidth = (int) mContext.getResources().getDimension(DimenRes.dp_92);
        }
        // Hidden first, so a recycled card never keeps a previous anchor's mark.
        mark.setVisibility(View.GONE);
        if (anchor.getMark() != null && !TextUtils.isEmpty(anchor.getMark().getImg())) {
            mark.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    markWidth,
                    markHeight
            );
            boolean valid = true;

            MarkItem markItem = anchor.getMark();
            // Place 1 is top-end, 2 bottom-end, 3 top-start and 4 bottom-start. Any other place
            // hides the mark and skips loading its image.
            switch (markItem.getPlace()) {
                case 1:
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 2:
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case 3:
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 4:
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                default:
                    mark.setVisibility(View.GONE);
                    valid = false;
                    break;
            }

            if (valid) {
                mark.setLayoutParams(params);
                ImageLoader.displayResizedWithPlaceholder(mContext, markItem.getImg(),
                        mark,
                        0,
                        markWidth, markHeight
                );
            }
        }

        // 是否为红包主播
        boolean isRedEnvelope = "1".equals(anchor.getIsEnvelope());
        helper.getView(ViewIds.iv_red_envelope).setVisibility(isRedEnvelope ? View.VISIBLE : View.GONE);

        // 是否显示主播头像外边框
        boolean isShowAvatarBorder = isRedEnvelope;

        // The border uses the red colour only for red-envelope anchors; otherwise it is set to 0.
        if (avatar instanceof STCircleImageView) {
            ((STCircleImageView) avatar).setBorderColorRes(isShowAvatarBorder ?
                    ResourceUtils.getColor(
                            ColorRes2.color_fa494f)
                    : 0
            );
        }

        ImageView page_living_fire = helper.getView(ViewIds.iv_hot_fire);
        // These views are set visible on every bind.
        int visibility = View.VISIBLE;
        avatar.setVisibility(visibility);
        nickName.setVisibility(visibility);
        hot.setVisibility(visibility);
        page_living_fire.setVisibility(visibility);

        boolean isBlocked = UserBookingManager.isLeagueBlocked(anchor.getLeagueId());
        // The preference defaults to false, so the room image is used unless "showLiveCover" is
        // stored as true.
        boolean showLiveScreenShot = MmkvUtils.getBoolOrDefault("showLiveCover", false);

        String link = null;
        if (showLiveScreenShot && !isBlocked) { // 展示直播间截图
            link = anchor.getScreenShotUrl();
        } else { // 展示直播间图片
            link = anchor.getRoomImg();
        }

        ImageLoader.displayWithPlaceholder(
                mContext,
                link,
                cover,
                DrawableIds.ic_cover_default
        );

        ImageLoader.displayUserAvatarResized(
                mContext,
                anchor.getHeadImageUrl(),
                avatar,
                imageSize,
                imageSize
        );

        title.setText(anchor.getTitle());
        nickName.setText(anchor.getNickName());
        // The hot value arrives as a string, is parsed to a long, and is formatted by
        // CountFormatter.
        hot.setText(CountFormatter.formatCountLong(NumberUtils.parseLong(anchor.getAnchorHot())));
    }
}
