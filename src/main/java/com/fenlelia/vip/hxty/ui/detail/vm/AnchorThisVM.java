/*
 * Loads the anchors tied to a match and publishes them as a LiveDataResult on anchorLive; it also
 * forwards requests to add or cancel an appointment with an anchor. loadAnchorGroup chooses the
 * endpoint by matchType, and both paths filter the match and other-match anchor lists through
 * GreenLiveManager before publishing. Appointment results skip LiveData and go straight to the
 * caller's callback.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.OwnerResultCallback;
import callback2.TaskCallback;

import com.fenlelia.vip.anchor.MatchAnchorGroup;
import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;

import app.common2.GreenLiveManager;

import app.livedata.LiveDataResult;

import app.resources4.StringRes2;

import app.bridge.LiveApi;

public class AnchorThisVM extends BaseViewModel {
    private MatchHttpApi api = new MatchHttpApi();

    private LiveApi anchorApi = new LiveApi();

    public MutableLiveData<LiveDataResult<MatchAnchorGroup>> anchorLive = new MutableLiveData<>();

    public AnchorThisVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The matchId is sent as a string. matchType 1 uses getSysaVioGroup through loadMatchAnchor,
     * every other value uses getAnchorGroup, and both post to the same anchorLive.
     */
    public void loadAnchorGroup(int matchId, int matchType) {
        if (matchType == 1) {
            loadMatchAnchor(matchId);
        } else {
            api.getAnchorGroup("" + matchId, new TaskCallback<MatchAnchorGroup>(this) {
                @Override
                public void onSuccess(MatchAnchorGroup anchorGroup) {
                    LiveDataResult<MatchAnchorGroup> result = new LiveDataResult<>();

                    // Both lists are replaced with their filtered versions before the group is
                    // wrapped, so a successful result reaches observers already filtered.
                    anchorGroup.setOtherMatchList(GreenLiveManager.INSTANCE.filterAnchorList(anchorGroup.getOtherMatchList()));
                    anchorGroup.setMatchList(GreenLiveManager.INSTANCE.filterMatchAnchors(anchorGroup.getMatchList()));

                    result.setSuccess(anchorGroup);
                    anchorLive.setValue(result);
                }

                @Override
                public void onFailed(int code, String text) {
                    LiveDataResult<MatchAnchorGroup> result = new LiveDataResult<>();
                    // Failure keeps the server's code and falls back to the load-failed string
                    // only when the text is empty.
                    result.setError(code, TextUtils.isEmpty(text) ? ResourceUtils.getString(StringRes2.loadFailedRes) : text);
                    anchorLive.setValue(result);

                }
            });
        }

    }

    public void loadMatchAnchor(int matchId) {
        api.getSysaVioGroup("" + matchId, new TaskCallback<MatchAnchorGroup>(this) {
            @Override
            public void onSuccess(MatchAnchorGroup anchorGroup) {
                LiveDataResult<MatchAnchorGroup> result = new LiveDataResult<>();

                anchorGroup.setOtherMatchList(GreenLiveManager.INSTANCE.filterAnchorList(anchorGroup.getOtherMatchList()));
                anchorGroup.setMatchList(GreenLiveManager.INSTANCE.filterMatchAnchors(anchorGroup.getMatchList()));

                result.setSuccess(anchorGroup);
                anchorLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String text) {
                LiveDataResult<MatchAnchorGroup> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(text) ? ResourceUtils.getString(StringRes2.loadFailedRes) : text);
                anchorLive.setValue(result);
            }
        });
    }

    /**
     * isCancel=true cancels by appointmentId alone and ignores anchorId; false adds an appointment
     * using both ids.
     */
    public void requestAnchorText(boolean isCancel, String appointmentId, String anchorId, OwnerResultCallback<String> callback) {
        if (isCancel) {
            anchorApi.cancelAppointment(appointmentId, callback);
        } else {
            anchorApi.addAppointment(appointmentId, anchorId, callback);
        }
    }

}
