/*
 * Paged RankingBean list: loadData merges the LoadMoreVM paging params with filter values stored
 * by setQueryParams, issues an RxHttp GET to ProphecyApi.rankPageUrl on the shared executor and
 * delivers the parsed ProphecyListBean on the main thread. Successes and failures both go to the
 * callback from createCallback; failures reach it through ExpertCelebrityErrorHandler and
 * dispatchFailure. Separately, the view model loads the rank rule text into rankRuleLiveData and
 * forwards follow and unfollow calls.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import app.callbacks.ProphecyApi;

import com.fenlelia.vip.base.user.bean.AttentionResult;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty2.model.entity.MaterialRankRule;
import com.fenlelia.vip.hxty2.model.entity.ProphecyListBean;

import handler.ExpertCelebrityErrorHandler;

import capture.store.ExecutorHolder;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.livedata.LiveDataResult;

import app.news.api.NewsPostApi;

import rxhttp.RxHttp;

public class ExpertCelebrityVM extends LoadMoreVM<ProphecyListBean.RankingBean> {
    private NewsPostApi attentionApi = new NewsPostApi();
    private ProphecyApi api=new ProphecyApi();
    public MutableLiveData<LiveDataResult<MaterialRankRule>> rankRuleLiveData = new MutableLiveData<>();
    /**
     * Persists across loads: setQueryParams overwrites its four keys, and loadData copies them
     * into every request.
     */
    private Map<String, String> queryParams = new HashMap<>();

    public ExpertCelebrityVM(@NonNull Application application) {
        super(application);
    }

    // 将失败结果分发给列表回调，受检异常原样抛出
    public static void notifyFailure(ExpertCelebrityVM vm, ErrorInfo errorInfo) {
        // dispatchFailure declares Exception; rethrow lets any throwable propagate unwrapped
        // without notifyFailure having to declare it.
        try {
            vm.dispatchFailure(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override protected void loadData() {
        final Map<String, String> params = buildParams();
        // Added after buildParams, so a filter key with the same name overrides the paging value.
        params.putAll(queryParams);
        // Errors from the request or parsing, and exceptions thrown inside dispatchSuccess, go to
        // the ExpertCelebrityErrorHandler built with this view model.
        addDisposable(attentionApi.getApi(RxHttp.get(ProphecyApi.rankPageUrl))
                .addAll(params)
                .asResponse(ProphecyListBean.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> dispatchSuccess(bean), new ExpertCelebrityErrorHandler(this)));
    }

    private void dispatchSuccess(ProphecyListBean prophecyListBean) throws Exception {
        // Hands the whole response bean, not a list, to the callback from createCallback.
        createCallback().onSuccess(prophecyListBean);
    }

    private void dispatchFailure(ErrorInfo errorInfo) throws Exception {
        createCallback().onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * 关注&取关
     */
    public void setAttention(int userId, boolean isAttention, ResultCallback<AttentionResult> callback) {
        // A true isAttention calls unfocusUser and false calls focusUser.
        addDisposable(isAttention
                ? attentionApi.unfocusUser(userId, callback)
                : attentionApi.focusUser(userId, callback));
    }

    /**
     * 获取排行规则文案
     */
    public void loadRankRule(String code) {
        // Posts the rule as success even if it is null; failures carry the server code and
        // message.
        addDisposable(api.getRankRule(code, new ResultCallback<MaterialRankRule>() {
            @Override public void onSuccess(MaterialRankRule ruleWrap) {
                LiveDataResult<MaterialRankRule> liveDataResult = new LiveDataResult<>();
                liveDataResult.setSuccess(ruleWrap);
                rankRuleLiveData.setValue(liveDataResult);
            }

            @Override public void onFailed(int code, String error) {
                LiveDataResult<MaterialRankRule> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, error);
                rankRuleLiveData.setValue(liveDataResult);
            }
        }));
    }

    /**
     * 设置参数
     */
    public void setQueryParams(String rankTypeEnum, String dateRange) {
        queryParams.put("rankTypeEnum", rankTypeEnum);
        queryParams.put("dateRange", dateRange);
        queryParams.put("playType", "DEFAULT");
        // labelType is 1 only when rankTypeEnum is null or empty and is an empty string otherwise,
        // so setQueryParams("", "WEEK") stores labelType 1.
        queryParams.put("labelType", TextUtils.isEmpty(rankTypeEnum) ? "1" : "");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
