/*
 * Binds a comment-detail list with three row kinds, each dispatched from convert to its own bind
 * method: type 6 is a header carrying a RootBean, type 1 is a comment carrying a CommitBean, and
 * type 5 is a footer carrying a RootBean. Comment rows show the author, the time, the like state,
 * the text and at most one kind of media, with video taking priority over images. A reply to
 * another comment also gets a bubble quoting the parent. The header keeps the sort flag in step
 * with the RootBean args and holds the progress bar that the public progress methods act on. Taps
 * on images and reply labels go to the element click listener, while row child taps go through the
 * base adapter and are classified by getClickType.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.common.widget.bubbleview.BubbleLinearLayout;
import com.fenlelia.vip.hxty1.data.CommitBean;
import com.fenlelia.vip.hxty1.data.RootBean;
import com.fenlelia.vip.hxty1.widget.ExpandTextView;
import com.fenlelia.vip.hxty1.widget.TimerTextView;

import java.util.ArrayList;
import java.util.List;

import app.webimage.ClickSource;
import app.webimage.ElementClickListener;

import skin.ColorUtils;

import adapter.ListItem;

import helper.LoginHelper;

import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.util.ContextUtils;
import app.util.ImageLoader;

public class InforCommentQuickAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {

    private Context context;
    private boolean loadingFlag = false;
    /**
     * True maps to header args 0 and selector index 1; false maps to args 1 and index 0.
     */
    private boolean sortFlag = true;
    /**
     * Taken from the most recently bound header row and null until a header is bound, which is why
     * each progress method checks for null first.
     */
    private ProgressBar progressBar;
    /**
     * Id of the comment the list is centred on; a reply whose parent has this id gets no quote
     * bubble. It stays -1 until setCurrentCommentId is called.
     */
    private int currentCommentId = -1;
    /**
     * Receives image taps and reply-label taps; while it is null those taps do nothing.
     */
    private ElementClickListener elementClickListener;
    //图片列表的点击转发给元素点击监听
    private OnItemClickListener itemClickListener = (adapter, view, position) -> onItemClicked(adapter, view, position);

    /**
     * Each type code is tied to its layout here, and convert must switch on the same three codes.
     */
    public InforCommentQuickAdapter(List<ListItem> data, Context context) {
        super(data);
        this.context = context;
        addItemType(6, LayoutRes2.layoutHeader);
        addItemType(1, LayoutRes2.layoutComment);
        addItemType(5, LayoutRes2.layoutFooter);
    }

    /**
     * Gives the text for the parent's media link. Type 2 (video) gives the reply-to label. Type 1
     * gives the count form only when the parent has more than one image: 3 images give
     * labelRepliesCount filled with 3, while 1 image gives the plain reply label. Any other type
     * gives an empty string.
     */
    private String getReplyLabel(CommitBean parent, int type) {
        if (type == 2) {
            return context.getString(StringRes2.labelReplyTo);
        } else if (type == 1) {
            int count = getImageUrls(parent).size();
            return count > 1 ? context.getString(StringRes2.labelRepliesCount, count) : context.getString(StringRes2.labelReply);
        }
        return "";
    }

    /**
     * The media container is shared by recycled rows, so every child other than the image
     * RecyclerView is removed, and the list layout is inflated only when that RecyclerView is
     * missing. A new image adapter is set on each bind, filled with this comment's URLs, and its
     * item taps go through itemClickListener.
     */
    private void bindImageList(BaseViewHolder holder, CommitBean d) {
        ViewGroup ll_media_root = holder.getView(IdRes2.mediaContainer);
        ll_media_root.setVisibility(View.VISIBLE);
        if (ll_media_root.getChildCount() > 0) {
            // Walks from the last child down so that removing a view does not shift the children
            // still to be visited.
            for (int i = ll_media_root.getChildCount() - 1; i >= 0; i--) {
                View childView = ll_media_root.getChildAt(i);
                if (childView.getId() != IdRes2.imageRecycler) {
                    ll_media_root.removeView(childView);
                }
            }
        }
        if (ll_media_root.findViewById(IdRes2.imageRecycler) == null) {
            LayoutInflater.from(context).inflate(LayoutRes2.layoutImageList, holder.getView(IdRes2.mediaContainer), true);
        }
        RecyclerView recyclerView = ll_media_root.findViewById(IdRes2.imageRecycler);
        CommentImgQuickAdapter imgAdapter = new CommentImgQuickAdapter(null);
        recyclerView.setAdapter(imgAdapter);
        imgAdapter.setImageList(recyclerView, getImageUrls(d));
        imgAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Uses the same reuse scheme as bindImageList but keeps the video container instead. The
     * thumbnail is loaded from the video URL itself, and a tap opens that URL when it is
     * non-empty.
     */
    private void bindVideo(final BaseViewHolder holder, CommitBean item) {
        ViewGroup ll_media_root = holder.getView(IdRes2.mediaContainer);
        ll_media_root.setVisibility(View.VISIBLE);
        if (ll_media_root.getChildCount() > 0) {
            for (int i = ll_media_root.getChildCount() - 1; i >= 0; i--) {
                View childView = ll_media_root.getChildAt(i);
                if (childView.getId() != IdRes2.videoContainer) {
                    ll_media_root.removeView(childView);
                }
            }
        }
        if (ll_media_root.findViewById(IdRes2.videoContainer) == null) {
            LayoutInflater.from(context).inflate(LayoutRes2.layoutVideo, holder.getView(IdRes2.mediaContainer), true);
        }
        ImageView thumb = ll_media_root.findViewById(IdRes2.videoThumb);
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            ImageLoader.displayNoPlaceholder(context, item.getVideoUrl(), thumb);
        }
        if (thumb != null) {
            thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null && !TextUtils.isEmpty(item.getVideoUrl())) {
                        LoginHelper.openVideo(context, item.getVideoUrl(), "");
                    }
                }
            });
        }
    }

    private boolean hasImages(CommitBean item) {
        return !TextUtils.isEmpty(item.getImgUrl1()) || !TextUtils.isEmpty(item.getImgUrl2()) || !TextUtils.isEmpty(item.getImgUrl3());
    }

    /**
     * Items of the image adapter are URL strings, so the tapped item is cast to String and passed
     * along with its index and the full URL list.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (elementClickListener != null) {
            elementClickListener.onElementClick(((String) adapter.getItem(position)), ClickSource.ITEM, position, adapter.getData());
        }
    }

    /**
     * Type 1 sends the first image URL, source code 2, index 0 and all the URLs; any other type
     * sends the video URL with code 3 and no list. The only caller passes a non-zero content type,
     * and type 1 arises only when hasImages is true, so list.get(0) always has an element.
     */
    private void onReplyClicked(int type, CommitBean parent, View view) {
        if (elementClickListener != null) {
            if (type == 1) {
                List<String> list = InforCommentQuickAdapter.this.getImageUrls(parent);
                elementClickListener.onElementClick(list.get(0), 2, 0, list);
            } else {
                elementClickListener.onElementClick(parent.getVideoUrl(), 3, 0, null);
            }
        }
    }

    /**
     * Position 0 is treated as the main comment: its delete button and quote bubble stay hidden
     * and its header divider is shown. On later rows the delete button is shown only to the
     * comment's author.
     */
    private void bindCommentItem(BaseViewHolder holder, CommitBean d, int position) {
        //判断内容类型
        int type = getContentType(d);
        Context mContext = this.mContext;
        ImageLoader.displayUserAvatar(mContext,d.getHeadImgUrl(),(ImageView) holder.getView(IdRes2.avatar));
        holder.setText(IdRes2.nickname, d.getNickName());
        TimerTextView tv_comment_time = holder.getView(IdRes2.timeText);
        tv_comment_time.setDefiniteTime(d.getCreatedTime());
        ImageView iv_comment_priase = holder.getView(IdRes2.likeIcon);
        iv_comment_priase.setImageResource(d.isLike() ? DrawableRes2.icon_priase_info_v1 : DrawableRes2.iconLikeOff);
        TextView tv_priase_count = holder.getView(IdRes2.likeCountText);
        tv_priase_count.setText(d.getLikeCount() > 0 ? ContextUtils.formatCountCompact(d.getLikeCount(), context) : "");
        tv_priase_count.setSelected(d.isLike());
        String comment_content = ContextUtils.nullToEmpty(d.getContent());
        boolean hasContent = comment_content.length() > 0;
        if (hasContent) {
            holder.setText(IdRes2.contentText, comment_content);
        }
        // setGone here shows the view when its flag is true, so a comment with empty content hides
        // the text view.
        holder.setGone(IdRes2.contentText, hasContent);
        //绑定点击事件
        holder.addOnClickListener(IdRes2.likeIcon, IdRes2.parentBubble,IdRes2.avatar, IdRes2.nickname, IdRes2.deleteButton);
        // Hidden at position 0; for later positions the next step overrides this from the author
        // check.
        holder.setGone(IdRes2.deleteButton, position != 0);
        if(position>0){
            boolean isCurrentUser = LoginHelper.isCurrentUser(d.getUserId());
            holder.getView(IdRes2.deleteButton).setVisibility(isCurrentUser ? View.VISIBLE : View.GONE);
        }
        holder.setGone(IdRes2.headerDivider, position == 0);
        //绑定主楼评论图片或视频
        if (type == 2) {//video
            bindVideo(holder, d);
        } else if (type == 1) {//images
            bindImageList(holder, d);
        } else {
            holder.getView(IdRes2.mediaContainer).setVisibility(View.GONE);
        }
        //绑定被回复的评论
        CommitBean parent = d.getParent();
        //父评论不是当前根评论且不是第一项
        boolean isParentChildComment = parent != null && parent.getId() != getCurrentCommentId() && position > 0;
        holder.setGone(IdRes2.parentBubble, isParentChildComment);
        if (isParentChildComment) {
            BubbleLinearLayout ll_parent_bubble = holder.getView(IdRes2.parentBubble);
            ll_parent_bubble.setVisibility(View.VISIBLE);
            boolean hasParentContent = !TextUtils.isEmpty(parent.getContent());
            holder.setGone(IdRes2.parentText, hasParentContent);
            ExpandTextView parentContent = holder.getView(IdRes2.parentText);
            if (hasParentContent) {
                String format = context.getString(StringRes2.labelReplyPrefix, "",
                        ContextUtils.nullToEmpty(parent.getNickName()));
                SpannableString spanString = new SpannableString(format);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.getColor(parentContent.getContext(), ColorIds.color_ff333333));
                spanString.setSpan(colorSpan, 0, format.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // The quoted text is laid out at 259dp converted to pixels and capped at three
                // lines. It starts with the reply prefix holding the parent's nickname.
                parentContent.setLayoutWidth((int) DensityUtils.dpToPx(259));
                parentContent.setMaxLines(3);
                parentContent.setCloseText(format + parent.getContent());
            }
            int parentType = getContentType(parent);
            // The reply label appears only when the parent carries images or a video; its click
            // passes the parent's content type to onReplyClicked.
            holder.setGone(IdRes2.replyLabel, parentType != 0);
            if (parentType != 0) {
                holder.setText(IdRes2.replyLabel, getReplyLabel(parent, parentType));
                holder.getView(IdRes2.replyLabel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onReplyClicked(parentType, parent, v);
                    }
                });
            }
        }
        //设置分割线
        View topDivider = holder.getView(IdRes2.dividerTop);
        View bottomDivider = holder.getView(IdRes2.dividerBottom);
        // The bottom divider shows at position 0 and at getItemCount() minus 2 minus the header
        // and footer counts. For example, with 10 items and no base headers or footers that is
        // position 8. Every other row shows the top divider instead.
        if (position == 0 || position == getItemCount() - 2 - getHeaderLayoutCount() - getFooterLayoutCount()) {//第一个位置或者倒数第二个位置显示底部分割线
            topDivider.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.VISIBLE);
        } else {
            topDivider.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.GONE);
        }
    }

    /**
     * On each bind this re-derives the RootBean args from sortFlag (true gives 0) and selects the
     * matching selector index without firing its action. A selector tap flips args, sets sortFlag
     * true when args becomes 0, then reports the selector as a child click, so the listener gets
     * code 5 from getClickType.
     */
    private void bindHeader(BaseViewHolder holder, final RootBean item, final int position) {
        TextView tv_comment_count = holder.getView(IdRes2.commentCountText);
        tv_comment_count.setText(item.getCommentSize() + ResourceUtils.getString(StringRes2.labelComments));
        item.setArgs(sortFlag ? 0 : 1);
        progressBar = holder.getView(IdRes2.progressBar);
        Selector selector = holder.getView(IdRes2.sortSelector);
        selector.bindChildClicks();
        selector.setSelectItemNoAction(sortFlag ? 1 : 0);
        selector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int selectItem) {
                // Flips between 0 and 1, so any other stored value becomes 1.
                item.setArgs(item.getArgs() == 0 ? 1 : 0);
                setSortFlag(item.getArgs() == 0);
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(InforCommentQuickAdapter.this, selector, position);
                }
            }
        });
        // When getItemCount() is 2 or less, for example only a header and a footer, the selector
        // is made invisible but keeps its space.
        selector.setVisibility(getItemCount()>2?View.VISIBLE:View.INVISIBLE);
    }

    /**
     * Args 0 shows the no-more label, args 1 shows the hint label, and any other value hides both.
     * The spacer is always hidden and its height set to 0.
     */
    private void bindFooter(BaseViewHolder holder, RootBean item, int position) {
        View footerPadding = holder.getView(IdRes2.footerSpacer);
        TextView tv_footer_label = holder.getView(IdRes2.footerHint);
        TextView tv_footer_no_loadmore = holder.getView(IdRes2.footerLabel);
        if (item.getArgs() == 0) {
            tv_footer_label.setVisibility(View.GONE);
            tv_footer_no_loadmore.setVisibility(View.VISIBLE);
        } else {
            if (item.getArgs() == 1) {
                tv_footer_label.setVisibility(View.VISIBLE);
            } else {
                tv_footer_label.setVisibility(View.GONE);
            }
            tv_footer_no_loadmore.setVisibility(View.GONE);
        }
        footerPadding.setVisibility(View.GONE);
        footerPadding.getLayoutParams().height = 0;
    }

    public void setLoadingFlag(boolean value) {
        this.loadingFlag = value;
    }

    public boolean getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(boolean value) {
        this.sortFlag = value;
    }

    /**
     * Uses INVISIBLE, so isProgressHidden still returns false afterwards; only hideProgressBar
     * makes it return true.
     */
    public void setProgressInvisible() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isProgressHidden() {
        return progressBar != null && progressBar.getVisibility() == View.GONE;
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Updates only the like icon and count in an already bound row, so a like change shows without
     * rebinding. The animation runs only when the comment is now liked, and any view that is not
     * found is skipped.
     */
    public void refreshLike(CommitBean comment, BaseViewHolder helper) {
        ImageView iv_like_icon = helper.getView(IdRes2.likeIcon);
        if (iv_like_icon != null) {
            iv_like_icon.setImageResource(comment.isLike() ? DrawableRes2.icon_priase_info_v1 : DrawableRes2.iconLikeOff);
            if (comment.isLike()) {
                LoginHelper.playLikeAnimation(iv_like_icon.getContext(), iv_like_icon);
            }
        }
        TextView tv_like_count = helper.getView(IdRes2.likeCountText);
        if (tv_like_count != null) {
            tv_like_count.setText(comment.getLikeCount() > 0 ? ContextUtils.formatCountCompact(comment.getLikeCount(), context) : "");
            tv_like_count.setSelected(comment.isLike());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item, int position) {
        switch (item.getItemType()) {
            case 6://header
                bindHeader(helper, (RootBean) item, position);
                break;
            case 1://comment
                bindCommentItem(helper, (CommitBean) item, position);
                break;
            case 5://footer
                bindFooter(helper, (RootBean) item, position);
                break;
        }
    }

    /**
     * Maps a tapped child view to a code: 6 for avatar or nickname, 7 for the parent bubble, 3 for
     * the like icon, 5 for the sort selector, 8 for the delete button and 0 for anything else.
     */
    public int getClickType(View view) {
        int contentCase;
        if (view.getId() == IdRes2.avatar || view.getId() == IdRes2.nickname) {
            contentCase = 6;
        } else if (view.getId() == IdRes2.parentBubble) {
            contentCase = 7;
        } else if (view.getId() == IdRes2.likeIcon) {
            contentCase = 3;
        } else if (view.getId() == IdRes2.sortSelector) {
            contentCase = 5;
        }else if(view.getId()==IdRes2.deleteButton){
            contentCase = 8;
        }else {
            contentCase = 0;
        }
        return contentCase;
    }

    public int getCurrentCommentId() {
        return currentCommentId;
    }

    /**
     * Returns a new list of the non-empty image slots in slot order, so it holds 0 to 3 URLs; for
     * example, if only slots 1 and 3 are set it gives two URLs.
     */
    public List<String> getImageUrls(CommitBean item) {
        List<String> iamges = new ArrayList<>();
        String img1 = item.getImgUrl1();
        if (!TextUtils.isEmpty(img1)) {
            iamges.add(img1);
        }
        String img2 = item.getImgUrl2();
        if (!TextUtils.isEmpty(img2)) {
            iamges.add(img2);
        }
        String img3 = item.getImgUrl3();
        if (!TextUtils.isEmpty(img3)) {
            iamges.add(img3);
        }
        return iamges;
    }

    /**
     * A non-empty video URL takes priority: the result is 2 for video, 1 for images and 0 for
     * neither, so a comment with both a video and images counts as video.
     */
    public int getContentType(CommitBean item) {
        return !TextUtils.isEmpty(item.getVideoUrl()) ? 2 : (hasImages(item) ? 1 : 0);
    }

    public void setCurrentCommentId(final int currentCommentId) {
        this.currentCommentId = currentCommentId;
    }

    /**
     * Passing null turns off the image and reply-label tap callbacks.
     */
    public void setOnElementClickListener(ElementClickListener listener) {
        elementClickListener = listener;
    }
}
