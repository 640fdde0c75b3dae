/*
 * Opens a match-detail screen for the LOL match type and builds its tab pages. The static launch
 * helpers put the match id, match name and an optional league id into an explicit Intent for this
 * activity. createPageList fills the inherited pageTitles and pageFragments lists side by side,
 * and feature flags choose which tabs appear. The remaining overrides take animation and live
 * support from further flags and fix the match enum and player type.
 */
package com.fenlelia.vip.hxty3.ui.activity;

import router.Router;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.hxty3.ui.fragment.dota.DotaDataESportsFragment;
import com.fenlelia.vip.hxty3.ui.fragment.dota.DotaOutsESportsFragment;
import com.fenlelia.vip.hxty3.ui.fragment.lol.LolPlayerESportsFragment;

import app.sport.flags.MatchFeatureFlags;
import app.link.MatchNavigator;
import codec.StringDecoder;

@Route(path = "/E_MATCH/LOL_DETAIL_ACTIVITY")
public class LolMatchDetailActivity extends MatchDetailESportsActivity {

    public static void start(Context context, String matchId) {
        launch(context, matchId, "", null);
    }

    public static void startWithExtra(Context context, String matchId, String leagueId) {
        launch(context, matchId, "", leagueId);
    }

    /**
     * Does nothing when context is null. start and startWithExtra both pass an empty match name,
     * and start passes a null league. The league extra is written only when it is non-null, so the
     * receiving screen finds that extra absent rather than stored as null.
     */
    public static void launch(Context context, String matchId, String matchName, String leagueId) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, LolMatchDetailActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), matchId);
        intent.putExtra(StringDecoder.decode("", ""), matchName);
        if (leagueId != null) {
            intent.putExtra(StringDecoder.decode("", ""), leagueId);
        }
        context.startActivity(intent);
    }

    // Each tab is added only when its feature flag is on.
    @Override
    protected void createPageList() {
        // One matchInfo is shared by every tab. Each branch adds exactly one title and one
        // fragment, so index i of pageTitles always labels index i of pageFragments. With all
        // seven flags on there are seven tabs in the order below; with none on, this method adds
        // nothing.
        MatchInfo matchInfo = getOrCreateMatchInfo();
        if (MatchFeatureFlags.isMatchFeature11()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, StringDecoder.decode("", ""), getMatchSource()));
        }
        if (MatchFeatureFlags.isMatchFeature7()) {
            pageTitles.add(StringDecoder.decode("", ""));
            // The fragment is built by router path and the result of navigation() is cast to
            // Fragment. The path must resolve to a Fragment, or the cast throws
            // ClassCastException. The match id is passed under two separate keys.
            pageFragments.add((Fragment) Router.getInstance().build(StringDecoder.decode("", ""))
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getLeagueName())
                    .withSerializable(StringDecoder.decode("", ""), liveRoomParams)
                    .navigation());
        }
        if (MatchFeatureFlags.isMatchFeature10()) {
            pageTitles.add(StringDecoder.decode("", ""));
            // Built the same way as the previous routed tab, but it passes an int extra of 1
            // instead of the live-room params.
            pageFragments.add((Fragment) Router.getInstance().build(StringDecoder.decode("", ""))
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getLeagueName())
                    .withInt(StringDecoder.decode("", ""), 1)
                    .navigation());
        }
        if (MatchFeatureFlags.isMatchFeature14()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, StringDecoder.decode("", ""), getMatchSource()));
        }
        if (MatchFeatureFlags.isMatchFeature12()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(LolPlayerESportsFragment.newInstance(matchInfo));
        }
        if (MatchFeatureFlags.isMatchFeature8()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(DotaDataESportsFragment.newInstance(matchInfo));
        }
        if (MatchFeatureFlags.isMatchFeature9()) {
            pageTitles.add(StringDecoder.decode("", ""));
            // The league tab's fragment comes from MatchNavigator rather than from a newInstance
            // factory or the router.
            pageFragments.add(MatchNavigator.openLolLeagueFragment(matchInfo));
        }
    }

    @Override
    public boolean isAnimationSupported() {
        // Animation support and live support each follow a separate feature flag, so either can be
        // switched off without affecting the tabs.
        return MatchFeatureFlags.isMatchFeature6();
    }

    @Override
    public boolean isLiveSupported() {
        return MatchFeatureFlags.isMatchFeature13();
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.LOL;
    }

    @Override
    public int getPlayerType() {
        return 7;
    }
}
