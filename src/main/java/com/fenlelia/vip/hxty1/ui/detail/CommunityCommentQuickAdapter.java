/*
 * Binds a mixed list in which item type 6 is a sort header backed by a RootBean, and types 0 to 3
 * are comment or reply cards backed by CommunityPost that share one layout. convert sends each
 * item to bindHeader or bindComment, then chooses between a spacer and a bottom divider for cards.
 * A card's media area follows getPostType: a video is bound first, then images, and otherwise the
 * area is hidden. Child views registered with addOnClickListener reach the host's child-click
 * listener, which getElementType can map to a category. Image taps and quoted-media taps go to the
 * ElementClickListener instead. The newestFirst flag links the header selector and the sort state.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.common.widget.bubbleview.BubbleLinearLayout;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.RootBean;
import com.fenlelia.vip.hxty1.widget.ExpandTextView;
import com.fenlelia.vip.hxty1.widget.TimerTextView;

import java.util.List;

import app.util.ContextUtils;
import app.util.ImageLoader;

import res.R;

import app.webimage.ClickSource;
import app.webimage.ElementClickListener;

import helper.LoginHelper;

import adapter.ListItem;

/**
 * 社区评论/回复适配器
 * <p>
 * 支持 root 评论 + 子回复 + 排序头部 的多类型列表
 * 根据 CommunityPost 字段识别内容类型（纯文本/图片/视频）
 */
public class CommunityCommentQuickAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {

    private boolean showFooter = false;
    /**
     * True puts the header selector on item 1 and sets RootBean args to 0. A header click flips
     * it.
     */
    private boolean newestFirst = true;
    /**
     * Starts at -1. bindComment compares it with the parent post's parsed id to decide whether to
     * show the quote bubble.
     */
    private int currentUserId = -1;
    /**
     * Receives image-grid taps and quoted-media link taps. While it is null, those taps do
     * nothing.
     */
    private ElementClickListener elementClickListener;
    /**
     * Used for string formatting, inflating media layouts and opening videos.
     */
    private Context context;

