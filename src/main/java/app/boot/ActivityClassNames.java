/*
 * Supplies the fully qualified class names that the ActivityNameSource interface asks for, so
 * callers can refer to screens by string, for example when building an intent from a class name.
 * Each getter returns the name of one fixed activity class, and nothing is cached or computed
 * beyond Class.getName. The pairing of getters to classes is set only here, and a getter's name
 * does not always match the screen it returns: the live getter, for instance, returns a match
 * detail activity.
 */
package app.boot;

import app.state.ActivityNameSource;

import com.fenlelia.vip.hxty.ui.detail.activity.BaseballMatchActivity;
import com.fenlelia.vip.hxty.ui.detail.activity.BasketballMatchDetailActivity;
import com.fenlelia.vip.hxty.ui.detail.activity.BR;
import com.fenlelia.vip.hxty.ui.detail.activity.DetailActivityE;
import com.fenlelia.vip.hxty3.ui.activity.CsDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.DotaDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.KogDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.LolMatchDetailActivity;
import com.fenlelia.vip.main.liveroom.activity.LiveDetailActivity;
import com.fenlelia.vip1.app.ui.main.HomeActivity;

public class ActivityClassNames implements ActivityNameSource {

    @Override
    public String getHomeActivityName() {
        return HomeActivity.class.getName();
    }

    @Override
    public String getLiveActivityName() {
        return LolMatchDetailActivity.class.getName();
    }

    @Override
    public String getDetailActivityName() {
        return BasketballMatchDetailActivity.class.getName();
    }

    @Override
    public String getSportActivityName() {
        return CsDetailActivity.class.getName();
    }

    @Override
    public String getVideoActivityName() {
        return BR.class.getName();
    }

    @Override
    public String getMatchActivityName() {
        return BaseballMatchActivity.class.getName();
    }

    @Override
    public String getScoreActivityName() {
        return DetailActivityE.class.getName();
    }

    @Override
    public String getRoomActivityName() {
        return LiveDetailActivity.class.getName();
    }

    @Override
    public String getPlayerActivityName() {
        return KogDetailActivity.class.getName();
    }

    @Override
    public String getReplayActivityName() {
        return DotaDetailActivity.class.getName();
    }
}
