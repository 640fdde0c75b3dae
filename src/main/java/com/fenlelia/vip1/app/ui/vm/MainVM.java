/*
 * Holds the main screen's network requests through AppApi and turns each result into a side effect
 * rather than exposed state. Tab data is handed to ScoreLeagueCache on success and logged on
 * failure. A list-page request by id sets a stored boolean flag in MMKV when it succeeds and
 * ignores failures.
 */
package com.fenlelia.vip1.app.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.ResultCallback;
import callback2.TaskCallback;

import com.fenlelia.vip.common.api.bean.MatchTabBean;
import com.fenlelia.vip.common.base.BaseViewModel;

import app.format2.ScoreLeagueCache;
import app.log.Logger;

import app.util.MmkvUtils;

import codec.StringDecoder;

import app.api2.AppApi;

public class MainVM extends BaseViewModel {
    private final AppApi repository = new AppApi();

    public MainVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取 Tab 数据
     */
    public void loadMatchTabs() {
        // On success the tab bean is cached in the shared ScoreLeagueCache singleton; on failure
        // only the code and message are logged.
        repository.fetchMatchTabs(new ResultCallback<MatchTabBean>() {
            @Override
            public void onSuccess(MatchTabBean data) {
                ScoreLeagueCache.INSTANCE.saveTabData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                Logger.debug(StringDecoder.a("", "") + code + "" + message);
            }
        });
    }


    /**
     * 按 id 请求列表页数据
     */
    public void requestById(int id) {
        // The callback receives this view model as its constructor argument; success writes true
        // under a decoded MMKV key, and failure is silently dropped.
        repository.fetchListPage(id, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String value) {
                /**
                 * 如果请求成功
                 */
                MmkvUtils.putBool(StringDecoder.a("", ""), true);
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
            }
        });
    }

}
