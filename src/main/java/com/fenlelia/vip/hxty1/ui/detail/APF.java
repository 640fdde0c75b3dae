/*
 * Shows one parent comment with its paged replies and lets the user reply, like, copy, report and
 * re-sort them. The parent arrives either as a serialized CommitBean extra, drawn at once, or as
 * bare ids, in which case a skeleton is shown until InfoCommentVM's sonCommentData delivers it.
 * Loads go through viewModel.loadComments or loadMore, and showSonComments, onCommentListEmpty and
 * onCommentListError rebuild the adapter list around one shape: parent row, reply-count header,
 * reply rows, then a trailing RootBean(5, …) row tracked by hasInputRow. Posted replies are
 * spliced in locally and their ids kept in sentCommentIds so a later page does not show them
 * twice. On finish the comment count and the parent's like state are posted through LiveEventBus.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import router.Router;

import app.community.popup.ReportAuthorPopup;
import app.config3.SkinManager;
import app.resources.AnimatorResIds;
import app.resources.ColorIds;
import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.util.ContextUtils;
import app.webimage.ElementClickListener;
import app.widget.ItemCallback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.JsonUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.baselib.widget.input.SimpleInputView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.hxty1.data.CommitBean;
import com.fenlelia.vip.hxty1.data.CommitBeanList;
import com.fenlelia.vip.hxty1.data.RootBean;
import com.fenlelia.vip.hxty1.data.SonCommentList;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishCommentResBean;
import com.fenlelia.vip.hxty1.ui.home.view.CommentPublisher;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;
import com.fenlelia.vip.hxty1.ui.personal.view.AZV;
import com.fenlelia.vip.hxty1.widget.MyLinearLayoutManager;
import com.fenlelia.vip.hxty1.widget.NewsDetailBottomLayout;
import com.fenlelia.vip.hxty1.widget.TipOffDialog;
import com.fenlelia.vip.hxty1.widget.TopicCommentDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import event.CommentCountEvent;

import helper.LoginHelper;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;

import loading.LoadingBuilder;
import loading.LoadingDialog2;

/**
 * 评论详情页
 */
