/*
 * Binds a mixed news search list by mapping each item's view type to one of three layouts: a plain
 * news row, an info-list card or a video card. convert dispatches on the holder's view type to one
 * of three bind methods. It then always calls applyItemShadow, which sets margins, background and
 * padding from the item's shadow type and the row's position. The shadow pass runs after every
 * bind, so a recycled row never keeps the previous item's styling. Comment counts go through
 * showCommentCount, which picks an icon and colour by size.
 */
package com.fenlelia.vip.main.anchor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.data.InfoNewsImags;
import com.fenlelia.vip.hxty1.data.InformationItemData;
import com.fenlelia.vip.hxty1.widget.InfoListItemView;
import com.fenlelia.vip.hxty1.widget.InfoVideoListItemView;

import app.res.ColorRes2;
import app.res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

import java.util.List;

import app.util.DisplayUtils;
import app.util.ImageLoader;

public class AnchorSearchNewsAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {
    
    /**
     * Registers the view types that BaseMultiItemQuickAdapter reads from each item. Type 1 uses
     * the news layout, types 2 to 4 share the info-list layout, and types 5 and 6 share the video
     * layout.
     */
    public AnchorSearchNewsAdapter(List<InfoNews> infoNews) {
        // 绑定数据
        super(infoNews);

        // 绑定布局
        addItemType(1, LayoutIds.item_search_news);
        addItemType(2,
                LayoutIds.item_search_info_list);
        addItemType(3,
                LayoutIds.item_search_info_list);
        addItemType(4,
                LayoutIds.item_search_info_list);

        addItemType(6,
                LayoutIds.item_search_info_video);

        addItemType(5,
                LayoutIds.item_search_info_video);
    }
    
    @Override
    protected void convert(BaseViewHolder holder, InfoNews item, int position) {
        // Types 2, 3 and 4 pass 0, 1 and 2 as the first argument. Type 5 passes 1 and type 6
        // passes 0 to bindVideoItem, which shows the user only for 0. Any other type, including 1,
        // is bound as a plain news row.
        switch (holder.getItemViewType()) {
            case 2:

                bindInfoListItem(0, holder, item, position);
                break;
            case 3:

                bindInfoListItem(1, holder, item, position);
                break;
            case 4:

                bindInfoListItem(2, holder, item, position);
                break;
            case 5:

                bindVideoItem(1, holder, item, position);
                break;
            case 6:
                bindVideoItem(0, holder, item, position);
                break;
            default:
                bindNewsItem(holder, item, position);
                break;
        }

        // Runs after every branch, so margins, background and padding are reset for each bind.
        applyItemShadow(holder, item, position);
    }

    
    private void bindNewsItem(BaseViewHolder holder, InfoNews item,
                              int pos) {
        ImageView type = holder.getView(ViewIds.iv_media_type);
        TextView title = holder.getView(ViewIds.tv_news_title);
        TextView topView = holder.getView(ViewIds.tv_top);
        ImageView imageView = holder.getView(ViewIds.iv_news_image);
        ImageView commentIcon = holder.getView(ViewIds.iv_comment_icon);
        TextView commentText = holder.getView(ViewIds.tv_comment_count);

        // Media type 1 shows the media-type icon; every other media type hides it.
        if (item.getMediaType() == 1) {
            type.setVisibility(View.VISIBLE);
        } else {
            type.setVisibility(View.GONE);
        }

        final boolean isTop = item.isTop();

        topView.setVisibility(isTop ? View.VISIBLE : View.GONE);

        // Starts from the item's own image. For media type other than 1, the first thumbnail
        // replaces it when its URL is non-empty. Example: media type 2 with an empty first
        // thumbnail URL keeps getImgUrl(). With no thumbnails or a null list, the item image is
        // used as well.
        String imageUrl = item.getImgUrl();
        if (item.getMediaType() == 1) {
            imageUrl = item.getImgUrl();
        } else {
            List<InfoNewsImags> thumbnails = item.getThumbnails();

            if (thumbnails != null && thumbnails.size() > 0) {
                String s = thumbnails.get(0).getImgUrl();
                if (!TextUtils.isEmpty(s)) {
                    imageUrl = s;
                }
            }
        }
        String s = item.getTitle();
        // A null or empty title is shown as an empty string. Gray items are drawn at 20% opacity.
        title.setText(TextUtils.isEmpty(s) ? "" : s);
        title.setAlpha(item.isGray() ? 0.2F : 1.0F);

        ImageLoader.displayModeIcon(mContext, imageUrl, imageView);

        // Colour and text of the count are decided in showCommentCount.
        showCommentCount(mContext, commentIcon, commentText, item.getCommentCount());
    }

