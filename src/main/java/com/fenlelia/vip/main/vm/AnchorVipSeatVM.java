/*
 * Loads an anchor's VIP seat list for the inherited LoadMoreVM paging, passing the anchor id with
 * the inherited paging parameters and callback.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.bridge.LiveApi;

import com.fenlelia.vip.baselib.data.live.data.entity.AnchorVipSeat;
import com.fenlelia.vip.common.presenter.LoadMoreVM;

public class AnchorVipSeatVM extends LoadMoreVM<AnchorVipSeat> {

    private LiveApi api = new LiveApi();
    private String anchorId;

    public AnchorVipSeatVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        // anchorId is read at call time, so setAnchorId has to be called before the first load.
        api.getVipSeats(anchorId, buildParams(), createCallback());
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
