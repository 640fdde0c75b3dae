/*
 * Loads the horn item list for the inherited LoadMoreVM paging, handing its built parameters and
 * callback straight to LiveApi.getHornList.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.bridge.LiveApi;

import com.fenlelia.vip.baselib.data.live.data.itemdata.TheHornItem;
import com.fenlelia.vip.common.presenter.LoadMoreVM;

public class HornVM extends LoadMoreVM<TheHornItem> {

    private LiveApi api = new LiveApi();

    public HornVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        api.getHornList(buildParams(), createCallback());
    }
}