    /**
     * 资讯列表条目
     */
    private void bindInfoListItem(int pos, BaseViewHolder helper, InfoNews item, int index) {
        // Converts the item to InformationItemData and hands it to the custom list view. It then
        // registers the child ids so taps on them reach the adapter's child click listener.
        InfoListItemView listItemView = helper.getView(ViewIds.info_list_item_view);
        listItemView.setData(item.toInformationItemData());
        helper.addOnClickListener(ViewIds.item_avatar, ViewIds.item_nickname, ViewIds.item_like, ViewIds.item_comment, ViewIds.item_share);
    }

    /**
     * 视频（内容）
     */
    private void bindVideoItem(int hottitle, BaseViewHolder helper, InfoNews item, int index) {
        InfoVideoListItemView videoView = helper.getView(ViewIds.info_video_list_item_view);
        InformationItemData data = item.toInformationItemData();
        // hottitle 0 (view type 6) shows the user block; any other value (view type 5) hides it.
        if (hottitle == 0) {
            data.showUser = true;
        } else {
            data.showUser = false;
        }
        videoView.setData(data);
        // Stores the holder as the item view's tag, so the holder can be reached from the view
        // alone.
        helper.itemView.setTag(helper);
        helper.addOnClickListener(ViewIds.item_avatar, ViewIds.item_nickname, ViewIds.item_like, ViewIds.item_comment, ViewIds.item_share);
    }


