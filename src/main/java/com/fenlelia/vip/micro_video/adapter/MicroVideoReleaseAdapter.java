/*
 * Binds a grid of a user's own micro-videos. Each card shows the like count and a cover whose
 * height depends on orientation. A mask appears over deleted videos. Landscape covers also load a
 * rounded copy of the cover into a second image view, and a random placeholder from five drawables
 * shows while covers load.
 */
package com.fenlelia.vip.micro_video.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.micro_video.bean.MicroVideo;

import java.util.List;

import app.util.CountFormatter;
import app.util.ImageLoader;

import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.resources2.DrawableIds;

public class MicroVideoReleaseAdapter extends BaseQuickAdapter<MicroVideo, BaseViewHolder> {


    /**
     * 图片占位色
     */
    private final int[] placeholderIds = {
            DrawableRes2.bg_placeholder_1,
            DrawableRes2.bg_placeholder_2,
            DrawableRes2.bg_placeholder_3,
            DrawableRes2.bg_placeholder_4,
            DrawableRes2.bg_placeholder_5
    };

    private int randomPlaceholder() {
        try {
            return placeholderIds[new java.util.Random().nextInt(placeholderIds.length)];
        } catch (Exception e){
            e.printStackTrace();
            return app.res.DrawableIds.bg_placeholder_3;
        }
    }

    public MicroVideoReleaseAdapter(@Nullable List<MicroVideo> data) {
        super(LayoutRes2.item_micro_video_release, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroVideo item, int position) {


        helper.setText(IdRes2.tv_item_like_count, CountFormatter.formatCount(NumberUtils.parseInt(item.getLikeCount())));
        ImageView bg = helper.getView(IdRes2.iv_cover);
        ViewGroup.LayoutParams params = bg.getLayoutParams();
        // Only width strictly greater than height counts as landscape, so square videos and videos
        // without dimensions (0×0) take the portrait layout.
        boolean isHorizontal = item.getWidth() > item.getHigh();//横向视频
        // Landscape covers get a fixed dp_82 height. -1 is MATCH_PARENT, so portrait covers fill
        // the cell's height.
        params.height = isHorizontal ? (int) helper.itemView.getResources().getDimension(DimenRes.dp_82) : -1;

        bg.setLayoutParams(params);
        String cover = item.getCoverPicture();
        ImageLoader.displayWithPlaceholder(mContext, cover, bg, randomPlaceholder());
        // BaseViewHolder.setGone shows the view when the flag is true and hides it with GONE
        // otherwise, so the mask appears only for deleted videos.
        helper.setGone(IdRes2.deleted_mask, item.isDeleted());
        if (isHorizontal) {
            ImageView ver_bg = helper.getView(IdRes2.iv_cover_background);
            // The rounded load uses the same cover URL with a corner value of 20, and it runs only
            // for landscape rows.
            ImageLoader.displayRounded(mContext, cover, ver_bg, 20);
        }
    }
}
