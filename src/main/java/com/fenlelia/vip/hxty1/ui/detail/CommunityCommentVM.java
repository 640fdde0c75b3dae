/*
 * Keeps paging and sort state for a comment thread and makes network calls through two API
 * objects, publishing results through LiveData or callbacks. refreshComments asks for page 1,
 * optionally scoped to a parent comment through sonId. It rebuilds pageNum, totalPages and
 * firstPage from the response, then resets sonId to -1. loadMore asks for the current pageNum of
 * top-level comments and advances it. Both stamp item view types with assignPostTypes before
 * posting to commentsLiveData, with hasMore as the extra value. Liking, deleting, loading report
 * reasons and reporting an author are separate one-shot calls.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;
import callback2.OwnerResultCallback;
import callback2.TaskCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.community.bean.TopicComment;
import com.fenlelia.vip.hxty1.ui.community.bean.TopicCommentList;
import com.fenlelia.vip.hxty1.ui.community.presenter.TopicDetailVM;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;
import com.jeremyliao.liveeventbus.LiveEventBus;

import net.welrolor.ApiResponse2;

import java.util.List;

import app.util.ContextUtils;

import res.R;

import org.json.JSONObject;

import app.livedata.LiveDataResult;

import app.news.api.NewsApi;
import app.news.api.NewsPostApi;

/**
 * 社区评论详情 ViewModel
 */
public class CommunityCommentVM extends BaseViewModel {

    /**
     * Handles likes, deletes and comment-page loading.
     */
    private NewsPostApi communityRepository;
    /**
     * Handles report reasons and report submission.
     */
    private NewsApi commentRepository;

    // ===== 分页加载状态 =====
    private int totalCount;
    /**
     * The next page to request. After each load it is the response's page number plus 1, or the
     * previous value plus 1 in loadMore.
     */
    private int pageNum = 1;
    /**
     * The first page of a reply thread, derived in refreshComments from the reply count.
     */
    private int firstPage = 0;
    private int totalPages = 1;
    /**
     * Used as the page size in both load calls and in the firstPage arithmetic.
     */
    private final int pageSize = 15;
    private String cursor = null;
    final int modeReverse = 0;
    final int modeNewest = 1;
    /**
     * Set only from outside through setHasMore. It is passed unchanged as the extra value with
     * each published result.
     */
    private boolean hasMore = true;

    // ===== 输入 =====

    private int topicId = 0;
    /**
     * A positive value scopes refreshComments to replies under that comment. A value of zero or
     * less loads top-level comments.
     */
    private int sonId = 0;


    private int lastId = 0;

    public CommunityCommentVM(@NonNull Application application) {
        super(application);
        communityRepository = new NewsPostApi();
        commentRepository = new NewsApi();
    }


    /**
     * 根据 CommunityPost 字段为父帖和子级帖子赋 itemViewType
     */
    private void assignPostTypes(TopicCommentList detail) {
        // Null responses are skipped. Otherwise the parent and each non-null reply get the view
        // type chosen by TopicDetailVM.resolveViewType.
        if (detail == null) {
            return;
        }
        CommunityPost parent = detail.getParent();
        TopicComment sonComments = detail.getSon();
        if (parent != null) {
            parent.setItemViewType(TopicDetailVM.resolveViewType(parent));
        }
        if (sonComments != null) {
            List<CommunityPost> replies = sonComments.getList();
            if (replies != null && !replies.isEmpty()) {
                for (CommunityPost reply : replies) {
                    if (reply != null) {
                        reply.setItemViewType(TopicDetailVM.resolveViewType(reply));
                    }
                }
            }
        }
    }

