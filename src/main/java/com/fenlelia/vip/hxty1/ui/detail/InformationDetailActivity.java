/*
 * Runs a news detail page: a video player on top, then one RecyclerView whose adapter holds an
 * HTML body header, related articles and a paged comment list, with a bottom bar for like,
 * collect, share and reply. onPostPresenterInit reads the intent extras and gets the view model.
 * findViews builds the views and the empty adapter. initData wires the listeners and observes the
 * view model's LiveData. initViewModel shows a skeleton loader and requests the article; when it
 * arrives, bindArticle fills the page and calls viewModel.refresh, whose comments return through
 * refreshLiveData, while later pages return through loadMoreLiveData. The comment rows share state
 * kept in footerAdded, hasLoadingFooter, localComments and removedCommentIds, and initData depends
 * on viewModel and commentAdapter already being set.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHelper;
import callback2.ResultCallback;
import adapter.ListItem;
import event.CommentCountEvent;
import app.common.TouchFeedback;
import app.state.AppGlobals;
import app.widget.ItemCallback;
import loading.LoadingBuilder;
import loading.LoadingDialog2;
import helper.LoginHelper;
import net.welrolor.ApiResponse2;
import net.welrolor.ApiResponse;
import app.community.popup.ReportAuthorPopup;
import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.livedata.LiveDataResult;
import router.Router;
import share.ShareParams;
import app.config3.SkinManager;
import app.suspension.SuspensionWindowManager;
import community.TextFormatUtils;
import toast.ToastUtils;
import app.util.ContextUtils;
import app.util.ImageLoader;
import app.util.NetworkUtils;
import video.VideoUrlProxy;
import app.webimage.ClickSource;
import app.webimage.ElementClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsGestureView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.base.user.bean.AttentionResult;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.JsonUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.sharesdk.TopicDetailShareDialog;
import com.fenlelia.vip.common.sharesdk.ShareLauncher;
import com.fenlelia.vip.common.webview.HtmlWebView;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.bubbleview.BubbleLayout;
import com.fenlelia.vip.common.widget.bubbleview.BubbleTextView;
import com.fenlelia.vip.common.widget.bubbleview.BubblePopupWindow;
import com.fenlelia.vip.common.widget.bubbleview.AnchorPosition;
import com.fenlelia.vip.common.widget.dialog.ConfirmCancleDialog;
import com.fenlelia.vip.hxty1.data.ArticleBean;
import com.fenlelia.vip.hxty1.data.ArticleDetailBean;
import com.fenlelia.vip.hxty1.data.CommentRootBean;
import com.fenlelia.vip.hxty1.data.CommitBean;
import com.fenlelia.vip.hxty1.data.RootBean;
import com.fenlelia.vip.hxty1.ui.home.bean.CollectBottomBean;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableDetailBean;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoDetailUserFollowBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishCommentResBean;
import com.fenlelia.vip.hxty1.ui.home.view.ReplyActivity;
import com.fenlelia.vip.hxty1.ui.home.widget.InfoDetailUserFollowView;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;
import com.fenlelia.vip.hxty1.ui.personal.view.PersonalHomeActivity;
import com.fenlelia.vip.hxty1.widget.FlowTagLayout;
import com.fenlelia.vip.hxty1.widget.MyLinearLayoutManager;
import com.fenlelia.vip.hxty1.widget.NewsDetailBottomLayout;
import com.fenlelia.vip.hxty1.widget.TipOffDialog;
import com.fenlelia.vip.hxty1.widget.TagAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/INFORMATION/InformationDetailActivity")
public class InformationDetailActivity extends BaseRefreshActivity implements ElementClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener, RecyclerView.OnItemTouchListener {

    /**
     * Shared by all instances: installFactoryIfNeeded raises it once per created page, and the
     * close event on key_close_news_video lowers it only when it exits a page.
     */
    public static int openCount = 0;
    private RecyclerView recyclerView;
    private LoadingDialog2 loadingDialog2;
    /**
     * Set once a CommentRootBean row has been put into the adapter, so that each code path adds
     * that row at most one time.
     */
    private boolean footerAdded = false;
    private TipOffDialog tipOffDialog;
    private ReportAuthorPopup replyPopupHelper;
    private InfoDetailUserFollowView followView;
    private ArticleBean article;
    private NewsVideoDetailVM viewModel;
    NewsVideoController videoController;
    private DKVideoView videoView = null;
    private String newsId = null;
    /**
     * Holds the related articles appended by bindArticle; onActivityResult compares the adapter
     * size with this list to tell whether any rows exist beyond them.
     */
    private List<ListItem> displayedItems = new ArrayList<>();
    /**
     * Stays null until bindArticle builds it, so the share button does nothing before the article
     * has loaded.
     */
    private ShareParams shareParam = null;
    /**
     * 本地新发表评论的ID，加载更多评论时用于去重
     */
    private List<Integer> removedCommentIds = new ArrayList<>();
    /**
     * True when IS_REVIEW holds any value other than "2"; findViews then disables the bottom bar
     * and onViewClick ignores every click.
     */
    private boolean isReview = false;
    private String reviewType = "2";
    /**
     * Playback offset passed in as VIDEO_CUR_POS; it is applied when playback starts and is
     * returned by exitPage if the player never moved.
     */
    private long videoPosition = 0;
    /**
     * Time of the last accepted sort toggle, used for the 500 ms debounce in onItemChildClick.
     */
    private long lastClickTime;
    /**
     * True while the last element of the adapter data is the RootBean row that each comment update
     * appends, so the next update removes it first and never leaves two such rows.
     */
    private boolean hasLoadingFooter = false;

    /**
     * Shows the loader, then asks the view model to follow or unfollow. Both callbacks dismiss the
     * loader. On success the shared bean's follow flag changes before followView redraws the
     * toggle, so the view reads the new state.
     */
    private void requestFollow(final int userId, final boolean isFollow, final View toggleView, final InfoDetailUserFollowBean userInfo) {
        showLoading();
        viewModel.setAttention(userId, isFollow, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult attenationResult) {
                dismissLoading();
                userInfo.setHasFollow(isFollow);
                followView.showFollowEffect(toggleView, userInfo);
            }

            @Override
            public void onFailed(int nVal, String strVal) {
                dismissLoading();
                // isFollow false means an unfollow was attempted, so the unfollow message is
                // chosen; for example, a failed follow with isFollow true shows follow_failed.
                ToastUtils.show(!isFollow ? getResources().getString(StringRes2.unfollow_failed) : getResources().getString(StringRes2.follow_failed));
            }
        });
    }

    /**
     * Builds a fresh CollectBottomBean and a listener that closes over it, so every later tap
     * reads and then changes the same bean through requestCollect.
     */
    private void updateCollectState(final boolean isCollected) {
        final CollectBottomBean bottomBean = new CollectBottomBean();
        bottomBean.setCollect(isCollected);
        bottomLayout.setCollectInfo(bottomBean);
        bottomLayout.setOnCollectClickListener(new NewsDetailBottomLayout.OnCollectClickListener() {
            @Override
            public void onCollectClick(View toggleView) {
                // Guests are sent to the login page and no request is sent.
                if (!LoginHelper.isLoggedIn()) {
                    gotoLogin();
                    return;
                }
                String newsId;
                boolean isCollect;
                // Both branches use the same news id, and only the requested state is flipped: a
                // collected bean sends isCollect false, an uncollected one sends true.
                if (bottomBean.isCollect()) {
                    newsId = InformationDetailActivity.this.newsId;
                    isCollect = false;
                } else {
                    newsId = InformationDetailActivity.this.newsId;
                    isCollect = true;
                }
                requestCollect(newsId, isCollect, toggleView, bottomBean);
            }
        });
    }

    /**
     * Packs the author fields into the bean that followView displays. The same bean is captured by
     * the click lambda, so requestFollow updates the object that the view already holds.
     */
    private void bindAuthor(int authorId, final String authorName,
                            final String time,
                            final String avatarUrl,
                            final boolean isFollow) {
        final InfoDetailUserFollowBean userFollowBean = new InfoDetailUserFollowBean();
        userFollowBean.setUserHeadImg(avatarUrl);
        userFollowBean.setTime(time);
        userFollowBean.setUserName(authorName);
        userFollowBean.setUserId(String.valueOf(authorId));
        userFollowBean.setHasFollow(isFollow);
        // The author row's status comes from the IS_REVIEW extra, defaulting to "2".
        userFollowBean.setStatus(reviewType);
        followView.setUserInfo(userFollowBean);
        followView.setOnFollowClickListener((view) -> onFollowClick(userFollowBean, authorName, authorId, view));
    }

    private NewsVideoDetailQuickAdapter commentAdapter;
    private TextView authorNameView;
    private TextView publishDateView;
    private View relatedContainer;
    private TextView titleView;
    private TextView headerHintView;
    private View likeButton;
    private ImageView likeIcon;
    private TextView likeCountView;
    private HtmlWebView htmlWebView;
    private FlowTagLayout tagLayout;
    private TagAdapter tagAdapter;
    private NewsDetailBottomLayout bottomLayout;

    /**
     * The header is inflated against recyclerView without being attached, which gives it the
     * list's layout params, and is then set as the adapter header. Because of this, the adapter's
     * layout positions are offset by getHeaderLayoutCount, which updateLikeState adds back.
     */
    private void initHeaderView(RecyclerView recyclerView) {
        View headerView = LayoutInflater.from(this).inflate(LayoutRes2.layout_news_video_detail_header,
                recyclerView, false);
        htmlWebView = headerView.findViewById(IdRes2.html_web_view);
        htmlWebView.setOnElementClick(this);
        commentAdapter.setHeaderView(headerView);
        authorNameView = headerView.findViewById(IdRes2.tv_author_name);
        publishDateView = headerView.findViewById(IdRes2.tv_publish_date);
        headerHintView = headerView.findViewById(IdRes2.tv_header_hint);
        headerHintView.setText(StringRes2.detail_header_hint);
        relatedContainer = headerView.findViewById(IdRes2.layout_related);
        tagLayout = headerView.findViewById(IdRes2.flow_tag_layout);
        // Tags start hidden; bindArticle shows the layout only when the article has labels or
        // keywords.
        tagLayout.setTagCheckedMode(0);
        tagAdapter = new TagAdapter<>(this);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setVisibility(View.GONE);
        // titleView and followView are looked up in the activity layout, not in the header.
        titleView = findViewById(IdRes2.tv_title);
        followView = findViewById(IdRes2.user_follow_view);
    }

    private BubblePopupWindow bubblePopup;
    private BubbleTextView bubbleText;
    /**
     * Updated by onInterceptTouchEvent on every touch of the list, so a long press can place the
     * bubble at the last touch point.
     */
    private int touchX, touchY;

    /**
     * The popup is created lazily on the first long press and reused afterwards. Each call only
     * changes the tag on bubbleText to the comment id, which onBubbleClick reads back. The bubble
     * closes on a click, on an outside touch, or after 3000 ms, and it is shown relative to the
     * list using the negated touch coordinates.
     */
    private void showBubblePopup(View anchorView, int commitId) {
        if (null == bubblePopup) {
            View view = LayoutInflater.from(this)
                    .inflate(LayoutRes2.layout_comment_bubble, null);
            bubbleText = view.findViewById(IdRes2.bubble_text);
            bubblePopup = new BubblePopupWindow(view, (BubbleLayout) view);
            bubbleText.setOnClickListener((v) -> onBubbleClick(v));
            bubblePopup.setClickToDismiss(true);
            bubblePopup.setTouchDismissible(true);
            bubblePopup.setAutoDismissDelay(3000L);
        }
        bubbleText.setTag(commitId);
        bubblePopup.showBubbleAt(anchorView,
                new AnchorPosition(0, 1), -touchX, -touchY);

    }

    /**
     * Ends the comment list when loading stops. It removes the old trailing row, adds the
     * CommentRootBean with zero counts only if none exists yet, then appends RootBean(5, 0). It
     * also turns off writing comments and load more.
     */
    private void appendEndFooter() {
        if (null != commentAdapter.getData() && commentAdapter.getData().size() > 0
                && hasLoadingFooter) {
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        }
        if (!footerAdded) {
            commentAdapter.addData(new CommentRootBean(6, 0, 0, false));
            footerAdded = true;
        }
        commentAdapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasLoadingFooter = true;
        commentAdapter.hideProgress();
        setLoadMoreEnabled(false);
    }

    /**
     * Same trailing-row swap as appendEndFooter, without the CommentRootBean. It also turns
     * pull-to-refresh back on so the user can retry, and shows a toast.
     */
    private void showLoadFailFooter() {
        if (null != commentAdapter.getData() && commentAdapter.getData().size() > 0
                && hasLoadingFooter) {
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        }
        commentAdapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasLoadingFooter = true;
        commentAdapter.hideProgress();
        setRefreshEnabled(true);
        ToastUtils.show("拉取~失败");
    }

    /**
     * Appends a later page of comments. Comments the user posted locally are already shown, so
     * their ids in removedCommentIds are filtered out. The loop runs backwards so that removing by
     * index does not skip the next element: ids [10, 11, 12] with removed [11] check i=2 (keep),
     * i=1 (remove), i=0 (keep), leaving [10, 12].
     */
    private void onMoreCommentsLoaded(LiveDataResult<List<CommitBean>> dataResult) {
        List<CommitBean> commitBeanList = dataResult.getData();
        for (int i = commitBeanList.size() - 1; i >= 0; i--) {
            if (removedCommentIds.contains(commitBeanList.get(i).getId())) {
                commitBeanList.remove(i);
            }
        }
        // The old trailing row must leave before the new comments go in, or it would sit between
        // two pages.
        if (null != commentAdapter.getData() && commentAdapter.getData().size() > 0
                && hasLoadingFooter) {
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        }
        // These comments are recorded so that the next refresh can remove them with removeAll.
        localComments.addAll(commitBeanList);
        commentAdapter.addData(commitBeanList);
        // The trailing row goes back in after the new comments, keeping it the last element that
        // hasLoadingFooter describes.
        commentAdapter.addData(new RootBean(5, 1));
        bottomLayout.setWriteComment(true);
        hasLoadingFooter = true;
    }

    /**
     * 当前列表中的评论，刷新时先整体移除
     */
    private List<CommitBean> localComments = new ArrayList<>();

    /**
     * Replaces the comment section with the first page. The old trailing row and all current
     * comments are removed, while related articles and the CommentRootBean stay. The
     * CommentRootBean is added here only if missing and takes the article's comment count, so
     * article must already be set, as it is when bindArticle started the refresh. The data list is
     * edited directly instead of through addData.
     */
    private void onCommentsRefreshed(LiveDataResult<List<CommitBean>> dataResult) {
        List<CommitBean> commentList = dataResult.getData();
        List<ListItem> srcDataList = commentAdapter.getData();
        if (srcDataList.size() > 0
                && hasLoadingFooter) {
            srcDataList.remove(srcDataList.size() - 1);
        }
        if (!localComments.isEmpty()) {
            // removeAll drops every row equal to an entry of localComments, which covers both the
            // previous page and locally posted comments.
            srcDataList.removeAll(localComments);
        }
        if (!footerAdded) {
            srcDataList.add(new CommentRootBean(6, 0, article.getCommentCount()));
            footerAdded = true;
        }
        srcDataList.addAll(commentList);

        // The second RootBean argument is 0 when the page came back empty and 1 otherwise.
        srcDataList.add(new RootBean(5, commentList.isEmpty() ? 0 : 1));
        bottomLayout.setWriteComment(true);
        hasLoadingFooter = true;
        // Rows were removed and added above, so the whole list is bound again.
        commentAdapter.notifyDataSetChanged();
        // The new page becomes the set removed on the next refresh. removedCommentIds is cleared
        // so that later pages are no longer filtered against comments posted before this refresh.
        localComments = commentList;
        removedCommentIds.clear();
    }

    /**
     * Set by openReplyPage; onActivityResult compares it with the returned comment's reply id to
     * see whether the user replied to an existing comment.
     */
    private int replyId = 0;
    /**
     * A logged-in reader who is not the author, and who has a news id, gets the detail share
     * dialog with a report choice; anyone else gets the plain share sheet.
     */
    private void share() {
        if (LoginHelper.isLoggedIn() && !isAuthor()) {
            if (!TextUtils.isEmpty(newsId)) {
                ShareLauncher.showDetailShare(this, shareParam, false,
                        false, new TopicDetailShareDialog.OnShareTypeListener() {
                            @Override
                            public void onShareType(int shareType) {
                                if (shareType == 7) {
                                    // If the report reasons have not arrived yet, a toast is shown
                                    // and they are requested again. showReportReasons fills the
                                    // dialog later, so the user has to choose the report option
                                    // again.
                                    List<ReportAuthorReason> reasons = tipOffDialog.getReasons();
                                    if (reasons != null && reasons.size() > 0) {
                                        tipOffDialog.show();
                                    } else {
                                        showLongToast(ResourceUtils.getString(StringRes2.report_reason_loading));
                                        viewModel.loadReportReasons();
                                    }
                                }
                            }
                        }, false);
            } else {
                showLongToast(ResourceUtils.getString(StringRes2.share_news_id_empty));
            }
            return;
        }
        ShareLauncher.showShare(this, shareParam);
    }

    /**
     * Called for taps inside the HTML body. Node type 2 with a non-empty data source opens the
     * image preview at index, with share data when shareParam exists. Node type 1 opens
     * elementClick in WebActivity. Any other node type does nothing.
     */
    @Override
    public void onElementClick(String elementClick, int nodeType, int index, List<String> dataSource) {
        if (nodeType == 2) {
            if (!ContextUtils.isEmpty(dataSource)) {
                if (null != shareParam) {
                    String title = shareParam.getTitle();
                    String targetUrl = shareParam.getTargetUrl();
                    String text = shareParam.getContent();
                    shareParam.getImageUrl();
                    LoginHelper.openImagePreviewWithShare(this, dataSource, index, title,
                            targetUrl,
                            text,
                            shareParam.getTargetUrl(),
                            article.getId(),
                            "1");
                } else {
                    LoginHelper.openImagePreview(this, dataSource, index);
                }
            }
        } else if (nodeType == 1) {
            WebActivity.startWebWithBack(this, elementClick, "",
                    true, true, 0);
        }
    }

    /**
     * Opens login with request code 3000.
     */
    private void gotoLogin() {
        Router.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(this, 3000);
    }

    private void setRelatedVisible(final boolean isVisible) {
        // GONE removes the related-articles block from the header layout entirely instead of
        // leaving an empty gap.
        relatedContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 打开评论页
     */
    private void openReplyPage(final int replyId) {
        // Starts ReplyActivity for a result with request code 1001, which onActivityResult checks.
        // A replyId of 0, as sent by the bottom input bar, means a new top-level comment; a
        // positive id means a reply to that comment.
        Intent intent = new Intent(this, ReplyActivity.class);
        intent.putExtra("news_id", viewModel.getArticleId());
        this.replyId = replyId;
        intent.putExtra("reply_id", String.valueOf(replyId));
        intent.putExtra("RESOURCE_TYPE", "1");
        intent.putExtra("type", 1);
        startActivityForResult(intent, 1001);
    }

    /**
     * 检测当前登录用户是否为资讯详情作者
     */
    private boolean isAuthor() {
        // Returns false until the article has loaded.
        return article != null && article.getUserId() == UserSession.getUserId();
    }

    /**
     * Retrying reruns initViewModel, which shows the skeleton again and re-requests the article.
     */
    private void onPageErrorRetry(View view) {
        initViewModel();
    }

    /**
     * Handles the first comment page. On success the list is rebuilt and load more is allowed. On
     * failure, a code of Integer.MIN_VALUE or an available network ends the list, while a missing
     * network shows the retry row. Load more and the adapter's select mode both follow
     * hasMoreData, so each failure path turns load more off.
     */
    private void onCommentRefreshResult(LiveDataResult liveDataResult) {
        finishLoadMore();
        commentAdapter.hideProgress();
        boolean hasMoreData = false;
        if (liveDataResult.isSuccess()) {
            onCommentsRefreshed(liveDataResult);
            hasMoreData = true;
        } else {
            if (liveDataResult.getCode() == Integer.MIN_VALUE || NetworkUtils.isNetworkAvailable(AppGlobals.getContext())) {
                appendEndFooter();
            } else {
                showLoadFailFooter();
            }
        }
        setLoadMoreEnabled(hasMoreData);
        commentAdapter.setSelectMode(hasMoreData);
    }

    /**
     * Handles later comment pages. A failure with code Integer.MAX_VALUE only turns load more off
     * and leaves the current trailing row in place; any other failure swaps in the retry row.
     */
    private void onCommentListResult(LiveDataResult liveDataResult) {
        finishRefresh();
        boolean hasMoreData = false;
        if (liveDataResult.isSuccess()) {
            onMoreCommentsLoaded(liveDataResult);
            hasMoreData = true;
        } else {
            if (liveDataResult.getCode() == Integer.MAX_VALUE) {
                setLoadMoreEnabled(false);
            } else {
                showLoadFailFooter();
            }
        }
        commentAdapter.setSelectMode(hasMoreData);
    }

    /**
     * The dialog closes whichever button was pressed, and an unfollow request is sent only on
     * confirm.
     */
    private void onUnfollowConfirmed(int authorId, View toggleView,
                                     InfoDetailUserFollowBean userFollowBean,
                                     Dialog dialog, boolean isConfirmed) {
        dialog.dismiss();
        if (isConfirmed) {
            requestFollow(authorId, false, toggleView, userFollowBean);
        }
    }

    /**
     * Guests go to login. Following happens at once, while unfollowing first asks for confirmation
     * in a dialog titled with the quoted author name that an outside touch cannot dismiss.
     */
    private void onFollowClick(InfoDetailUserFollowBean userFollowBean,
                               String authorName, int authorId, View follow) {
        if (!LoginHelper.isLoggedIn()) {
            gotoLogin();
            return;
        }
        if (userFollowBean.isHasFollow()) {
            Dialog dialog = new ConfirmCancleDialog(this,
                    TextFormatUtils.quote(authorName),
                    getResources().getString(StringRes2.unfollow_confirm), (innerDialog, isConfirmed)
                    -> onUnfollowConfirmed(authorId, follow, userFollowBean, innerDialog, isConfirmed));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
        } else {
            requestFollow(authorId, true, follow, userFollowBean);
        }
    }

    private void onBubbleClick(View bubbleView) {
        bubbleView.setEnabled(false);
        // The tag was set by showBubblePopup to the comment id as an Integer, which the cast
        // relies on.
        openReplyPage((Integer) bubbleView.getTag());
        bubbleView.setEnabled(true);
    }

    /**
     * Even a successful call changes the collect state only when the response code is 200. Any
     * other code leaves the icon as it was and shows the server message, or a fallback text if
     * that message is empty.
     */
    private void requestCollect(final String newsId, final boolean isCollect,
                                final View toggleView,
                                final CollectBottomBean bottomBean) {
        showLoading();
        viewModel.setFavorite(newsId, isCollect, new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                dismissLoading();
                String tip = "";
                if (200 == apiResponse.getCode()) {
                    bottomBean.setCollect(isCollect);
                    bottomLayout.updateCollectIcon(toggleView, bottomBean);
                    tip = !isCollect ? getResources().getString(StringRes2.uncollect_success) : getResources().getString(StringRes2.collect_success);
                } else {
                    tip = apiResponse.getMessage();
                    if (TextUtils.isEmpty(tip)) {
                        tip = getResources().getString(StringRes2.collect_operation_failed);
                    }
                }
                ToastUtils.show(tip);
            }

            @Override
            public void onFailed(int nVal, String strVal) {
                dismissLoading();
                ToastUtils.show(!isCollect ? getResources().getString(StringRes2.uncollect_failed) : getResources().getString(StringRes2.collect_failed));
            }
        });
    }


    @Override
    protected void initData() {
        // The back and share icons go to the base click handling, which ends in onViewClick.
        findViewDirect(IdRes2.iv_back).setOnClickListener(this);
        findViewDirect(IdRes2.iv_share).setOnClickListener(this);
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener((view) -> onPageErrorRetry(view));
        }
        commentAdapter.setOnItemClickListener(this);
        commentAdapter.setOnElementClickListener(this);
        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setOnItemLongClickListener(this);
        recyclerView.addOnItemTouchListener(this);
        // Runs after the adapter exists, because initHeaderView attaches the header to
        // commentAdapter.
        initHeaderView(recyclerView);
        tipOffDialog = new TipOffDialog(activityContext);
        // Picking a report reason closes the dialog. A user without session info is sent to login;
        // otherwise a report of type 5 is sent for the current news id.
        tipOffDialog.setOnReasonClickListener(new ItemCallback<ReportAuthorReason>() {
            @Override
            public void onItem(ReportAuthorReason item, int position) {
                tipOffDialog.dismiss();
                if (null == UserSession.getUserInfo()) {
                    LoginHelper.toLogin(InformationDetailActivity.this);
                } else {
                    viewModel.submitReport(item, newsId, 5);
                }
            }
        });
        // Reasons are requested up front so the report dialog usually has them before the user
        // opens share.
        viewModel.loadReportReasons();
        likeButton.setOnClickListener(this);
        viewModel.articleDetail.observe(this, new LiveDataObserver<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean articleDetailBean) {
                // A response without a news object only hides the loader and leaves the page as it
                // is, with no toast.
                if (null == articleDetailBean || null == articleDetailBean.getNews()) {
                    onArticleError();
                    return;
                }
                bindArticle(articleDetailBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onArticleLoadFailed();
            }
        });
        // Both comment streams arrive here: the first page and sort changes through
        // refreshLiveData, and later pages through loadMoreLiveData.
        viewModel.refreshLiveData.observe(this, (dataResult) -> onCommentRefreshResult(dataResult));
        viewModel.loadMoreLiveData.observe(this, (dataResult) -> onCommentListResult(dataResult));
        viewModel.reportReasons.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> reportAuthorReasons) {
                showReportReasons(reportAuthorReasons);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Draws the page under a transparent status bar with light status icons.
     */
    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Updates a like in the UI after the request has been sent. commentType 0 means the article's
     * like button and 1 means a comment row; other values do nothing. A like adds one to the
     * count, and an unlike leaves the count unchanged.
     */
    public void updateLikeState(int commentType, int commentId,
                                int position, boolean isLike) {
        if (commentType == 0) {
            likeIcon.setImageResource(isLike ?
                    DrawableRes2.icon_priase_info_v1
                    : DrawableRes2.icon_priase_info_default);
            if (isLike) {
                LoginHelper.playLikeAnimation(this, likeIcon);
                // The new count is derived from the shown text: an empty text counts as 0, so the
                // first like displays formatCount(1); a text of "4" becomes 5.
                final String countValue = likeCountView.getText().toString();
                int likeCount = TextUtils.isEmpty(countValue) ? 0 : Integer.parseInt(countValue);
                int finalLikeCount = ++likeCount;
                likeCountView.setText(finalLikeCount > 0 ? ContextUtils.formatCount(finalLikeCount, this) : "");
                likeCountView.setSelected(isLike);
                likeButton.setTag(true);
                // Posts the article id on KEY_NEWS_LIKE so other observers of that event learn of
                // the like.
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(viewModel.getArticleId());
            } else {
                likeIcon.setTag(false);
            }
            return;
        }
        if (commentType == 1) {
            List<ListItem> commentList = commentAdapter.getData();
            if (!ContextUtils.isEmpty(commentList)) {
                // A stale position past the end of the list is ignored.
                if (position >= commentList.size()) {
                    return;
                }
                // Fast path: when the item at position is the comment with commentId, only that
                // row is touched.
                ListItem item = commentAdapter.getItem(position);
                if (null != item && item instanceof CommitBean) {
                    CommitBean commitBean = (CommitBean) item;
                    if (commitBean.getId() == commentId) {
                        // Layout positions include the header, so the header count is added to the
                        // data position. A row that is not on screen has no holder and is redrawn
                        // through the adapter instead.
                        RecyclerView.ViewHolder holder = recyclerView
                                .findViewHolderForLayoutPosition(commentAdapter
                                        .getHeaderLayoutCount() + position);
                        commitBean.setLike(isLike);
                        commitBean.setLikeCount(commitBean.getLikeCount() + (isLike ? 1 : 0));
                        if (holder != null) {
                            commentAdapter.refreshLikeView(commitBean, (BaseViewHolder) holder);
                        } else {
                            commentAdapter.notifyItemChanged(position);
                        }
                    }
                } else {
                    // Fallback when the item at position is not a CommitBean: every row is scanned
                    // and any comment with the matching id is updated, with index tracking its
                    // data position.
                    CommitBean commitBean = null;
                    int index = 0;
                    for (ListItem listItem : commentList) {
                        boolean canUpdateLikeState = false;
                        if (listItem instanceof CommitBean) {
                            commitBean = (CommitBean) listItem;
                            canUpdateLikeState = commitBean.getId() == commentId;
                        }
                        if (canUpdateLikeState) {
                            RecyclerView.ViewHolder holder = recyclerView
                                    .findViewHolderForLayoutPosition(commentAdapter.getHeaderLayoutCount()
                                            + index);
                            commitBean.setLike(isLike);
                            commitBean.setLikeCount(commitBean.getLikeCount() + (isLike ? 1 : 0));
                            if (holder != null) {
                                commentAdapter.refreshLikeView(commitBean, (BaseViewHolder) holder);
                            } else {
                                commentAdapter.notifyItemChanged(position);
                            }
                        }
                        ++index;
                    }
                }
            }
        }
    }

    /**
     * Fills the page once the article detail arrives. It binds the author, collect state, HTML
     * body, share data and bottom bar, then builds the video controller, starts the player, fills
     * the like and tag views, and appends related articles. It finishes with viewModel.refresh, so
     * comments are loaded only after the related rows are in the adapter and land after them.
     */
    public void bindArticle(ArticleDetailBean detailBean) {
        if (null != loadingDialog2) {
            loadingDialog2.hide();
        }
        hidePlaceholder();
        article = detailBean.getNews();
        ClickSource clickSource = detailBean.getHtmlParseData();
        if (null != article) {
            bindAuthor(article.getUserId(),
                    article.getNickName(),
                    article.getCreatedDate(),
                    article.getHeadImgUrl(),
                    article.isAttention());
            updateCollectState(article.isFavorites());
            // Marks the article bean with item type 2 for the adapter.
            article.setItemType(2);
            htmlWebView.setDocHtml(clickSource);
            int commentStatus = article.getCommentStatus();
            // The web share url is passed both as the target url and as the last url argument.
            shareParam = new ShareParams(article.getTitle(), article.getWebShareUrl(),
                    article.getPreview(), article.getImgUrl(), article.getWebShareUrl(), article.getId(), "1");
            bottomLayout.setNewsInfoWithReply(commentStatus, newsId, "", article.isFavorites(), "1");
            bottomLayout.setShareSdkParamBean(shareParam);
            bottomLayout.setOnShareClickListener(new NewsDetailBottomLayout.OnShareClickListener() {
                @Override
                public void onShareClick(View view) {
                    share();
                }
            });
            // A new controller is built on every call, and each part of the player overlay is
            // added to it as a component.
            videoController = new NewsVideoController(this);
            CompleteView completeView = new CompleteView(this);
            NewsErrorView errorView = new NewsErrorView(this);
            NewsPrepareView prepareView = new NewsPrepareView(this);
            prepareView.setClickStart();
            NewsTitleView newsTitleView = new NewsTitleView(this);
            newsTitleView.setPortratHintBack(true);
            newsTitleView.setTitle("");
            newsTitleView.setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitPage();
                }
            });
            NewsVodControlView vodControlView = new NewsVodControlView(this);
            videoController.addControlComponent(completeView);
            videoController.addControlComponent(errorView);
            videoController.addControlComponent(prepareView);
            videoController.addControlComponent(newsTitleView);
            videoController.addControlComponent(vodControlView);
            videoController.addControlComponent(new NewsGestureView(this));
            videoController.setAdaptCutout(true);
            videoController.setCanChangePosition(true);
            videoView.setVideoController(videoController);
            // Player state 11 hides the floating window, and any other state shows it again.
            videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {

                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                    // 11：全屏
                    if (11 == playerState) {
                        SuspensionWindowManager.getInstance().hideWindow(InformationDetailActivity.this);
                    } else {
                        SuspensionWindowManager.getInstance().show(InformationDetailActivity.this);
                    }
                }
            });
            videoView.setVisibility(View.VISIBLE);
            // Resumes from the VIDEO_CUR_POS offset, which is 0 when the extra is absent.
            videoView.skipPositionWhenPlay(videoPosition);
            if (!TextUtils.isEmpty(article.getImgUrl())) {
                ImageView placeholderView = videoController.findViewById(IdRes2.iv_video_cover);
                ImageLoader.load(this, article.getImgUrl(), placeholderView);
                ImageView view = videoView.getVideoBgView();
                if (null != view) {
                    ImageLoader.loadBackground(this, article.getImgUrl(), view);
                }
            }
            // The play url goes through VideoUrlProxy before the player gets it. Playback starts
            // on its own only on Wi-Fi; otherwise it waits for a tap.
            if (!TextUtils.isEmpty(article.getPlayUrl())) {
                String playUrl = VideoUrlProxy.get(activityContext).getProxyUrl(article.getPlayUrl());
                videoView.setUrl(playUrl);
                if (NetworkUtils.isWifi()) {
                    videoView.start();
                }
                vodControlView.setMute(false);
            }
            authorNameView.setText(article.getNickName());
            publishDateView.setText(article.getCreatedDate());
            titleView.setText(article.getTitle());
            likeCountView.setText(article.getLikeCount() > 0 ?
                    ContextUtils.formatCount(article.getLikeCount(), this) : "");
            likeCountView.setSelected(article.isLike());
            likeIcon.setImageResource(article.isLike()
                    ? DrawableRes2.icon_priase_info_v1 :
                    DrawableRes2.icon_priase_info_default);
            // The like button stops being clickable once the article is liked. Its tag stores the
            // liked state that onViewClick reads before sending a like.
            likeButton.setClickable(!article.isLike());
            likeButton.setTag(article.isLike());
            // Labels are preferred over keywords. Keywords come from splitting the comma-separated
            // keyword text, for example "a,b" gives two tags. With neither, the tag row is hidden.
            List keywords = ContextUtils.toList(ContextUtils.split(article.getKeywords(), ","));
            List<IndexLableDetailBean> tags = article.getLabels();
            if (tags != null && tags.size() != 0) {
                tagLayout.setVisibility(View.VISIBLE);
                tagAdapter.setItems(tags);
            } else if (keywords != null && keywords.size() != 0) {
                tagLayout.setVisibility(View.VISIBLE);
                tagAdapter.setItems(keywords);
            } else {
                tagLayout.setVisibility(View.GONE);
            }
        }

        List<ListItem> relatedList = new ArrayList<>();
        List<ArticleBean> itemList = detailBean.getCurrentNews();
        if (!ContextUtils.isEmpty(itemList)) {
            setRelatedVisible(true);
            findViewDirect(IdRes2.recycler_view).setVisibility(View.VISIBLE);
            relatedList.addAll(itemList);
            // The adapter is told how many related items lead the list.
            commentAdapter.setHideFirstCount(itemList.size());
        } else {
            setRelatedVisible(false);
        }
        displayedItems.addAll(relatedList);
        commentAdapter.addData(relatedList);
        commentAdapter.notifyDataSetChanged();
        viewModel.refresh();
    }

    /**
     * Only hides the skeleton loader, leaving the page without content.
     */
    public void onArticleError() {
        if (null != loadingDialog2) {
            loadingDialog2.hide();
        }
    }

    public void onArticleLoadFailed() {
        if (null != loadingDialog2) {
            loadingDialog2.hide();
        }
        ToastUtils.show(ResourceUtils.getString(StringRes2.news_load_failed));
    }

    @Override
    protected void onPreInit() {
        LifecycleAutoManager.register(this);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_news_video_detail;
    }


    /**
     * The next page is delivered through loadMoreLiveData to onCommentListResult.
     */
    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        viewModel.loadMore();
    }

    /**
     * Shows a shimmer skeleton whose background follows night mode, then requests the article. A
     * PRELOAD_ID above 0 loads by that id; the default of -1 falls back to the article id set in
     * onPostPresenterInit. It also runs on every error retry, which builds a new report popup each
     * time.
     */
    @Override
    protected void initViewModel() {
        final int bgRes = !SkinManager.getInstance().isNightMode() ?
                ColorIds.white : ColorIds.color_303340;
        loadingDialog2 = LoadingBuilder.bind(findViewDirect(IdRes2.layout_loading))
                .load(LayoutRes2.layout_news_detail_skeleton)
                .duration(1000)
                .shimmer(true)
                .color(bgRes)
                .angle(0).show();
        int preloadId = getIntent().getIntExtra("PRELOAD_ID", -1);
        if (preloadId > 0) {
            viewModel.loadArticleDetail(preloadId);
        } else {
            viewModel.fetchArticleDetail();
        }
        replyPopupHelper = new ReportAuthorPopup(this, this, 3);
    }

    /**
     * Reads the intent extras before the views are set up. An empty IS_REVIEW becomes "2", and any
     * other value turns on review mode: "1", for example, gives isReview true. A missing NEWS_ID
     * shows a toast and closes the page at once.
     */
    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        viewModel = getViewModel(NewsVideoDetailVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            newsId = intent.getStringExtra("NEWS_ID");
            reviewType = intent.getStringExtra("IS_REVIEW");
            if (TextUtils.isEmpty(reviewType)) {
                reviewType = "2";
            }
            isReview = !("2".equals(reviewType));
            if (intent.hasExtra("VIDEO_CUR_POS")) {
                videoPosition = intent.getLongExtra("VIDEO_CUR_POS", 0);
            }
            viewModel.setArticleId(newsId);
        }
        if (TextUtils.isEmpty(newsId)) {
            ToastUtils.showRes(StringRes2.news_not_found);
            exitPage();
        }
    }

    /**
     * Routes taps on child views by the click type the adapter reports for the view. Cases 3 and 6
     * cast the item to CommitBean without checking its type.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter,
                  View view, int position) {
        NewsVideoDetailQuickAdapter quickAdapter = (NewsVideoDetailQuickAdapter) baseQuickAdapter;
        int childId = quickAdapter.getClickType(view);
        ListItem item = quickAdapter.getItem(position);
        if (null == item) {
            return;
        }
        switch (childId) {
            case 3: {
                // Liking a comment needs a session. An already liked comment is skipped; otherwise
                // the vote is sent and the row is updated at once without waiting for the reply.
                if (null == UserSession.getUserInfo()) {
                    Router.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(this);
                    return;
                }
                CommitBean commitBean = (CommitBean) item;
                if (commitBean.isLike()) {
                    break;
                }
                viewModel.voteOnItem(commitBean.getId());
                updateLikeState(1, commitBean.getId(), position, true);
                break;
            }
            case 5: {
                // Toggles the comment sort order and reloads the first page. Taps closer than 500
                // ms, or taps while the progress indicator is showing, only hide the indicator:
                // two taps 300 ms apart send one refresh.
                if (System.currentTimeMillis() - lastClickTime < 500 || commentAdapter.isProgressShowing()) {
                    commentAdapter.hideProgress();
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                viewModel.setCommentMode(!commentAdapter.isNewestFirst());
                viewModel.refresh();
                quickAdapter.showProgress();
                break;
            }
            case 8: {
                // The report popup is anchored to the tv_reply view found at position + 1, and it
                // only opens when that view is on screen.
                View lastUserMessageButton = commentAdapter.getViewByPosition(recyclerView, position + 1, IdRes2.tv_reply);
                if (lastUserMessageButton != null && item instanceof CommitBean
                        && null != replyPopupHelper) {
                    String commitId = String.valueOf(((CommitBean) item).getId());
                    replyPopupHelper.show(null, null, lastUserMessageButton, commitId);
                }
                break;
            }
            case 7: {
                if (item instanceof CommitBean) {
                    // The selection is recorded so that a later KEY_INFOR_COMMENT_COUNT event can
                    // update this row's reply count and like.
                    selectedComment = (CommitBean) item;
                    selectedPosition = position;
                    LoginHelper.openCommentDetail(this, viewModel.getArticleId(), (Serializable) item);
                }
                break;
            }
            case 6:
                PersonalHomeActivity.start(this, ContextUtils.toId(((CommitBean) item).getUserId()), 0);
                break;
        }
    }

    /**
     * Both refresh and load more start disabled; the comment results turn them on when there is
     * something to load. The adapter starts with an empty list and is bound to the RecyclerView
     * here.
     */
    @Override
    protected void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewDirect(IdRes2.refresh_layout);
        refreshLayout.setRefreshFooter(createFooter());//设置 Footer ；
        refreshLayout.setEnableRefresh(true);
        initRefresh();
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        ((CommonTitleBar) findViewDirect(IdRes2.title_bar)).showBottomLine(false);
        videoView = (DKVideoView) findViewDirect(IdRes2.video_view);
        ((CommonTitleBar) findViewDirect(IdRes2.title_bar)).setStatusBarMode(1);
        ((CommonTitleBar) findViewDirect(IdRes2.title_bar)).setStatusBarColor(getResources().getColor(ColorIds.black_00));
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView = (RecyclerView) findViewDirect(IdRes2.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        commentAdapter = new NewsVideoDetailQuickAdapter(new ArrayList<>(), this);
        commentAdapter.bindToRecyclerView(recyclerView);
        bottomLayout = (NewsDetailBottomLayout) findViewDirect(IdRes2.bottom_layout);
        bottomLayout.setType(1);
        bottomLayout.setVisibilityMode(2);
        // isReview is read here, so it reflects the intent only if onPostPresenterInit has already
        // run.
        bottomLayout.setEnabled(!isReview);
        // The bottom input opens the reply page with id 0, meaning a top-level comment.
        bottomLayout.setOnInputListener((newsId, newsUrl, replyHint) -> openReplyPage(0));
        likeButton = bottomLayout.findViewById(IdRes2.layout_like);
        likeIcon = bottomLayout.findViewById(IdRes2.iv_like);
        likeCountView = bottomLayout.findViewById(IdRes2.tv_like_count);
        ((AppBarLayout) findViewById(IdRes2.app_bar))
                .addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // The app bar gets elevation 2 only when fully collapsed and 0 only when
                        // fully expanded; offsets in between leave the last value.
                        if (verticalOffset == 0) {
                            appBarLayout.setTranslationZ(0);
                        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                            appBarLayout.setTranslationZ(2f);
                        } else {
                            return;
                        }
                    }
                });
    }

    @Override
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        // Applies reply-count and like changes from the comment detail page, but only to the
        // comment last selected here. The reply count only grows, and a like is applied only when
        // the event says liked is true.
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class)
                .observe(this, new Observer<CommentCountEvent>() {
                    @Override
                    public void onChanged(CommentCountEvent commentCountEvent) {
                        if (null != selectedComment && selectedComment.getId() == commentCountEvent.getCommentId()) {
                            if (selectedComment.getSonNum() < commentCountEvent.getCount()) {
                                commentAdapter.updateSonNum(selectedPosition, commentCountEvent.getCount());
                            }
                            if (null != commentCountEvent.getLiked() && commentCountEvent.getLiked()) {
                                commentAdapter.updateLikeState(selectedPosition, commentCountEvent.getLiked());
                            }
                        }
                    }
                });
        LiveEventBus.get("key_close_news_video", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String isClose) {
                        // Only pages beyond the second instance close on this event, and each one
                        // that closes lowers the shared count.
                        if (openCount > 2) {
                            exitPage();
                            --openCount;
                        }
                    }
                });
    }

    @Override
    protected boolean installFactoryIfNeeded(@Nullable Bundle savedInstanceState) {
        super.installFactoryIfNeeded(savedInstanceState);
        // Counted once per created activity; returning false leaves the base result unused.
        ++openCount;
        return false;
    }

    private int selectedPosition = 0;
    private CommitBean selectedComment = null;

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        NewsVideoDetailQuickAdapter quickAdapter = (NewsVideoDetailQuickAdapter) baseQuickAdapter;
        ListItem item = quickAdapter.getItem(position);
        // Only rows of item type 1 get the bubble; other rows let the long press pass through.
        if (null == item || item.getItemType() != 1) {
            return false;
        }
        CommitBean commitBean = (CommitBean) item;
        quickAdapter.getContentType(commitBean);
        selectedComment = commitBean;
        selectedPosition = position;
        showBubblePopup(recyclerView, commitBean.getId());
        // Returning true consumes the long press.
        return true;
    }

    @Override
    protected void onViewClick(View view) {
        try {
            int viewId = view.getId();
            // In review mode every click is ignored, including back.
            if (isReview) {
                return;
            } else if (viewId == IdRes2.layout_like) {
                TouchFeedback.INSTANCE.vibrate();
                // The like icon changes at once, but the request is sent only while the tag is
                // false. The tag is null before bindArticle, so a tap then sends nothing. Setting
                // it to true first makes repeated taps send a single like.
                if (null == UserSession.getUserInfo()) {
                    Router.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(this);
                    return;
                }
                likeIcon.setImageResource(DrawableRes2.icon_priase_info_v1);
                if (null != likeButton.getTag() && !(Boolean) likeButton.getTag()) {
                    likeButton.setTag(true);
                    viewModel.likeArticle();
                    updateLikeState(0, 0, 0, true);
                }
                return;
            } else if (viewId == IdRes2.tv_share
                    || viewId == IdRes2.iv_share) {
                if (null != shareParam) {
                    share();
                }
                return;
            } else if (viewId == IdRes2.iv_back) {
                exitPage();
            }
        } catch (Exception e) {
            // Any exception thrown while handling a click is printed and swallowed.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 1001 for request 1001 with data is handled, meaning a comment returned
        // from ReplyActivity.
        if (data != null
                && 1001 == resultCode) {
            if (1001 == requestCode) {
                PublishCommentResBean intentData =
                        data.getParcelableExtra("return_data");
                if (intentData != null) {
                    CommitBean commitBean = null;
                    try {
                        // The returned bean is turned into a CommitBean through a JSON round trip.
                        // A conversion error leaves it null, and nothing is changed.
                        commitBean = JsonUtils.fromJson2(JsonUtils.toJson2(intentData),
                                CommitBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null != commitBean) {
                        // A reply to the comment that was opened from here opens that comment's
                        // detail page instead of inserting the reply into this list.
                        if (replyId > 0 && String.valueOf(replyId).equals(commitBean.getReplyId())
                                && null != selectedComment) {
                            LoginHelper.openCommentDetail(this, viewModel.getArticleId(), (Serializable) selectedComment);
                            return;
                        }
                        UserInfo userInfo = UserSession.getUserInfo();
                        if (null != userInfo) {
                            commitBean.setHeadImgUrl(userInfo.getImg());
                        }
                        if (null != commentAdapter.getData() && commentAdapter.getData().size() > 0
                                && hasLoadingFooter) {
                            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
                        }
                        // The id is remembered so that a later page containing this comment does
                        // not show it twice.
                        removedCommentIds.add(commitBean.getId());
                        if (!footerAdded) {
                            commentAdapter.addData(new CommentRootBean(6, 0, article.getCommentCount() + 1));
                            commentAdapter.addData(commitBean);
                            footerAdded = true;
                        } else if (null != commentAdapter.getData() && commentAdapter.getData().size() > displayedItems.size()) {
                            commentAdapter.addData(commentAdapter.getData().size() - localComments.size(), commitBean);
                        }
                        commentAdapter.addData(new RootBean(5, 1));
                        hasLoadingFooter = true;
                        bottomLayout.setWriteComment(true);
                        localComments.add(commitBean);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exitPage so the playback result is set before the page closes.
        exitPage();
    }

    @Override
    protected void onDestroy() {
        // Logs a page view for the loaded article, then releases the player and the web view. Each
        // release has its own try block, so a failure in one does not stop the other.
        super.onDestroy();
        if (null != article) {
            AnalyticsHelper.logPageView(activityContext, article.getId(), -1, "video");
        }
        if (null != videoView) {
            try {
                videoView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null != htmlWebView) {
            try {
                htmlWebView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 记录触摸位置，用于定位评论气泡
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        // Returning false keeps scrolling and clicks working, since only the position is recorded.
        touchX = (int) motionEvent.getX();
        touchY = (int) motionEvent.getY();
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // The web view pauses and resumes with the activity, and orientation following is on only
        // between onResume and onStop.
        if (null != htmlWebView) {
            htmlWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != videoController) {
            videoController.setEnableOrientation(true);
        }
        if (null != videoView) {
            videoView.resume();
        }
        if (null != htmlWebView) {
            htmlWebView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != videoController) {
            videoController.setEnableOrientation(false);
        }
    }

    /**
     * Null or empty lists are ignored, so reasons that were loaded earlier stay in the dialog.
     */
    public void showReportReasons(List<ReportAuthorReason> reasonList) {
        if (reasonList == null) {
            return;
        }
        if (reasonList.size() == 0) {
            return;
        }
        tipOffDialog.setReasons(reasonList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        // Clicks at positions past the item count are ignored.
        if (baseQuickAdapter.getItemCount() > position) {
            NewsVideoDetailQuickAdapter quickAdapter = (NewsVideoDetailQuickAdapter) baseQuickAdapter;
            ListItem item = quickAdapter.getItem(position);
            if (item instanceof CommitBean) {
                selectedComment = (CommitBean) item;
                selectedPosition = position;
                LoginHelper.openCommentDetail(this, viewModel.getArticleId(), (Serializable) item);
            } else if (item instanceof ArticleBean) {
                // Opens another news detail page, with the flag set when the article's media type
                // is 1.
                LoginHelper.openNewsDetail(this,
                        ((ArticleBean) baseQuickAdapter.getItem(position)).getId(),
                        ((ArticleBean) baseQuickAdapter.getItem(position)).getMediaType() == 1);
            }
        }
    }


    /**
     * 回传视频地址和播放进度后关闭页面
     */
    protected void exitPage() {
        // A result is set only when the player has a url. If the play state is not 5 and the
        // position reads 0, the starting VIDEO_CUR_POS is returned instead: opened at 42000 ms and
        // never played, the page returns 42000. The result code is Integer.MAX_VALUE, and the page
        // closes in every case.
        if (null != videoView) {
            String url = videoView.getmUrl();
            if (!TextUtils.isEmpty(url)) {
                long curPos = videoView.getCurrentPosition();
                long currentPosition = videoView.getCurrentPlayState() != 5 && curPos == 0L
                        ? videoPosition : curPos;
                Intent intent = new Intent();
                intent.putExtra("CurrentPosition", currentPosition);
                intent.putExtra("KEY_PLAYER_URL_", url);
                intent.putExtra("KEY_PLAYER_NEWS_ID", newsId);
                setResult(Integer.MAX_VALUE, intent);
            }
        }
        finish();
    }

}
