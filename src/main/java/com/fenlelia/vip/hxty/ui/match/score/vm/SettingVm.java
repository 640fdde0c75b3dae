/*
 * Saves one sport's push settings to the server through MatchHttpApi and reports the outcome
 * through saveResult. The request's subscription is registered with addDisposable. On success the
 * same map is also written to local storage through the SportPushSettings method picked by the
 * sport type, and then published. On failure an error code and message are published instead.
 */
package com.fenlelia.vip.hxty.ui.match.score.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.data.SettingData;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import app.common2.SportPushSettings;

public class SettingVm extends BaseViewModel {

    private MatchHttpApi settingApi = new MatchHttpApi();

    /**
     * Receives the saved map on success, or an error code and message on failure.
     */
    public LiveDataWrap<SimpleArrayMap<String, SettingData>> saveResult = new LiveDataWrap<>();

    public SettingVm(@NonNull Application application) {
        super(application);
    }

    public void saveSettings(int type, SimpleArrayMap<String, SettingData> settings, boolean showLoading) {
        addDisposable(settingApi
                .saveSettings(type, settings, new TaskCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        // Types 1, 2, 5 and 3 each pick a SportPushSettings save method. Any other
                        // type, for example 4, skips the local write but still publishes the map.
                        if (type == 1) {
                            SportPushSettings.saveFootballSettingsFromMap(settings);
                        } else if (type == 2) {
                            SportPushSettings.saveBasketSettingsFromMap(settings);
                        }else if (type == 5) {
                            SportPushSettings.saveTennisSettingsFromMap(settings);
                        }else if (type == 3) {
                            SportPushSettings.saveBaseSettingsFromMap(settings);
                        }

                        saveResult.setData(settings);
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        // A null or empty server message is replaced with a fixed fallback text.
                        saveResult.setFailure(errCode, TextUtils.isEmpty(errMsg) ? "保存失败" : errMsg);
                    }
                }));
    }
}