    /**
     * 点赞
     */
    public void likeComment(int commentId) {

        // On success the comment id is posted as a string on the "KEY_COMMIT_LIKE" bus so other
        // screens can update. Failures are ignored.
        addDisposable(communityRepository.likePost(commentId, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                LiveEventBus.get("KEY_COMMIT_LIKE", String.class).post(commentId + "");
            }

            @Override
            public void onFailed(int idRes, String msg) {
            }
        }));

    }

    /**
     * 删除评论
     *
     * @param commentId 评论ID
     * @param owner     结果回调
     */
    public void submitReport(String commentId, final OwnerResultCallback<String> owner) {
        // Sends a delete request for commentId. With a null owner nothing is reported.
        addDisposable(communityRepository.deletePost(commentId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (owner == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(response)) {
                        owner.onFailed(0, ResourceUtils.getString(R.string.operation_failed));
                        return;
                    }

                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns "" when "code" is missing and converts a numeric 200 to
                    // "200", so both forms count as success.
                    String code = jsonObject.optString("code");
                    if ("200".equals(code)) {
                        owner.onSuccess(ResourceUtils.getString(R.string.operation_success));
                    } else {
                        owner.onFailed(0, ResourceUtils.getString(R.string.operation_failed));
                    }
                } catch (Exception e) {
                    // An unparsable body reports the same operation_failed message as a non-200
                    // code or an empty body.
                    owner.onFailed(0, ResourceUtils.getString(R.string.operation_failed));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (owner != null) {
                    owner.onFailed(0, ResourceUtils.getString(R.string.operation_failed));
                }
            }
        }));
    }

    /**
     * 获取专题ID
     */
    public int getTopicId() {
        return topicId;
    }

    // ===== 举报 =====

    public MutableLiveData<LiveDataResult<List<ReportAuthorReason>>> reportReasonsLiveData = new MutableLiveData<>();


    /**
     * 加载举报原因列表
     */
    public void loadReportReasons() {
        // Only a non-null list is published. A null list or a failed request leaves the LiveData
        // unchanged.
        addDisposable(commentRepository.getReportPostReasonsList(
                new ResultCallback<List<ReportAuthorReason>>() {
                    @Override
                    public void onSuccess(List<ReportAuthorReason> data) {
                        if (data != null) {
                            LiveDataResult<List<ReportAuthorReason>> result = new LiveDataResult<>();
                            result.setSuccess(data);
                            reportReasonsLiveData.setValue(result);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                }));
    }

    public LiveDataWrap<TopicCommentList> commentsLiveData = new LiveDataWrap<>();

    /**
     * Returns "" when sonId is zero or negative, including the -1 set after every refresh.
     */
    public String getParentIdText() {
        return sonId > 0 ? String.valueOf(sonId) : "";
    }

    /**
     * 获取总评论数
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * 判断是否还有下一页
     */
    public boolean hasNextPage() {
        // pageNum holds the next page, so this stays true until it passes totalPages. For example,
        // with 3 pages, loading page 3 moves pageNum to 4 and this returns false.
        return pageNum <= totalPages;
    }

    public void refreshComments() {
        // Always asks for page 1, with the current sort and the optional parent id.
        addDisposable(communityRepository.loadTopicComments(getTopicId(), 1,
                pageSize, isSortByHot(), getParentIdText(), new TaskCallback<TopicCommentList>(this) {
                    @Override
                    public void onSuccess(TopicCommentList data) {

                        if (data != null) {
                            assignPostTypes(data);
                            final TopicComment sonComments = data.getSon();
                            final CommunityPost parent = data.getParent();
                            final List<CommunityPost> rootList = data.getSon() != null
                                    ? data.getSon().getList() : null;

                            if (data.getSon() != null) {
                                // Paging state is touched only when the response has a son block.
                                // A null response or a missing son leaves the old state in place.
                                setTotalCount(sonComments.getTotalCount());

                                totalPages = sonComments.getTotalPage();
                                pageNum = sonComments.getPageNum();

                                // A non-empty parent id means this response is a reply thread.
                                if (!TextUtils.isEmpty(getParentIdText())) {
                                    //是二级列表
                                    pageNum += 1;

                                    //计算二级列表的起始页码
                                    if (ContextUtils.isCollectionEmpty(rootList)) {
                                        firstPage = 0;
                                    } else {
                                        // Evaluates as ((size / pageSize + size % pageSize) > 0) ?
                                        // 1 : 0. For example, 20 replies give 1 + 5 = 6, so i = 1
                                        // and firstPage = pageNum - 1.
                                        final int i = rootList.size() / pageSize + rootList.size() % pageSize > 0 ? 1 : 0;
                                        firstPage = pageNum - i;
                                    }
                                } else {

                                    // For top-level comments the next page is one past the
                                    // returned page, and firstPage is 0.
                                    pageNum += 1;//主评论
                                    firstPage = 0;
                                }
                            }
                        }

                        // Reset after every success, even with null data, so a later refresh loads
                        // top-level comments unless setSonId is called again.
                        setSonId(-1);

                        // Publishes even when data is null, so observers must handle a null
                        // payload.
                        commentsLiveData.setDataWithExtra(data, hasMore);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        commentsLiveData.setFailure(code, message);
                    }
                }));
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Defaults to true and is passed as the sort flag on every load.
     */
    public boolean isSortByHot() {
        return sortByHot;
    }

    private boolean sortByHot = true;

    /**
     * 加载下一页
     */
    public void loadMore() {

        // Always sends an empty parent id, so paging continues over top-level comments whatever
        // the last refresh scoped to.
        addDisposable(communityRepository.loadTopicComments(getTopicId(), pageNum, pageSize, isSortByHot(), "", new TaskCallback<TopicCommentList>(this) {
            @Override
            public void onSuccess(TopicCommentList data) {

                if (data != null) {

                    assignPostTypes(data);
                    final TopicComment sonComments = data.getSon();
                    final CommunityPost parent = data.getParent();

                    if (data.getSon() != null) {
                        setTotalCount(sonComments.getTotalCount());

                        totalPages = sonComments.getTotalPage();

                        // Advances only when the response has a son block. A response without one
                        // makes the next loadMore repeat the same page.
                        pageNum += 1;

                    }

                }

                commentsLiveData.setDataWithExtra(data, hasMore);

            }

            @Override
            public void onFailed(int code, String message) {
                commentsLiveData.setFailure(code, message);
            }
        }));
    }


    /**
     * 举报作者
     *
     * @param reason    选中的举报理由
     * @param commentId 评论ID
     */
    public void reportAuthor(ReportAuthorReason reason, int commentId) {
        // Sends the reason text, the comment id as a string, the reason id and the fixed type 1.
        addDisposable(commentRepository.submitReport(reason.getReason(), String.valueOf(commentId),
                reason.getId(), 1, new ResultCallback<ApiResponse2>() {
                    @Override
                    public void onSuccess(ApiResponse2 response) {
                        // Only code 200 shows the success toast. Any other code gives no feedback,
                        // and a transport failure shows report_failed.
                        if (response.getCode() == 200) {
                            toast.ToastUtils.show(ResourceUtils.getString(R.string.report_success));

                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        toast.ToastUtils.show(ResourceUtils.getString(R.string.report_failed));
                    }
                }));
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setSortByHot(boolean sortByHot) {
        this.sortByHot = sortByHot;
    }

    /**
     * A positive id makes the next refreshComments load that comment's replies. The refresh then
     * resets it to -1.
     */
    public void setSonId(int id) {
        this.sonId = id;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
