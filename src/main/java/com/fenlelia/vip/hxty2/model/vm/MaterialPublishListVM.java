package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.callbacks.ProphecyApi;

import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;

import java.util.Map;

public class MaterialPublishListVM extends LoadMoreVM<MaterialData> {
    protected ProphecyApi materialApi = new ProphecyApi();
    private int playType;
    private int sportType;
    private String focusUserId;

    public MaterialPublishListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        // Adds the filters to the params from buildParams(). A null focusUserId is sent as an empty
        // string, and playType and sportType are sent as 0 until they are set.
        Map<String, String> map = buildParams();
        map.put("focusUserId", ValueUtils.nullToEmpty(focusUserId));
        map.put("playType", playType + "");
        map.put("sportType", sportType + "");
        addDisposable(materialApi.getSpaceList(map, getLoadCallback()));
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setFocusUserId(String focusUserId) {
        this.focusUserId = focusUserId;
    }
}
