/*
 * Binds the detail screen's mixed list of article rows, a placeholder, a comment header with sort
 * selector and progress bar, sort tabs and comments. The constructor maps each item type to a
 * layout, and convert dispatches each row to a render method by type. Comment rows fill one shared
 * attachment container with a video, an image list or nothing, chosen by getContentType, and keep
 * the inflated child between binds. Comment child clicks go through the library's item child click
 * listener and getClickType turns the view id into a CLICK_TYPE code. Image clicks go to the
 * ElementClickListener. The sort order (newestFirst) and the progress bar reference are state
 * shared between renderCommentHeader and the host's later calls.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import android.content.Context;
import android.text.TextUtils;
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
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.hxty1.data.ArticleBean;
import com.fenlelia.vip.hxty1.data.CommentRootBean;
import com.fenlelia.vip.hxty1.data.CommitBean;
import com.fenlelia.vip.hxty1.data.RootBean;
import com.fenlelia.vip.hxty1.widget.FlowTagLayout;
import com.fenlelia.vip.hxty1.widget.TimerTextView;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;

import app.util.ContextUtils;
import app.util.ImageLoader;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.webimage.ClickSource;
import app.webimage.ElementClickListener;

import helper.LoginHelper;

import static com.fenlelia.vip.hxty1.ui.detail.UiDetailConstants.*;

public class NewsVideoDetailQuickAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {

    /**
     * Context given at construction; used to inflate attachment layouts, load video covers and
     * format counts.
     */
    private Context context;

    private ElementClickListener elementClickListener;
    private ShareOrLikeClickListener shareOrLikeListener;
    private FlowTagLayout.OnTagClickListener tagClickListener;

    /**
     * Progress bar of the most recently bound comment header. It stays null until a header is
     * bound with its selector shown, and until then showProgress and hideProgress do nothing and
     * isProgressShowing returns false.
     */
    private ProgressBar progressBar;
    private boolean selectMode = false;
    /**
     * true means newest first. renderCommentHeader maps it to args 0 and selector index 1, and a
     * selector tap flips it.
     */
    private boolean newestFirst = true;

    /**
     * number of article items; the divider of the last one is hidden
     */
    private int hideFirstCount = 0;

    /**
     * Registers a layout for each item type that convert dispatches on; the constants here and the
     * branches in convert must stay in step.
     */
    public NewsVideoDetailQuickAdapter(List<ListItem> data, Context ctx) {
        super(data);
        context = ctx;
        addItemType(TYPE_SEC, LayoutRes2.item_placeholder);
        addItemType(TYPE_TOP, LayoutRes2.item_article);
        addItemType(TYPE_ROOT_COMMENT, LayoutRes2.item_comment_header);

        addItemType(TYPE_MAIN, LayoutRes2.item_comment);
        addItemType(TYPE_COMMENT_SELECTION, LayoutRes2.item_sort_tabs);
    }

    /**
     * Read only when article rows are bound, so rows already on screen keep their divider state
     * until they are bound again.
     */
    public void setHideFirstCount(int hideFirstCount) {
        this.hideFirstCount = hideFirstCount;
    }

    /**
     * One listener shared by every image adapter that renderCommentImages creates, so a tap on any
     * comment's image reaches dispatchElementClick.
     */
    private BaseQuickAdapter.OnItemClickListener childClickListener = (adapter, view, position) -> dispatchElementClick(adapter, view, position);

    /**
     * Shows the comment's images in the attachment container. Recycled rows may still hold a video
     * layout there, so every child except the image list is removed first. The list is inflated
     * only if it is absent, and a new CommentImgQuickAdapter with this comment's URLs is attached
     * on every bind.
     */
    private void renderCommentImages(BaseViewHolder helper, CommitBean item) {
        ViewGroup containerLayout = helper.getView(IdRes2.attachment_container);
        containerLayout.setVisibility(View.VISIBLE);

        // remove other views except the image list
        if (containerLayout.getChildCount() > 0) {
            int count = containerLayout.getChildCount();
            // Walks backwards so that removing a child does not shift the indexes still to be
            // visited.
            for (int i = count - 1; i >= 0; i--) {
                View child = containerLayout.getChildAt(i);
                int childId = child.getId();
                if (childId != IdRes2.comment_img_list) {
                    containerLayout.removeView(child);
                }
            }
        }
        RecyclerView commentImgAttachment = containerLayout.findViewById(IdRes2.comment_img_list);
        // The image list is inflated into the container only when the container holds none. Later
        // binds reuse it and only attach a fresh image adapter.
        if (commentImgAttachment == null) {
            LayoutInflater.from(context).inflate(LayoutRes2.layout_comment_images, helper.getView(IdRes2.attachment_container), true);
        }
        // Looked up again because the lookup above returns null when the list has only just been
        // inflated.
        commentImgAttachment = containerLayout.findViewById(IdRes2.comment_img_list);
        CommentImgQuickAdapter imgNinePicQuickAdapter = new CommentImgQuickAdapter(null);
        commentImgAttachment.setAdapter(imgNinePicQuickAdapter);
        imgNinePicQuickAdapter.setImageList(commentImgAttachment, getImageUrls(item));
        imgNinePicQuickAdapter.setOnItemClickListener(childClickListener);
    }

    /**
     * Video counterpart of renderCommentImages: keeps only the video layout in the shared
     * container, inflating it when it is missing. It then loads or clears the cover and sets a tap
     * that opens the video.
     */
    private void renderVideo(BaseViewHolder helper, CommitBean commitBean) {
        ViewGroup videoContainerLayout = helper.getView(IdRes2.attachment_container);
        videoContainerLayout.setVisibility(View.VISIBLE);

        // remove other views except the video layout
        if (videoContainerLayout.getChildCount() > 0) {
            int count = videoContainerLayout.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                View child = videoContainerLayout.getChildAt(i);
                int childId = child.getId();
                if (childId != IdRes2.video_layout) {
                    videoContainerLayout.removeView(child);
                }
            }
        }
        if (videoContainerLayout.findViewById(IdRes2.video_layout) == null) {
            LayoutInflater.from(context).inflate(LayoutRes2.layout_comment_video, helper.getView(IdRes2.attachment_container), true);
        }
        ImageView videoPic = videoContainerLayout.findViewById(IdRes2.video_cover);
        // The cover is loaded only when a cover URL is present; otherwise it is cleared.
        if (!TextUtils.isEmpty(commitBean.getVideoCoverUrl())) {
            ImageLoader.loadCover(context, commitBean.getVideoCoverUrl(), videoPic);
        } else if (videoPic != null) {
            videoPic.setImageDrawable(null);
        }

        // The listener is replaced on each bind so it captures this bind's comment. A tap on a
        // comment without a video URL does nothing.
        if (videoPic != null) {
            videoPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommitBean videoBean = commitBean;
                    if (videoBean != null && !TextUtils.isEmpty(videoBean.getVideoUrl())) {
                        LoginHelper.openVideo(context, commitBean.getVideoUrl(), "");
                    }
                }
            });
        }
    }

    /**
     * 判断是否有图片
     */
    private boolean hasImages(CommitBean commitBean) {
        // Any one of the three slots is enough; for example only the third URL set still returns
        // true.
        if (!TextUtils.isEmpty(commitBean.getImgUrl1())
                || !TextUtils.isEmpty(commitBean.getImgUrl2())
                || !TextUtils.isEmpty(commitBean.getImgUrl3())) {
            return true;
        }

        return false;
    }

    /**
     * Forwards a click on a comment image to the element click listener.
     *
     * @param adapter the image adapter that was clicked
     * @param view    the clicked view
     * @param i       position in the image adapter's data
     */
    private void dispatchElementClick(BaseQuickAdapter adapter, View view, int i) {
        // Does nothing until setOnElementClickListener is called. The index is a position in the
        // image adapter's list, which holds only non-empty URLs, so it can differ from the URL
        // slot number.
        if (elementClickListener != null) {
            elementClickListener.onElementClick((String) adapter.getItem(i), ClickSource.COMMENT_IMAGE, i, adapter.getData());
        }
    }



    /**
     * Binds one comment row from its CommitBean. Every child view is set on each call, including
     * its hidden state, because rows are recycled between comments.
     */
    private void renderComment(BaseViewHolder helper, CommitBean item, int position) {
        ImageLoader.loadAvatar(mContext, item.getHeadImgUrl(), helper.getView(IdRes2.avatar));
        helper.setText(IdRes2.nick_name, item.getNickName());
        TimerTextView publishTimeView = helper.getView(IdRes2.publish_time);
        publishTimeView.setDefiniteTime(item.getCreatedTime());

        helper.setImageResource(IdRes2.like_icon, item.isLike() ? DrawableRes2.icon_priase_info_v1 : DrawableRes2.icon_praise_default);
        TextView commentLikeView = helper.getView(IdRes2.like_count);

        int likeCount = item.getLikeCount();
        // A count of zero or below shows no text instead of a 0.
        if (likeCount > 0) {
            commentLikeView.setText(ContextUtils.formatLikeCount(likeCount, context));
        } else {
            commentLikeView.setText("");
        }

        commentLikeView.setSelected(item.isLike());

        boolean isCommentMessageShow;
        String commentMessage = ContextUtils.formatContent(item.getContent());
        // The content view is shown only when the formatted text is non-empty; otherwise it is
        // gone.
        isCommentMessageShow = commentMessage.length() > 0;

        if (isCommentMessageShow) {
            helper.setText(IdRes2.comment_content, commentMessage);
        }
        helper.setGone(IdRes2.comment_content, isCommentMessageShow);

        boolean hasSubLayout;
        // The reply line is the prefix string, the formatted count and the suffix string. With no
        // replies the whole reply layout is gone.
        if (item.getSonNum() > 0) {
            hasSubLayout = true;
            String commentCountTip = ContextUtils.formatReplyCount(item.getSonNum(), context);
            helper.setText(IdRes2.sub_comment_count, ResourceUtils.getString(StringRes2.sub_comment_prefix) + commentCountTip + ResourceUtils.getString(StringRes2.sub_comment_suffix));
        } else {
            hasSubLayout = false;
        }
        helper.setGone(IdRes2.sub_comment_layout, hasSubLayout);


        // The follow button is hidden on the current user's own comments.
        int opposite = LoginHelper.isCurrentUser(item.getUserId()) ? View.GONE : View.VISIBLE;
        helper.getView(IdRes2.attention_btn).setVisibility(opposite);


        // These ids are reported through the item child click listener, and getClickType maps each
        // of them to a CLICK_TYPE constant.
        helper.addOnClickListener(IdRes2.like_icon, IdRes2.sub_comment_layout,
                IdRes2.avatar, IdRes2.nick_name, IdRes2.attention_btn // attention btn
        );
        // Comments with neither a video nor images hide the attachment container.
        int itemType = getContentType(item);
        if (itemType == CONTENT_TYPE_VIDEO) {
            renderVideo(helper, item);
        } else if (itemType == CONTENT_TYPE_IMAGE) {
            renderCommentImages(helper, item);
        } else {
            View container = helper.getView(IdRes2.attachment_container);
            container.setVisibility(View.GONE);
        }

        View line = helper.getView(IdRes2.divider_line);
        View lineLast = helper.getView(IdRes2.divider_line_last);
        // Treats a row as the last comment when its position equals getItemCount() minus two minus
        // the header and footer counts. For example getItemCount() 12 with one header and no
        // footer gives position 9. That row shows divider_line_last instead of divider_line.
        if (position == getItemCount() - 2 - getHeaderLayoutCount() - getFooterLayoutCount()) {
            // last item
            line.setVisibility(View.GONE);
            lineLast.setVisibility(View.VISIBLE);
        } else {
            lineLast.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }


    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * render sort widget header, and progress bar
     */
    private void renderCommentHeader(BaseViewHolder helper, CommentRootBean commentMeta, int position) {
        Selector sortSelector = helper.getView(IdRes2.sort_selector);
        sortSelector.setVisibility(commentMeta.isSelectionShow() ? View.VISIBLE : View.GONE);
        if (!commentMeta.isSelectionShow()) {
            return;
        }
        if (commentMeta.getCommentCount() > 0) {
            helper.setText(IdRes2.comment_count,
                    ResourceUtils.getString(StringRes2.comment_count_prefix) + ContextUtils.formatCommentCount(commentMeta.getCommentCount(), context));
        }
        progressBar = helper.getView(IdRes2.progress_bar);
        // set the text and click listener
        commentMeta.setArgs(newestFirst ? 0 : 1);
        sortSelector.bindChildClicks();
        sortSelector.setSelectItemNoAction(newestFirst ? 1 : 0);
        sortSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Each tap flips the order whichever item was tapped; for example args 0 becomes 1
                // and newestFirst becomes false. The host is then notified through the item child
                // click listener with the selector as the view, which getClickType reports as
                // CLICK_TYPE_SORT.
                commentMeta.setArgs(commentMeta.getArgs() == 0 ? 1 : 0);
                setNewestFirst(commentMeta.getArgs() == 0);

                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(NewsVideoDetailQuickAdapter.this, sortSelector, position);
                }
            }
        });
    }

    /**
     * render default hot and latest tab
     */
    private void renderSortTabs(BaseViewHolder helper, RootBean segMeta, int position) {
        TextView hot = helper.getView(IdRes2.hot_tab);
        TextView latest = helper.getView(IdRes2.latest_tab);
        // args 0 shows only the latest tab, 1 shows only the hot tab, and any other value hides
        // both.
        if (segMeta.getArgs() == 0) {
            hot.setVisibility(View.GONE);
            latest.setVisibility(View.VISIBLE);
        } else if (segMeta.getArgs() == 1) {
            hot.setVisibility(View.VISIBLE);
            latest.setVisibility(View.GONE);
        } else {
            hot.setVisibility(View.GONE);
            latest.setVisibility(View.GONE);
        }

    }

    /**
     * render an article item
     */
    private void renderArticle(BaseViewHolder helper, ArticleBean articleBean, int position) {
        TextView articleTitleView = helper.getView(IdRes2.article_title);
        articleTitleView.setText(articleBean.getTitle());
        ImageView articleImgView = helper.getView(IdRes2.article_image);
        ImageLoader.loadThumbnail(mContext, articleBean.getImgUrl(), articleImgView);
        View articleVideoPlayImg = helper.getView(IdRes2.article_play_icon);
        // The play icon shows for any mediaType above zero.
        articleVideoPlayImg.setVisibility(articleBean.getMediaType() > 0 ? View.VISIBLE : View.GONE);
        View divider = helper.getView(IdRes2.article_divider);

        // Hides the divider only at position hideFirstCount - 1. For example, with 3 articles the
        // row at position 2 has none. A count of zero shows every divider.
        if (hideFirstCount > 0) {
            if (position == hideFirstCount - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        } else {
            divider.setVisibility(View.VISIBLE);
        }

    }

    private void renderPlaceholder(BaseViewHolder helper, ArticleBean articleBean, int position) {
        // do nothing
    }

    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a clicked child view id to a CLICK_TYPE constant, with avatar and nick name both
     * meaning user info. Any other id returns 0, which no CLICK_TYPE constant uses.
     */
    public int getClickType(View v) {
        int viewId = v.getId();
        if (viewId == IdRes2.avatar || viewId == IdRes2.nick_name) {
            return CLICK_TYPE_USER_INFO;
        } else if (viewId == IdRes2.sub_comment_layout) {
            return CLICK_TYPE_COMMENT_SUB;
        } else if (viewId == IdRes2.like_icon) {
            return CLICK_TYPE_LIKE_COMMENT;
        } else if (viewId == IdRes2.sort_selector) {
            return CLICK_TYPE_SORT;
        } else if (viewId == IdRes2.attention_btn) {
            return CLICK_TYPE_ATTENTION;
        }
        return 0;
    }

    public boolean isNewestFirst() {
        return newestFirst;
    }

    /**
     * Only stores the flag; the header selector reflects it on its next bind.
     */
    public void setNewestFirst(boolean newestFirst) {
        this.newestFirst = newestFirst;
    }

    /**
     * update comment view, specially for the sub comments number
     */
    public void updateSonNum(int position, int subCount) {
        // position is a data position. It updates the model first, then adds the header count to
        // find the bound row.
        ListItem dataItem = getItem(position);
        if (dataItem != null && dataItem instanceof CommitBean) {
            ((CommitBean) dataItem).setSonNum(subCount);
        }
        View parent = getViewByPosition(position + getHeaderLayoutCount(), IdRes2.sub_comment_layout);
        // If the row is not bound, no view is found and only the model changes. A count of zero
        // hides the reply layout.
        if (parent != null) {
            boolean show = subCount > 0;
            if (show) {
                TextView subNumView = parent.findViewById(IdRes2.sub_comment_count);
                String subNumText = "共" + ContextUtils.formatReplyCount(subCount, context) + ResourceUtils.getString(StringRes2.sub_comment_suffix);
                subNumView.setText(subNumText);
            }
            parent.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Applies a like to one comment without rebinding the row. Only liking is handled: with
     * isLiked false, or an item already liked, nothing changes, so repeated calls add at most one.
     * For example, a count of 4 becomes 5 and the icon and text switch to the liked state.
     */
    public void updateLikeState(int position, boolean isLiked) {
        try {
            ListItem dataItem = getItem(position);
            if (dataItem != null && dataItem instanceof CommitBean && isLiked) {
                if (((CommitBean) dataItem).isLike()) {
                    return;
                }
                ((CommitBean) dataItem).setLike(isLiked);
                int likeCount = ((CommitBean) dataItem).getLikeCount();
                ((CommitBean) dataItem).setLikeCount(likeCount + 1);

                // Positions are offset by the header count. Any exception raised from here on, for
                // instance when the row has no bound views, is caught and printed, and by then the
                // like flag and count have already been changed.
                ImageView likeIcon = (ImageView) getViewByPosition(getHeaderLayoutCount() + position, IdRes2.like_icon);
                TextView likeCountView = (TextView) getViewByPosition(position + getHeaderLayoutCount(), IdRes2.like_count);

                likeIcon.setImageResource(isLiked ? DrawableRes2.icon_priase_info_v1 : DrawableRes2.icon_praise_default);
                if (likeCountView != null) {
                    likeCount = ((CommitBean) dataItem).getLikeCount();
                    if (likeCount > 0) {
                        likeCountView.setText(ContextUtils.formatLikeCount(likeCount, context));
                    } else {
                        likeCountView.setText("");
                    }
                    likeCountView.setSelected(isLiked);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * update like view
     */
    public void refreshLikeView(CommitBean item, BaseViewHolder helper) {
        ImageView likeIcon = helper.getView(IdRes2.like_icon);
        if (likeIcon != null) {
            likeIcon.setImageResource(item.isLike() ? DrawableRes2.icon_priase_info_v1 : DrawableRes2.icon_praise_default);
            if (item.isLike()) {
                LoginHelper.playLikeAnimation(likeIcon.getContext(), likeIcon);
            }
        }
        TextView likeCountView = helper.getView(IdRes2.like_count);
        if (likeCountView != null) {
            int likeCount = item.getLikeCount();
            if (likeCount > 0) {
                likeCountView.setText(ContextUtils.formatLikeCount(likeCount, context));
            } else {
                likeCountView.setText("");
            }
            likeCountView.setSelected(item.isLike());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item, int position) {

        int type = item.getItemType();
        if (type == TYPE_TOP) {
            renderArticle(helper, (ArticleBean) item, position);
        } else if (type == TYPE_MAIN) {
            renderComment(helper, (CommitBean) item, position);
        } else if (type == TYPE_SEC) {
            renderPlaceholder(helper, (ArticleBean) item, position);
        } else if (type == TYPE_ROOT_COMMENT) {
            renderCommentHeader(helper, (CommentRootBean) item, position);
        } else if (type == TYPE_COMMENT_SELECTION) {
            renderSortTabs(helper, (RootBean) item, position);
        }


        isSelectMode();
        ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams()).bottomMargin = 0;

    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }



    /**
     * Collects the non-empty image URLs in slot order; for example, slot 1 empty with slots 2 and
     * 3 set gives a two-element list. It returns an empty list rather than null.
     */
    public List<String> getImageUrls(CommitBean commitBean) {
        List<String> images = new ArrayList<>();
        String commentImg1 = commitBean.getImgUrl1();
        if (!TextUtils.isEmpty(commentImg1)) {
            images.add(commentImg1);
        }
        String commentImg2 = commitBean.getImgUrl2();
        if (!TextUtils.isEmpty(commentImg2)) {
            images.add(commentImg2);
        }
        String commentImg3 = commitBean.getImgUrl3();
        if (!TextUtils.isEmpty(commentImg3)) {
            images.add(commentImg3);
        }
        return images;
    }

    public int getContentType(CommitBean commitBean) {
        // A video URL takes precedence, so a comment with both a video and images is
        // CONTENT_TYPE_VIDEO.
        if (!TextUtils.isEmpty(commitBean.getVideoUrl())) {
            return CONTENT_TYPE_VIDEO;
        }
        if (hasImages(commitBean)) {
            return CONTENT_TYPE_IMAGE;
        }
        return CONTENT_TYPE_NORMAL;
    }

    /**
     * Uses INVISIBLE, so the bar keeps its space in the header layout.
     */
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isProgressShowing() {
        return progressBar != null && progressBar.getVisibility() == View.VISIBLE;
    }

    public void setOnTagClickListener(FlowTagLayout.OnTagClickListener onTagClickListener) {
        tagClickListener = onTagClickListener;
    }

    public void setOnShareOrLikeClickListener(ShareOrLikeClickListener shareOrLikeListener) {
        this.shareOrLikeListener = shareOrLikeListener;
    }

    public void setOnElementClickListener(ElementClickListener clickListener) {
        elementClickListener = clickListener;
    }
}
