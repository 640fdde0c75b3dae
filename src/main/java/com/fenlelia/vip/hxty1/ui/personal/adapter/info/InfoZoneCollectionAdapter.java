/*
 * Binds a RecyclerView list of InfoNews items in seven view types: a date header, a plain row,
 * three multi-image variants and two video variants. convert dispatches on the view type to
 * bindNormal, bindMultiImage or bindVideo. It then applies per-row state shared by all types:
 * dimming and a delete overlay for deleted items, and a bottom margin that is dropped before a
 * change of date. Row taps go through the overridable deleteNews hook, and like, favorite and
 * share clicks are registered as child clicks. Delete-button and video-area taps go to the
 * listeners set through the two setters.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter.info;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.multiview.NineGridAdapter;
import com.fenlelia.vip.common.widget.multiview.NineGridView;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.data.InfoNewsImags;
import com.fenlelia.vip.hxty1.data.InformationItemData;
import com.fenlelia.vip.hxty1.widget.TopTagSpan;
import com.fenlelia.vip.hxty1.widget.UserInfoView;

import app.click.DebouncedClickListener;
import app.clicklisten.FaceClickListener;
import app.resources.DimenRes;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.resources2.ColorResources;
import app.resources2.IdResources;
import app.resources2.SkinStyles;
import task.AsyncLoadTask;
import app.util.ImageLoader;
import community.TextFormatUtils;
import skin.ColorUtils;
import helper.CommentCountHelper;
import helper.LoginHelper;
import rxutil.RxJavaUtils;
import share.ShareParams;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 资讯列表适配器
 */
public class InfoZoneCollectionAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {
    /**
     * Context given at construction; returned by getContext and used for image loading and the
     * nine-grid adapter.
     */
    private Context context;
    /** 当前用户ID，点击自己的头像时不跳转 */
    private String currentUserId;

    /**
     * Registers a layout for each view type number. convert later picks the bind method from the
     * same numbers, and subclasses may register the types again to swap layouts.
     */
    public InfoZoneCollectionAdapter(Context context, List<InfoNews> data, String currentUserId) {
        super(data);
        this.context = context;
        this.currentUserId = currentUserId;
        //第一个参数是类型，第二个参数是布局
        addItemType(0, LayoutRes2.item_info_date);
        addItemType(1, LayoutRes2.item_info_normal);
        //多图
        addItemType(2, LayoutRes2.item_info_multi_image);
        addItemType(3, LayoutRes2.item_info_multi_image);
        addItemType(4, LayoutRes2.item_info_multi_image);
        //视频
        addItemType(5, LayoutRes2.item_info_video);
        addItemType(6, LayoutRes2.item_info_video);
    }

