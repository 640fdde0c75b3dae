/*
 * Runs the article detail screen: the HTML body and title sit in a RecyclerView header view,
 * followed by related articles and a paged comment list, with a fading title bar and a bottom bar
 * for like, collect, share and comment. onPostPresenterInit reads the intent and hands the article
 * id to the view model, which must be assigned before initViewModel and initData use it.
 * initViewModel starts the first article load, and initData builds the adapter and dialogs and
 * observes the view model's LiveData. A loaded article goes through bindArticle, which fills the
 * page and asks the view model for comments; comment results then come back through
 * onCommentListLoaded and onMoreCommentsLoaded. All list edits share one adapter data list whose
 * last item is a footer, tracked by loandingFooterAdded, commentHeaderAdded, commentStartIndex,
 * myComments and addedCommentIds.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import app.community.popup.ReportAuthorPopup;
import router.Router;
import app.state.AppGlobals;
import callback2.OwnerResultCallback;
import callback2.ResultCallback;
import event.CommentCountEvent;
import app.common.TouchFeedback;
import skin.ColorUtils;
import app.click.DebouncedClickListener;
import helper.LoginHelper;
import eg.NameFormatter;
import toast.ToastUtils;
import app.common2.SharedCounter;
import net.welrolor.ApiResponse2;
import net.welrolor.ApiResponse;
import analytics.AnalyticsHelper;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import adapter.ListItem;
import app.util.ContextUtils;
import app.util.ImageLoader;
import app.util.NetworkUtils;
import app.resources.ColorIds;
import app.resources.Drawables;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.SkinColorRes;
import app.resources.Strings;
import app.config3.SkinManager;
import app.livedata.LiveDataResult;
import loading.LoadingBuilder;
import loading.LoadingDialog2;
import app.webimage.ClickSource;
import app.webimage.ElementClickListener;
import app.suspension.SuspensionWindowManager;
import app.widget.ItemCallback;
import share.ShareParams;
import community.TextFormatUtils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.base.user.bean.AttentionResult;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.JsonUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.baselib.widget.input.SimpleInputView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.dialog.CommonTipSingleDialog;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.manager.levitation.suspension.SuspensionItem;
import com.fenlelia.vip.common.manager.levitation.suspension.SuspensionStore;
import com.fenlelia.vip.common.sharesdk.ShareLauncher;
import com.fenlelia.vip.common.sharesdk.TopicDetailShareDialog;
import com.fenlelia.vip.common.webview.HtmlWebView;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.FollowLayout;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.common.widget.dialog.ConfirmCancleDialog;
import com.fenlelia.vip.hxty1.data.ArticleBean;
import com.fenlelia.vip.hxty1.data.ArticleDetailBean;
import com.fenlelia.vip.hxty1.data.CommentRootBean;
import com.fenlelia.vip.hxty1.data.CommitBean;
import com.fenlelia.vip.hxty1.data.RootBean;
import com.fenlelia.vip.hxty1.ui.community.bean.DeleteTopicDetial;
import com.fenlelia.vip.hxty1.ui.home.bean.CollectBottomBean;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableDetailBean;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoDetailUserFollowBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishCommentResBean;
import com.fenlelia.vip.hxty1.ui.home.view.CommentPublisher;
import com.fenlelia.vip.hxty1.ui.home.widget.DeleteImgDialog;
import com.fenlelia.vip.hxty1.ui.home.widget.InfoDetailUserFollowView;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;
import com.fenlelia.vip.hxty1.ui.personal.view.PersonalHomeActivity;
import com.fenlelia.vip.hxty1.widget.FlowTagLayout;
import com.fenlelia.vip.hxty1.widget.MyLinearLayoutManager;
import com.fenlelia.vip.hxty1.widget.NewsDetailBottomLayout;
import com.fenlelia.vip.hxty1.widget.TagAdapter;
import com.fenlelia.vip.hxty1.widget.TipOffDialog;
import com.fenlelia.vip.hxty1.widget.TopicCommentDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯详情页
 */
