/*
 * Lays out a two-column grid of video covers whose heights follow each video's aspect ratio. Each
 * bind computes the column width into targetWidth and derives the cover height from it. It writes
 * both into the image's layout params and fills the title and the formatted like and view counts.
 * It then requests the cover resized to exactly that width and height, with a randomly chosen
 * placeholder.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.user.entity.MicroVideoList;

import java.util.Random;

import app.util.CountFormatter;
import app.util.ImageLoader;
import app.util.ScreenUtils;

import app.res3.DimenIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;

import app.resources.DimenRes;

import app.resources2.DrawableIds;

public class MicroVideoHomeAapter extends BaseQuickAdapter<MicroVideoList, BaseViewHolder>{


    protected MicroVideoHomeAapter() {
        super(LayoutIds.item_account_micro_video);

    }

    /**
     * This is the cover width in pixels, a column's width set on each bind. It is used both to
     * scale the height and as the width of the resize request.
     */
    private int targetWidth;

    // 随机图片数组
    private int[] fallbackImages;


    /**
     * Picks a random entry of fallbackImages. A null or empty array makes the lookup throw, and
     * the catch then returns the fixed video placeholder drawable instead.
     */
    private int randomFallbackImage() {
        try {
            return fallbackImages[new Random().nextInt(fallbackImages.length)];
        } catch (Exception e) {
            e.printStackTrace();
            return com.fenlelia.vip.R.drawable.video_placeholder;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroVideoList item, int position) {
        ImageView img = helper.getView(ViewIds.iv_cover);

        // 获取图片的布局参数，用于动态调整尺寸
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();

        // 判断是否有宽高比信息
        int width = item.getWidth();
        int high = item.getHigh();
        // 两列的列宽：半屏减去 dp_6
        targetWidth = (int) (ScreenUtils.getScreenWidth(mContext) * 1.0f / 2 - mContext.getResources().getDimension(DimenRes.dp_6));

        // Example: a 1080 px screen with dp_6 at 18 px gives a column width of 540 − 18 = 522. A
        // 720×1280 video then gets a height of 1280/720 × 522 = 928 px. A zero or negative width
        // or high skips the ratio and uses dp_217 instead.
        if (width > 0 && high > 0) {
            // 动态计算高度：保持宽高比
            layoutParams.height = (int) ((high * 1.0f / width) * targetWidth);
        } else {
            // 如果没有宽高比信息，使用默认高度
            layoutParams.height = (int) helper.itemView.getResources().getDimension(DimenIds.dp_217);
        }

        // 设置新的布局参数
        img.setLayoutParams(layoutParams);

        // 设置标题文字
        helper.setText(ViewIds.tv_video_title, item.getTitle());

        //点赞数量 播放数量
        helper.setText(ViewIds.tv_like_count, CountFormatter.formatCount(NumberUtils.parseInt(item.getLikeCount())));
        helper.setText(ViewIds.tv_view_count, CountFormatter.formatCount(NumberUtils.parseInt(item.getPageViews())));

        // 按计算后的宽高加载封面，带随机占位图
        ImageLoader.displayResizedWithPlaceholder(
                mContext,
                item.getCoverPicture(),
                img,
                randomFallbackImage(),
                targetWidth,
                layoutParams.height
        );
    }

}
