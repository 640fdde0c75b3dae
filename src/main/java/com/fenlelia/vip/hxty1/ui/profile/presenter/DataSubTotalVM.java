package com.fenlelia.vip.hxty1.ui.profile.presenter;

import codec.StringDecoder;
import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.ui.profile.data.DataSubTotalBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.StringConstants;

/** One player's stats per season; each subclass names the scope (all, league, cup) it asks for. */
public abstract class DataSubTotalVM extends BaseViewModel {
    public LiveDataWrap<List<DataSubTotalBean>> dataData = new LiveDataWrap<>();
    private String playerId;

    public DataSubTotalVM(@NonNull Application application) {
        super(application);
    }

    /** The scope's part of the path (all, league or cup matches). */
    protected abstract String getScope();

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void reload() {
        Map<String, Object> map = new HashMap<>();
        map.put("playerId", playerId);
        getEntityList(map, StringConstants.apiPrefix + StringDecoder.decode("", "") + getScope(), dataData, DataSubTotalBean.class);
    }
}
