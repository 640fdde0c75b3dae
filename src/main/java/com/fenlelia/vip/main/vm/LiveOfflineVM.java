/*
 * Holds the data wrappers for an anchor's offline state and loads the anchor's next announced
 * match into nextNotice. count and appointment are not written anywhere in this class.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.bridge.LiveApi;
import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.entity.AnchorAppointment;
import com.fenlelia.vip.baselib.data.live.data.entity.NextNoticeMatch;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

public class LiveOfflineVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    public LiveDataWrap<Integer> count = new LiveDataWrap<>();
    public LiveDataWrap<AnchorAppointment> appointment = new LiveDataWrap<>();
    public LiveDataWrap<NextNoticeMatch> nextNotice = new LiveDataWrap<>();

    public LiveOfflineVM(@NonNull Application application) {
        super(application);
    }

    public void loadNextNotice(String anchorId) {
        api.getNextNoticeMatch(anchorId, new TaskCallback<NextNoticeMatch>(this) {
            @Override
            public void onSuccess(NextNoticeMatch data) {
                // A null response goes through onFailed instead of posting null.
                if (data != null) {
                    nextNotice.setData(data);
                } else {
                    onFailed(-1, "没数据");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Every failure, including the null case above, posts code -1 and an empty
                // message, whatever code and message arrived.
                nextNotice.setFailure(-1, "");
            }
        });
    }

}
