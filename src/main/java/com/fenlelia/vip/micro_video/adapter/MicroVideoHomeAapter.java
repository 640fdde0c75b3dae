/*
 * Binds micro-video cards for a two-column grid. Each cover's width is fixed at half the screen
 * minus dp_6, and its height follows the video's aspect ratio. Like and view counts are parsed and
 * passed through CountFormatter. Covers load at the computed size behind a placeholder picked at
 * random from five drawables.
 */
package com.fenlelia.vip.micro_video.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.micro_video.bean.MicroVideo;

import java.util.List;

import app.util.CountFormatter;
import app.util.ScreenUtils;
import app.util.ImageLoader;

import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.resources2.DrawableIds;

public class MicroVideoHomeAapter extends BaseQuickAdapter<MicroVideo, BaseViewHolder> {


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
    private int imageWidth;
    /**
     * A new pick is made on every bind, so the same item can show a different placeholder each
     * time it rebinds.
     */
    private int randomPlaceholder() {
        try {
            return placeholderIds[new java.util.Random().nextInt(placeholderIds.length)];
        } catch (Exception e){
            e.printStackTrace();
            return app.res.DrawableIds.bg_placeholder_3;
        }
    }

    public MicroVideoHomeAapter(@Nullable List<MicroVideo> data, Context mContext) {
        super(LayoutRes2.item_micro_video_home, data);
        // The column width is computed once here, so it stays fixed for the adapter's life. For
        // example, a 1080 px screen with dp_6 equal to 18 px gives 540 − 18 = 522.
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        imageWidth = (int) (screenWidth*1.0f/2-mContext.getResources().getDimension(DimenRes.dp_6));
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroVideo item, int position) {
        ImageView img = helper.getView(IdRes2.iv_cover);
        ViewGroup.LayoutParams params = img.getLayoutParams();
        int width=item.getWidth(),height=item.getHigh();
        // 按视频宽高比缩放到列宽
        params.height = width > 0 && height > 0?(int) (height*1.0f/width*imageWidth):(int) helper.itemView.getResources().getDimension(DimenRes.dp_217);
        img.setLayoutParams(params);

        helper.setText(IdRes2.tv_title, item.getTitle());
        helper.setText(IdRes2.tv_item_like_count, CountFormatter.formatCount(NumberUtils.parseInt(item.getLikeCount())));
        helper.setText(IdRes2.tv_page_views, CountFormatter.formatCount(NumberUtils.parseInt(item.getPageViews())));

        // The load is resized to the same width and height as the view box, so the decoded image
        // matches the cell.
        ImageLoader.displayResizedWithPlaceholder(mContext, item.getCoverPicture(), img, randomPlaceholder(),imageWidth,params.height);
    }

}
