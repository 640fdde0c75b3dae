package app.state2;

import androidx.lifecycle.MutableLiveData;

import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean;

/**
 * The league tab chosen on the e-sports score page. One live value; the callers reach it under
 * several names (selectedLeague, tabData, currentLeagueTab, Companion, INSTANCE).
 */
public final class LeagueTabSource {
    public static final MutableLiveData<ScoreLeagueTabBean> selectedLeague = new MutableLiveData<>();
    public static final Source tabData = new Source();
    public static final Source currentLeagueTab = tabData;
    public static final Source Companion = tabData;
    public static final Source INSTANCE = tabData;

    private LeagueTabSource() {
    }

    public static final class Source {
        private Source() {
        }

        public MutableLiveData<ScoreLeagueTabBean> getLiveData() {
            return selectedLeague;
        }

        public MutableLiveData<ScoreLeagueTabBean> getTabLiveData() {
            return selectedLeague;
        }

        public MutableLiveData<ScoreLeagueTabBean> getLiveTab() {
            return selectedLeague;
        }

        public MutableLiveData<ScoreLeagueTabBean> get() {
            return selectedLeague;
        }
    }
}
