/*
 * Loads details for a set of match ids, one request per id, and posts the usable matches once
 * every request has answered; it also loads the publish rule and submits a publish request. The
 * two match loaders share the matches list and the pendingCount counter. Each call replaces
 * matches with a new list and sets the counter to the number of ids, and each answer, good or bad,
 * counts it down. Callbacks compare their captured list with the current one, so answers from a
 * superseded call are dropped without touching the counter. The rule and publish calls are
 * independent, and each posts a success or an error carrying the server's code and message.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import app.callbacks.ProphecyApi;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.hxty2.model.entity.MatchInfoBean;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishMatchViewModel;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishReqBody;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishRule;
import com.fenlelia.vip.hxty2.model.entity.OddInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.livedata.LiveDataResult;

public class MaterialPublishPresenterVM extends BaseViewModel {
    private final ProphecyApi publishApi = new ProphecyApi();
    public MutableLiveData<LiveDataResult<List<MaterialPublishMatchViewModel>>> publishMatchesLiveData = new MutableLiveData<>();
    /**
     * Replaced by a new list on every fetch call; its identity marks which call a response belongs
     * to.
     */
    private List<MaterialPublishMatchViewModel> matches = new ArrayList<>();
    public MutableLiveData<LiveDataResult<List<MaterialPublishMatchViewModel>>> matchesLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> publishResultLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<MaterialPublishRule>> ruleLiveData = new MutableLiveData<>();
    // Number of match detail requests that have not answered yet
    private int pendingCount = 0;

    public MaterialPublishPresenterVM(@NonNull Application application) {
        super(application);
    }


    /**
     * Counts one answer off, and only the answer that brings the counter to zero posts the list.
     * With 3 ids the counter goes 3, 2, 1, 0 and matchesLiveData fires once, holding however many
     * of the 3 passed the checks, in the order they answered.
     */
    private void notifyMatchesLoaded() {
        pendingCount--;
        if (pendingCount == 0) {
            LiveDataResult<List<MaterialPublishMatchViewModel>> listLiveDataResult = new LiveDataResult<>();
            listLiveDataResult.setSuccess(matches);
            matchesLiveData.setValue(listLiveDataResult);
        }
    }

    /**
     * Same countdown as notifyMatchesLoaded, but the finished list goes to publishMatchesLiveData.
     */
    private void notifyPublishMatchesLoaded() {
        pendingCount--;
        if (pendingCount == 0) {
            LiveDataResult<List<MaterialPublishMatchViewModel>> listLiveDataResult = new LiveDataResult<>();
            listLiveDataResult.setSuccess(matches);
            publishMatchesLiveData.setValue(listLiveDataResult);
        }
    }

    public void fetchMatchList(List<String> matchIds) {
        matches = new ArrayList<>();
        final List<MaterialPublishMatchViewModel> batch = matches;
        // The list is reset before this check, so a null or empty id list still makes any call in
        // flight be ignored, yet posts nothing.
        if (matchIds == null || matchIds.isEmpty()) {
            return;
        }
        pendingCount = matchIds.size();
        for (int position = 0; position < pendingCount; position++) {
            String matchId = matchIds.get(position);
            addDisposable(publishApi.getPublishMatchDetail(matchId, new ResultCallback<MaterialPublishMatchViewModel>() {
                @Override
                public void onSuccess(MaterialPublishMatchViewModel materialPublishMatchViewModel) {
                    // A response for an earlier call sees a different list and returns here, so it
                    // neither adds a match nor moves the counter of the current call.
                    if (batch != matches) {
                        return;
                    }
                    if (materialPublishMatchViewModel != null) {
                        MatchInfoBean match = materialPublishMatchViewModel.getMatch();
                        List<OddInfoBean> ods = materialPublishMatchViewModel.getOds();
                        // A detail with no match or no odds is counted as a failure. onFailed here
                        // is this callback's own method, so it still counts the answer down
                        // without keeping the detail.
                        if (match == null || ods == null || ods.size() == 0) {
                            onFailed(0, "暂无数据");
                            return;
                        } else {
                            matches.add(materialPublishMatchViewModel);
                        }
                    } else {
                        onFailed(0, "暂无数据");
                        return;
                    }
                    notifyMatchesLoaded();
                }

                @Override
                public void onFailed(int code, String message) {
                    if (batch != matches) {
                        return;
                    }
                    notifyMatchesLoaded();
                }
            }));
        }
    }

    /**
     * Each call posts one LiveDataResult to ruleLiveData, holding either the rule as received or
     * the error code and message.
     */
    public void fetchPublishRule() {
        addDisposable(publishApi.getPublishRule(new ResultCallback<MaterialPublishRule>() {
            @Override
            public void onSuccess(MaterialPublishRule rule) {
                LiveDataResult<MaterialPublishRule> liveDataResult = new LiveDataResult<>();
                liveDataResult.setSuccess(rule);
                ruleLiveData.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<MaterialPublishRule> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, message);
                ruleLiveData.setValue(liveDataResult);
            }
        }));
    }

    /**
     * Sends the request body as given and posts the returned string, or the failure code and
     * message, to publishResultLiveData.
     */
    public void submitPublish(MaterialPublishReqBody reqBody) {
        addDisposable(publishApi.publishProphecy(reqBody, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setSuccess(result);
                publishResultLiveData.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, message);
                publishResultLiveData.setValue(liveDataResult);
            }
        }));
    }

    /**
     * Works like fetchMatchList but posts to publishMatchesLiveData. Both share matches and
     * pendingCount, so a later call of either drops the answers of an earlier one.
     */
    public void fetchPublishMatchList(List<String> matchIds) {
        matches = new ArrayList<>();
        final List<MaterialPublishMatchViewModel> batch = matches;
        if (matchIds == null || matchIds.isEmpty()) {
            return;
        }
        // From here the logic follows fetchMatchList step for step, including the stale-batch
        // check and the rule that an empty or odds-less detail is counted but not kept.
        pendingCount = matchIds.size();
        for (int position = 0; position < pendingCount; position++) {
            String matchId = matchIds.get(position);
            addDisposable(publishApi.getPublishMatchDetail(matchId, new ResultCallback<MaterialPublishMatchViewModel>() {
                @Override
                public void onSuccess(MaterialPublishMatchViewModel materialPublishMatchViewModel) {
                    if (batch != matches) {
                        return;
                    }
                    if (materialPublishMatchViewModel != null) {
                        MatchInfoBean match = materialPublishMatchViewModel.getMatch();
                        List<OddInfoBean> ods = materialPublishMatchViewModel.getOds();
                        if (match == null || ods == null || ods.size() == 0) {
                            onFailed(0, "暂无数据");
                            return;
                        } else {
                            matches.add(materialPublishMatchViewModel);
                        }
                    } else {
                        onFailed(0, "暂无数据");
                        return;
                    }
                    notifyPublishMatchesLoaded();
                }

                @Override
                public void onFailed(int code, String message) {
                    if (batch != matches) {
                        return;
                    }
                    notifyPublishMatchesLoaded();
                }
            }));
        }
    }
}