@Route(path = "/INFORMATION/APF")
public class APF extends BaseRefreshActivity implements ElementClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Set in onPostPresenterInit; findViews, initViewModel and initData all call into it, so it
     * must exist before the views are wired. It holds the news id, comment ids, sort and refresh
     * flags, paging state and comment count for this screen.
     */
    private InfoCommentVM viewModel;

    /**
     * Created at the end of initViewModel; the case-8 child click checks it for null before
     * showing the popup.
     */
    private ReportAuthorPopup popupHelper;
    private boolean pendingSubmit = false;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Rows are ordered: row 0 the parent CommitBean, row 1 a RootBean(6, 0, replyCount) header,
     * then reply CommitBeans, then usually a trailing RootBean(5, 0 or 1). Several handlers rely
     * on row 0 being the parent: long-click skips position 0 and finish casts row 0 to CommitBean.
     */
    private InforCommentQuickAdapter adapter;
    private View anchorView;
    private RelativeLayout titleLayout;
    private Selector tabSelector;

    private SimpleInputView inputView;
    /**
     * 评论发布助手
     */
    private CommentPublisher commentPublisher;
    /**
     * Filled only when the intent has no COMMENT extra; the null and -1 defaults stand when the
     * matching extra is absent.
     */
    private String newsId = null;
    private String newsType;
    private int commentId = -1;
    private int mainCommentId = -1;
    private int commentType = -1;
    /**
     * 是否未携带评论对象进入
     */
    private boolean isDeepLink = false;

    /**
     * 传入的父评论
     */
    private CommitBean parentComment;
    private ViewGroup backLayout;
    private ViewGroup footerLayout;
    private NewsDetailBottomLayout bottomLayout;
    private TextView replyCountView;
    private LoadingDialog2 loadingDialog;
    /**
     * Set on each long-click and on the click paths that reuse it; a newly posted comment whose
     * reply id string equals this row's id gets this row as its parent before being inserted.
     */
    private CommitBean replyTarget = null;
    /**
     * 加载进度对话框的目标
     */
    private View loadingTarget;
    /**
     * 标记加载指示器的显示
     */
    private ProgressBar loadingBar;
    /**
     * 标记上次点击排序按钮的时间戳。
     */
    private long lastClickTime;
    private TopicCommentDialog topicCommentDialog;
    private TipOffDialog tipOffDialog;
    private int pendingPosition;
    /**
     * Row the action dialog was last built for; the report dialog's callback casts it to
     * CommitBean and sends its id, so showReportDialog must have set it before tipOffDialog can be
     * shown.
     */
    private ListItem pendingItem;
    /**
     * Ids of comments posted from this screen since the last refresh. Load-more pages drop replies
     * with these ids because the local copy is already in the list; a refresh clears it because a
     * refresh replaces all reply rows.
     */
    private List<Integer> sentCommentIds = new ArrayList<>();
    /**
     * Reply rows currently in the adapter, from loaded pages and from local posts. A refresh
     * removes these rows before adding the new page, and a new post is inserted at data size minus
     * this list's size, directly before the first of them.
     */
    private List<CommitBean> addedComments = new ArrayList<>();
    /**
     * True when the adapter's last row is the RootBean(5, …) row. Paths that append rows first
     * remove the last row when this is true, so that row is replaced rather than duplicated.
     */
    private boolean hasInputRow = false;
    private boolean wasRefreshing = false;

    /**
     * Needs adapter and replyCountView from findViews. A page retry runs this whole method again
     * unless the parent comment's rows are already shown.
     */
    @Override
    protected void initViewModel() {

        // Looked up here rather than in findViews; the skeleton binds to it and each result or
        // error path hides it again.
        loadingTarget = findViewDirect(IdRes2.loading_view);

        int currentExpandCommentSonNum = 0;
        // With a parent comment from the intent, its row and the reply-count header are shown at
        // once and the placeholder hidden; the replies still come from the refresh below. For
        // example a parent with getSonNum() 12 gives the header RootBean(6, 0, 12) and the text
        // "12条回复".
        if (parentComment != null) {
            currentExpandCommentSonNum = parentComment.getSonNum();

            List<ListItem> ls = new ArrayList<>();
            ls.add(parentComment);
            ls.add(new RootBean(6, 0, currentExpandCommentSonNum));
            adapter.addData(ls);
            adapter.notifyDataSetChanged();
            hidePlaceholder();
        } else {
            // Without a parent, a shimmering comment_detail_skeleton is bound over loadingTarget,
            // but only in day mode; in night mode loadingDialog stays null and the null checks in
            // the result paths skip hiding it.
            if (!SkinManager.getInstance().isNightMode()) {
                loadingDialog = LoadingBuilder.bind(loadingTarget)
                        .load(LayoutRes2.comment_detail_skeleton)
                        .duration(1000)
                        .shimmer(true)
                        .color(ColorIds.white)
                        .angle(0)
                        .show();
            }

        }
        // Shows 0 when no parent was passed; showSonComments overwrites it once the parent
        // arrives.
        String replayCount = currentExpandCommentSonNum + "条回复";
        replyCountView.setText(replayCount);
        // 显示加载进度动画
        showLoading();

        // Starts the first page load; the result arrives through sonCommentData, observed in
        // initData.
        onRefresh();

        // Created last, so a case-8 child click arriving before this point finds popupHelper null
        // and does nothing.
        popupHelper = new ReportAuthorPopup(this, this, 3);
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        // findViews reads isDeepLink and parentComment set here, so this must run first; with the
        // default false isDeepLink and no parent, findViews would call a method on a null
        // parentComment.
        viewModel = getViewModel(InfoCommentVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            // A serialized CommitBean under COMMENT takes precedence; its news id and id seed the
            // view model and no skeleton is needed.
            parentComment = (CommitBean) intent.getSerializableExtra("COMMENT");
            if (parentComment != null) {
                viewModel.setNewsId(parentComment.getNewsId());
                viewModel.setCommentId(parentComment.getId());
                this.isDeepLink = false;
            } else {
                // No COMMENT extra: the screen works from ids alone, and the parent row is built
                // later by showSonComments while the list is still empty. mainCommentId is
                // forwarded only when commentType is greater than 0.
                this.isDeepLink = true;
                commentId = intent.getIntExtra("COMMENT_ID", -1);
                commentType = intent.getIntExtra("COMMENT_TYPE", -1);
                mainCommentId = intent.getIntExtra("MAIN_COMMENT_ID", -1);
                newsId = intent.getStringExtra("NEWS_ID");
                newsType = intent.getStringExtra("COMMENT_NEWS_TYPE");


                //设置新闻ID
                viewModel.setNewsId(this.newsId);
                //设置父评论ID
                viewModel.setCommentId(commentId);
                //评论类型有效时，设置主评论ID
                if (commentType > 0) {
                    viewModel.setMainCommentId(mainCommentId);
                }
            }
        }
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // Locks the screen to portrait before the layout is inflated; an exception from the
        // request is printed and the activity keeps its current orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_comment_detail;
    }

    @Override
    protected void applyImmersionBar() {
        // Transparent status bar with light icons; findViews pushes the title bar down by the
        // status-bar height so it is not drawn under it.
        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Returns the field set in findViews; before findViews runs it is null.
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Sets the refresh flag before loading so the result handlers replace the reply rows
        // instead of appending; showSonComments clears the flag after a refresh result.
        viewModel.setRefresh(true);
        viewModel.loadComments();
    }


    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // Requests the next page; results taken with the refresh flag off go to showSonComments'
        // append branch, which drops replies already posted locally.
        viewModel.loadMore();
    }

    @Override
    protected void findViews() {
        inputView = findViewById(IdRes2.input_view);
        // Hidden in a posted runnable, after the current layout pass, so the input stays out of
        // view until a reply action or the bottom bar opens it.
        inputView.post(new Runnable() {
            @Override
            public void run() {
                hideInputView();
            }
        });
        // Request position 1001 is set before each publish; onPublishResult accepts only results
        // whose request and result code are both 1001.
        commentPublisher = new CommentPublisher(this, 1);
        anchorView = findViewDirect(IdRes2.anchor_view);
        backLayout = (ViewGroup) findViewDirect(IdRes2.back_layout);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewDirect(IdRes2.title_bar).getLayoutParams();
        // Top margin is the status-bar height plus dp_44; e.g. a 72 px status bar and dp_44
        // resolving to 132 px give 204 px. The params object is changed in place without a
        // setLayoutParams call.
        params.topMargin = getStatusBarHeight() + (int) getResources().getDimension(DimenRes.dp_44);
        titleLayout = (RelativeLayout) findViewDirect(IdRes2.title_layout);
        loadingBar = (ProgressBar) findViewDirect(IdRes2.loading_progress);
        tabSelector = (Selector) findViewDirect(IdRes2.sort_selector);
        tabSelector.bindChildClicks();
        refreshLayout = (SmartRefreshLayout) findViewDirect(IdRes2.refresh_layout);
        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setEnableRefresh(true);
        // After initRefresh, pull-to-refresh and load-more are both switched off; showSonComments
        // later enables load-more only while the view model reports more pages.
        initRefresh();
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        placeholderView = (PlaceholderView) findViewDirect(IdRes2.placeholder_view);
        footerLayout = (ViewGroup) findViewDirect(IdRes2.empty_layout);
        replyCountView = (TextView) findViewDirect(IdRes2.reply_count);
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = (RecyclerView) findViewDirect(IdRes2.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        // BaseQuickAdapter turns the null list into an empty one, so initViewModel and
        // showSonComments can add rows to getData() directly.
        adapter = new InforCommentQuickAdapter(null, this);
        recyclerView.setAdapter(adapter);

        bottomLayout = (NewsDetailBottomLayout) findViewDirect(IdRes2.bottom_layout);
        bottomLayout.setType(1);
        bottomLayout.setVisibilityMode(1);

        // With a parent from the intent, the bottom bar target and comment id are set now; for
        // deep links both wait for showSonComments, which takes them from the loaded parent.
        if (!isDeepLink) {
            bottomLayout.setNewsInfo(1, parentComment.getNewsId(), String.valueOf(parentComment.getId()), 1);
            viewModel.setCommentId(parentComment.getId());
        }
        viewModel.setRefresh(true);
    }

    @Override
    protected void initData() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getPlaceholderView() != null) {
            // Retry goes to onPageRetry, which either refreshes or reruns initViewModel.
            getPlaceholderView().setPageErrorRetryListener(this::onPageRetry);
        }
        adapter.setOnItemClickListener(this);
        adapter.setOnElementClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // Action dialog for one comment. showReportDialog fills its entries in the order reply,
        // copy, report, so positions 0, 1 and 2 below map to those actions; the report entry is
        // left out for the user's own comment.
        topicCommentDialog = new TopicCommentDialog(activityContext);
        topicCommentDialog.setOnItemCallback(new ItemCallback<ReportAuthorReason>() {
            @Override
            public void onItem(ReportAuthorReason reason, int position) {
                try {
                    topicCommentDialog.dismiss();
                    if (position == 0) {
                        // Opens the input with the tapped comment's id as the reply id.
                        openReplyInput(((CommitBean) reason.getEntity()).getId());
                    } else if (position == 1) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the comment text as plain text and confirms with a toast.
                        ClipData mClipData = ClipData.newPlainText("Label", reason.getContent());
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);

                        showLongToast(ResourceUtils.getString(StringRes2.copied));

                    } else if (position == 2) {
                        // Report path, skipped for the user's own comment. If no reasons are set
                        // yet, a toast is shown and the reasons are requested again;
                        // showReportReasons only stores them, so the user must tap again. A
                        // non-numeric user id throws in parseLong and is printed by the catch
                        // below.
                        if (!isSelfUser(Long.parseLong(((CommitBean) reason.getEntity()).getUserId()))) {

                            List<ReportAuthorReason> reportMsgs = tipOffDialog.getReasons();
                            if (reportMsgs != null && reportMsgs.size() > 0) {
                                tipOffDialog.show();
                            } else {
                                showLongToast(ResourceUtils.getString(StringRes2.report_reasons_empty));
                                viewModel.loadReportReasons();
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });
        // Created after the first dialog's callback refers to it; that callback only runs on a
        // tap, by which time this field is set.
        tipOffDialog = new TipOffDialog(activityContext);
        tipOffDialog.setOnItemCallback(new ItemCallback<ReportAuthorReason>() {
            @Override
            public void onItem(ReportAuthorReason reason, int position) {
                tipOffDialog.dismiss();
                // Reporting needs a logged-in user; otherwise the login screen opens and the
                // chosen reason is not kept.
                if (UserSession.getUserInfo() == null) {
                    LoginHelper.startLogin(APF.this);

                } else {
                    // pendingItem is the row the action dialog was built for in showReportDialog.
                    String postId = String.valueOf(((CommitBean) pendingItem).getId());
                    viewModel.report(reason, postId);
                }
            }
        });
        // Requested up front so the report dialog usually has reasons when first opened; the
        // result goes to showReportReasons.
        viewModel.loadReportReasons();
        // 立即进行页面排序选择
        tabSelector.setSelectItemNoAction(adapter.getSortFlag() ? 1 : 0);
        // Tag 1 sets the adapter's sort flag to true, any other tag to false, and the view model
        // gets the same flag before a refresh load. A click counts only if 500 ms passed since the
        // last accepted one and the adapter's progress is not hidden; clicks at 10000 and 10300 ms
        // differ by 300, so the second only hides the progress. lastClickTime starts at 0, so the
        // first click passes the time test.
        tabSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int selectTag) {//点击排序
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime >= 500 && !adapter.isProgressHidden()) { // 以两次轻触时间间隔超过 500 毫秒为有效点击
                    lastClickTime = currentTime;
                    loadingBar.setVisibility(View.VISIBLE);
                    adapter.setSortFlag(selectTag == 1);
                    adapter.notifyDataSetChanged();

                    viewModel.setSortFlag(adapter.getSortFlag());
                    viewModel.setRefresh(true);
                    viewModel.loadComments();
                } else {
                    adapter.setProgressInvisible();
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });// 切换评论排序

        // Each scroll step re-evaluates whether the floating title layout is shown.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateTitleVisibility();
            }
        });// 滚动评论

        // A SonCommentList with a parent goes to showSonComments with the Boolean from the
        // observer's getValue() as the refresh flag; a null result or one without a parent is
        // handled as an empty first page, and any error as a failed first page.
        viewModel.sonCommentData.observe(this, new LiveDataObserver<SonCommentList>() {
            @Override
            public void onError(int code, String msg) {
                onCommentListError(1);
            }

            @Override
            public void onSuccess(SonCommentList comments) {
                if (comments != null && comments.getParent() != null)
                    showSonComments(comments, (Boolean) getValue());
                else
                    onCommentListEmpty(1);
            }
        });//请求评论列表

        // Errors are ignored here; the report click path requests the reasons again when none are
        // set.
        viewModel.reportReasonData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(List<ReportAuthorReason> reportMsgs) {
                showReportReasons(reportMsgs);
            }
        });

        // 设置评论发布监听
        commentPublisher.setOnPublishResultListener((requestCode, resultCode, data) -> onPublishResult(requestCode, resultCode, data));

        // Send publishes through commentPublisher using the news and reply ids last set by
        // openReplyInput or onInputAction.
        inputView.setOnSendListener(content -> onInputSend(content));

        // The bottom bar's input action sets the publisher's target and opens the input; see
        // onInputAction.
        bottomLayout.setOnInputListener((newsId, title, type) -> onInputAction(newsId, title, type));

    }

    /**
     * 根据列表滚动位置显示或隐藏标题栏
     */
    private void updateTitleVisibility() {
        // Only acts while the parent comment layout is inside the first or second visible child;
        // once it has scrolled past both, visibility stays as last set. An exception, e.g. when no
        // child view exists yet, is printed.
        try {
            int scrollOffset = recyclerView.computeVerticalScrollOffset();
            View firstChild = recyclerView.getChildAt(0);
            View secondChild = recyclerView.getChildAt(1);
            int headerId = IdRes2.parent_comment_layout;
            if (firstChild.findViewById(headerId) != null) {
                // The ratio of scroll offset to header height is positive exactly when the list
                // has scrolled: offset 30 over a 600 px header gives 0.05 and shows the title,
                // offset 0 hides it. With a zero height, a positive offset gives infinity (shown)
                // and offset 0 gives NaN, which is not above 0 (hidden).
                if ((scrollOffset > 0 ? scrollOffset * 1.0F : 0.0F)
                        / firstChild.findViewById(headerId).getMeasuredHeight() > 0.0F) {
                    titleLayout.setVisibility(View.VISIBLE);
                    return;
                }
                titleLayout.setVisibility(View.GONE);
            } else if (secondChild.findViewById(headerId) != null) {
                titleLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在获取到评论列表为空时，执行此操作
     */
    public void onCommentListEmpty(int pageIndex) {
        // Only a first page is handled; for any other page index nothing changes.
        if (pageIndex == 1) {
            // The skeleton is removed whether or not this was a refresh.
            if (loadingDialog != null) {
                loadingDialog.hide();
                if (loadingTarget != null)
                    loadingTarget.setVisibility(View.GONE);
            }
            // On a refresh the trailing row is swapped for RootBean(5, 0) and
            // setWriteComment(false) is passed to the bottom bar; the parent and header rows stay.
            if (viewModel.isRefresh()) {
                dismissLoading();
                adapter.setProgressInvisible();
                loadingBar.setVisibility(View.GONE);
                if (adapter.getData() != null && adapter.getData().size() > 0 && hasInputRow)
                    adapter.getData().remove(adapter.getData().size() - 1);

                adapter.addData(new RootBean(5, 0));
                bottomLayout.setWriteComment(false);
                hasInputRow = true;

            }
            // Stops both indicators and blocks further paging, since an empty first page has
            // nothing after it.
            finishRefresh();
            finishLoadMore();
            setLoadMoreEnabled(false);
        }
    }

    /**
     * 在获取评论出错时，执行此操作
     */
    public void onCommentListError(int pageIndex) {
        // Skeleton and progress views are cleared for every page index.
        if (loadingDialog != null) {
            loadingDialog.hide();
            if (loadingTarget != null)
                loadingTarget.setVisibility(View.GONE);
        }
        dismissLoading();
        hidePlaceholder();
        adapter.setProgressInvisible();
        loadingBar.setVisibility(View.GONE);
        // A failed first page shows the error placeholder with its image and load_failed text;
        // hidePlaceholder runs above for every page, so only this branch leaves a placeholder
        // visible.
        if (pageIndex == 1) {
            finishRefresh();
            finishLoadMore();
            placeholderView.setEmptyImage(DrawableRes2.wushuju_02);
            showPlaceholderError(ResourceUtils.getString(StringRes2.load_failed));
            // Same trailing-row swap as onCommentListEmpty, so a retry starts from a list ending
            // in one RootBean(5, 0).
            if (viewModel.isRefresh()) {
                if (adapter.getData() != null && adapter.getData().size() > 0 && hasInputRow)
                    adapter.getData().remove(adapter.getData().size() - 1);

                adapter.addData(new RootBean(5, 0));
                bottomLayout.setWriteComment(false);
                hasInputRow = true;
            }
        }
    }

    /**
     * 更新评论点赞数据
     */
    public void onLikeChanged(int type, int id, int position, boolean isLike) {
        // Type 0 raises the like_count text: empty text counts as 0, so "" becomes 1 and "41"
        // becomes 42, and the news id is posted on KEY_NEWS_LIKE.
        if (type == 0)   //新闻
        {
            if (isLike) {  //新增点赞
                TextView textView = (TextView) findViewDirect(IdRes2.like_count);
                String countstr = textView.getText().toString();
                int specountid = 0;
                if (!TextUtils.isEmpty(countstr)) {
                    specountid = Integer.parseInt(countstr);
                }
                specountid++;
                ((TextView) findViewDirect(IdRes2.like_count)).setText(String.valueOf(specountid));
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(viewModel.getNewsId());
            }
        } else if (type == 1)   //评论
        {
            // Type 1 first tries the row at position; if that row is a CommitBean it is updated
            // only when its id matches, and no other row is searched.
            List<ListItem> adaterlist = adapter.getData();
            if (!ContextUtils.isCollectionEmpty(adaterlist) && position < adaterlist.size()) {
                ListItem t = adapter.getItem(position);
                if (t != null && t instanceof CommitBean) {
                    int vindex = position;
                    CommitBean commitBean = (CommitBean) t;
                    if (commitBean.getId() == id) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(vindex);
                        commitBean.setLike(isLike);
                        // The count rises only for a like and is never lowered for an unlike. With
                        // the view holder on screen only the like views are refreshed, otherwise
                        // the row is rebound through notifyItemChanged.
                        commitBean.setLikeCount(commitBean.getLikeCount() + (isLike ? 1 : 0));
                        if (holder != null)
                            adapter.refreshLike(commitBean, (BaseViewHolder) holder);
                        else
                            adapter.notifyItemChanged(vindex);
                    }
                } else {
                    // When the row at position is not a CommitBean, every row is scanned and each
                    // CommitBean with the id is updated at its own index.
                    int iii = 0;

                    CommitBean commitBean = null;
                    for (ListItem s : adaterlist) {
                        boolean isequall = false;
                        if (s instanceof CommitBean) {
                            commitBean = (CommitBean) s;
                            if (commitBean.getId() == id) {
                                isequall = true;
                            }

                        }

                        if (isequall) {
                            int vindex = iii;
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(vindex);
                            commitBean.setLike(isLike);
                            commitBean.setLikeCount(commitBean.getLikeCount() + (isLike ? 1 : 0));
                            if (holder != null)
                                adapter.refreshLike(commitBean, (BaseViewHolder) holder);
                            else
                                adapter.notifyItemChanged(vindex);
                        }
                        iii++;
                    }
                }
            }
        }

        // An unlike shows a hint; the like handler in onItemChildClick returns before calling here
        // when the comment is already liked, so from there isLike is always true.
        if (!isLike) {
            ToastUtils.show(StringRes2.not_liked_hint);
        }


    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        InforCommentQuickAdapter mAdapter = (InforCommentQuickAdapter) adapter;
        // Logged-out users are sent to login and the press is not consumed.
        boolean isLoggedIn = UserSession.isLoggedIn();
        if (!isLoggedIn) {
            LoginHelper.startLogin(this);
            return false;
        }
        ListItem t = mAdapter.getItem(position);
        if (t != null) {
            // Only type-1 rows past position 0 open the action dialog, which excludes the parent
            // row; the row also becomes replyTarget for a later posted reply.
            if (t.getItemType() == 1 && position > 0) {
                replyTarget = (CommitBean) t;
                showReportDialog(position, t);
                return true;
            }
        }
        return false;
    }

    private void openReplyInput(int commentId) {
        // 1001 is the request code onPublishResult checks; the reply id is the comment's id as a
        // string and the news id comes from the view model.
        commentPublisher.setPosition(1001);
        commentPublisher.setNewsId(viewModel.getNewsId());
        commentPublisher.setReplyId(String.valueOf(commentId));
        // The input is opened 50 ms later through the input view's message queue rather than
        // inside the dialog callback.
        inputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputView();
            }
        }, 50);
    }

    private boolean hasSonComments(SonCommentList data) {
        // True only for a non-empty reply list; null data, a null getSonComments() or an empty
        // list all give false.
        return data != null && data.getSonComments() != null && !ContextUtils.isCollectionEmpty(data.getSonComments().getList());
    }

    private boolean isSelfUser(long id) {
        // Ids below 1 and a session user id of 0 never match, so two zero ids are not taken as the
        // same user.
        if (id < 1)
            return false;

        long userId = UserSession.getUserId();
        if (userId == 0)
            return false;

        return userId == id;
    }

    private void onPageRetry(View v) {
        // With a parent from the intent and rows already present, only a refresh runs; otherwise
        // initViewModel runs again, re-adding the parent rows or the skeleton before its own
        // refresh, so rows already present are not added twice.
        if (parentComment != null && adapter.getData() != null && !adapter.getData().isEmpty()) {
            hidePlaceholder();
            showLoading();
            onRefresh();
        } else {
            initViewModel();
        }
    }

    private void onPublishResult(int requestCode, int resultCode, Object data) {
        // The input closes on every result, including ones that add no row.
        inputView.setVisibility(View.GONE);
        inputView.hideEmojiPanel();
        // Only result code 1001 for request code 1001, the position set in openReplyInput and
        // onInputAction, adds a row.
        if (1001 == resultCode) {
            if (requestCode == 1001) { // 评论结果
                PublishCommentResBean result = data instanceof PublishCommentResBean ? (PublishCommentResBean) data : null;
                if (result != null) {
                    CommitBean ad = null;
                    try {
                        // The response becomes a CommitBean through a JSON round trip; a failure
                        // is printed and leaves ad null, so no row is added.
                        ad = JsonUtils.fromJson2(JsonUtils.toJson2(result), CommitBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (ad != null) {
                        // Drops the trailing row first so the insert index below counts only
                        // parent, header and reply rows.
                        if (adapter.getData() != null && adapter.getData().size() > 0 && hasInputRow) {
                            adapter.getData().remove(adapter.getData().size() - 1);
                            adapter.notifyDataSetChanged();
                        }
                        if (replyTarget != null && String.valueOf(replyTarget.getId()).equals(ad.getReplyId())) {
                            ad.setParent(replyTarget);
                        }
                        // Its id is kept so the same reply is skipped if a later page returns it.
                        sentCommentIds.add(ad.getId());
                        UserInfo userInfo = UserSession.getUserInfo();
                        if (userInfo != null)
                            ad.setHeadImgUrl(userInfo.getImg());
                        // Index is size minus addedComments.size(), the first reply's slot.
                        // Example: [parent, header, r1, r2] with addedComments [r1, r2] gives 4 −
                        // 2 = 2, so the new reply sits above r1; once it joins addedComments, the
                        // next post also lands at index 2.
                        adapter.addData(adapter.getData().size() - addedComments.size(), ad);

                        // Counts the post in the view model; finish() publishes this count.
                        viewModel.setCommentCount(viewModel.getCommentCount() + 1);
                        // A reply row now exists, so the trailing row is re-added as RootBean(5,
                        // 1) and setWriteComment(true) follows.
                        adapter.addData(new RootBean(5, 1));
                        adapter.notifyDataSetChanged();
                        hasInputRow = true;
                        bottomLayout.setWriteComment(true);
                        addedComments.add(ad);
                    }
                }
            }
        }
    }

    private void onInputSend(String content) {
        commentPublisher.publishComment(content);
    }

    private void onInputAction(String messageId, String title, String type) {
        // The second argument is used as the reply id and the third is not read; position 1001
        // makes onPublishResult accept the result.
        commentPublisher.setNewsId(messageId);
        commentPublisher.setReplyId(title);
        commentPublisher.setPosition(1001);
        inputView.setVisibility(View.VISIBLE);
        inputView.showInput();
    }

    private void showInputView() {
        inputView.setVisibility(View.VISIBLE);
        inputView.showInput();
    }

    private void hideInputView() {
        inputView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions past the item count. A tap on a reply row opens the same action dialog
        // as a long press; row 0 does nothing.
        if (adapter.getItemCount() <= position)
            return;
        InforCommentQuickAdapter mAdapter = (InforCommentQuickAdapter) adapter;
        ListItem t = mAdapter.getItem(position);
        if (position > 0) {
            if (t instanceof CommitBean) {
                onItemLongClick(adapter, view, position);
            }
        }
    }

    @Override
    public void onElementClick(String type, int label, int position, List<String> urls) {
        // Label 2 previews the image list starting at position, only when the list is non-empty;
        // label 1 opens WebActivity with type as its first argument. Other labels do nothing.
        if (label == 2) {
            if (!ContextUtils.isCollectionEmpty(urls))
                LoginHelper.previewImages(this, urls, position);
        } else if (label == 1) {
            WebActivity.startWebWithBack(this, type, "", true, true, 0);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        InforCommentQuickAdapter mAdapter = (InforCommentQuickAdapter) adapter;
        // The adapter maps the tapped child view to a click type; types without a case do nothing.
        int etype = mAdapter.getClickType(view);
        ListItem t = mAdapter.getItem(position);
        if (t != null) {
            switch (etype) {
                case 3: {  //点赞
                    // Case 3 only likes: a comment already liked returns at once, so there is no
                    // unlike here. The row updates right after viewModel.like is called, not in a
                    // result callback.
                    if (UserSession.getUserInfo() == null) {
                        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    } else {

                        CommitBean commonInforBean = (CommitBean) t;
                        boolean newflag = !commonInforBean.isLike();
                        if (!newflag)
                            return;
                        viewModel.like(commonInforBean.getId());
                        onLikeChanged(1, commonInforBean.getId(), position, newflag);
                    }
                    break;
                }
                case 5: {  //切换排序

                    // Same 500 ms and progress check as the tab selector, sharing lastClickTime,
                    // so a tap here and one on the selector within 500 ms count as one. The
                    // selector is synced to the adapter's current sort flag without firing its
                    // listener.
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime >= 500 && !this.adapter.isProgressHidden()) {
                        this.lastClickTime = currentTime;
                        tabSelector.setSelectItemNoAction(this.adapter.getSortFlag() ? 1 : 0);
                        this.adapter.hideProgressBar();

                        viewModel.setSortFlag(this.adapter.getSortFlag());
                        viewModel.setRefresh(true);
                        viewModel.loadComments();
                    } else {
                        this.adapter.setProgressInvisible();
                        loadingBar.setVisibility(View.GONE);
                    }
                    break;
                }
                case 6: {//主页

                    // Passes the row's user id, with null turned into an empty string, and 0.
                    AZV.start(this, ContextUtils.nullToEmpty(((CommitBean) t).getUserId()), 0);


                    break;
                }
                case 7: {//操作
                    onItemLongClick(adapter, view, position);
                    break;
                }
                case 8: {
                    // The popup is anchored on the row's item_more view; it is skipped when that
                    // view is not bound on screen or popupHelper is not yet created.
                    View shareView = mAdapter.getViewByPosition(recyclerView, position, IdRes2.item_more);
                    if (shareView != null && t instanceof CommitBean && popupHelper != null) {
                        String postId = String.valueOf(((CommitBean) t).getId());
                        popupHelper.show(backLayout, anchorView, shareView, postId);
                    }
                    break;
                }
            }
        }

    }

    private void showReportDialog(final int position, ListItem t) {
        try {
            // Null rows and type-0 rows are ignored.
            if (t == null)
                return;
            if (t.getItemType() == 0)
                return;
            // Keeps the row for the report callback and closes an open dialog before its entries
            // are replaced.
            pendingItem = t;
            pendingPosition = position;
            if (topicCommentDialog.isShowing())
                topicCommentDialog.dismiss();


            // All entries carry the comment and its text. Their order fixes the callback
            // positions: 0 reply, 1 copy, 2 report. For the user's own comment the third entry
            // gets a label but is not added, so the dialog has two entries. A non-numeric user id
            // throws in parseLong and the dialog is not shown.
            List<ReportAuthorReason> vb = new ArrayList<>();
            ReportAuthorReason reportAuthorReason = new ReportAuthorReason();
            ReportAuthorReason reportAuthorReasonCopy = new ReportAuthorReason();
            ReportAuthorReason reportAuthorReasonDel = new ReportAuthorReason();
            reportAuthorReason.setEntity(((CommitBean) t));
            reportAuthorReason.setContent(((CommitBean) t).getContent());
            reportAuthorReasonCopy.setEntity(((CommitBean) t));
            reportAuthorReasonCopy.setContent(((CommitBean) t).getContent());
            reportAuthorReasonDel.setEntity(((CommitBean) t));
            reportAuthorReasonDel.setContent(((CommitBean) t).getContent());
            reportAuthorReason.setReason(ResourceUtils.getString(StringRes2.reply));//评论
            reportAuthorReasonCopy.setReason(ResourceUtils.getString(StringRes2.copy));//复制
            vb.add(reportAuthorReason);
            vb.add(reportAuthorReasonCopy);
            if (isSelfUser(Long.parseLong(((CommitBean) t).getUserId()))) {
                reportAuthorReasonDel.setReason(ResourceUtils.getString(StringRes2.self_comment_option));

            } else {
                reportAuthorReasonDel.setReason(ResourceUtils.getString(StringRes2.report));
                vb.add(reportAuthorReasonDel);
            }

            topicCommentDialog.setReasons(vb);
            topicCommentDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showSonComments(SonCommentList comments, boolean isRefresh) {

        // Skeleton cleanup runs on every result; progress views are cleared only when the view
        // model's refresh flag is set.
        if (loadingDialog != null) {
            loadingDialog.hide();
            if (loadingTarget != null)
                loadingTarget.setVisibility(View.GONE);
        }

        if (viewModel.isRefresh()) {
            dismissLoading();
            adapter.setProgressInvisible();
            loadingBar.setVisibility(View.GONE);

        }
        // The adapter's loading flag and load-more both follow hasMore, and both refresh and
        // load-more indicators stop.
        adapter.setLoadingFlag(viewModel.hasMore());
        setLoadMoreEnabled(viewModel.hasMore());
        finishRefresh();
        finishLoadMore();
        if (comments != null) {
            int currentExpandCommentSonNum = 0;
            CommitBean parent = comments.getParent();
            // The loaded parent replaces the ids from the intent: its id becomes the adapter's
            // current comment, the bottom bar target and the view model's comment id.
            if (parent != null) {
                currentExpandCommentSonNum = parent.getSonNum();
                adapter.setCurrentCommentId(parent.getId());
                bottomLayout.setNewsInfo(1, parent.getNewsId(), String.valueOf(parent.getId()), 1);
                viewModel.setCommentId(parent.getId());
            }
            // E.g. getSonNum() 3 gives "3条回复"; a null parent gives "0条回复".
            String replayCount = currentExpandCommentSonNum + "条回复";
            replyCountView.setText(replayCount);
            // Refresh branch: an empty list (a first deep-link load) gets parent, header and
            // replies with no trailing row and hasInputRow unchanged; otherwise the old trailing
            // row and earlier replies are removed and the new page appended, followed by
            // RootBean(5, 1) with replies or RootBean(5, 0) without.
            if (isRefresh) {
                List<ListItem> adapterList = adapter.getData();
                if (adapterList != null && adapterList.isEmpty()) {
                    adapterList.add(comments.getParent());
                    adapterList.add(new RootBean(6, 0, currentExpandCommentSonNum));
                    if (hasSonComments(comments)) {
                        adapterList.addAll(comments.getSonComments().getList());
                        // addedComments now refers to this page's reply list, so later local posts
                        // and refresh removals are measured against these rows.
                        addedComments = comments.getSonComments().getList();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (!hasSonComments(comments)) {
                        if (adapterList.size() > 0 && hasInputRow)
                            adapterList.remove(adapterList.size() - 1);
                        if (!addedComments.isEmpty()) {
                            // Removes each row equal to one in addedComments, leaving the parent
                            // and header before the new page is added.
                            adapterList.removeAll(addedComments);
                        }
                        adapter.addData(new RootBean(5, 0));
                        adapter.notifyDataSetChanged();
                        bottomLayout.setWriteComment(false);
                        hasInputRow = true;
                    } else {
                        if (adapterList.size() > 0 && hasInputRow)
                            adapterList.remove(adapterList.size() - 1);

                        if (!addedComments.isEmpty()) {
                            adapterList.removeAll(addedComments);
                        }
                        int índice_comienzo = adapterList.size();
                        adapterList.addAll(comments.getSonComments().getList());
                        adapterList.add(new RootBean(5, 1));

                        bottomLayout.setWriteComment(true);
                        hasInputRow = true;
                        // Rows were removed and inserted above, so the whole list is redrawn.
                        adapter.notifyDataSetChanged();
                        addedComments = comments.getSonComments().getList();
                    }
                }
                // Clears the view model's refresh flag, so later results skip the progress cleanup
                // that depends on it.
                viewModel.setRefresh(false);

                // A refresh has rebuilt the reply rows, so ids of earlier local posts no longer
                // filter later pages.
                sentCommentIds.clear();
                CommitBeanList theComments = comments.getSonComments();
                boolean hasComments = (theComments != null && theComments.getList() != null && !theComments.getList().isEmpty());
                // With replies, the refresh layout takes the remaining height (height 0, weight 1)
                // and the empty footer is hidden; without, it wraps its content and footerLayout
                // shows below it.
                if (hasComments) {
                    footerLayout.setVisibility(View.GONE);
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                    param.height = 0;
                    param.weight = 1;
                    refreshLayout.setLayoutParams(param);
                } else {
                    footerLayout.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                    param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    refreshLayout.setLayoutParams(param);

                }

            } else {

                // Append branch: replies already posted from this screen are dropped from the
                // page, walking backwards so a removal does not shift unvisited indexes. Example:
                // ids [5, 7, 9] with 7 sent leave [5, 9].
                if (hasSonComments(comments)) {
                    List<CommitBean> sonList = comments.getSonComments().getList();
                    for (int i = sonList.size() - 1; i >= 0; i--) {
                        if (sentCommentIds.contains(Integer.valueOf(sonList.get(i).getId())))
                            sonList.remove(i);
                    }
                    addedComments.addAll(comments.getSonComments().getList());
                    // The remaining replies join addedComments and replace the trailing row, which
                    // is re-added as RootBean(5, 1) after them.
                    if (adapter.getData() != null && adapter.getData().size() > 0 && hasInputRow)
                        adapter.getData().remove(adapter.getData().size() - 1);

                    adapter.addData(comments.getSonComments().getList());
                    adapter.addData(new RootBean(5, 1));
                    adapter.notifyDataSetChanged();
                    bottomLayout.setWriteComment(true);

                } else {
                    // An empty later page only resets the trailing row to RootBean(5, 0); rows
                    // already shown stay.
                    List<ListItem> adapterList = adapter.getData();
                    if (adapterList != null && adapterList.size() > 0 && hasInputRow)
                        adapterList.remove(adapterList.size() - 1);

                    adapter.addData(new RootBean(5, 0));
                    adapter.notifyDataSetChanged();
                    bottomLayout.setWriteComment(false);
                }
                hasInputRow = true;
            }
        }
    }

    public void showReportReasons(List<ReportAuthorReason> comments) {
        // Null or empty lists keep the reasons already set, so a failed or empty reload never
        // clears them.
        if (comments == null)
            return;
        if (comments.size() == 0)
            return;

        tipOffDialog.setReasons(comments);
    }

    @Override
    public void finish() {
        Boolean isLike = null;
        try {
            // Row 0 is read as the parent comment for its like state; with an empty list isLike
            // stays null, and a non-CommitBean row 0 throws ClassCastException, which is printed
            // and also leaves null.
            List<ListItem> data = adapter.getData();
            if (data != null && !data.isEmpty()) {
                CommitBean bean = (CommitBean) data.get(0);
                if (bean != null) {
                    isLike = bean.isLike();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (viewModel != null) {
                // Posts the view model's comment count, comment id and that like state on
                // KEY_INFOR_COMMENT_COUNT for any subscriber of that key, whenever finish runs,
                // including from the back layout and close button.
                LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class)
                        .post(new CommentCountEvent(viewModel.getCommentCount(), viewModel.getCommentId(), isLike));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Leaves with no enter animation and info_dialog_exit for this screen; an exception
            // here is printed.
            super.finish();
            overridePendingTransition(0, AnimatorResIds.info_dialog_exit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewClick(View view) {
        int id = view.getId();
        // The two disabled ids only show a hint toast; close_button finishes; other ids do
        // nothing.
        if (id != IdRes2.disabled_action && id != IdRes2.disabled_action_icon) {
            if (id == IdRes2.close_button) {
                finish();
            }
        } else {
            ToastUtils.show(StringRes2.action_hint);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same insertion as onPublishResult, but for results delivered to the activity: the
        // PublishCommentResBean comes from the return_data extra, and a null intent is ignored.
        if (data != null) {
            if (1001 == resultCode) {
                if (requestCode == 1001) { // 评论结果
                    PublishCommentResBean result = data.getParcelableExtra("return_data");
                    if (result != null) {
                        CommitBean ad = null;
                        try {
                            ad = JsonUtils.fromJson2(JsonUtils.toJson2(result), CommitBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (ad != null) {
                            if (adapter.getData() != null && adapter.getData().size() > 0 && hasInputRow) {
                                adapter.getData().remove(adapter.getData().size() - 1);
                                adapter.notifyDataSetChanged();
                            }
                            if (replyTarget != null && String.valueOf(replyTarget.getId()).equals(ad.getReplyId())) {
                                ad.setParent(replyTarget);
                            }
                            sentCommentIds.add(ad.getId());
                            UserInfo userInfo = UserSession.getUserInfo();
                            if (userInfo != null)
                                ad.setHeadImgUrl(userInfo.getImg());

                            // Inserted before the first reply row, as in onPublishResult; the
                            // trailing row was removed above so the index counts only content
                            // rows.
                            adapter.addData(adapter.getData().size() - addedComments.size(), ad);

                            viewModel.setCommentCount(viewModel.getCommentCount() + 1);
                            adapter.addData(new RootBean(5, 1));
                            adapter.notifyDataSetChanged();
                            hasInputRow = true;
                            bottomLayout.setWriteComment(true);
                            addedComments.add(ad);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
