/*
 * Opens the CS esports match detail screen and decides which tabs it shows. The static start
 * methods put the match id, the league id and an optional match type into an Intent. The
 * overridden createPageList fills the inherited pageTitles and pageFragments lists, adding each
 * tab only when its feature flag is on. Animation and live support also come from feature flags
 * rather than fixed values. The match enum and player type are fixed constants for this screen.
 */
package com.fenlelia.vip.hxty3.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.hxty3.ui.fragment.cs.CsLogESportsFragment;
import com.fenlelia.vip.hxty3.ui.fragment.cs.CsMapESportsFragment;
import com.fenlelia.vip.hxty3.ui.fragment.cs.CsPlayerESportsFragment;
import com.fenlelia.vip.hxty3.ui.fragment.dota.DotaDataESportsFragment;
import com.fenlelia.vip.hxty3.ui.fragment.dota.DotaOutsESportsFragment;

import router.Router;

import app.sport.flags.MatchFeatureFlags;
import app.link.MatchNavigator;
import codec.StringDecoder;

@Route(path = "/E_MATCH/CS_DETAIL_ACTIVITY")
public class CsDetailActivity extends MatchDetailESportsActivity {

    /**
     * Animation support follows a feature flag, so it can differ between configurations without
     * any change to this class.
     */
    @Override
    public boolean isAnimationSupported() {
        return MatchFeatureFlags.isMatchFeature19();
    }

    @Override
    public boolean isLiveSupported() {
        return MatchFeatureFlags.isMatchFeature28();
    }

    /**
     * Delegates with an empty league id and a null match type, so the match-type extra is left off
     * the Intent entirely.
     */
    public static void start(Context context, String matchId) {
        startWithArgs(context, matchId, "", null);
    }

    /**
     * Same as the two-argument form, but passes the match type on, so the match-type extra is put
     * whenever the type is non-null.
     */
    public static void start(Context context, String matchId, String matchType) {
        startWithArgs(context, matchId, "", matchType);
    }

    /**
     * A null context makes this a silent no-op. The league id extra is always written, even when
     * it is the empty string from the shorter overloads. The match type is written only when it is
     * non-null, so a receiver sees a missing extra rather than a null one.
     */
    public static void startWithArgs(Context context, String matchId, String leagueId, String matchType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CsDetailActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), matchId);
        intent.putExtra(StringDecoder.decode("", ""), leagueId);
        if (matchType != null) {
            intent.putExtra(StringDecoder.decode("", ""), matchType);
        }
        context.startActivity(intent);
    }

    /**
     * Each branch adds one title and one fragment together, which keeps the two lists the same
     * length and index-aligned. The order of the if blocks is the tab order. For example, with
     * only flags 24 and 25 on, the log fragment sits at index 0 and the map fragment at index 1.
     */
    @Override
    protected void createPageList() {
        // Fetched once, and the same instance is handed to every fragment created below.
        MatchInfo matchInfo = getOrCreateMatchInfo();
        if (MatchFeatureFlags.isMatchFeature26()) {
            pageTitles.add(StringDecoder.decode("", ""));
            // A fragment class from the dota package is reused on this CS screen and receives the
            // match info, a decoded string argument and the match source.
            pageFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, StringDecoder.decode("", ""), getMatchSource()));
        }
        if (MatchFeatureFlags.isMatchFeature20()) {
            pageTitles.add(StringDecoder.decode("", ""));
            // The router's navigation() result is cast to Fragment, so this route must resolve to
            // a Fragment or the cast throws ClassCastException. The match id is passed under two
            // separate keys, and the inherited liveRoomParams is passed as a Serializable.
            pageFragments.add((Fragment) Router.getInstance().build(StringDecoder.decode("", ""))
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getLeagueName())
                    .withSerializable(StringDecoder.decode("", ""), liveRoomParams).navigation());
        }
        if (MatchFeatureFlags.isMatchFeature23()) {
            pageTitles.add(StringDecoder.decode("", ""));
            // Built the same way as the routed tab above, but it passes an int argument of 1
            // instead of the live room params.
            pageFragments.add((Fragment) Router.getInstance().build(StringDecoder.decode("", ""))
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getLeagueName())
                    .withInt(StringDecoder.decode("", ""), 1).navigation());
        }
        if (MatchFeatureFlags.isMatchFeature24()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(CsLogESportsFragment.newInstance(matchInfo));
        }
        if (MatchFeatureFlags.isMatchFeature25()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(CsMapESportsFragment.newInstance(matchInfo));
        }
        if (MatchFeatureFlags.isMatchFeature27()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(CsPlayerESportsFragment.newInstance(matchInfo));
        }
        if (MatchFeatureFlags.isMatchFeature21()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(DotaDataESportsFragment.newInstance(matchInfo));
        }
        if (MatchFeatureFlags.isMatchFeature22()) {
            pageTitles.add(StringDecoder.decode("", ""));
            // The last possible tab is built through MatchNavigator rather than a newInstance
            // factory.
            pageFragments.add(MatchNavigator.openCsgoLeagueFragment(matchInfo));
        }
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.CS;
    }

    @Override
    public int getPlayerType() {
        return 8;
    }
}