    /**
     * Margins depend on the row's position and the item's shadow type. For the last row, 6dp top
     * and 2dp bottom are used, or 0dp top for shadow type 3. For other rows, the top margin
     * depends on the shadow type and whether the row is first. Example: shadow type 1 at index 0
     * gets 4dp top; at index 5 it gets -10dp, pulling the row up over the one above.
     */
    private void applyItemShadow(BaseViewHolder helper, InfoNews item, int index) {
        View view = helper.itemView;

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        /**
         * 根据每个消息的阴影样式，展开视图布局参数
         */
        if (index != getItemCount() - 1) {
            if (item.getShadowType() == 1) {
                layoutParams.setMargins(DisplayUtils.dipToPx(1),
                        index == 0 ? DisplayUtils.dpToPx(4) : DisplayUtils.dipToPx(-10),
                        DisplayUtils.dipToPx(1), 0);
            } else if (item.getShadowType() == 2) {
                layoutParams.setMargins(DisplayUtils.dipToPx(1),
                        index == 0 ? DisplayUtils.dipToPx(3) : DisplayUtils.dipToPx(0),
                        DisplayUtils.dipToPx(1), 0);
            } else if (item.getShadowType() == 3) {
                // Shadow type 3 gets 3dp top on the first row and 0dp elsewhere, with no bottom
                // margin.
                if (index == 0) {
                    layoutParams.setMargins(DisplayUtils.dipToPx(1), DisplayUtils.dipToPx(3),
                            DisplayUtils.dipToPx(1), DisplayUtils.dpToPx(0));
                } else {
                    layoutParams.setMargins(DisplayUtils.dipToPx(1), DisplayUtils.dipToPx(0),
                            DisplayUtils.dipToPx(1), -DisplayUtils.dpToPx(0));
                }
            } else {
                layoutParams.setMargins(DisplayUtils.dipToPx(1),
                        index == 0 ? DisplayUtils.dpToPx(4) : DisplayUtils.dipToPx(-10),
                        DisplayUtils.dipToPx(1), -DisplayUtils.dpToPx(0));
            }

        } else {
            // Last-row default, overridden just below for shadow type 3.
            layoutParams.setMargins(DisplayUtils.dipToPx(1), DisplayUtils.dipToPx(6),
                    DisplayUtils.dipToPx(1), DisplayUtils.dpToPx(2));
            if (item.getShadowType() == 3) {

                layoutParams.setMargins(DisplayUtils.dipToPx(1), DisplayUtils.dipToPx(0),
                        DisplayUtils.dipToPx(1), DisplayUtils.dpToPx(2));

            }
        }

        // 设置背景
        View item_layout = helper.itemView;
        // Background and padding follow the shadow type. Type 1 has top padding only, type 2 has
        // side padding only, and type 3 has 22dp bottom padding. Any other type gets 10dp top and
        // 16dp bottom padding.
        int shadowType = item.getShadowType();

        if (item_layout != null) {
            if (shadowType == 1) {
                item_layout.setBackgroundResource(DrawableIds.bg_top);
                item_layout.setPadding(DisplayUtils.dipToPx(10), DisplayUtils.dipToPx(10),
                        DisplayUtils.dipToPx(10), 0);
            } else if (shadowType == 2) {
                item_layout.setBackgroundResource(DrawableIds.bg_center);
                item_layout.setPadding(DisplayUtils.dipToPx(10), 0, DisplayUtils.dipToPx(10),
                        0);

            } else if (shadowType == 3) {
                item_layout.setBackgroundResource(DrawableIds.bg_bottom);
                item_layout.setPadding(DisplayUtils.dipToPx(10), 0, DisplayUtils.dipToPx(10),
                        DisplayUtils.dipToPx(22));
            } else {
                item_layout.setBackgroundResource(DrawableIds.bg_all);
                item_layout.setPadding(DisplayUtils.dipToPx(10), DisplayUtils.dipToPx(10),
                        DisplayUtils.dipToPx(10),
                        DisplayUtils.dipToPx(16));
                // For shadow types other than 1 to 3, these margins replace the ones set above,
                // whether or not the row is last.
                if (index == 0) {
                    layoutParams.setMargins(DisplayUtils.dipToPx(1), DisplayUtils.dpToPx(4),
                            DisplayUtils.dipToPx(1), -DisplayUtils.dpToPx(0));
                } else {
                    layoutParams.setMargins(DisplayUtils.dipToPx(1), DisplayUtils.dipToPx(-10),
                            DisplayUtils.dipToPx(1), -DisplayUtils.dpToPx(0));
                }
            }
        }

        // Applied once, after both passes, so the last setMargins call decides the result.
        view.setLayoutParams(layoutParams);
        View shadowview = helper.getView(ViewIds.view_shadow);
        // The shadow view is visible only for shadow types 1 and 2.
        if (shadowview != null) {
            shadowview.setVisibility(
                    shadowType != 1 && shadowType != 2
                            ? View.GONE
                            : View.VISIBLE
            );
        }
    }
    
    /**
     * Counts below 99 get the normal icon in grey; 99 and above get the hot icon in red. Positive
     * counts are shown as digits and zero or negative counts as "~". Example: 99 gives the hot
     * icon, red text "99"; 0 gives the normal icon, grey "~".
     */
    private void showCommentCount(Context context, ImageView commentImg, TextView commentTxt,
                                  int commentCount) {
        int res;
        if (commentCount < 99) {
            commentImg.setImageResource(DrawableIds.icon_comment_info_v2);
            res = ColorRes2.color_999999;
        } else {
            commentImg.setImageResource(DrawableIds.icon_comment_info_hot);
            res = ColorRes2.color_ef4d4d;
        }
        commentTxt.setTextColor(ContextCompat.getColor(context, res));

        if (commentCount > 0) {
            commentTxt.setText(commentCount + "");
        } else {
            commentTxt.setText("~");
        }
    }
}
