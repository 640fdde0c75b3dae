/*
 * Loads top-level and child comments in pages, publishes comments and likes them, posting each
 * outcome as a LiveDataResult on its own LiveData. Page numbers and has-more flags live in fields
 * that successful callbacks advance and resetPaging clears. Both comment loaders write the same
 * countLiveData, so it holds the total from whichever loaded last. Each request is registered
 * through addDisposable.
 */
package com.fenlelia.vip.hxty1.ui.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.comment.CommentSheet;
import app.livedata.LiveDataResult;
import app.news.api.NewsPostApi;
import app.news.api.NewsRepository;

import callback2.ResultCallback;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.hxty1.ui.home.bean.CommentBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishCommentResBean;
import com.fenlelia.vip.hxty1.ui.home.bean.SonCommentBeanList;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentVM extends BaseViewModel {
    private NewsRepository repository = new NewsRepository();
    private NewsPostApi commentRepository = new NewsPostApi();

    /**
     * Starts false, so loadMoreComments reports the end of the list until a loadComments success
     * sets it.
     */
    protected boolean hasMoreComments;
    protected boolean hasMoreSonComments;

    private int commentPage = 1;
    private int sonCommentPage = 1;
    /**
     * Fifteen top-level comments are requested per page and 100 child comments per page.
     */
    private int pageSize = 15;
    private int sonPageSize = 100;


    public MutableLiveData<LiveDataResult<List<CommentBean.ListBean>>> commentsLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<CommentBean.ListBean>>> sonCommentsLiveData = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<Integer>> countLiveData = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<PublishCommentResBean>> publishResultLiveData = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<Integer>> likeResultLiveData = new MutableLiveData<>();

    /**
     * Must be set before a like succeeds, because the success callback calls it directly.
     */
    private CommentSheet likeListener;


    public CommentVM(@NonNull Application application) {
        super(application);
    }

    public void publishComment(String newsId, String replyId, String content, String type) {
        addDisposable(repository.publishComment(newsId, replyId, content, type, new ResultCallback<PublishCommentResBean>() {
            @Override
            public void onSuccess(PublishCommentResBean data) {
                String toastStr;
                // A null response only shows the failure toast and posts nothing, so observers get
                // no event.
                if (data != null) {
                    LiveDataResult<PublishCommentResBean> result = new LiveDataResult<>();
                    result.setSuccess(data);
                    publishResultLiveData.setValue(result);
                    toastStr = "~\u6210\u529f";
                } else {
                    toastStr = "~\u5931\u8d25";
                }
                ToastUtils.show(toastStr);
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                LiveDataResult<PublishCommentResBean> result = new LiveDataResult<>();
                // An empty error message is replaced with a fixed fallback text before the error
                // is posted.
                if (TextUtils.isEmpty(errMsg))
                    errMsg = "\u7f51\u7edc\u5f02\u5e38";
                result.setError(errorCode, errMsg);
                publishResultLiveData.setValue(result);
            }
        }));
    }

    public void loadMoreComments(String sourceType, String targetId, List contentList, boolean refresh){
        if(hasMoreComments){
            loadComments(sourceType, targetId, contentList, refresh);
        } else {
            LiveDataResult<List<CommentBean.ListBean>> result = new LiveDataResult<>();
            // Instead of making a request, this posts an error with code Integer.MAX_VALUE and a
            // fixed message.
            result.setError(Integer.MAX_VALUE, "\u5df2\u52a0\u8f7d\u5168\u90e8");
            commentsLiveData.setValue(result);
        }
    }

    public void resetPaging() {
        // hasMoreComments is left as it is; both page counters return to 1.
        hasMoreSonComments = false;
        sonCommentPage = 1;
        commentPage = 1;
    }

    public void likeComment(int position, int commentId) {
        addDisposable(commentRepository.likeComment(commentId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Any non-empty response counts as success, and the row position is forwarded to
                // the listener.
                if(!TextUtils.isEmpty(data)) likeListener.updateLike(position);
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                ToastUtils.show("\u70b9\u8d5e\u5931\u8d25");
            }
        }));
    }

    public void loadComments(String sourceType, String targetId, List contentList, boolean refresh) {
        // The request uses commentPage, which advances only when a page comes back non-empty.
        addDisposable(repository.getComments(sourceType, targetId, commentPage, pageSize, new ResultCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean data) {
                LiveDataResult<List<CommentBean.ListBean>> result = new LiveDataResult();
                if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                    LiveDataResult<Integer> countResult = new LiveDataResult<>();
                    countResult.setSuccess(data.getTotalCount());
                    countLiveData.setValue(countResult);

                    // Example: with commentPage 2 and totalPage 3, hasMoreComments becomes true
                    // and commentPage moves to 3; the next success at page 3 sets it false.
                    hasMoreComments= commentPage < data.getTotalPage();
                    result.setSuccessed(true);
                    result.setSuccess(data.getList());
                    // Only page-one results also carry the error code Integer.MIN_VALUE + 1 next
                    // to their success data.
                    if (commentPage == 1) result.setErrorCode(Integer.MIN_VALUE + 1);
                    ++commentPage;
                } else {
                    // Past page one, an empty page ends paging and is posted as a success; on page
                    // one it is posted as an error with code Integer.MIN_VALUE.
                    if(commentPage > 1){
                        hasMoreComments = false;
                        result.setSuccess(data == null ? new ArrayList<>() : data.getList());
                    } else {
                        result.setError(Integer.MIN_VALUE, "\u6682\u65e0\u6570\u636e");
                    }
                }
                commentsLiveData.setValue(result);
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                LiveDataResult<List<CommentBean.ListBean>> result = new LiveDataResult();
                if (TextUtils.isEmpty(errMsg))
                    errMsg = "\u7f51\u7edc\u5f02\u5e38";
                result.setError(errorCode, errMsg);
                commentsLiveData.setValue(result);
            }
        }));
    }

    public void loadSonComments(String commentId, boolean refresh) {
        // Requests sonCommentPage with the refresh flag passed through and an empty string as the
        // fifth argument.
        addDisposable(commentRepository.loadSonCommentBeans(commentId, sonCommentPage, sonPageSize, refresh, "", new ResultCallback<SonCommentBeanList>() {
            @Override
            public void onSuccess(SonCommentBeanList data) {
                LiveDataResult<List<CommentBean.ListBean>> result = new LiveDataResult();
                boolean isList = data != null && data.getSonComments() != null;
                // A null wrapper, null child list or empty list posts an Integer.MIN_VALUE error
                // and leaves the page number unchanged.
                if (!isList || data.getSonComments().getList() == null || data.getSonComments().getList().isEmpty()) {
                    result.setError(Integer.MIN_VALUE, "\u6682\u65e0\u6570\u636e");
                } else {
                    LiveDataResult<Integer> countResult = new LiveDataResult<>();
                    countResult.setSuccess(data.getSonComments().getTotalCount());
                    countLiveData.setValue(countResult);

                    // Child comments page the same way as top-level ones, comparing the current
                    // page with the reported totalPage before advancing.
                    hasMoreSonComments = sonCommentPage < data.getSonComments().getTotalPage();
                    ++sonCommentPage;
                    result.setSuccess(data.getSonComments().getList());
                }
                sonCommentsLiveData.setValue(result);
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                LiveDataResult<List<CommentBean.ListBean>> result = new LiveDataResult();
                if (TextUtils.isEmpty(errMsg))
                    errMsg = "\u7f51\u7edc\u5f02\u5e38";
                result.setError(errorCode, errMsg);
                sonCommentsLiveData.setValue(result);
            }
        }));
    }

    public void setLikeListener(CommentSheet likeListener) {
        this.likeListener = likeListener;
    }
}
