/*
 * Requests the PlayerStat rows for one team and season through the inherited getEntityList, which
 * is handed playerStatsData as the target for the result.
 */
package com.fenlelia.vip.hxty1.ui.profile.presenter;

import codec.StringDecoder;
import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.ui.profile.data.PlayerStat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.StringConstants;

/** The players of a club in one season, with their stats (the club page's player tab). */
public class PlayerVM extends BaseViewModel {
    public LiveDataWrap<List<PlayerStat>> playerStatsData = new LiveDataWrap<>();

    public PlayerVM(@NonNull Application application) {
        super(application);
    }

    public void loadPlayerStats(String teamId, String seasonId) {
        // A fresh map is built on every call, so one request's ids never carry over into the next.
        // Neither id is checked, and because HashMap accepts null values, a null id is simply
        // stored.
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("seasonId", seasonId);
        getEntityList(map, StringConstants.apiPrefix + StringDecoder.decode("", ""), playerStatsData, PlayerStat.class);
    }
}
