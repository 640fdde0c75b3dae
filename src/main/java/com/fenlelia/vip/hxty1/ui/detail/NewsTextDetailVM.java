/*
 * Backs an article detail screen. It loads one article, either from a pending registry result or
 * from the network, and publishes it through articleData. It pages comments through LoadMoreVM and
 * fills the report and appeal reason lists. Like, favorite, follow, delete and report actions go
 * to the API objects. loadData, refreshArticle, favoriteArticle and the read record use the stored
 * articleId, which is null until setArticleId is called. Once an article with news arrives, a
 * one-shot timer sized from the preview length submits a signed read record.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.OwnerResultCallback;
import callback2.ResultCallback;
import callback2.TaskCallback;

import com.fenlelia.vip.base.user.bean.AttentionResult;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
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

import org.json.JSONObject;

import app.news.api.NewsApi;
import app.news.api.NewsPostApi;
import app.resources.StringRes2;
import toast.ToastUtils;

public class NewsTextDetailVM extends LoadMoreVM<CommitBean> {
    private NewsPostApi articleApi;
    private NewsIntegralApi commentApi;
    private NewsApi reportApi;
    public LiveDataWrap<ArticleDetailBean> articleData;

    public LiveDataWrap<List<ReportAuthorReason>>reportReasons;
    public LiveDataWrap<List<ReportAuthorReason>>appealReasons;

    private String articleId;

    final int stateIdle;
    final int stateActive;
    /**
     * Sent as the second argument of loadComments on every page load; it starts true and changes
     * only through setEnabled.
     */
    private boolean enabled;


    public NewsTextDetailVM(@NonNull Application application) {
        super(application);
        reportApi =new NewsApi();
        appealReasons =new LiveDataWrap<>();
        reportReasons =new LiveDataWrap<>();
        articleApi = new NewsPostApi();
        commentApi = new NewsIntegralApi();
        articleData = new LiveDataWrap<>();
        articleId = null;
        stateIdle=0;
        stateActive=1;
        enabled=true;
    }
    /**
     * One-shot RxJava timer that calls refreshComments once after the given seconds, or right away
     * for 0; Flowable.timer delivers on the computation scheduler by default.
     */
    private void scheduleLoad(int seconds) {
        addDisposable(Flowable.timer(seconds, TimeUnit.SECONDS)
                .subscribe(this::refreshComments));
    }
    //提交阅读记录，签名为时间戳加盐的MD5
    private void refreshComments(Long aLong) throws Exception {
        String e=  String.valueOf(System.currentTimeMillis());
        String t=Md5Utils.md5(e+"SIGN_SALT_PLACEHOLDER");
        addDisposable(commentApi.submitLookRecord(articleId,t,e, new EmptyStringCallback(this)));

    }

    //加载评论数据
    @Override
    protected void loadData() {

        // Passes the stored articleId, the enabled flag and LoadMoreVM's current page, and the
        // page comes back through LoadMoreVM's load callback.
        articleApi.loadComments(articleId,getEnabled(), getPage(), getLoadCallback());
    }
    public void setArticleId(String articleId) {
        this.articleId = articleId;

    }

    //按正文长度估算阅读时长，到时后提交阅读记录
    private void handleArticle(ArticleDetailBean articleDetailBean){
        articleData.setData(articleDetailBean);
        if(articleDetailBean!=null&&articleDetailBean.getNews()!=null) {
            int su=articleDetailBean.getNews().getPreview().length() * 3 / 100;
            scheduleLoad(su);
        }
    }
    public boolean getEnabled() {

        return enabled;
    }
    /**
     * A success goes through handleArticle, and a failure is stored in articleData with its status
     * and message. The grey-refresh event is posted as soon as the request starts, not after it
     * completes.
     */
    public void refreshArticle() {
        addDisposable(articleApi.loadArticleDetail(articleId, new TaskCallback<ArticleDetailBean>(this) {
            @Override
            public void onSuccess(ArticleDetailBean articleDetailBean) {
                handleArticle(articleDetailBean);
            }

            @Override
            public void onFailed(int status, String msg) {
                articleData.setFailure(status,msg);
            }
        }));

        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(articleId);
    }
    /**
     * Both outcomes of the like are ignored.
     */
    public void favoriteArticle() {
        addDisposable(articleApi.likeNews(articleId, new TaskCallback<String>(this) {

            @Override public void onSuccess(String s) {

            }

            @Override public void onFailed(int status, String msg) {

            }
        }));
    }
    public void likeComment(int commentId) {
        addDisposable(articleApi.likeCommentObject(commentId, new TaskCallback<String>(this) {

            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(int status, String msg) {

            }
        }));
    }
    /**
     * x true follows user id and false unfollows it; the result goes straight to the caller's
     * callback, with nothing added through addDisposable.
     */
    public void toggleAttention(int id, boolean x,ResultCallback<AttentionResult>callback) {
        if (x) {
            articleApi.focusUser(id,callback);
        } else {
            articleApi.unfocusUser(id,callback);
        }
    }
    /**
     * Uses the articleId argument, not the stored field; x true favorites and false unfavorites.
     */
    public void toggleLikeArticle(String articleId, boolean x, ResultCallback<ApiResponse> callback) {
        if (x) {
            articleApi.favoriteNews(articleId, callback);
        } else {
            articleApi.unfavoriteNews(articleId, callback);
        }
    }
    /**
     * Counts as success only when the body parses as JSON whose code reads as 200, and optString
     * also turns a numeric 200 into that text. An empty body, any other or missing code, a parse
     * error or a request failure all report delete_failed with status 0. A null callback receives
     * nothing.
     */
    public void verifyResult(String articleId, OwnerResultCallback<String> callback){
        articleApi.deletePost(articleId,new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (callback == null) return;
                    if (TextUtils.isEmpty(response)) {
                        callback.onFailed(0, ResourceUtils.getString(StringRes2.delete_failed));
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.optString("code"))) {
                        callback.onSuccess(ResourceUtils.getString(StringRes2.delete_success));
                    }else {
                        callback.onFailed(0, ResourceUtils.getString(StringRes2.delete_failed));
                    }
                }catch (Exception e){
                    callback.onFailed(0, ResourceUtils.getString(StringRes2.delete_failed));
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailed(int status, String msg) {
                if (callback != null) {
                    callback.onFailed(0, ResourceUtils.getString(StringRes2.delete_failed));
                }
            }
        });

    }
    public void loadReportReasons(){
        reportApi.getReportPostReasons((new TaskCallback<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> reportPostReasons) {
                reportReasons.setData(reportPostReasons);
            }

            @Override
            public void onFailed(int status, String msg) {
                reportReasons.setFailure(status,msg);
            }
        }));
    }
    public void loadAppealReasons(){
        reportApi.getReportInformationCommentReasons((new TaskCallback<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> reportInformationCommentReasons) {
                appealReasons.setData(reportInformationCommentReasons);
            }

            @Override
            public void onFailed(int status, String msg) {
                appealReasons.setFailure(status,msg);
            }
        }));
    }
    /**
     * Only response code 200 shows the success toast, and other codes show nothing; a request
     * failure shows the failure toast.
     */
    public void submitReport(ReportAuthorReason selReason,String reason,int type){
        reportApi.submitReport(selReason.getReason(),reason, selReason.getId(), type, new ResultCallback<ApiResponse2>() {
            @Override
            public void onSuccess(ApiResponse2 response) {
                if (response.getCode() == 200) {
                    ToastUtils.show(ResourceUtils.getString(StringRes2.report_success));
                }
            }
            @Override
            public void onFailed(int status, String msg) {
                ToastUtils.show(ResourceUtils.getString(StringRes2.report_failed));
            }
        });

    }
    public String getArticleId() {
        return articleId;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    /**
     * Picks up an article result held in CallbackRegistryFacade under globalId and removes that
     * entry once data arrives. A non-null successful result is handled here and posts the
     * grey-refresh event. A null or failed result falls back to refreshArticle, which fetches from
     * the network and posts the same event.
     */
    public void loadArticle(int globalId){
        CallbackRegistryFacade.dispatch(globalId, new DataCallback<ApiResult<ArticleDetailBean>>() {
            @Override
            public void onDataArrived(ApiResult<ArticleDetailBean> a) {
                CallbackRegistryFacade.remove(globalId);
                if (a != null && a.isSuccess()) {
                    handleArticle(a.getData());
                    LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(articleId);
                }else {
                    refreshArticle();
                }
            }
        });

    }


}