    /**
     * Maps both null and "" to "", so setText receives a non-null string.
     */
    private String orEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Runs when an image in the nine-grid is tapped. In the background it collects the item's
     * detail HD picture URLs in order, then opens the image preview with them. The preview starts
     * at position, which is the index of the tapped image in the grid, not the adapter position.
     */
    private void shareNews(InfoNews news, int position) {
        RxJavaUtils.subscribeWithDefaultErrorHandler(
                new AsyncLoadTask<InfoNews, ArrayList<String>>(news) {
                    @Override
                    public ArrayList<String> loadInBackground(InfoNews infoNews) {
                        List<InfoNewsImags> imgs = infoNews.getDetailPictureHds();
                        ArrayList<String> resultImgs = new ArrayList<>();
                        for (InfoNewsImags image : imgs) {
                            resultImgs.add(image.getImgUrl());
                        }
                        return resultImgs;
                    }

                    @Override
                    public void onLoaded(ArrayList<String> imgs) {
                        try {
                            LoginHelper.openImagePreview(
                                    getContext(),
                                    imgs,
                                    position,
                                    TextFormatUtils.shortenName(news.getTitle()),
                                    news.getWebShareUrl(),
                                    news.getTitle(),
                                    news.getWebShareUrl(),
                                    news.getId(),
                                    "1"
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * Prefixes the title with the top tag text and a full-width space, and draws the first two
     * characters with TopTagSpan at 8 px below the view's text size; a 42 px title gives the span
     * 34 px. The span range is fixed at 0..2, so the tag string is expected to be two characters
     * long.
     */
    private void setTopTitle(TextView titleTv, String title) {
        if (titleTv == null) {
            return;
        }
        String safeTitle = title == null ? "" : title;
        int textSizePx = (int) titleTv.getTextSize();
        String topText = ResourceUtils.getString(StringRes2.info_top_tag);
        SpannableString spannable = new SpannableString(topText + "　" + safeTitle);
        spannable.setSpan(new TopTagSpan(textSizePx - 8), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleTv.setText(spannable);
    }

    /**
     * Binds plain rows; convert reaches it for type 1 and for any type without its own case.
     */
    protected void bindNormal(BaseViewHolder holder, final InfoNews item, final int position) {
        int mediaType = item.getMediaType();
        View videoView = holder.getView(IdRes2.iv_video_tag);
        // mediaType 1 marks a video item, and only then is the video tag shown.
        if (mediaType == 1) {
            videoView.setVisibility(View.VISIBLE);
        } else {
            videoView.setVisibility(View.GONE);
        }

        TextView textView = (TextView) holder.getView(IdRes2.tv_news_title);
        TextView playCountTextView = (TextView) holder.getView(IdRes2.tv_play_count);
        ImageView imageView = (ImageView) holder.getView(IdRes2.iv_cover);

        playCountTextView.setVisibility(View.GONE);

        String img = item.getImgUrl();
        textView.setText(orEmpty(item.getTitle()));

        // Video items use imgUrl as the cover; others use the first thumbnail's URL when it is
        // non-empty and otherwise keep imgUrl. E.g. thumbnails [a.jpg, b.jpg] show a.jpg, and an
        // empty first URL falls back to imgUrl.
        if (mediaType == 1) {
            img = item.getImgUrl();
        } else {
            List<InfoNewsImags> imags = item.getThumbnails();
            if (imags != null && imags.size() > 0) {
                InfoNewsImags imagNew = imags.get(0);
                String newImg = imagNew.getImgUrl();
                if (!TextUtils.isEmpty(newImg)) {
                    img = newImg;
                }
            }
        }

        ImageLoader.displayModeIcon(context, img, imageView);

        // Taps on deleted items (isDelete == 1) do nothing; others go to the deleteNews hook.
        holder.getView(IdRes2.layout_news_item).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (item.getIsDelete() == 1) {
                    return;
                }
                item.getId();
                deleteNews(item, item.getMediaType() == 1);
            }
        });

        // The favorite icon is made visible and its selected state reset on every bind because
        // holders are reused. Registering it as a child click hands the tap to the adapter's
        // item-child listener.
        ImageView ivFavorite = (ImageView) holder.getView(IdRes2.iv_favorite);
        ivFavorite.setVisibility(View.VISIBLE);
        ivFavorite.setSelected(item.isFavorite());
        DensityUtils.INSTANCE.expandClickArea(holder.getView(IdRes2.iv_favorite));
        holder.addOnClickListener(IdRes2.iv_favorite);

        CommentCountHelper.showCommentCount(mContext, (ImageView) holder.getView(IdRes2.iv_comment), (TextView) holder.getView(IdRes2.tv_comment_count), item.getCommentCount());
    }

    /**
     * Binds the multi-image rows from the InformationItemData converted from the item. It sets the
     * user header, the optional top tag, the gray or normal title skin, the nine-grid images and
     * the like, comment and favorite controls.
     */
    protected void bindMultiImage(int type, BaseViewHolder helper, final InfoNews item, final int position) {
        UserInfoView userInfoView = helper.getView(IdRes2.user_info_view);
        TextView textView = helper.getView(IdRes2.tv_title);
        NineGridView nineGridView = helper.getView(IdRes2.nine_grid_view);

        InformationItemData informationItemData = item.toInformationItemData();

        userInfoView.setData(informationItemData.userInfoData);
        if (informationItemData.showUser) {
            userInfoView.setVisibility(View.VISIBLE);
        } else {
            userInfoView.setVisibility(View.GONE);
        }

        if (informationItemData.isTop) {
            setTopTitle(textView, informationItemData.title);
        } else {
            textView.setText(orEmpty(informationItemData.title));
        }

        // Style and color are both chosen from the gray flag so the two always form a matching
        // pair.
        int textStyle = informationItemData.gray ? SkinStyles.skin_text_9BA7BD_66ffffff : SkinStyles.skin_text_505B71_ccffffff;
        int textColor = informationItemData.gray ? ColorResources.skin_959db0_66ffffff : ColorResources.skin_505B71_ccffffff;
        ColorUtils.setTextSkin(textView, textStyle, textColor);

        // A new grid adapter is built on each bind, so a recycled holder gets this item's images.
        // A tap on image N calls shareNews with N.
        NineGridAdapter adapter = new NineGridAdapter(getContext(), informationItemData.newsImgs);
        adapter.setListener(new FaceClickListener() {
            @Override
            public void onFaceClick(int position1) {
                shareNews(item, position1);
            }
        });
        nineGridView.setAdapter(adapter);

        // Only the avatar and user-name views navigate. Nothing happens when the item has no user,
        // the id is empty, or it equals currentUserId, so tapping one's own avatar stays on the
        // list.
        userInfoView.setOnClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId != IdRes2.iv_user_avatar && viewId != IdRes2.tv_user_name) {
                    return;
                }
                if (item.getUser() == null) return;
                String userId = item.getUser().getId();
                if (!TextUtils.isEmpty(userId) && !userId.equals(currentUserId))
                    LoginHelper.openUserHome(mContext, item.getUser().getId());
            }
        });

        helper.getView(IdRes2.layout_multi_image_item).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (item.getIsDelete() == 1) {
                    return;
                }
                deleteNews(item, item.getMediaType() == 1);
            }
        });

        ImageView commentIcon = (ImageView) helper.getView(IdRes2.iv_comment);
        TextView commentTextView = helper.getView(IdRes2.tv_comment_num);

        CommentCountHelper.showCommentCount(mContext, commentIcon, commentTextView, item.getCommentCount());

        TextView likeCount = helper.getView(IdRes2.tv_like_count);
        boolean like = item.isIsLike();
        int count = item.getLikeCount();
        // With 0 likes the like label string is shown instead of a number; 12 likes shows "12".
        likeCount.setText(count > 0 ? count + "" : ResourceUtils.getString(StringRes2.info_like));
        likeCount.setSelected(like);
        helper.getView(IdRes2.iv_like).setSelected(like);
        helper.addOnClickListener(IdRes2.layout_like);//点赞

        // Hidden here; subclasses that want the share button show it again after calling super.
        helper.getView(IdRes2.layout_share).setVisibility(View.GONE);//分享按钮

        ImageView ivFavorite = (ImageView) helper.getView(IdRes2.iv_favorite);
        ivFavorite.setVisibility(View.VISIBLE);
        ivFavorite.setSelected(item.isFavorite());
        DensityUtils.INSTANCE.expandClickArea(helper.getView(IdRes2.iv_favorite));
        helper.addOnClickListener(IdRes2.iv_favorite);
    }

    /**
     * Binds both video types. type 0 (view type 6) shows the user header with its data; any other
     * value (view type 5) hides it.
     */
    protected void bindVideo(int type, final BaseViewHolder helper, final InfoNews item, final int position) {
        UserInfoView userInfoView = helper.getView(IdRes2.user_info_view);
        TextView textView = helper.getView(IdRes2.tv_title);
        FrameLayout videoContainer = helper.getView(IdRes2.layout_video_container);
        NewsPrepareView videoView = helper.getView(IdRes2.prepare_view);

        InformationItemData informationItemData = item.toInformationItemData();

        if (type == 0) {
            userInfoView.setData(informationItemData.userInfoData);
            userInfoView.setVisibility(View.VISIBLE);
        } else {
            userInfoView.setVisibility(View.GONE);
        }

        if (informationItemData.isTop) {
            setTopTitle(textView, informationItemData.title);
        } else {
            textView.setText(informationItemData.title);
        }

        int textStyle = informationItemData.gray ? SkinStyles.skin_text_9BA7BD_66ffffff : SkinStyles.skin_text_505B71_ccffffff;
        int textColor = informationItemData.gray ? ColorResources.skin_959db0_66ffffff : ColorResources.skin_505B71_ccffffff;
        ColorUtils.setTextSkin(textView, textStyle, textColor);

        userInfoView.setOnClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId != IdRes2.iv_user_avatar && viewId != IdRes2.tv_user_name) {
                    return;
                }
                if (item.getUser() == null) return;
                String userId = item.getUser().getId();
                if (!TextUtils.isEmpty(userId) && !userId.equals(currentUserId))
                    LoginHelper.openUserHome(mContext, item.getUser().getId());
            }
        });

        videoContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The holder's current adapter position is read at click time because items may
                // have moved since binding. NO_POSITION, as while the row is being removed, is
                // ignored. Subtracting the header count gives the listener an index into the data
                // list.
                int adapterPos = helper.getAdapterPosition();
                if (adapterPos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (playChildListener != null) {
                    playChildListener.onItemChildClick(adapterPos - getHeaderLayoutCount());
                }
            }
        });

        // Storing the holder as the item view's tag lets code that has only the view get back to
        // its holder.
        helper.itemView.setTag(helper);

        ImageView ivThumb = videoView.findViewById(IdResources.iv_thumb);

        // 设置缩略图加载回调，重新加载时使用同一图片加载方式
        videoView.setThumbURL(informationItemData.imgUrl);
        videoView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(android.widget.ImageView thumb, String imgUrl) {
                ImageLoader.displayHorizontalIcon(getContext(), imgUrl, thumb);
            }
        });
        // Loads the thumbnail now with the same loader the callback uses, so the first load and
        // any reload look alike.
        ImageLoader.displayHorizontalIcon(getContext(), informationItemData.imgUrl, ivThumb);

        // Video rows always pass isVideo as true, whatever the item's mediaType.
        helper.getView(IdRes2.layout_video_item).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (item.getIsDelete() == 1) {
                    return;
                }
                deleteNews(item, true);
            }
        });

        ImageView commentIcon = (ImageView) helper.getView(IdRes2.iv_comment);
        TextView commentTextView = helper.getView(IdRes2.tv_comment_num);

        CommentCountHelper.showCommentCount(mContext, commentIcon, commentTextView, item.getCommentCount());

        TextView likeCount = helper.getView(IdRes2.tv_like_count);
        int count = item.getLikeCount();
        boolean like = item.isIsLike();
        likeCount.setText(count > 0 ? count + "" : ResourceUtils.getString(StringRes2.info_like));
        likeCount.setSelected(like);
        helper.getView(IdRes2.iv_like).setSelected(like);
        helper.addOnClickListener(IdRes2.layout_like);//点赞

        // 绑定分享参数
        LoginHelper.bindShareButton(helper.getView(IdRes2.layout_share), mContext, new ShareParams(
            item.getTitle(),
            item.getWebShareUrl(),
            item.getPreview(),
            item.getImgUrl(),
            item.getWebShareUrl(),
            item.getId(),
            "1"));
        // The share action is bound even though the button is hidden here, so a subclass that
        // shows it gets a working share button.
        helper.getView(IdRes2.layout_share).setVisibility(View.GONE);//分享按钮

        ImageView ivFavorite = (ImageView) helper.getView(IdRes2.iv_favorite);
        ivFavorite.setVisibility(View.VISIBLE);
        ivFavorite.setSelected(item.isFavorite());
        DensityUtils.INSTANCE.expandClickArea(helper.getView(IdRes2.iv_favorite));
        helper.addOnClickListener(IdRes2.iv_favorite);
    }

    /**
     * 更新收藏状态
     */
    public void setFavoriteSelected(View view, boolean selected) {
        // view is the row's item view; this updates the icon in place without a rebind. The item's
        // favorite flag is not changed here, so the next bind shows item.isFavorite() again unless
        // the caller updates the item too.
        ImageView ivFavorite = (ImageView) view.findViewById(IdRes2.iv_favorite);
        ivFavorite.setSelected(selected);
    }

    /**
     * Refreshes a bound row after a like toggle: it sets the selected state from the item, plays
     * the like animation and writes the count. The count is written as a raw number, so 0 shows
     * "0" here, while binding shows the like label for 0.
     */
    public void updateLikeState(View holder, InfoNews item) {
        ImageView likeImg = holder.findViewById(IdRes2.iv_like);
        TextView likeCountTv = holder.findViewById(IdRes2.tv_like_count);

        if (likeImg != null) {
            likeImg.setSelected(item.isIsLike());
            LoginHelper.playLikeAnimation(likeImg.getContext(), likeImg);
        }
        if (likeCountTv != null) {
            likeCountTv.setText(item.getLikeCount() + "");
            likeCountTv.setSelected(item.isIsLike());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, InfoNews item, int position) {
        // View types 0 to 6 match the constructor. Multi-image types 2–4 pass 0–2, and video types
        // 5 and 6 pass 1 and 0, so only view type 6 shows the video user header.
        switch (holder.getItemViewType()) {
            case 0://用作日期
                // Dashes in showDate become dots, so yyyy-MM-dd is shown as yyyy.MM.dd.
                holder.setText(IdRes2.tv_title, item.getShowDate().replace("-", "."));
                break;
            case 2://多图
                bindMultiImage(0, holder, item, position);
                break;
            case 3://多图
                bindMultiImage(1, holder, item, position);
                break;
            case 4://多图
                bindMultiImage(2, holder, item, position);
                break;
            case 5://视频
                bindVideo(1, holder, item, position);
                break;
            case 6://视频
                bindVideo(0, holder, item, position);
                break;
            default://普通
                bindNormal(holder, item, position);
                break;
        }

        // 已删除的条目降低透明度
        View itemLayout = holder.getView(IdRes2.layout_content);
        // Alpha is set on both branches because holders are reused; without the reset a recycled
        // row would stay dimmed.
        if (item.getIsDelete() == 1 && itemLayout != null) {
            itemLayout.setAlpha(0.2f);
        } else if (itemLayout != null) {
            itemLayout.setAlpha(1.0f);
        }

        // 已删除的条目显示删除按钮
        View deleteOverlay = holder.getView(IdRes2.layout_deleted_mask);
        // The overlay is shown only when it exists and is a RelativeLayout. Its delete button
        // passes the item to the delete listener if one is set.
        if (item.getIsDelete() == 1 && deleteOverlay != null && deleteOverlay instanceof RelativeLayout) {
            deleteOverlay.setVisibility(View.VISIBLE);
            RelativeLayout deleteLayout = (RelativeLayout) holder.getView(IdRes2.layout_delete);
            deleteLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onItemDelete(item);
                    }
                }
            });
        } else if (deleteOverlay != null) {
            // A live row hides the overlay so a reused holder does not keep a deleted row's mask.
            deleteOverlay.setVisibility(View.GONE);
        }

        // 不显示分割线，间距用 marginBottom 处理
        View divider = holder.getView(IdRes2.view_divider);
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }

        try {
            boolean isLast = false;
            // A row is the last of its date group when the next item has a different showDate; it
            // then gets no bottom margin, and otherwise dp_5. E.g. for dates [A, A, B], row 0 gets
            // dp_5 and row 1 gets 0. Row 2 has no next item, so isLast stays false and it gets
            // dp_5.
            if (getData() != null && getData().size() > position + 1) {
                InfoNews next = getData().get(position + 1);
                if (next != null) {
                    isLast = !next.getShowDate().equals(item.getShowDate());
                }
            }
            // The cast expects RecyclerView.LayoutParams. A null showDate or another params class
            // throws inside the try, and the row keeps whatever margin it had.
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (isLast) {
                lp.bottomMargin = 0;
            } else {
                float margin = holder.itemView.getResources().getDimension(DimenRes.dp_5);
                lp.bottomMargin = (int) margin;
            }
            holder.itemView.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * 点击条目时调用（可由子类重写）
     * @param news 被点击的数据
     * @param isVideo 是否为视频类型
     */
    protected void deleteNews(InfoNews news, boolean isVideo) {
        // Default row-tap action opens the news detail; InfoAuditAdapter overrides it to open the
        // audit detail instead.
        LoginHelper.openNewsDetail(mContext, news.getId(), isVideo);
    }

    /**
     * Receives taps on the delete button of deleted rows; while it is null those taps are ignored.
     */
    private OnItemDeleteListener deleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(InfoNews item);
    }

    /**
     * Receives video-area taps with the data-list index; while it is null those taps are ignored.
     */
    private OnPlayChildClickListener playChildListener;
    public void setOnPlayItemChildClickListener(OnPlayChildClickListener listener) {
        this.playChildListener = listener;
    }

    public interface OnPlayChildClickListener {
        void onItemChildClick(int position);
    }

}
