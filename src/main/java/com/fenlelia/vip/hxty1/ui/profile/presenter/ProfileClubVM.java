/*
 * Fetches a club's header data with two requests per load: the current season ids go into
 * teamSeasonData and the basics go into basicsData. The two public entry points differ only in the
 * query key they pass, teamId or alias.
 */
package com.fenlelia.vip.hxty1.ui.profile.presenter;

import codec.StringDecoder;
import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.ui.profile.data.ClubBasicsInfoBean;
import com.fenlelia.vip.hxty1.ui.profile.data.ClubTeamSeasonIdBean;

import java.util.HashMap;
import java.util.Map;

import app.strings.StringConstants;

/** The club page's header: the club's current season ids and its basics, by team id or by alias. */
public class ProfileClubVM extends BaseViewModel {
    public LiveDataWrap<ClubTeamSeasonIdBean> teamSeasonData = new LiveDataWrap<>();
    public LiveDataWrap<ClubBasicsInfoBean> basicsData = new LiveDataWrap<>();

    public ProfileClubVM(@NonNull Application application) {
        super(application);
    }

    public void loadByTeamId(String teamId) {
        load("teamId", teamId);
    }

    public void loadByAlias(String alias) {
        load("alias", alias);
    }

    /**
     * Both requests get the same one-entry map, for example {alias=someAlias} after loadByAlias.
     * The results land in separate LiveData, and the class imposes no order between them.
     */
    private void load(String key, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        getEntity(map, StringConstants.apiPrefix + StringDecoder.decode("", ""), teamSeasonData, ClubTeamSeasonIdBean.class);
        getEntity(map, StringConstants.apiPrefix + StringDecoder.decode("", ""), basicsData, ClubBasicsInfoBean.class);
    }
}
