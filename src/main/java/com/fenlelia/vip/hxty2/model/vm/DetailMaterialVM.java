/*
 * Backs a material detail screen with independent requests, each posting a LiveDataResult to its
 * own MutableLiveData: the detail, a detail fetched by id through buyProphecy, other schemes by
 * the author, the weekly ranking and the buyer list. loadDetail and loadBuyList read the id from
 * the shared params field, so setParams should come before them. Follow, unfollow and like calls
 * are passed through with the caller's own callback. Results are posted with setValue, which
 * LiveData allows only on the main thread.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import app.callbacks.ProphecyApi;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.hxty1.data.MaterialDetailParams;
import com.fenlelia.vip.hxty2.model.entity.MaterialAuthorSchemeList;
import com.fenlelia.vip.hxty2.model.entity.MaterialBuy;
import com.fenlelia.vip.hxty2.model.entity.MaterialBuyList;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;
import com.fenlelia.vip.hxty2.model.entity.MaterialDetail;
import com.fenlelia.vip.hxty2.model.entity.ProphecyListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.livedata.LiveDataResult;

import app.news.api.NewsPostApi;

public class DetailMaterialVM extends BaseViewModel {

    // 详情
    public MutableLiveData<LiveDataResult<MaterialDetail>> detailLiveData = new MutableLiveData<>();
    // 更多方案
    public MutableLiveData<LiveDataResult<List<MaterialData>>> authorSchemesLiveData = new MutableLiveData<>();
    // 排行榜
    public MutableLiveData<LiveDataResult<List<ProphecyListBean.RankingBean>>> rankingLiveData = new MutableLiveData<>();
    // 购买列表
    public MutableLiveData<LiveDataResult<List<MaterialBuy>>> buyListLiveData = new MutableLiveData<>();

    /**
     * Set to true after a successful buy-list response, including a null one, and back to false on
     * failure, so it reflects only the latest loadBuyList outcome.
     */
    public boolean buyListLoaded = false;

    /**
     * Filled by loadMaterialDetail and kept apart from detailLiveData, which loadDetail fills.
     */
    public MutableLiveData<LiveDataResult<MaterialDetail>> detailByIdLiveData = new MutableLiveData<>();

    /**
     * Replaced by setParams; it starts as an empty MaterialDetailParams, so getId() can be called
     * before any setParams.
     */
    private MaterialDetailParams params = new MaterialDetailParams();
    private final ProphecyApi api = new ProphecyApi();
    private final NewsPostApi attentionApi = new NewsPostApi();

    public DetailMaterialVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取更多方案
     */
    public void loadAuthorSchemes(String matchId, String excludeId) {
        // Requests the first page with pageSize 1, so at most one other scheme by the author is
        // asked for, excluding excludeId.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "1");
        addDisposable(api.getAuthorOtherProphecyList(matchId, excludeId, params, new ResultCallback<MaterialAuthorSchemeList>() {
            @Override public void onSuccess(MaterialAuthorSchemeList wrap) {
                // A null wrapper is reported as success with an empty list; for a non-null wrapper
                // its list is passed on as it is and may itself be null.
                if (wrap != null) {
                    final List<MaterialData> dataList = wrap.list;
                    LiveDataResult<List<MaterialData>> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setSuccess(dataList);
                    authorSchemesLiveData.setValue(liveDataResult);
                } else {
                    LiveDataResult<List<MaterialData>> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setSuccess(new ArrayList<>());
                    authorSchemesLiveData.setValue(liveDataResult);
                }
            }

            @Override public void onFailed(int code, String error) {
                LiveDataResult<List<MaterialData>> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, error);
                authorSchemesLiveData.setValue(liveDataResult);
            }
        }));
    }

    /**
     * 查看购买列表
     */
    public void loadBuyList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "20");
        // Takes the id from the params field rather than from an argument, and requests the first
        // 20 buyers.
        addDisposable(api.getBuyList(this.params.getId(), params, new ResultCallback<MaterialBuyList>() {
            @Override public void onSuccess(MaterialBuyList wrap) {
                if (wrap != null) {
                    final List<MaterialBuy> buyList = wrap.list;
                    LiveDataResult<List<MaterialBuy>> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setSuccess(buyList);
                    buyListLiveData.setValue(liveDataResult);
                } else {
                    LiveDataResult<List<MaterialBuy>> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setSuccess(new ArrayList<>());
                    buyListLiveData.setValue(liveDataResult);
                }
                // Both branches above reach this line, so a null response still counts as loaded.
                buyListLoaded = true;
            }

            @Override public void onFailed(int code, String error) {
                LiveDataResult<List<MaterialBuy>> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, error);
                buyListLiveData.setValue(liveDataResult);
                buyListLoaded = false;
            }
        }));
    }

    /**
     * Sends authorUserId to likeProphecy and leaves the result entirely to the supplied callback;
     * nothing is posted to LiveData.
     */
    public void fetchStringData(String authorUserId, ResultCallback<String> callback) {
        addDisposable(api.likeProphecy(authorUserId, callback));
    }

    public void setParams(MaterialDetailParams params) {
        this.params = params;
    }

    /**
     * 关注&取关
     */
    public void setAttention(int userId, boolean isAttention, ResultCallback callback) {
        // A true isAttention calls unfocusUser and false calls focusUser; the raw callback
        // receives the outcome.
        addDisposable(isAttention
                ? attentionApi.unfocusUser(userId, callback)
                : attentionApi.focusUser(userId, callback));
    }

    public void loadMaterialDetail(String prophecyId) {
        // Loads the detail for the given id through buyProphecy; an empty failure message is
        // replaced by a default text before posting.
        addDisposable(api.buyProphecy(prophecyId, new ResultCallback<MaterialDetail>() {
            @Override public void onSuccess(MaterialDetail detailData) {
                LiveDataResult<MaterialDetail> liveDataResult = new LiveDataResult<>();
                liveDataResult.setSuccess(detailData);
                detailByIdLiveData.setValue(liveDataResult);
            }

            @Override public void onFailed(int code, String msg) {
                LiveDataResult<MaterialDetail> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                detailByIdLiveData.setValue(liveDataResult);
            }
        }));
    }

    /**
     * 获取排行榜
     */
    public void loadRanking() {
        // Fixed query: the first page of 5 entries for WEEK, DEFAULT play type, labelType 1 and an
        // empty rankTypeEnum.
        Map<String, String> params = new HashMap<>();
        params.put("dateRange", "WEEK");
        params.put("pageNum", "1");
        params.put("pageSize", "5");
        params.put("playType", "DEFAULT");
        params.put("rankTypeEnum", "");
        params.put("labelType", "1");
        addDisposable(api.getRankingList(params, new ResultCallback<List<ProphecyListBean.RankingBean>>() {
            @Override
            public void onSuccess(List<ProphecyListBean.RankingBean> response) {
                LiveDataResult<List<ProphecyListBean.RankingBean>> liveDataResult = new LiveDataResult<>();
                // A null or empty list is posted as an error with code Integer.MIN_VALUE and a
                // no-data message, so observers receive empty rankings on the error path, not as a
                // successful empty list.
                if (response == null || response.isEmpty()) {
                    liveDataResult.setError(Integer.MIN_VALUE, "暂无数据");
                }else {
                    liveDataResult.setSuccess(response);
                }
                rankingLiveData.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<ProphecyListBean.RankingBean>> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                rankingLiveData.setValue(liveDataResult);
            }
        }));
    }

    public void loadDetail() {
        // Posts success even when detailData is null; unlike loadMaterialDetail, the failure
        // message is passed on unchanged, whether or not it is empty.
        addDisposable(api.getMaterialDetail(params.getId(), new ResultCallback<MaterialDetail>() {
            @Override public void onSuccess(MaterialDetail detailData) {
                LiveDataResult<MaterialDetail> liveDataResult = new LiveDataResult<>();
                liveDataResult.setSuccess(detailData);
                detailLiveData.setValue(liveDataResult);
            }

            @Override public void onFailed(int code, String msg) {
                LiveDataResult<MaterialDetail> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, msg);
                detailLiveData.setValue(liveDataResult);
            }
        }));
    }
}
