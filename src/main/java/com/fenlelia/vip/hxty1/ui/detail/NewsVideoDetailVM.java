/*
 * View model for the article detail screen. loadArticleDetail first asks CallbackRegistryFacade
 * for a detail registered under an int id and falls back to fetchArticleDetail over the network.
 * Either path ends in onArticleLoaded, which publishes articleDetail and starts a timer whose
 * length grows with the preview text; when it fires, a look record is submitted. Comments are
 * paged by the LoadMoreVM base through loadData using articleId and commentMode, so setArticleId
 * must run before any load. Like, follow, favorite and report actions each call a repository and
 * report back through callbacks, LiveData, the event bus or toasts.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.ResultCallback;
import callback2.TaskCallback;

import com.fenlelia.vip.base.user.bean.AttentionResult;
import com.fenlelia.vip.common.api.NewsIntegralApi;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.ArticleDetailBean;
import com.fenlelia.vip.hxty1.data.CommitBean;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Flowable;

import net.welrolor.ApiResponse2;
import net.welrolor.ApiResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.callbacks2.CallbackRegistryFacade;

import n0.DataCallback;

import app.result.ApiResult;

import app.util.Md5Utils;

import app.news.api.NewsApi;
import app.news.api.NewsPostApi;

import app.resources.StringRes2;

import toast.ToastUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

public class NewsVideoDetailVM extends LoadMoreVM<CommitBean> {

    private NewsPostApi articleRepo = new NewsPostApi();
    private NewsIntegralApi commentRepo = new NewsIntegralApi();
    private NewsApi reportRepo = new NewsApi();

    public LiveDataWrap<ArticleDetailBean> articleDetail = new LiveDataWrap<>();
    public LiveDataWrap<List<ReportAuthorReason>> reportReasons = new LiveDataWrap<>();

    /**
     * Null until setArticleId; every request that uses it reads the current value when it is sent.
     */
    private String articleId = null;
    final int refreshType = 0;
    final int loadMoreType = 1;

    /** The comment order sent with each comments request (true: by heat). */
    private boolean commentMode = true;

    public NewsVideoDetailVM(@NonNull Application application) {
        super(application);
    }

    private void onArticleLoaded(ArticleDetailBean data) {
        articleDetail.setData(data);
        if (data != null && data.getNews() != null) {
            // The delay is the preview length times 3 divided by 100 in whole seconds. For
            // example, 250 characters give 7 seconds, and fewer than 34 give 0, so the request is
            // made at once. The preview must not be null.
            int sec = data.getNews().getPreview().length() * 3 / 100;
            scheduleCommentRequest(sec);
        }
    }

    /**
     * The timer emits once after the delay. Its subscription is added with addDisposable like the
     * model's other requests.
     */
    private void scheduleCommentRequest(int sec) {
        addDisposable(
                Flowable.timer(sec, TimeUnit.SECONDS)
                        .subscribe(aLong -> {
                            requestCommentList(aLong);
                        })
        );
    }

    /**
     * The token is the MD5 of the millisecond timestamp followed by a fixed string. The same
     * timestamp string is sent beside the hash, so both come from the single read above.
     */
    private void requestCommentList(Long aLong) throws Exception {
        String time = String.valueOf(System.currentTimeMillis());
        String token = "YOUR_TOKEN_SALT";
        String taokenmd5 = Md5Utils.md5(time + token);
        EmptyCallback callback = new EmptyCallback(this);
        addDisposable(commentRepo.submitLookRecord(articleId, taokenmd5, time, callback));
    }


    @Override
    protected void loadData() {
        // The page comes from the base class and the comment order from this model. Results go to the
        // base class load callback.
        articleRepo.loadComments(articleId, isCommentMode(), getPage(), getLoadCallback());
    }

    /**
     * like the article
     */
    public void likeArticle() {
        // On success the article id is posted on the KEY_INFO_LIKE bus channel; failures are
        // dropped.
        addDisposable(articleRepo.likeNews(articleId, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String likeState) {
                LiveEventBus.get("KEY_INFO_LIKE", String.class).post(articleId);
            }

            @Override
            public void onFailed(int code, String msg) {
                // ignored
            }
        }));
    }

    /**
     * do like comment object
     */
    public void voteOnItem(int cmtId) {
        addDisposable(articleRepo.likeCommentObject(cmtId, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String likeState) {
                // do nothing
            }

            @Override
            public void onFailed(int code, String msg) {
                // ignored
            }
        }));
    }

    /**
     * 关注
     *
     * @param isAttend true关注
     */
    public void setAttention(int targetId, boolean isAttend, ResultCallback<AttentionResult> callback) {
        // The caller's callback is passed straight to the repository and receives the follow or
        // unfollow result.
        if (isAttend) {
            articleRepo.focusUser(targetId, callback);
        } else {
            articleRepo.unfocusUser(targetId, callback);
        }
    }


    /**
     * Uses the articleId argument, not the model's field.
     */
    public void setFavorite(String articleId, boolean isFav, ResultCallback<ApiResponse> callback) {
        if (isFav) {
            articleRepo.favoriteNews(articleId, callback);
        } else {
            articleRepo.unfavoriteNews(articleId, callback);
        }
    }


    public String getArticleId() {
        return articleId;
    }



    public void loadReportReasons() {
        // The outcome reaches observers only through reportReasons, as data or as a failure code
        // and message.
        reportRepo.getReportPostReasons(new TaskCallback<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                reportReasons.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                reportReasons.setFailure(code, msg);
            }
        });
    }

    /**
     * Registers a callback under id with CallbackRegistryFacade. When data arrives, the
     * registration is removed first. A successful result is loaded and a grey refresh event is
     * posted; a null or failed result falls back to fetchArticleDetail.
     */
    public void loadArticleDetail(final int id) {
        DataCallback<ApiResult<ArticleDetailBean>> callback = new DataCallback<ApiResult<ArticleDetailBean>>() {
            @Override
            public void onDataArrived(ApiResult<ArticleDetailBean> data) {
                CallbackRegistryFacade.remove(id);
                if (data != null && data.isSuccess()) {
                    onArticleLoaded(data.getData());
                    LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(articleId);
                } else {
                    // no cached detail, fetch it again
                    fetchArticleDetail();
                }


            }
        };
        CallbackRegistryFacade.dispatch(id, callback);
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }



    public boolean isCommentMode() {
        return this.commentMode;
    }

    public void fetchArticleDetail() {
        addDisposable(articleRepo.getNewsDetail(articleId, new TaskCallback<ArticleDetailBean>(this) {
            @Override
            public void onSuccess(ArticleDetailBean data) {
                onArticleLoaded(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                articleDetail.setFailure(code, msg);
            }
        }));
        // Posted as soon as the request starts, without waiting for its result.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(articleId);
    }

    public void submitReport(ReportAuthorReason reason, String reasonMsg, int touid) {
        reportRepo.submitReport(reason.getReason(), reasonMsg, reason.getId(), touid,
                new ResultCallback<ApiResponse2>() {
                    @Override
                    public void onSuccess(ApiResponse2 data) {
                        // The success toast appears only when getCode() returns 200. Other values
                        // show no toast.
                        if (data.getCode() == 200) {
                            ToastUtils.show(ResourceUtils.getString(StringRes2.report_success));
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Any failure shows the report failure toast whatever the code.
                        ToastUtils.show(ResourceUtils.getString(StringRes2.report_failed));
                    }
                });
    }

    public void setCommentMode(boolean commentMode) {
        this.commentMode = commentMode;
    }
}
