package state;

import androidx.lifecycle.MutableLiveData;

import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean;

/**
 * The sub-tab chosen on the "other" (baseball/tennis) score page: MatchTopOhterFragment sets it,
 * the match home's filter button reads its sport id.
 */
public final class SelectedTabState {
    private static final MutableLiveData<ScoreLeagueTabBean> SELECTED_TAB = new MutableLiveData<>();

    private SelectedTabState() {
    }

    public static MutableLiveData<ScoreLeagueTabBean> selectedTabLive() {
        return SELECTED_TAB;
    }
}