    /**
     * Each element of data must be a ListItem whose getItemType is one of the registered types 0,
     * 1, 2, 3 or 6.
     */
    public CommunityCommentQuickAdapter(List data, Context rootActivity) {
        super(data);
        this.context = rootActivity;

        // 顶部排序条
        addItemType(6, R.layout.item_comment_header_layout);

        // 评论/回复卡片统一用 item_comment_reply
        addItemType(1, R.layout.item_comment_reply);
        // Types 0 to 3 all inflate the same card. What a card shows depends on the post's fields,
        // not on its item type.
        addItemType(0, R.layout.item_comment_reply);
        addItemType(2, R.layout.item_comment_reply);
        addItemType(3, R.layout.item_comment_reply);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ListItem item, int position2) {
        // Types other than 0 to 3 and 6 get no binding.
        int viewType = item.getItemType();

        if (viewType == 1 || viewType == 3 || viewType == 2 || viewType == 0) {
            // The cast only holds if every item of types 0 to 3 is a CommunityPost; any other
            // class throws ClassCastException.
            CommunityPost post = (CommunityPost) item;
            bindComment(viewHolder, post, position2);
        } else if (viewType == 6) {
            RootBean data = (RootBean) item;
            bindHeader(viewHolder, data, position2);
        }

        // 评论和回复的底部分割线处理
        if (viewType == 1 || viewType == 3 || viewType == 2 || viewType == 0) {

            View spaceView = viewHolder.getView(R.id.space_view);
            View dividerView = viewHolder.getView(R.id.divider_bottom);

            // 最后一项或第一项显示底部分割线
            boolean isLastItem = (getItemCount() - 1 - getFooterLayoutCount() - getHeaderLayoutCount()) == position2 || position2 == 0;
            if (isLastItem) {
                // The divider replaces the spacer.
                spaceView.setVisibility(View.GONE);
                dividerView.setVisibility(View.VISIBLE);
            } else {
                // Middle cards are separated by the spacer, and their divider is hidden.
                spaceView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.GONE);
            }
        }
    }

    public void setOnElementClickListener(ElementClickListener l) {
        this.elementClickListener = l;
    }

    public void setCurrentUserId(int userId) {
        currentUserId = userId;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public void setShowFooter(boolean show) {
        showFooter = show;
    }

    public void setNewestFirst(boolean first) {
        newestFirst = first;
    }

    public boolean isNewestFirst() {
        return newestFirst;
    }

    // ===== 评论/回复 绑定 =====

    private void bindComment(BaseViewHolder holder, CommunityPost post, int position2) {
        // The avatar loads with the item view's context. Strings use the adapter's stored context.
        Context ctx = holder.itemView.getContext();

        // 头像
        ImageLoader.displayUserAvatar(ctx, post.getHeadImgUrl(), (ImageView) holder.getView(R.id.civ_user_head));
        holder.setText(R.id.tv_user_name, post.getNickname());
        TimerTextView tv_comment_date = holder.getView(R.id.tv_comment_date);
        // 时间
        tv_comment_date.setText(post.getPostDate());

        // 点赞
        holder.setImageResource(R.id.tv_like, post.isLike() ? R.drawable.icon_priase_info_v1 : R.drawable.icon_praise_info_normal);
        TextView tvLikeCount = holder.getView(R.id.tv_like_count);
        // A count of zero or less shows an empty label rather than "0".
        tvLikeCount.setText(post.getLikeCount() > 0
                ? ContextUtils.formatCountCompact(post.getLikeCount(), context) : "");
        // The selected state follows the like flag, so the count's styling matches the filled or
        // empty icon.
        tvLikeCount.setSelected(post.isLike());

        // 正文
        String content = ContextUtils.nullToEmpty(post.getContent());
        // nullToEmpty turns null content into "", so a null body hides the text view the same way
        // an empty one does.
        boolean hasContent = content.length() > 0;
        if (hasContent) {
            holder.setText(R.id.tv_content, content);
        }
        holder.setGone(R.id.tv_content, hasContent);

        // 点击注册: 点赞 / 父评论引用 / 头像 / 昵称 / 删除按钮
        holder.addOnClickListener(R.id.tv_like,
                R.id.compment_id, R.id.civ_user_head, R.id.tv_user_name,
                R.id.iv_delete);

        // 删除按钮
        holder.setGone(R.id.iv_delete, position2 != 0);
        // Cards after position 0 show the delete icon only for the signed-in user's own posts. The
        // card at 0 keeps it hidden from the setGone call above.
        if (position2 > 0) {
            holder.getView(R.id.iv_delete).setVisibility(LoginHelper.isSelf(post.getUserId()) ? View.VISIBLE : View.GONE);
        }

        // 第一项隐藏左侧图标
        holder.setGone(R.id.civ_lefticon, position2 != 0);

        // ===== 内容区 (图片/视频) =====
        int postType = getPostType(post);
        // Video takes priority, so a post with both a video URL and images binds as video.
        if (postType == 2) {
            bindVideo(holder, post);
        } else if (postType == 1) {
            bindImages(holder, post);
        } else {
            // For a text-only post the whole media area is hidden. Any child left from an earlier
            // bind on this recycled holder stays but is not visible.
            holder.getView(R.id.content_area).setVisibility(View.GONE);
        }

        // ===== 父评论引用区 =====
        CommunityPost parent = post.getParent();
        // The quote needs all three conditions: a parent exists, the parent id parsed as an int
        // differs from currentUserId, and the card is not at position 0.
        boolean showRef = parent != null
                && NumberUtils.parseInt(parent.getId()) != getCurrentUserId()
                && position2 > 0;

        holder.setGone(R.id.compment_id, showRef);

        if (showRef) {
            ((BubbleLinearLayout) holder.getView(R.id.compment_id)).setVisibility(View.VISIBLE);
            // The quoted text view appears only when the parent has content. Its media link is
            // decided separately below, so a media-only parent still shows a link.
            boolean hasRefText = !TextUtils.isEmpty(parent.getContent());
            holder.setGone(R.id.et_auditContent, hasRefText);
            ExpandTextView etAuditContent = holder.getView(R.id.et_auditContent);
            if (hasRefText) {
                // The quote reads as the reply_to_format string, filled with an empty first
                // argument and the parent's nickname, followed by the parent's content. It is
                // capped at 3 lines within a width of 259dp converted to pixels.
                String prefix = context.getString(R.string.reply_to_format,
                        "", ContextUtils.nullToEmpty(parent.getNickname()));
                etAuditContent.setLayoutWidth((int) DensityUtils.dpToPx(259));
                etAuditContent.setMaxLines(3);
                etAuditContent.setCloseText(prefix + parent.getContent());
            }

            int refType = getPostType(parent);
            // The link label appears only when the parent has media (type 1 or 2). Text-only
            // parents get no link.
            boolean showLink = refType != 0;
            holder.setGone(R.id.profile_nickname, showLink);
            if (showLink) {
                // For example, a parent with 3 images gets reply_images_count filled with 3. One
                // image gets reply_image_label, and a video gets reply_video_label.
                holder.setText(R.id.profile_nickname, getReplyLabel(parent, refType));
                // Final copies of the parent and its media type are captured so the click handler
                // can route the tap.
                final int rt = refType;
                final CommunityPost op = parent;
                holder.getView(R.id.profile_nickname)
                        .setOnClickListener(v -> onElementClick(rt, op, v));
            }
        }
    }

    // ===== 头部绑定 =====

    private void bindHeader(BaseViewHolder holder, RootBean data, int position) {
        // Header args are re-synced from the adapter flag on every bind: 0 when newestFirst, 1
        // otherwise.
        data.setArgs(newestFirst ? 0 : 1);

        Selector layout_single_mode = holder.getView(R.id.layout_single_mode);
        TextView tv_comment_item = holder.getView(R.id.tv_comment_item);
        RadioButton rb_all = holder.getView(R.id.rb_all);
        RadioButton rb_latest = holder.getView(R.id.rb_latest);

        tv_comment_item.setText(ResourceUtils.getString(R.string.comment_header_title));
        rb_all.setText(ResourceUtils.getString(R.string.comment_sort_all));
        rb_latest.setText(ResourceUtils.getString(R.string.comment_sort_latest));

        layout_single_mode.bindChildClicks();
        // Selects index 1 when newestFirst and index 0 otherwise, without triggering the
        // item-click action.
        layout_single_mode.setSelectItemNoAction(newestFirst ? 1 : 0);

        //添加点击事件监听
        layout_single_mode.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int selectItem) {
                // Each click flips args between 0 and 1, whichever item was chosen. newestFirst is
                // then derived from it, so args 0 means newest first.
                data.setArgs(data.getArgs() == 0 ? 1 : 0);
                CommunityCommentQuickAdapter.this.setNewestFirst(data.getArgs() == 0);
                // Forwards the click as a child click on the selector view, so getElementType
                // returns 5 and the host can reload in the new order.
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(CommunityCommentQuickAdapter.this, layout_single_mode, position);
                }
            }
        });

        // The selector shows only when the adapter holds more than two items. INVISIBLE keeps its
        // space in the header.
        boolean show = getItemCount() > 2;
        layout_single_mode.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 更新头部评论数 + 同步 item 0 的回复数
     */
    public void setCommentCount(int count) {
        // Needs at least two items. The header text is looked up at adapter position 1; if that
        // row is not laid out, getViewByPosition gives null and only the model is updated.
        if (getItemCount() > 1) {
            TextView tv = (TextView) getViewByPosition(getRecyclerView(), 1, R.id.tv_comment_item);
            if (tv != null) {
                tv.setText(context.getResources().getString(R.string.comment_count_format,
                        ContextUtils.formatCount(count, context)));
            }
            // Item 0 must be a CommunityPost. Its sonNum is overwritten with the same count shown
            // in the header.
            CommunityPost post = (CommunityPost) getItem(0);
            post.setSonNum(count);
        }
    }

    /**
     * 单独刷新某条评论的点赞状态和数量
     */
    public void updateLikeState(CommunityPost post, BaseViewHolder holder) {
        // Repeats the like binding from bindComment so a bound holder can be refreshed without a
        // full rebind. The null checks cover holders without these views.
        ImageView tvLike = holder.getView(R.id.tv_like);
        if (tvLike != null) {
            tvLike.setImageResource(post.isLike() ? R.drawable.icon_priase_info_v1 : R.drawable.icon_praise_info_normal);
        }
        TextView count = holder.getView(R.id.tv_like_count);
        if (count != null) {
            count.setText(post.getLikeCount() > 0
                    ? ContextUtils.formatCountCompact(post.getLikeCount(), context) : "");
            count.setSelected(post.isLike());
        }
    }

    // ===== 内容类型判断 (统一使用 CommunityPost) =====

    public int getPostType(CommunityPost post) {
        // For example, a post with a video URL and two images returns 2, a post with only images
        // returns 1, and a post with neither returns 0.
        if (!TextUtils.isEmpty(post.getVideoUrl())) {
            return 2;  // 视频
        } else if (hasImages(post)) {
            return 1;  // 图片
        }
        return 0;      // 纯文本
    }

    private boolean hasImages(CommunityPost post) {
        // A null list and an empty list both count as having no images.
        return post.getPostImgLists() != null
                && !ContextUtils.isCollectionEmpty(post.getPostImgLists());
    }

    public List<String> getImgList(CommunityPost post) {
        return post.getPostImgLists();
    }

    // ===== 图片展示 =====

    private void bindImages(BaseViewHolder holder, CommunityPost post) {
        ViewGroup contentArea = holder.getView(R.id.content_area);
        contentArea.setVisibility(View.VISIBLE);

        // Removes every child except the image grid. It walks backwards so that removing a child
        // does not shift the indices still to be visited.
        if (contentArea.getChildCount() > 0) {
            for (int i = contentArea.getChildCount() - 1; i >= 0; i--) {
                View child = contentArea.getChildAt(i);
                if (child.getId() != R.id.rv_pic_container) {
                    contentArea.removeView(child);
                }
            }
        }

        // The grid is inflated and attached to content_area only when content_area holds none.
        if (contentArea.findViewById(R.id.rv_pic_container) == null) {
            // Passing attachToRoot true adds the grid layout straight into content_area, so the
            // lookup below finds it.
            LayoutInflater.from(context).inflate(R.layout.item_image_onepic,
                    ((ViewGroup) holder.getView(R.id.content_area)), true);
        }
        RecyclerView rvPicGrid = contentArea.findViewById(R.id.rv_pic_container);

        List<String> imgList = getImgList(post);

        // A new image adapter is created on every bind, so the grid never keeps an earlier post's
        // images.
        CommentImgQuickAdapter imgAdapter = new CommentImgQuickAdapter(null);
        rvPicGrid.setAdapter(imgAdapter);

        imgAdapter.setImageList(rvPicGrid, imgList);

        // All grids share one listener, which looks the tapped URL up in that grid's own adapter.
        imgAdapter.setOnItemClickListener(itemClickListener);
    }

    private BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> onItemClicked(adapter, view, position);

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (elementClickListener != null) {
            // Each grid item must be a String URL. The tap sends the URL, COMMENT_IMAGE, the
            // tapped index and the whole list.
            String url = (String) adapter.getItem(position);
            elementClickListener.onElementClick(url, ClickSource.COMMENT_IMAGE, position, adapter.getData());
        }
    }

    // ===== 视频展示 =====

    private void bindVideo(BaseViewHolder holder, CommunityPost post) {
        ViewGroup contentArea = holder.getView(R.id.content_area);
        contentArea.setVisibility(View.VISIBLE);

        // Same clean-up as bindImages, but keeps only the video container.
        if (contentArea.getChildCount() > 0) {
            for (int i = contentArea.getChildCount() - 1; i >= 0; i--) {
                View child = contentArea.getChildAt(i);
                if (child.getId() != R.id.layout_video_container) {
                    contentArea.removeView(child);
                }
            }
        }

        if (contentArea.findViewById(R.id.layout_video_container) == null) {
            LayoutInflater.from(context).inflate(R.layout.item_image_video,
                    (ViewGroup) holder.getView(R.id.content_area), true);
        }
        ImageView ivCover = contentArea.findViewById(R.id.iv_cover);
        // mContext is the base adapter's context field. The cover is requested before the null
        // check on ivCover.
        ImageLoader.displayHorizontalIcon(mContext, post.getImgUrl(), ivCover);
        if (ivCover != null) {
            ivCover.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Plays the video through LoginHelper with its URL and cover image. A post
                    // without a video URL does nothing on tap.
                    if(post != null && !TextUtils.isEmpty(post.getVideoUrl())){
                        LoginHelper.openVideo(context, post.getVideoUrl(), post.getImgUrl());
                    }
                }
            });

        }
    }

    /**
     * The first argument is the media type from getPostType, not a list position. Type 1 sends the
     * first image with code 2, index 0 and the full list. Any other type sends the video URL with
     * code 3 and no list. get(0) is reached only for type 1, which hasImages produced from a
     * non-empty list.
     */
    private void onElementClick(int position, CommunityPost comment, View view) {
        if (elementClickListener != null) {
            if (position == 1) {
                final List<String> imgList = getImgList(comment);
                elementClickListener.onElementClick(imgList.get(0), 2,
                        0, imgList);
            } else {
                elementClickListener.onElementClick(comment.getVideoUrl(),
                        3, 0, null);
            }
        }
    }

    /**
     * Maps child-click views to categories: avatar or name 6, quote bubble 7, like 3, sort
     * selector 5, delete 8, anything else 0.
     */
    public int getElementType(View view) {
        int viewId = view.getId();
        int elementCat = 0;
        if (viewId == R.id.civ_user_head || viewId == R.id.tv_user_name) {
            elementCat = 6;
        } else if (viewId == R.id.compment_id) {
            elementCat = 7;
        } else if (viewId == R.id.tv_like) {
            elementCat = 3;
        } else if (viewId == R.id.layout_single_mode) {
            elementCat = 5;
        } else if (viewId == R.id.iv_delete) {
            elementCat = 8;
        }
        return elementCat;
    }

    private String getReplyLabel(CommunityPost post, int type) {
        if (type == 2) {
            return context.getString(R.string.reply_video_label);
        } else if (type == 1) {
            final List<String> imgList = getImgList(post);
            final int picCount = imgList.size();
            if (picCount > 1) {
                return context.getString(R.string.reply_images_count, picCount);
            }
            return context.getString(R.string.reply_image_label);
        }
        // Text-only parents get an empty label, though bindComment hides the link for them before
        // asking.
        return "";
    }
}
