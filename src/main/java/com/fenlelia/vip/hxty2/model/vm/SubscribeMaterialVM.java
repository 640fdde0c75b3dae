/*
 * Pages through one followed user's materials, sending focusUserId and a fixed isAll flag along
 * with the paging params from buildParams.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.callbacks.ProphecyApi;

import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;

import java.util.Map;

public class SubscribeMaterialVM extends LoadMoreVM<MaterialData> {
    private ProphecyApi materialApi = new ProphecyApi();
    private String focusUserId;

    public SubscribeMaterialVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        // focusUserId goes through ValueUtils.nullToEmpty and isAll is always "1"; the response is
        // handed to the load callback from LoadMoreVM.
        Map<String, String> map = buildParams();
        map.put("focusUserId", ValueUtils.nullToEmpty(focusUserId));
        map.put("isAll", "1");
        materialApi.getMaterialResponse(map, getLoadCallback());
    }

    public void setFocusUserId(String focusUserId) {
        this.focusUserId = focusUserId;
    }
}
