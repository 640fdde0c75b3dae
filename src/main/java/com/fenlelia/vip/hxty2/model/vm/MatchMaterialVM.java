/*
 * Paged MaterialData list whose source depends on a MaterialParams held by the view model:
 * loadData requests an anchor's list when type is 1 and a match's list otherwise. getParams
 * creates the params on first use, and setParams keeps an earlier anchorUserId when the new params
 * have none. checkOdds is a separate request that posts to oddsReadyLiveData only when odds exist.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.ResultCallback;

import app.callbacks.ProphecyApi;

import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.fenlelia.vip.hxty2.model.entity.BeforePublishDetailBean;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;
import com.fenlelia.vip.hxty2.model.entity.OddInfoBean;

import java.util.List;
import java.util.Map;

import request.ImageRequestTag;

import app.util.StringUtils;

public class MatchMaterialVM extends LoadMoreVM<MaterialData> {
    private MaterialParams params;
    // 有盘口数据时发送 true，附带开赛时间
    public LiveDataWrap<Boolean> oddsReadyLiveData = new LiveDataWrap<>();
    private ProphecyApi api=new ProphecyApi();

    public MatchMaterialVM(@NonNull Application application) {
        super(application);
    }

    @SuppressWarnings("unchecked")
    @Override protected void loadData() {
        Map<String, String> params = buildParams();
        final ImageRequestTag requestTag;
        // Type 1 sends both matchId and anchorUserId, and any other type sends only matchId; a
        // null matchId becomes an empty string, while anchorUserId is passed on as it is.
        if (getParams().getType() == 1) {
            params.put("matchId", ValueUtils.nullToEmpty(getParams().getMatchId()));
            params.put("anchorUserId", getParams().getAnchorUserId());
            requestTag = api.getAnchorProphecyList(params, createCallback());
        } else {
            params.put("matchId", ValueUtils.nullToEmpty(getParams().getMatchId()));
            requestTag = api.getMatchProphecyList(params, createCallback());
        }
        addDisposable(requestTag);
    }

    public void checkOdds(String matchId) {
        addDisposable(api.getBeforePublishDetail(matchId, new ResultCallback<BeforePublishDetailBean>() {
            @Override public void onSuccess(BeforePublishDetailBean beforePublishDetailBean) {
                if (beforePublishDetailBean != null) {
                    List<OddInfoBean> odds = beforePublishDetailBean.getOds();
                    // Posts only for a non-null bean with a non-empty odds list; a missing match
                    // gives an empty match time as the extra.
                    if (odds != null && !odds.isEmpty()) {
                        final String matchTime = beforePublishDetailBean.getMatch() != null
                                ? beforePublishDetailBean.getMatch().getMatchTime() : "";
                        oddsReadyLiveData.setDataWithExtra(true, matchTime);
                    }
                }
            }

            // Failures post nothing to oddsReadyLiveData.
            @Override public void onFailed(int code, String msg) {
            }
        }));
    }

    public MaterialParams getParams() {
        if (params == null) {
            params = new MaterialParams();
        }
        return params;
    }

    public void setParams(MaterialParams params) {
        // A null argument is replaced by empty params, so this.params is never set to null here.
        if (params == null) {
            params = new MaterialParams();
        }
        if (this.params != null) {
            // Carries the anchor over: if the old params had anchorUserId "a1" and the new ones
            // have none, the new params end up with "a1"; the object passed in is changed
            // directly.
            if (StringUtils.isNullOrEmpty(params.getAnchorUserId())) {
                if (!StringUtils.isNullOrEmpty(this.params.getAnchorUserId())) {
                    params.setAnchorUserId(this.params.getAnchorUserId());
                }
            }
        }
        this.params = params;
    }
}
