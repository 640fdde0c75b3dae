/*
 * Requests one club's matches for one season as ClubSeasonAgendaBean rows into agendaData, through
 * the inherited getEntityList.
 */
package com.fenlelia.vip.hxty1.ui.profile.presenter;

import codec.StringDecoder;
import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.ui.profile.data.ClubSeasonAgendaBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.StringConstants;

/** A club's matches of one season (the club page's race tab). */
public class RaceVM extends BaseViewModel {
    public LiveDataWrap<List<ClubSeasonAgendaBean>> agendaData = new LiveDataWrap<>();

    public RaceVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call builds a new map holding both ids. Neither id is checked, so a null teamId or
     * seasonId is put into the map as a null value.
     */
    public void loadSeasonAgenda(String teamId, String seasonId) {
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("seasonId", seasonId);
        getEntityList(map, StringConstants.apiPrefix + StringDecoder.decode("", ""), agendaData, ClubSeasonAgendaBean.class);
    }
}
