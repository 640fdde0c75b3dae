/*
 * Pages an anchor's appointment list for the inherited LoadMoreVM flow and lets the caller book or
 * cancel an appointment for a match. setAnchorId must run before loadData or a booking, because
 * both read the stored anchorId.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.bridge.LiveApi;
import app.livedata.LiveDataResult;
import callback2.ResultCallback;

import com.fenlelia.vip.baselib.data.live.data.entity.AnchorAppointment;
import com.fenlelia.vip.common.presenter.LoadMoreVM;

import java.util.ArrayList;
import java.util.List;

public class AnchorReservationVM extends LoadMoreVM<AnchorAppointment> {

    private LiveApi api = new LiveApi();
    private String anchorId;

    public AnchorReservationVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        // Both outcomes are posted to the inherited refreshLiveData. A null list is replaced by an
        // empty one, so a success always carries a list.
        addDisposable(api.getAnchorAppointments(anchorId, new ResultCallback<List<AnchorAppointment>>() {
            @Override
            public void onSuccess(List<AnchorAppointment> data) {
                LiveDataResult<List<AnchorAppointment>> result = new LiveDataResult<>();
                result.setSuccess(data == null ? new ArrayList<>() : data);
                refreshLiveData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<AnchorAppointment>> result = new LiveDataResult<>();
                result.setError(code, msg);
                refreshLiveData.setValue(result);
            }
        }));
    }

    /**
     * fromCancel true cancels by matchId alone. false books matchId for the stored anchorId. The
     * caller's callback receives the API outcome directly, and nothing is posted to
     * refreshLiveData.
     */
    public void submit(boolean fromCancel, String matchId, ResultCallback<String> callback) {
        if (fromCancel) {
            addDisposable(api.cancelAppointment(matchId, callback));
        } else {
            addDisposable(api.addAppointment(matchId, anchorId, callback));
        }
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
