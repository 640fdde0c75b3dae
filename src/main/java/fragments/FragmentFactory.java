package fragments;

import com.fenlelia.vip.baselib.api.data.WorldCupBean;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.worldcup.WorldCupIndexFragment;

/** The score tab of a featured tournament (a world cup and the like). */
public final class FragmentFactory {
    private FragmentFactory() {
    }

    public static BaseFragment create(WorldCupBean tournament) {
        if (tournament == null) {
            return null;
        }
        WorldCupIndexFragment fragment = new WorldCupIndexFragment();
        fragment.setWorldCup(tournament);
        return fragment;
    }
}
