/*
 * Holds the state of a news comment's reply page and runs its requests. Results go out through two
 * LiveDataWrap fields. loadComments and loadMore share request(), which reads commentId,
 * mainCommentId, sortByHot and pageNum. Callers should set those, and refresh, before loading. A
 * success advances pageNum and recomputes hasMore. Liking ignores its outcome, and reporting
 * answers with a toast instead of LiveData.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.data.SonCommentList;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

import app.news.api.NewsApi;
import app.news.api.NewsPostApi;
import app.resources.StringRes2;
import callback2.ResultCallback;
import callback2.TaskCallback;
import net.welrolor.ApiResponse2;
import toast.ToastUtils;

/**
 * A news comment's page: the comment and its replies fifteen a page (hot or newest first), liking
 * a reply, and reporting one (reports of news comments go as type 3).
 */
public class InfoCommentVM extends BaseViewModel {
    /**
     * A page counts as full at this size. A full page is what makes hasMore true.
     */
    private static final int PAGE_SIZE = 15;
    private static final int REPORT_TYPE_NEWS_COMMENT = 3;

    public final LiveDataWrap<SonCommentList> sonCommentData = new LiveDataWrap<>();
    public final LiveDataWrap<List<ReportAuthorReason>> reportReasonData = new LiveDataWrap<>();

    private final NewsPostApi commentApi = new NewsPostApi();
    private final NewsApi newsApi = new NewsApi();
    private String newsId;
    private int commentId;
    private int mainCommentId;
    private int commentCount;
    /**
     * Sent with each reply result as its extra. Observers can use it to tell a fresh load from an
     * appended page. Nothing here flips it, so callers set it.
     */
    private boolean refresh = true;
    private boolean sortByHot;
    private boolean hasMore;
    /**
     * One-based. loadComments resets it to 1 and each success moves it on by one.
     */
    private int pageNum = 1;

    public InfoCommentVM(@NonNull Application application) {
        super(application);
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setMainCommentId(int mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setSortFlag(boolean sortByHot) {
        this.sortByHot = sortByHot;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void loadComments() {
        pageNum = 1;
        request();
    }

    public void loadMore() {
        request();
    }

    private void request() {
        // A positive mainCommentId is sent as text. Zero or less sends an empty target.
        String target = mainCommentId > 0 ? String.valueOf(mainCommentId) : "";
        addDisposable(commentApi.loadSonComments(commentId, pageNum, PAGE_SIZE, sortByHot, target,
                new TaskCallback<SonCommentList>(this) {
                    @Override
                    public void onSuccess(SonCommentList data) {
                        // A page of 15 or more sets hasMore, while 14 or a null page clears it. An
                        // exactly final full page therefore still allows one more, empty, request.
                        hasMore = data != null && data.size() >= PAGE_SIZE;
                        // Only a success advances the page, so after a failure loadMore asks for
                        // the same page again.
                        pageNum++;
                        sonCommentData.setDataWithExtra(data, refresh);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The failure goes to the same LiveData as the data, so one observer
                        // handles both.
                        sonCommentData.setFailure(code, msg);
                    }
                }));
    }

    public void like(int id) {
        // Both outcomes are ignored, so the view has to update the like state itself.
        addDisposable(commentApi.likeCommentObject(id, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    public void loadReportReasons() {
        addDisposable(newsApi.getReportInformationCommentReasons(new ResultCallback<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> reasons) {
                reportReasonData.setData(reasons);
            }

            @Override
            public void onFailed(int code, String msg) {
                reportReasonData.setFailure(code, msg);
            }
        }));
    }

    /**
     * The reason's text and id go with the reported id, always as type 3.
     */
    public void report(ReportAuthorReason reason, String reportedId) {
        addDisposable(newsApi.submitReport(reason.getReason(), reportedId, reason.getId(), REPORT_TYPE_NEWS_COMMENT,
                new ResultCallback<ApiResponse2>() {
                    @Override
                    public void onSuccess(ApiResponse2 response) {
                        // The success toast appears only for code 200. A reply with any other code
                        // shows nothing.
                        if (response.getCode() == 200) {
                            ToastUtils.show(ResourceUtils.getString(StringRes2.report_success));
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils.show(ResourceUtils.getString(StringRes2.report_failed));
                    }
                }));
    }
}