@Route(path = "/INFORMATION/ARG")
public class ARG extends BaseRefreshActivity
        implements ElementClickListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * News item taken from the last successful detail load. It stays null until bindArticle runs,
     * and the scroll listener skips title and comment-entry updates while it is null.
     */
    private ArticleBean article;
    private InfoDetailUserFollowView userFollowView;
    /**
     * Built by setupUserInfo on every bind. Both follow click handlers call isHasFollow on it, so
     * they need an article to have been bound first.
     */
    private InfoDetailUserFollowBean userFollowInfo;
    //顶部头像
    private ImageView avatarView;
    //顶部作者名称
    private TextView authorNameView;
    private TextView commentTotalView;
    private FlowTagLayout tagLayout;
    private HtmlWebView htmlWebView;
    //顶部标题
    private TextView headerTitleView;
    //点赞图标
    private ImageView likeIcon;
    //点赞数量
    private TextView likeCountView;
    //评论数量
    private TextView commentCountView;
    private View likeButton;
    private Selector selector;
    private ImageView secondaryIconView;
    private FollowLayout followLayout;
    private CommonTitleBar titleBar;
    private ReportAuthorPopup reactionHelper;
    private LinearLayout rightFirstContainer;
    private LinearLayout rightSecondContainer;
    /**
     * Report dialog for the whole article; its selections are submitted with report type 5 and
     * newsId.
     */
    private TipOffDialog articleTipOffDialog;
    /**
     * Report dialog for a single comment; its selections are submitted with report type 3 and the
     * id of selectedItem.
     */
    private TipOffDialog commentTipOffDialog;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LoadingDialog2 loadingView;
    private ViewGroup contentContainer;
    private ImageView rightShareIcon;
    private ProgressBar progressBar;
    /**
     * Time of the last accepted sort switch. Both the selector and the in-list sort button ignore
     * a switch that comes less than 500 ms after it.
     */
    private long lastFilterClickTime;
    private ImageView backButton;
    private TopicCommentDialog commentMenuDialog;
    /**
     * Null until bindArticle builds it from the article, and the share buttons do nothing while it
     * is null.
     */
    private ShareParams shareParamBean = null;
    /**
     * Static, so the count covers every instance of this screen. Each instance adds one in
     * installFactoryIfNeeded, and the close event takes one away when it finishes an instance.
     */
    public static int openNewsCount = 0;

    /**
     * True when the IS_REVIEW extra is anything other than "2". In that mode onViewClick ignores
     * all clicks and the bottom layout is disabled.
     */
    private boolean isReview = false;
    /**
     * Review state from the intent, defaulting to "2"; it is also copied into the author info
     * shown in the header.
     */
    private String reviewState = "2";
    private PlaceholderView placeholderView;
    private ImageView floatIconView;
    private ArticleDetailBean articleDetail;
    // 评论输入布局
    private SimpleInputView commentInput;
    private CommentPublisher commentPublisher;
    private NewsTextDetailVM viewModel;
    private String newsId = "";
    /**
     * The comment last opened or long-pressed. The comment-count event only updates the row at
     * selectedPosition when the event's comment id matches this comment's id.
     */
    private CommitBean selectedComment;
    private int selectedPosition;
    /**
     * Guards the comment header item (type 6) so that publish, replace and empty-state paths add
     * it at most once.
     */
    private boolean commentHeaderAdded;

    /**
     * Logged-out users and the article's author get the plain share dialog. Other users get the
     * topic dialog, where choice 7 opens the article report dialog. If no report reasons are
     * loaded yet, it shows a toast and asks the view model to load them, so a later tap can show
     * the dialog. When newsId is empty, only the loading toast is shown.
     */
    private void share() {
        if (!LoginHelper.isLoggedIn() || isAuthor()) {
            ShareLauncher.showInfoShareDialog(this, shareParamBean);
        } else {
            if (!TextUtils.isEmpty(newsId)) {
                ShareLauncher.showTopicDetailDialogWithFlags(this, shareParamBean, false, false, new TopicDetailShareDialog.OnShareTypeListener() {
                    @Override
                    public void onShareType(int share_type_id) {
                        if (share_type_id == 7) {
                            //举报
                            List<ReportAuthorReason> list = articleTipOffDialog.getReasons();
                            if (list != null && list.size() > 0) {
                                articleTipOffDialog.show();
                            } else {
                                showLongToast(getString(Strings.report_reason_loading));
                                // The reportReasons observer in initData passes the result to
                                // showArticleTipOffs, which fills the dialog.
                                viewModel.loadReportReasons();
                            }
                        }
                    }
                }, false);
            } else {
                showLongToast(getString(Strings.report_reason_loading));
            }
        }
    }

    private void navigateToLogin() {
        // Opens login with request code 3000; onActivityResult only forwards to the superclass.
        Router.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(this, 3000);
    }

    /**
     * Set by showCommentMenu. The comment report callback casts it to CommitBean to get the id it
     * reports.
     */
    private ListItem selectedItem;
    /**
     * Index in the adapter data of the first comment, taken as the list size right after the
     * comment header is added. Example: related header, two related articles and the comment
     * header give size 4, so the first comment is at data index 4. The show-comments button
     * scrolls to commentStartIndex + 1, because layout positions are shifted by the one header
     * view.
     */
    int commentStartIndex = 0;
    private NewsDetailBottomLayout bottomLayout;

    /**
     * 更新底部评论按钮状态
     */
    private void updateCommentEntry() {
        // Hides the bottom comment entry once the last visible row is the comment header, the
        // empty view or the footer, and shows it otherwise. When no row is visible,
        // findViewByPosition returns null and the resulting exception is caught, leaving the entry
        // as it was.
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            View lastVisibleItem = layoutManager.findViewByPosition(lastVisiblePosition);

            // 检查评论部分是否可见
            View commentRoot = bottomLayout.findViewById(Ids.bottom_comment_entry);

            // Any one of the three views is enough; findViewById returns null for rows that don't
            // contain them.
            boolean isLast =
                   lastVisibleItem.findViewById(Ids.comment_header_title) != null
                            || lastVisibleItem.findViewById(Ids.comment_empty_view) != null
                            || lastVisibleItem.findViewById(Ids.comment_footer_view) != null;

            // 评论部分可见时隐藏底部评论按钮，否则显示
            if (isLast) {
                //隐藏底部评论按钮
                commentRoot.setVisibility(View.GONE);
            } else {
                //显示底部评论按钮
                commentRoot.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            //不处理
        }
    }

    /**
     * Stays false until the first bind. It limits loading the HTML and replacing the adapter data
     * to that first bind, so a refresh updates counts, like state and comments without reloading
     * the body or rebuilding the related list.
     */
    private boolean htmlLoaded = false;
    /**
     * Related-article rows from the last bind, without comments. onCommentPublished compares the
     * adapter size with this count to tell whether comment rows already follow.
     */
    private List<ListItem> displayedItems = new ArrayList<>();

    private void setTitleFloating(boolean isFloating) {
        rightSecondContainer.setVisibility(isFloating ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新标题栏透明度
     */
    private void updateTitleBarAlpha() {
        // Reads the first attached child of the RecyclerView. If that child is the article header,
        // the author's avatar and name in the title bar fade in as the header scrolls away. If it
        // is the comment header, the floating right container is shown and the method returns
        // early. Otherwise the author info is fully opaque and clickable. Exceptions, such as no
        // attached child, are swallowed.
        try {
            int scrollY = recyclerView.computeVerticalScrollOffset();
            View rootView = recyclerView.getChildAt(0);

            // 头部标题可见时，根据滚动距离进行平滑过渡
            if (rootView.findViewById(Ids.article_title) != null
                    || rootView.findViewById(Ids.article_source) != null) {

                if (userFollowInfo != null) {
                    authorNameView.setText(NameFormatter.format(userFollowInfo.getUserName()));
                } else {
                    authorNameView.setText("");
                }

                boolean hasFollowd;
                // Follow state comes from the header author info when it exists, otherwise from
                // the article's attention flag.
                if (userFollowInfo != null) {
                    hasFollowd = userFollowInfo.isHasFollow();
                } else {
                    hasFollowd = article.isAttention();
                }
                followLayout.setSelected(hasFollowd);

                // A negative scroll offset counts as 0.
                float scrollOffset = scrollY > 0 ? scrollY * 1.0f : 0;
                // 标题高度加上12dp间距
                float headerPX = rootView.findViewById(Ids.article_title).getMeasuredHeight() + dpToPx(12, activityContext);
                // 根据作者信息的高度计算一个进度
                float avatarHeight = rootView.findViewById(Ids.user_follow_view).getMeasuredHeight();
                // Progress is how far the scroll has gone past the title and its 12 dp gap,
                // measured in author-row heights. Example: scrollY 300, title 100 px, 12 dp = 36
                // px at 480 dpi, so headerPX is 136; with a 164 px author row, bgAlpha = (300 -
                // 136) / 164 = 1.0. It is negative before the title has scrolled away.
                float bgAlpha = (scrollOffset - headerPX) / avatarHeight;

                // 将进度用于作者信息、顶部悬浮占用布局的透明度渐变
                avatarView.setAlpha(bgAlpha);
                authorNameView.setAlpha(bgAlpha);
                // An already-followed author hides the follow button: it becomes transparent,
                // disabled and gone. It is also gone for the article's own author.
                followLayout.setAlpha(hasFollowd ? 0.f :bgAlpha);
                followLayout.setEnabled(!hasFollowd);
                followLayout.setVisibility(isAuthor() || hasFollowd ? View.GONE : View.VISIBLE);
            
                // The title-bar author views only take taps once they have started to appear, that
                // is when the progress is above 0.
                if (bgAlpha > 0) {
                    // 设置可点击状态
                    avatarView.setEnabled(true);
                    authorNameView.setEnabled(true);
                } else {
                    // 设置不可点击状态
                    avatarView.setEnabled(false);
                    authorNameView.setEnabled(false);
                }

                avatarView.setVisibility(View.VISIBLE);
                secondaryIconView.setVisibility(View.GONE);
                rightSecondContainer.setVisibility(View.GONE);

            } else if (rootView.findViewById(Ids.comment_header_title) != null) {
                // Returning here skips the setTitleFloating(false) at the end, so the floating
                // container stays visible while comments are at the top.
                setTitleFloating(true);
                return;
            } else {
                // 完全不透明
                avatarView.setAlpha(1.0f);
                authorNameView.setAlpha(1.0f);

                // 设置可点击状态
                avatarView.setEnabled(true);
                authorNameView.setEnabled(true);
            }
            setTitleFloating(false);
        } catch (Exception e) {
        }
    }

    /**
     * False when no article is bound. Otherwise it compares the author's id with the session user
     * id.
     */
    private boolean isAuthor() {
        return article != null && article.getUserId() == UserSession.getUserId();
    }

    /**
     * Ids below 1 never match, and a session id of 0 is treated as no signed-in user, so two zero
     * ids don't count as the same user.
     */
    private boolean isCurrentUser(long userId) {
        if (userId < 1) {
            return false;
        }
        long userId1 = UserSession.getUserId();
        return userId1 != 0 && userId1 == userId;
    }

    /**
     * Picks one of three float icons: _05 when this article is already in the SuspensionStore, _06
     * when the store already holds 5 or more items, and _04 otherwise. With a null detail only the
     * count check applies.
     */
    private void updateFloatIcon(ImageView imageView, ArticleDetailBean articleDetail) {
        int icon;
        if (articleDetail != null && SuspensionStore.getInstance().contains(String.valueOf(articleDetail.getNews().getId()))) {
            icon = Drawables.icon_xuanfu_05;
        } else {
            if (SuspensionStore.getInstance().size() >= 5) {
                icon = Drawables.icon_xuanfu_06;
            } else {
                icon = Drawables.icon_xuanfu_04;
            }
        }
        imageView.setImageResource(icon);
    }

    // 重复评论的处理
    private List<Integer> addedCommentIds = new ArrayList<>();

    /**
     * 发表评论回调
     */
    private void onCommentPublished(int requestCode, int resultCode, Object result) {
        commentInput.setVisibility(View.GONE);
        commentInput.hideEmojiPanel();
        if (result != null && (requestCode == 1001)) {
            try {
                PublishCommentResBean publishCommentResBean = result instanceof PublishCommentResBean ? ((PublishCommentResBean) result) : null;
                if (publishCommentResBean != null) {
                    CommitBean commentBean = null;
                    try {
                        // Converts the bean to CommitBean by a JSON round trip, so only fields
                        // with matching names carry over. If the conversion fails, commentBean
                        // stays null and nothing is added.
                        commentBean = JsonUtils.fromJson2(JsonUtils.toJson2(publishCommentResBean), CommitBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (commentBean != null) {
                        // 检查是否是当前回复
                        if (replyToId > 0 && String.valueOf(replyToId).equals(commentBean.getReplyId()) && selectedComment != null) {
                            LoginHelper.openCommentDetail(this, viewModel.getArticleId(), selectedComment);
                            return;
                        }
                        UserInfo userInfo = UserSession.getUserInfo();
                        if (userInfo != null) {
                            commentBean.setHeadImgUrl(userInfo.getImg());
                        }

                        if (adapter.getData() != null && adapter.getData().size() > 0) {
                            // The footer is always the last item, so removing the last index
                            // removes it before new rows are added.
                            if (loandingFooterAdded) {
                                adapter.getData().remove(adapter.getData().size() - 1);
                            }
                        }
                        // 记录新发表评论的ID，避免分页加载时重复添加
                        addedCommentIds.add(commentBean.getId());
                        if (!commentHeaderAdded) {
                            // 如果没有添加过评论头部，则添加评论头部并显示刚刚发表的评论
                            adapter.addData(new CommentRootBean(
                                    6,
                                    0,
                                    article.getCommentCount() + 1
                            ));

                            if (adapter.getData() != null) {
                                commentStartIndex = adapter.getData().size();
                            }

                            adapter.addData(commentBean);
                            commentHeaderAdded = true;
                        } else {
                            // With the footer removed, the data is related rows, the header and
                            // then myComments. size minus myComments.size() is therefore the index
                            // just after the header. Example: 3 related rows, the header and 4
                            // comments give size 8, so the comment goes at index 4.
                            if (adapter.getData() != null && adapter.getData().size() > displayedItems.size()) {
                                // 添加到已加载评论之前的位置
                                adapter.addData(adapter.getData().size() - myComments.size(), commentBean);
                            }
                        }

                        // Type-5 footer; its second value is 1 when comments are present and 0 for
                        // the empty or error state.
                        adapter.addData(new RootBean(5, 1));
                        loandingFooterAdded = true;
                        bottomLayout.setWriteComment(true);
                        myComments.add(commentBean);
                    }
                }
            } catch (Exception e) {
                Log.e("ARG", "bindEvent: ", e);
            }
        }
    }

    /**
     * 发送评论
     */
    private void sendComment(String content) {
        // The publisher reports its result through the listener set in initData, which calls
        // onCommentPublished.
        commentPublisher.publishComment(content);
    }

    /**
     * 准备评论输入
     */
    private void prepareCommentInput(String newsId, String replyId, String type) {
        commentPublisher.setNewsId(newsId);
        commentPublisher.setReplyId(replyId);
        commentPublisher.setType(type);
        commentPublisher.setPosition(1001);

        // 显示输入框
        commentInput.setVisibility(View.VISIBLE);
        commentInput.showInput();
    }


    /**
     * 取消关注确认回调
     */
    private void onUnfollowConfirmed(View view, Dialog dialog, boolean isConfirmed) {
        // The dialog closes on both choices; only a confirm sends the unfollow request for the
        // article's author.
        dialog.dismiss();
        if (isConfirmed) {
            requestFollow(article.getUserId(), false, view, userFollowInfo);
        }
    }

    /**
     * 关注点击事件
     */
    private void onFollowClick(View view) {
        if (!LoginHelper.isLoggedIn()) {
            navigateToLogin();
        } else {
            if (userFollowInfo.isHasFollow()) {
                try {
                    Dialog confirmCancleDialog =
                            new ConfirmCancleDialog(
                                    this,
                                    TextFormatUtils.quote(
                                            article.getNickName()
                                    ),
                                    getResources().getString(Strings.unfollow_confirm_message),
                                    (dialog, isConfirmed) -> onUnfollowConfirmed(view, dialog, isConfirmed)
                            );
                    confirmCancleDialog.show();
                    confirmCancleDialog.setCanceledOnTouchOutside(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //关注
                requestFollow(article.getUserId(), true, view, userFollowInfo);

            }
        }
    }

    /**
     * 错误页面重试点击事件
     */
    private void onRetry(View view) {
        // Rebuilds the shimmer with a white overlay. initViewModel also picks a night-mode color,
        // and this retry path does not.
        loadingView = LoadingBuilder
                .bind(findViewDirect(Ids.loading_container))
                .load(Layouts.layout_detail_loading)
                .duration(1000)
                .shimmer(true)
                .color(ColorIds.white)
                .angle(0)
                .show();
        // A successful reload goes through the articleData observer to bindArticle, which also
        // reloads the comments.
        viewModel.refreshArticle();
    }

    /**
     * 评论列表加载完成回调
     */
    private void onCommentListLoaded(LiveDataResult result) {
        finishLoadMore();
        adapter.finishLoading();
        progressBar.setVisibility(View.GONE);

        boolean hasMore = false;
        if (result.isSuccess()) {
            // 更新评论列表
            replaceComments(result);
            hasMore = true;
        } else {
            int errorCode = result.getCode();
            boolean isEmpty = errorCode == Integer.MIN_VALUE;
            if (isEmpty || NetworkUtils.isConnected(AppGlobals.getContext())) {
                showEmptyComments();
            } else {
                showLoadError();
            }
        }
        // 更新加载更多状态并关闭适配器加载中状态
        setLoadMoreEnabled(hasMore);
        adapter.setHasMore(hasMore);
    }

    /**
     * 更多评论加载完成回调
     */
    private void onMoreCommentsLoaded(LiveDataResult result) {
        finishLoadMore();
        adapter.finishLoading();
        progressBar.setVisibility(View.GONE);

        boolean hasMore = false;
        if (result.isSuccess()) {
            // 追加评论列表
            appendComments(result);
            hasMore = true;
        } else {
            int errorCode = result.getCode();
            if (errorCode == Integer.MAX_VALUE) {
                // 没有更多数据
                setLoadMoreEnabled(false);
            } else {
                // 加载失败
                showLoadError();
            }
        }

        adapter.setHasMore(hasMore);
    }

    /**
     * 显示评论输入框
     */
    private void showCommentInput() {
        commentInput.setVisibility(View.VISIBLE);
        commentInput.showInput();
    }

    /**
     * 隐藏评论输入框
     */
    private void hideCommentInput() {
        commentInput.setVisibility(View.GONE);
    }

    /**
     * 用户关注点击事件
     */
    private void onFollowUserClick(String userName, int userId, View v) {
        if (!LoginHelper.isLoggedIn()) {
            navigateToLogin();
        } else {
            if (userFollowInfo.isHasFollow()) {
                try {
                    Dialog confirmCancleDialog =
                            new ConfirmCancleDialog(
                                    this,
                                    TextFormatUtils.quote(userName),
                                    getResources().getString(Strings.unfollow_confirm_message),
                                    (dialog, isConfirmed) -> onUnfollowUserConfirmed(userId, v, dialog, isConfirmed)
                            );
                    confirmCancleDialog.show();
                    confirmCancleDialog.setCanceledOnTouchOutside(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //关注
                requestFollow(userId, true, v, userFollowInfo);
            }
        }
    }

    /**
     * 取消用户关注确认回调
     */
    private void onUnfollowUserConfirmed(int userId, View v, Dialog dialog, boolean isConfirmed) {
        dialog.dismiss();
        if (isConfirmed) {
            requestFollow(userId, false, v, userFollowInfo);
        }
    }

    /**
     * 请求收藏接口
     */
    private void requestCollect(String articleId, boolean isCollected,
                                View view, CollectBottomBean collectBottomBean) {
        showLoading();
        viewModel.toggleLikeArticle(articleId, isCollected, new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse result) {
                dismissLoading();
                int code = result.getCode();
                String msg = "";
                if (200 == code) {
                    //收藏成功/取消成功
                    collectBottomBean.setCollect(isCollected);
                    bottomLayout.updateCollectIcon(view, collectBottomBean);
                    if (!isCollected) {
                        msg = getResources().getString(Strings.collect_cancel_success);
                    } else {
                        // 埋点
                        AnalyticsHelper.logClick(
                                activityContext,
                                "资讯id: " + articleId,
                                "",
                                -1,
                                "AJ_information_collection",
                                "资讯-收藏"
                        );

                        msg = getResources().getString(Strings.collect_success);
                    }
                } else {
                    msg = result.getMessage();
                    if (TextUtils.isEmpty(msg)) {
                        msg = getResources().getString(Strings.collect_result_failed);
                    }
                }
                ToastUtils.show(msg);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                dismissLoading();
                String msg = "";
                if (!isCollected) {
                    msg = getResources().getString(Strings.collect_cancel_failed);
                } else {
                    msg = getResources().getString(Strings.collect_failed);
                }
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 请求关注/取消关注接口
     */
    private void requestFollow(int userId, boolean isFollow,
                               View view, InfoDetailUserFollowBean infoDetailUserFollowBean) {
        // Blocks with the loading dialog until the view model answers. On success the bean's
        // follow flag becomes isFollow and the header view plays its follow effect. On failure
        // only a toast matching the direction is shown.
        showLoading();
        viewModel.toggleAttention(userId, isFollow, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                dismissLoading();
                //关注成功/取消成功
                infoDetailUserFollowBean.setHasFollow(isFollow);

                userFollowView.showFollowEffect(view, infoDetailUserFollowBean);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                dismissLoading();
                String msg = "";
                if (!isFollow) {
                    msg = getResources().getString(Strings.unfollow_failed);
                } else {
                    msg = getResources().getString(Strings.follow_failed);
                }
                ToastUtils.show(msg);
            }
        });
    }


    private void setLikeIcon(boolean isLike) {
        // Switches the bottom-bar like icon between the liked and normal images.
        likeIcon.setImageResource(isLike ? Drawables.icon_priase_info_v1 : Drawables.icon_praise_info_normal);
    }

    /**
     * Each call creates a new CollectBottomBean and a listener that closes over it, so that bean's
     * flag decides whether the next tap collects or uncollects. requestCollect flips the flag only
     * after a successful response.
     */
    private void setupCollectButton(boolean isLike) {
        CollectBottomBean collectBottomBean = new CollectBottomBean();
        collectBottomBean.setCollect(isLike);
        bottomLayout.setCollectInfo(collectBottomBean);
        bottomLayout.setOnCollectClickListener(new NewsDetailBottomLayout.OnCollectClickListener() {
            @Override
            public void onCollectClick(View v) {
                if (!LoginHelper.isLoggedIn()) {
                    navigateToLogin();
                } else {
                    //根据图标状态判断，正确的显示文字
                    if (collectBottomBean.isCollect()) {
                        requestCollect(newsId, false, v, collectBottomBean);
                    } else {
                        requestCollect(newsId, true, v, collectBottomBean);
                    }
                }
            }
        });
    }

    /**
     * 初始化用户信息
     */
    private void setupUserInfo(int userId, String name, String time, String img, boolean hasFollow) {
        userFollowInfo = new InfoDetailUserFollowBean();
        userFollowInfo.setTime(time);
        userFollowInfo.setUserName(name);
        userFollowInfo.setUserHeadImg(img);
        userFollowInfo.setHasFollow(hasFollow);
        userFollowInfo.setUserId(String.valueOf(userId));
        userFollowInfo.setStatus(reviewState);
        userFollowView.setUserInfo(userFollowInfo);
        userFollowView.setOnFollowClickListener(v -> onFollowUserClick(name, userId, v));
        ImageLoader.displayUserAvatar(activityContext, userFollowInfo.getUserHeadImg(), avatarView);
        authorNameView.setText(NameFormatter.format(userFollowInfo.getUserName()));
        avatarView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                //用户信息
                LoginHelper.openUserHome(activityContext, userFollowInfo.getUserId());
            }
        });
        authorNameView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                //用户信息
                LoginHelper.openUserHome(activityContext, userFollowInfo.getUserId());
            }
        });
    }

    /**
     * 添加头部视图
     */
    private void addHeaderView(RecyclerView recyclerView) {
        // Inflates the header holding the HTML body, title and tag layout, and sets it as the
        // adapter's header view. Adapter positions are therefore offset by getHeaderLayoutCount()
        // throughout this class. The adapter must already exist, which initData ensures by
        // creating it first.
        View headerView = LayoutInflater.from(this).inflate(
                Layouts.layout_news_detail_header,
                recyclerView,
                false
        );
        HtmlWebView htmlWebView1 = headerView.findViewById(Ids.html_web_view);
        htmlWebView = htmlWebView1;
        htmlWebView1.setOnElementClick(this);
        adapter.setHeaderView(headerView);
        headerTitleView = headerView.findViewById(Ids.article_title);
        tagLayout = headerView.findViewById(Ids.tag_layout);
        tagLayout.setTagCheckedMode(0);
        tagAdapter = new TagAdapter<>(this);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setVisibility(View.GONE);
        likeButton.setOnClickListener(this);
        userFollowView = headerView.findViewById(Ids.user_follow_view);
    }

    /**
     * 显示评论更多菜单
     */
    private void showCommentMenu(int position, ListItem bean) {
        try {
            if (bean == null) {
                return;
            }
            if (bean.getItemType() == 0) {
                return;
            }
            selectedItem = bean;
            selectedPosition = position;
            if (commentMenuDialog.isShowing()) {
                commentMenuDialog.dismiss();
            }
            List<ReportAuthorReason> setBeans = new ArrayList<>();
            ReportAuthorReason copy = new ReportAuthorReason();
            ReportAuthorReason appeal = new ReportAuthorReason();
            ReportAuthorReason tipOff = new ReportAuthorReason();

            copy.setEntity((CommitBean) bean);
            copy.setContent(((CommitBean) bean).getContent());

            appeal.setEntity((CommitBean) bean);
            appeal.setContent(((CommitBean) bean).getContent());

            tipOff.setEntity((CommitBean) bean);
            tipOff.setContent(((CommitBean) bean).getContent());

            copy.setReason(getString(Strings.comment_action_reply));
            appeal.setReason(getString(Strings.comment_action_copy));
            setBeans.add(copy);
            setBeans.add(appeal);
            // The third entry is delete for the user's own comment and report for other users'
            // comments.
            if (isCurrentUser(Long.parseLong(((CommitBean) bean).getUserId()))) {
                tipOff.setReason(getString(Strings.comment_action_delete));
                setBeans.add(tipOff);
            } else {
                tipOff.setReason(getString(Strings.comment_action_report));
                setBeans.add(tipOff);
            }
            commentMenuDialog.setItems(setBeans);
            commentMenuDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示空评论状态
     */
    private void showEmptyComments() {
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            if (loandingFooterAdded) {
                adapter.getData().remove(adapter.getData().size() - 1);
            }
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        loandingFooterAdded = true;
        setLoadMoreEnabled(false);

        List<ListItem> data = adapter.getData();

        // 移除之前的页脚
        if (data.size() > 0 && loandingFooterAdded) {
            data.remove(data.size() - 1);
        }

        // 移除之前添加的评论
        if (!myComments.isEmpty()) {
            data.removeAll(myComments);
        }

        // 如果没有添加过评论头部，则添加空状态
        if (!commentHeaderAdded) {
            data.add(new CommentRootBean(
                    6, 0,
                    0, false
            ));
            commentHeaderAdded = true;
        }
        data.add(new RootBean(5, 0));
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示加载错误
     */
    private void showLoadError() {
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            if (loandingFooterAdded) {
                adapter.getData().remove(adapter.getData().size() - 1);
            }
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        loandingFooterAdded = true;
        setRefreshEnabled(true);
        ToastUtils.show("拉取~失败");
    }

    /**
     * Comment rows currently in the adapter data from loading and publishing. replaceComments
     * removes them by equality before adding a new page, and onCommentPublished uses their count
     * to find the insert position.
     */
    private List<CommitBean> myComments = new ArrayList<>();

    /**
     * 追加评论
     */
    private void appendComments(LiveDataResult<List<CommitBean>> result) {
        List<CommitBean> comments = result.getData();

        // 移除重复的评论
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (addedCommentIds.contains(comments.get(i).getId())) {
                comments.remove(i);
            }
        }

        if (adapter.getData() != null && adapter.getData().size() > 0) {
            if (loandingFooterAdded) {
                adapter.getData().remove(adapter.getData().size() - 1);
            }
        }

        myComments.addAll(comments);
        adapter.addData(comments);
        adapter.addData(new RootBean(5, 1));
        bottomLayout.setWriteComment(true);
        loandingFooterAdded = true;
    }

    /**
     * 替换评论
     */
    private void replaceComments(LiveDataResult<List<CommitBean>> result) {
        List<CommitBean> comments = result.getData();
        List<ListItem> data = adapter.getData();

        // 移除之前的页脚
        if (data.size() > 0 && loandingFooterAdded) {
            data.remove(data.size() - 1);
        }

        // 移除之前添加的评论
        if (!myComments.isEmpty()) {
            data.removeAll(myComments);
        }

        // 如果没有添加过评论头部，则添加
        if (!commentHeaderAdded) {
            data.add(new CommentRootBean(
                    6, 0,
                    article.getCommentCount()
            ));
            commentHeaderAdded = true;
        }

        // 更新评论起始索引
        commentStartIndex = data.size();

        // 添加评论
        data.addAll(comments);

        // 添加页脚
        data.add(new RootBean(5, !comments.isEmpty() ? 1 : 0));

        // 更新底部布局状态
        bottomLayout.setWriteComment(true);

        loandingFooterAdded = true;
        // Refreshes the whole list, since items were removed and added above.
        adapter.notifyDataSetChanged();
        // From here on, myComments holds exactly the received page.
        myComments = comments;
        // Later pages are no longer filtered against comments published before this reload.
        addedCommentIds.clear();
    }


    /**
     * Asks for confirmation, then sends the comment id to the view model's verifyResult. On
     * success the row is removed at its data index and the adapter is notified at that index plus
     * the header count. The server message is shown, and a delete event of type 2 is posted. A
     * missing row makes indexOf return -1, and the remove call then throws and is caught. On
     * failure only the message is shown.
     */
    private void confirmDeleteComment(CommitBean now) {
        if(now == null) return;
        DeleteImgDialog deleteImgDialog = new DeleteImgDialog(this, getString(Strings.comment_delete_confirm));
        deleteImgDialog.setListener(
                new DeleteImgDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            deleteImgDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        viewModel.verifyResult("" + now.getId(), new OwnerResultCallback<String>(ARG.this) {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    List<ListItem> dataList = adapter.getData();
                                    int index = dataList.indexOf(now);
                                    dataList.remove(index);
                                    adapter.notifyItemRemoved(adapter.getHeaderLayoutCount() + index);
                                    showLongToast(result);
                                    LiveEventBus
                                            .get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class)
                                            .post(new DeleteTopicDetial(2, "" + now.getId()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(int code, String message) {
                                showLongToast(message);
                            }
                        });
                    }

                    @Override
                    public void cancel() {
                        try {
                            deleteImgDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        deleteImgDialog.show();
    }

    /**
     * 显示文章错误
     */
    public void showArticleError() {
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            if (loandingFooterAdded) {
                adapter.getData().remove(adapter.getData().size() - 1);
            }
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        loandingFooterAdded = true;
        adapter.finishLoading();
        progressBar.setVisibility(View.GONE);
        if (loadingView != null) {
            loadingView.hide();
        }
        followLayout.setVisibility(View.GONE);
        rightFirstContainer.setVisibility(View.GONE);
        String msg = getString(Strings.article_load_failed);
        showPlaceholderEmpty(msg);
        ToastUtils.show(msg);
    }

    /**
     * Id of the comment last chosen for a reply; onCommentPublished compares it with the published
     * reply id.
     */
    private int replyToId = 0;

    /**
     * 处理回复评论
     */
    private void replyToComment(int replyId) {
        commentPublisher.setPosition(1001);
        commentPublisher.setNewsId(viewModel.getArticleId());
        replyToId = replyId;
        commentPublisher.setReplyId(String.valueOf(replyId));
        commentPublisher.setType("0");
        // 延迟显示输入框以避免闪烁
        commentInput.postDelayed(this::showCommentInput, 50);
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Wires the UI after the views are found. The publisher result and the input's send action
     * lead to onCommentPublished and sendComment. The adapter is created before addHeaderView
     * needs it. The menu and the two report dialogs are set up, and both reason lists start
     * loading. The initial sort comes from the view model, and the observers bind the article,
     * comments and reasons.
     */
    @Override
    protected void initData() {
        // 设置评论发布结果监听器
        commentPublisher.setOnPublishResultListener((requestCode, resultCode, result) ->
                onCommentPublished(requestCode, resultCode, result)
        );

        // 设置输入发送监听器
        commentInput.setOnSendListener(this::sendComment);


        // 设置底部布局输入监听器
        bottomLayout.setOnInputListener(
                (newsId, replyId, type) -> prepareCommentInput(newsId, replyId, type)
        );
        // 底部显示评论按钮点击事件
        bottomLayout.setOnShowCommentsClickListener(new NewsDetailBottomLayout.OnShowCommentsClickListener() {
            @Override
            public void onShowComments() {
                // 滚动到评论第一条
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // The +1 turns the data index of the first comment into a layout position
                        // past the single header view.
                        layoutManager.scrollToPositionWithOffset(commentStartIndex + 1, 0);
                    }

                    // 隐藏底部按钮
                    View commentRoot = bottomLayout.findViewById(Ids.bottom_comment_entry);
                    if (commentRoot != null) {
                        commentRoot.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 设置标题栏关注点击
        titleBar.getRightCustomView().findViewById(Ids.title_follow)
                .setOnClickListener(v -> onFollowClick(v));

        // 设置返回按钮点击
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        titleBar.getRightCustomView().findViewById(Ids.title_report)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the article report dialog whether or not its reasons have loaded
                        // yet.
                        articleTipOffDialog.show();

                    }
                });


        // 设置重试监听器
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(v -> onRetry(v));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // 设置适配器
        adapter = new NewsTextDetailQuickAdapter(new ArrayList<>(), this);
        MyLinearLayoutManager linearLayoutManager1 = new MyLinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager1);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnElementClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        addHeaderView(recyclerView);


        // 设置评论菜单对话框
        commentMenuDialog = new TopicCommentDialog(activityContext);
        commentMenuDialog.setOnItemCallback(new ItemCallback<ReportAuthorReason>() {
            @Override
            public void onItem(ReportAuthorReason item, int position) {
                try {
                    commentMenuDialog.dismiss();
                    // Positions match the order built in showCommentMenu: 0 reply, 1 copy, 2
                    // delete or report.
                    if (position == 0) {
                        //回复
                        replyToComment(((CommitBean) item.getEntity()).getId());
                    } else if (position == 1) {
                        //复制
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", item.getContent());
                        clipboard.setPrimaryClip(clip);
                        showLongToast(ResourceUtils.getString(Strings.copy_success));
                    } else if (position == 2) {
                        //如果是自己的评论就是删除，否则举报
                        long userId = Long.parseLong(((CommitBean) item.getEntity()).getUserId());
                        if (isCurrentUser(userId)) {
                            confirmDeleteComment(((CommitBean) item.getEntity()));
                        } else {
                            // 举报评论
                            List<ReportAuthorReason> list = commentTipOffDialog.getReasons();
                            if (list != null && list.size() > 0) {
                                commentTipOffDialog.show();
                            } else {
                                showLongToast(getString(Strings.report_reason_loading));
                                viewModel.loadAppealReasons();
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 设置文章举报对话框
        articleTipOffDialog = new TipOffDialog(activityContext,
                SkinColorRes.common_dialog);

        articleTipOffDialog.setOnItemCallback(new ItemCallback<ReportAuthorReason>() {
            @Override
            public void onItem(ReportAuthorReason item, int position) {
                articleTipOffDialog.dismiss();
                if (UserSession.getUserInfo() == null) {
                    LoginHelper.toLogin(ARG.this);
                } else {
                    // Logged-out users are sent to login instead; report type 5 targets the
                    // article by newsId.
                    viewModel.submitReport(item, newsId, 5);
                }
            }
        });

        viewModel.loadReportReasons();

        // 设置文章评论举报对话框
        commentTipOffDialog = new TipOffDialog(activityContext, SkinColorRes.common_dialog);
        commentTipOffDialog.setOnItemCallback(new ItemCallback<ReportAuthorReason>() {
            @Override
            public void onItem(ReportAuthorReason item, int position) {
                commentTipOffDialog.dismiss();
                if (UserSession.getUserInfo() == null) {
                    LoginHelper.toLogin(ARG.this);
                } else {
                    // Report type 3 targets the comment recorded in selectedItem by
                    // showCommentMenu.
                    viewModel.submitReport(item, String.valueOf(((CommitBean) selectedItem).getId()), 3);
                }
            }
        });

        viewModel.loadAppealReasons();

        // 设置选择器
        selector.setSelectItemNoAction(viewModel.getEnabled() ? 1 : 0
        );
        selector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // A switch goes ahead only if at least 500 ms have passed and no load is running;
                // otherwise the loading state is ended. Example: taps at 1000 ms and 1300 ms, so
                // the second is dropped and the progress bar hidden.
                if (!(System.currentTimeMillis() - lastFilterClickTime < 500)) {
                    if (!adapter.isLoading()) {
                        lastFilterClickTime = System.currentTimeMillis();
                        adapter.setSortByHot(index == 1);
                        progressBar.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        viewModel.setEnabled(adapter.isSortByHot());
                        // Reloads the first comment page with the new sort; the result arrives
                        // through refreshLiveData.
                        viewModel.refresh();
                        return;
                    }
                }
                adapter.finishLoading();
                progressBar.setVisibility(View.GONE);
            }
        });

        // 设置文章数据观察者
        viewModel.articleData.observe(this, new LiveDataObserver<ArticleDetailBean>() {
            @Override
            public void onError(int i, String msg) {
                contentContainer.setVisibility(View.GONE);
                showArticleError();
            }

            @Override
            public void onSuccess(ArticleDetailBean articleDetailBean) {
                articleDetail = articleDetailBean;
                if (articleDetailBean != null && articleDetailBean.getNews() != null) {
                    contentContainer.setVisibility(View.VISIBLE);
                    bindArticle(articleDetailBean);
                } else {
                    contentContainer.setVisibility(View.GONE);
                    showArticleNotFound();
                }
            }
        });

        // 设置评论列表数据观察者
        viewModel.refreshLiveData.observe(this,
                result -> onCommentListLoaded(result)
        );
        // 设置更多评论数据观察者
        viewModel.loadMoreLiveData.observe(this,
                result -> onMoreCommentsLoaded(result)
        );

        // Empty results are ignored by showArticleTipOffs, and errors are ignored here, so the
        // dialog keeps any reasons it already has.
        viewModel.reportReasons.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onSuccess(List<ReportAuthorReason> tipOffBeans) {
                showArticleTipOffs(tipOffBeans);
            }
        });

        viewModel.appealReasons.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onSuccess(List<ReportAuthorReason> tipOffBeans) {
                showCommentTipOffs(tipOffBeans);
            }
        });

    }

    @Override
    protected void applyImmersionBar() {
        // Transparent status bar with light icons, so the page content shows beneath it.
        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onPreInit() {
        LifecycleAutoManager.register(this);
    }


    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return Layouts.activity_news_text_detail;
    }

    /**
     * Only fetches the next page; onMoreCommentsLoaded handles the result.
     */
    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        viewModel.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Pull-to-refresh reloads the article, and bindArticle then reloads the comments.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        viewModel.refreshArticle();
    }

    /**
     * Multiplies by densityDpi / 160. Example: 12 dp at 480 dpi gives 12 * 3 = 36 px.
     */
    float dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    // 显示评论举报列表
    public void showCommentTipOffs(List<ReportAuthorReason> tipOffBeans) {
        if (tipOffBeans == null) {
            return;
        }
        if (tipOffBeans.size() == 0) {
            return;
        }
        commentTipOffDialog.setReasons(tipOffBeans);
    }

    // 显示文章举报列表
    public void showArticleTipOffs(List<ReportAuthorReason> tipOffBeans) {
        if (tipOffBeans == null) {
            return;
        }
        if (tipOffBeans.size() == 0) {
            return;
        }
        articleTipOffDialog.setReasons(tipOffBeans);
    }

    @Override
    protected void initViewModel() {
        int overlayColor = ColorIds.white;
        if (SkinManager.getInstance().isNightMode()) {
            overlayColor = ColorIds.color_303340;
        }
        loadingView = LoadingBuilder
                .bind(findViewDirect(Ids.loading_container))
                .load(Layouts.layout_detail_loading)
                .duration(1000)
                .shimmer(true)
                .color(overlayColor)
                .angle(0)
                .show();

        int preloadId = getIntent().getIntExtra("PRELOAD_ID", -1);
        if (preloadId > 0) {
            viewModel.loadArticle(preloadId);
        } else {
            viewModel.refreshArticle();
        }
        reactionHelper =
                new ReportAuthorPopup(this, this, 3);
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        SharedCounter.setCount(0);
        viewModel = getViewModel(NewsTextDetailVM.class);
        Intent i = getIntent();
        if (i != null) {
            newsId = i.getStringExtra("NEWS_ID");
            reviewState = i.getStringExtra("IS_REVIEW");
            if (TextUtils.isEmpty(reviewState)) {
                reviewState = "2";
            }
            isReview = !"2".equals(reviewState);
            viewModel.setArticleId(newsId);
        }
        if (TextUtils.isEmpty(newsId)) {
            showLongToast(getResources().getString(
                    Strings.news_id_missing));
            finish();
        }
    }

    /**
     * Handles child clicks by the adapter's click type: 3 likes a comment, 5 switches the sort, 6
     * opens the commenter's home page, 7 opens the comment detail, and 8 shows the reaction popup.
     * Every case needs a non-null item at the position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        NewsTextDetailQuickAdapter adapter1 = (NewsTextDetailQuickAdapter) baseQuickAdapter;
        int buttonType = adapter1.getClickType(view);
        ListItem bean = adapter1.getItem(position);

        if (bean != null) {
            if (buttonType == 3) {
                // 点赞操作
                if (UserSession.getUserInfo() == null) {
                    //跳转到登录
                    Router.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .navigation(this);
                    return;
                }
                CommitBean commitBean1 = (CommitBean) bean;
                // A liked comment ignores the tap, since there is no unlike path here. The UI is
                // updated at once without waiting for the request.
                if (!commitBean1.isLike()) {
                    viewModel.likeComment(commitBean1.getId());
                    updateLikeState(1, commitBean1.getId(), position, true);
                }
            } else if (buttonType == 5) {
                // 切换评论排序
                if (System.currentTimeMillis() - lastFilterClickTime < 500) {
                    adapter.finishLoading();
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                if (this.adapter.isLoading()) {
                    adapter.finishLoading();
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                lastFilterClickTime = System.currentTimeMillis();
                // The selector and view model are given the sort read after toggleSort flips it.
                this.adapter.toggleSort();
                selector.setSelectItemNoAction(this.adapter.isSortByHot() ? 1 : 0);
                viewModel.setEnabled(this.adapter.isSortByHot());
                viewModel.refresh();
            } else if (buttonType == 6) {
                // 跳转用户主页
                PersonalHomeActivity.start(this, ContextUtils.nullToEmpty(((CommitBean) bean).getUserId()), 0);
            } else if (buttonType == 7) {
                if (bean instanceof CommitBean) {
                    selectedComment = (CommitBean) bean;
                    selectedPosition = position;
                    LoginHelper.openCommentDetail(this, viewModel.getArticleId(), (Serializable)
                            bean);
                }
            } else if (buttonType == 8) {
                // position + 1 turns the data index into the layout position past the single
                // header view.
                View likeView = this.adapter.getViewByPosition(recyclerView, position + 1, Ids.comment_reaction);
                if (likeView != null && bean instanceof CommitBean && reactionHelper != null) {
                    String id = String.valueOf(((CommitBean) bean).getId());
                    reactionHelper.show(null, null, likeView, id);
                }
            }
        }

    }

    private NewsTextDetailQuickAdapter adapter;

    /**
     * Looks up every view that the other methods use. It hides the comment input after its first
     * layout pass and sets up refresh with load-more off until comments arrive. It adds the scroll
     * listener that drives the title bar fade and the bottom comment entry.
     */
    @Override
    protected void findViews() {
        // 初始化评论输入框
        commentInput = findViewById(Ids.comment_input);
        // 隐藏输入框
        commentInput.post(() ->
                hideCommentInput()
        );
        contentContainer = findViewDirect(Ids.content_container);
        recyclerView = findViewDirect(Ids.recycler_view);
        refreshLayout = findViewDirect(Ids.refresh_layout);
        bottomLayout = findViewDirect(Ids.bottom_layout);
        bottomLayout.setType(1);
        commentPublisher = new CommentPublisher(this,
                1);
        titleBar = findViewDirect(Ids.title_bar);
        avatarView = titleBar.getLeftCustomView().findViewById(Ids.title_avatar);
        secondaryIconView = titleBar.getLeftCustomView().findViewById(Ids.title_icon);
        authorNameView = titleBar.getLeftCustomView().findViewById(Ids.title_author_name);
        ColorUtils.applySkinText(authorNameView,
                SkinColorRes.skin_text_505B71_ccffffff,
                ColorIds.skin_505B71_ccffffff
        );
        backButton = titleBar.getLeftCustomView().findViewById(Ids.title_back);
        rightShareIcon = titleBar.getRightCustomView().findViewById(Ids.title_report);
        floatIconView = titleBar.getRightCustomView().findViewById(Ids.title_float);
        followLayout = titleBar.getRightCustomView().findViewById(Ids.title_follow);
        rightFirstContainer = titleBar.getRightCustomView().findViewById(Ids.title_right_container);
        rightSecondContainer = titleBar.getRightCustomView().findViewById(Ids.title_right_extra);
        selector = findViewById(Ids.comment_selector);
        commentTotalView = findViewById(Ids.comment_total);
        selector.bindChildClicks();
        progressBar = titleBar.getRightCustomView().findViewById(Ids.title_progress);
        likeButton = bottomLayout.findViewById(Ids.like_button);
        likeIcon = bottomLayout.findViewById(Ids.like_icon);
        likeCountView = bottomLayout.findViewById(Ids.like_count);
        commentCountView = bottomLayout.findViewById(Ids.comment_count);
        initRefresh();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        placeholderView = findViewDirect(Ids.placeholder_view);
        placeholderView.setEmptyImage(Drawables.wushuju_02);
        // In review mode the bottom layout is disabled.
        bottomLayout.setEnabled(!isReview);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (article != null) {
                    // Both updates read article and header state, so they wait until an article is
                    // bound.
                    updateTitleBarAlpha();
                    updateCommentEntry();
                }
            }
        });

    }


    @Override
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        // Listens for comment count events. For the selected comment, the row's reply count is
        // raised only when the new count is larger, and the reply flag is set only when it is
        // true. The bottom comment count is updated for every event, left blank for 0.
        super.initActivity(savedInstanceState);

        // 监听评论数量变化事件
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class)
                .observe(this, new Observer<CommentCountEvent>() {
                    @Override
                    public void onChanged(CommentCountEvent eventData) {
                        if (selectedComment != null) {
                            if (selectedComment.getId() == eventData.getCommentId()) {
                                if (selectedComment.getSonNum() < eventData.getCount()) {
                                    adapter.updateSonNum(selectedPosition, eventData.getCount());
                                }
                                if (eventData.getReplyFlag() != null) {
                                    if (eventData.getReplyFlag()) {
                                        adapter.updateReplyFlag(
                                                selectedPosition, eventData.getReplyFlag());
                                    }
                                }
                            }
                        }
                        commentCountView.setText(
                                eventData.getCount() > 0 ? ContextUtils.formatCount(eventData.getCount(), getActivityContext()) : ""
                        );
                    }
                });
        LiveEventBus.get("key_close_news_text", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Only an instance that sees more than 2 open instances finishes and
                        // lowers the count.
                        if (openNewsCount > 2) {
                            finish();
                            openNewsCount--;
                        }

                    }
                });
    }

    @Override
    protected boolean installFactoryIfNeeded(@Nullable Bundle savedInstanceState) {
        super.installFactoryIfNeeded(savedInstanceState);
        // Counts each instance; the return value is false whatever the superclass returned.
        openNewsCount++;
        return false;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        NewsTextDetailQuickAdapter adapter1 = (NewsTextDetailQuickAdapter) baseQuickAdapter;
        ListItem bean = adapter1.getItem(position);
        if (!UserSession.isLoggedIn()) {
            LoginHelper.toLogin(this);
            return false;
        } else {
            // 显示评论菜单
            if (bean != null && bean.getItemType() == 1) {
                selectedComment = (CommitBean) bean;
                selectedPosition = position;
                showCommentMenu(position, bean);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onViewClick(View v) {
        try {
            int vId = v.getId();
            if (isReview) {
                return;
            }
            if (vId == Ids.like_button) {
                // 点赞
                TouchFeedback.INSTANCE.vibrate();
                if (UserSession.getUserInfo() == null) {
                    //跳转到登录
                    Router.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .navigation(this);
                    return;
                } else {
                    setLikeIcon(true);

                }

                // The tag holds the liked flag set in bindArticle. Only an explicit false sends
                // the request, so repeated taps, or a tap before binding, send nothing.
                if (likeButton.getTag() != null && !(boolean) likeButton.getTag()) {
                    likeButton.setTag(true);
                    viewModel.favoriteArticle();
                    updateLikeState(0, 0, 0, true);
                }

            } else if (vId == Ids.share_button) {
                // 分享
                if (shareParamBean != null) {
                    share();
                }
            } else if (vId == Ids.header_share) {
                // 分享
                if (shareParamBean != null) {
                    share();
                }
            } else if (vId == Ids.header_back) {
                // 返回
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (article != null) {
            AnalyticsHelper.logPageView(activityContext, article.getId(), -1, "information");
        }
        if (htmlWebView != null) {
            try {
                htmlWebView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (htmlWebView != null) {
            htmlWebView.onPause();
        }

    }

    @Override
    protected void onResume() {
        // The web view follows the activity lifecycle. The float icon is recomputed from the
        // SuspensionStore singleton, which other screens share.
        super.onResume();
        if (htmlWebView != null) {
            htmlWebView.onResume();
        }
        if (articleDetail != null) {
            ImageView viewById = titleBar.getRightCustomView().findViewById(Ids.title_float);
            updateFloatIcon(viewById, articleDetail);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (baseQuickAdapter.getItemCount() <= position) {
            return;
        }
        NewsTextDetailQuickAdapter adapter1 = (NewsTextDetailQuickAdapter) baseQuickAdapter;
        ListItem ITem = adapter1.getItem(position);
        if (ITem instanceof CommitBean) {
            selectedComment = (CommitBean) ITem;
            selectedPosition = position;
            LoginHelper.openCommentDetail(this, viewModel.getArticleId(),
                    (Serializable) ITem);
        } else if (ITem instanceof ArticleBean) {
            LoginHelper.openNewsDetail(this, ((ArticleBean) baseQuickAdapter.getItem(position)).getId(), ((ArticleBean) baseQuickAdapter.getItem(position)).getMediaType() ==
                    1);
        }
    }

    @Override
    public void onElementClick(String url, int type
            , int index, List<String> urls) {
        if (type == 2) {
            if (!ContextUtils.isCollectionEmpty(urls)) {
                if (shareParamBean != null) {
                    String title = shareParamBean.getTitle();
                    String desc = shareParamBean.getContent();
                    String icon = shareParamBean.getImageUrl();
                    String link = shareParamBean.getTargetUrl();
                    String source = shareParamBean.getSource();
                    LoginHelper.openImagePreviewWithShare(this, urls, index,
                            title, desc, icon, source, article.getId(), "1");
                } else {
                    LoginHelper.openImagePreview(this, urls, index);
                }
            }
        } else {
            if (type == 1) {
                WebActivity.startWebWithBack(this, url, "", true, true, 0);
            }
        }

    }


    /**
     * Type 0 updates the article's like UI and type 1 updates the comment with the given id. For
     * comments it first checks the item at p. When that item is not a CommitBean it scans the
     * whole list for the id instead. A matching comment is marked liked, and its count rises by
     * one only when liking. A visible row is rebound, and any other row is notified.
     */
    public void updateLikeState(int type, int id, int p, boolean isLiked) {
        if (type == 0) {
            setLikeIcon(isLiked);
            if (isLiked) {
                //动画
                LoginHelper.playLikeAnimation(this, likeIcon);
                // The count starts from the article's like count, and an empty label counts as 0.
                String countText = likeCountView.getText().toString();
                // The new count starts from the article's like count, not from the label, and an
                // empty label counts as 0. Example: label "12" and like count 12 give 13; an empty
                // label gives 1.
                int count = TextUtils.isEmpty(countText) || article == null ?
                        0 : article.getLikeCount();
                count++;
                likeCountView.setText(count > 0 ? ContextUtils.formatCountCompact(count, this) : "");
                likeCountView.setSelected(true);
                likeButton.setTag(true);
                // Broadcasts the article id so other screens can reflect the like.
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(viewModel.getArticleId());
            } else {
                likeButton.setTag(false);
                likeCountView.setSelected(false);
            }

        } else if (type == 1) {
            List<ListItem> data = adapter.getData();
            if (!ContextUtils.isCollectionEmpty(data) && p < data.size()) {
                ListItem itemBean = adapter.getItem(p);
                if (itemBean != null && itemBean instanceof CommitBean) {
                    CommitBean commitBean = (CommitBean) itemBean;
                    if (commitBean.getId() == id) {
                        RecyclerView.ViewHolder viewHolder
                                = recyclerView.findViewHolderForLayoutPosition(adapter.getHeaderLayoutCount() + p);
                        commitBean.setLike(isLiked);
                        commitBean.setLikeCount(commitBean.getLikeCount() + (isLiked ? 1 : 0));
                        if (viewHolder != null) {
                            adapter.bindLike(commitBean, (BaseViewHolder) viewHolder);
                        } else {
                            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + p);
                        }
                    }
                } else {
                    // Reached only when the item at p is not a CommitBean; an id mismatch at p
                    // does nothing.
                    int i = 0;
                    for (ListItem bean : data) {
                        CommitBean commitBeanT = null;
                        boolean isCheck = false;
                        if (bean instanceof CommitBean) {
                            commitBeanT = (CommitBean) bean;
                            if (commitBeanT.getId() == id) {
                                isCheck = true;
                            }
                        }
                        if (isCheck) {
                            RecyclerView.ViewHolder viewHolder
                                    = recyclerView.findViewHolderForLayoutPosition(adapter.getHeaderLayoutCount() + i);
                            commitBeanT.setLike(isLiked);
                            commitBeanT.setLikeCount(commitBeanT.getLikeCount() + (isLiked ? 1 : 0));
                            if (viewHolder != null) {
                                adapter.bindLike(commitBeanT, (BaseViewHolder) viewHolder);
                            } else {
                                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
                            }
                        }
                        i++;
                    }
                }
            }
        }
        if (!isLiked) {
            ToastUtils.showRes(Strings.like_cancel);

        }
    }


    /**
     * Fills the page from a loaded detail. It sets up the float button and the article's HTML,
     * title and counts. It builds the share parameters, bottom bar, tags and related list, then
     * reloads the comments and rebinds the collect and author info. Loading indicators and the
     * placeholder are cleared last.
     */
    public void bindArticle(ArticleDetailBean bean) {
        updateFloatIcon(floatIconView, bean);
        floatIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without overlay permission the float toggle does nothing.
                if (!SuspensionWindowManager.checkOverlayPermission(ARG.this)) {
                    return;
                }
                if (bean == null) {
                    return;
                }

                if (SuspensionStore.getInstance().contains(bean.getNews().getId())) {
                    SuspensionStore.getInstance().remove(String.valueOf(bean.getNews().getId()));
                    floatIconView.setImageResource(Drawables.icon_xuanfu_04);
                } else {
                    // At 5 or more stored items the dialog offers to open the float window list,
                    // and nothing is added.
                    if (SuspensionStore.getInstance().size() >= 5) {
                        CommonTipSingleDialog commonTipSingleDialog =
                                new CommonTipSingleDialog(getActivityContext(), "浮窗已满，清理后继续新增");
                        commonTipSingleDialog.setListener(new CommonTipSingleDialog.ResultCallback(
                        ) {
                            @Override
                            public void onResult(Dialog dialog, boolean isConfirm) {
                                SuspensionWindowManager.getInstance().openSuspensionDetail();
                            }
                        });
                        commonTipSingleDialog.show();
                    } else {
                        SuspensionItem item = new SuspensionItem(String.valueOf(bean.getNews().getId()), bean.getNews().getCoverPicture(), bean.getNews().getTitle(), 4, System.currentTimeMillis());
                        SuspensionStore.getInstance().put(item);
                        floatIconView.setImageResource(Drawables.icon_xuanfu_04);
                        // Adding the article to the float window closes this page.
                        finish();
                    }
                }
            }
        });
        List<ListItem> displayList = new ArrayList<>();
        article = bean.getNews();
        ClickSource sourceParseBean = bean.getHtmlParseData();
        if (article != null) {
            article.setHtmlParseData(sourceParseBean);
            article.setItemType(2);
            // The HTML is only loaded on the first bind; later binds keep the page already shown.
            if (!htmlLoaded) {
                htmlWebView.setDocHtml(sourceParseBean);
                htmlWebView.getSettings().setTextZoom(100);
            }
            if (sourceParseBean != null) {
                headerTitleView.setText(
                        sourceParseBean.getTitle()
                );
            }
            likeCountView.setText(article.getLikeCount() > 0 ? ContextUtils.formatCountCompact(article.getLikeCount(), this) : "");
            // Comment labels are only updated for a positive count, so a count of 0 leaves the
            // previous text.
            if (article.getCommentCount() > 0) {
                String count = ContextUtils.formatCount(article.getCommentCount(), this);
                commentCountView.setText(count);
                String s = getString(Strings.comment_count_prefix) + count;
                commentTotalView.setText(s);
            }
            likeCountView.setSelected(article.isLike());
            setLikeIcon(article.isLike());
            // A liked article makes the like button unclickable, and the tag mirrors the liked
            // flag read by onViewClick.
            likeButton.setClickable(!article.isLike());
            likeButton.setTag(article.isLike());

            shareParamBean = new ShareParams(article.getTitle(),
                    article.getWebShareUrl(),
                    article.getPreview(),
                    article.getImgUrl(),
                    article.getWebShareUrl(),
                    article.getId(), "1");
            bottomLayout.setNewsInfoWithReply(article.getCommentStatus(), viewModel.getArticleId(), "", article.isFavorites(), "0");
            bottomLayout.setShareSdkParamBean(shareParamBean);
            bottomLayout.setOnShareClickListener(new NewsDetailBottomLayout.OnShareClickListener() {
                @Override
                public void onShareClick(View v) {
                    if (article != null) {
                        // 埋点
                        AnalyticsHelper.logClick(
                                getActivityContext(),
                                "资讯id: " + article.getId(),
                                "",
                                -1,
                                "AJ_information_share",
                                "资讯-分享"
                        );
                    }
                    share();
                }
            });
            List<String> tags = ContextUtils.toList(ContextUtils.splitStripBrackets(article.getKeywords(), ","));
            List<IndexLableDetailBean> labels = article.getLabels();
            // Labels take priority. Keywords split on commas are used only when there are no
            // labels, and the tag row is hidden when both are empty.
            if (labels == null || labels.size() == 0) {
                if (tags == null || tags.size() == 0) {
                    tagLayout.setVisibility(View.GONE);
                } else {
                    tagLayout.setVisibility(View.VISIBLE);
                    tagAdapter.setTags(tags);
                }
            } else {
                tagLayout.setVisibility(View.VISIBLE);
                tagAdapter.setTags(labels);
            }
            List<ArticleBean> related = bean.getCurrentNews();
            if (!ContextUtils.isCollectionEmpty(related)) {
                // Type-3 header row shown above the related articles.
                displayList.add(new RootBean(3, 1));
                displayList.addAll(related);
                adapter.setRelatedCount(related.size());
            }

            displayedItems.clear();
            displayedItems.addAll(displayList);
            // Only the first bind replaces the adapter data; later binds update displayedItems but
            // keep the existing rows.
            if (!htmlLoaded) {
                adapter.replaceData(displayList);
                htmlLoaded = true;
            }
            // Comments are reloaded on every bind.
            viewModel.refresh();
            setupCollectButton(article.isFavorites());
            followLayout.setSelected(article.isAttention());
            setupUserInfo(article.getUserId(),
                    article.getNickName(),
                    article.getCreatedDate(),
                    article.getHeadImgUrl(), article.isAttention());
        }
        try {
            finishLoadMore();

            // The shimmer is hidden only when no pull-to-refresh is running.
            if (getRefreshLayout().getState() == RefreshState.None) {
                if (loadingView != null) {
                    loadingView.hide();
                }
            }
            dismissLoading();
            hidePlaceholder();
            rightFirstContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same cleanup as showArticleError, but it shows the error placeholder with the not-found
     * message and no toast.
     */
    public void showArticleNotFound() {
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            if (loandingFooterAdded) {
                adapter.getData().remove(adapter.getData().size() - 1);
            }
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        loandingFooterAdded = true;
        adapter.finishLoading();
        progressBar.setVisibility(View.GONE);
        if (loadingView != null) {
            loadingView.hide();
        }
        showPlaceholderError(ResourceUtils.getString(Strings.article_not_found));
        followLayout.setVisibility(View.GONE);
        rightFirstContainer.setVisibility(View.GONE);
    }

    /**
     * True once a footer has been appended. Every list edit removes the last item while this is
     * set before adding a new footer, which keeps a single footer at the end.
     */
    private boolean loandingFooterAdded;
    private TagAdapter tagAdapter;
}
