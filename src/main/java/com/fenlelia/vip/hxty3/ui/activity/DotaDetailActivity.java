/*
 * Opens the DOTA match-detail screen on top of MatchDetailESportsActivity and decides which tabs
 * it shows. The static launchers build an explicit Intent carrying a match id, a tab-name string
 * and an optional callback string, then start the activity. createPageList fills the inherited
 * pageTitles and pageFragments lists together, adding each tab only when its MatchFeatureFlags
 * check passes, so tab order follows the order of the if blocks. Other flag checks decide
 * animation and live support, and fixed overrides report the game as DOTA with player type 6.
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
import com.fenlelia.vip.hxty3.ui.fragment.dota.DotaPlayerESportsFragment;

import app.link.MatchNavigator;
import app.sport.flags.MatchFeatureFlags;
import codec.StringDecoder;

@Route(path = "/E_MATCH/DOTA_DETAIL_ACTIVITY")
public class DotaDetailActivity extends MatchDetailESportsActivity {

    /**
     * Shorthand launch that sends an empty tab-name extra and leaves the callback extra out.
     */
    public static void startDotaDetail(Context mContext, String mMatchId) {
        launchDotaDetail(mContext, mMatchId, "", null);
    }

    /**
     * tabName is passed as the fourth argument, so it is stored under the callback key while the
     * tab-name extra is the empty string.
     */
    public static void startDotaDetailWithTab(Context mContext, String mMatchId, String tabName) {
        launchDotaDetail(mContext, mMatchId, "", tabName);
    }

    /**
     * A null context returns quietly and nothing starts. The callback extra is put only when it is
     * non-null, so a receiver sees it absent rather than null.
     */
    public static void launchDotaDetail(Context mContext, String mMatchId, String tabName, String callback) {
        if (mContext == null) return;
        Intent intent = new Intent(mContext, DotaDetailActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), mMatchId);
        intent.putExtra(StringDecoder.decode("", ""), tabName);
        if (callback != null) {
            intent.putExtra(StringDecoder.decode("", ""), callback);
        }
        mContext.startActivity(intent);
    }

    @Override
    protected void createPageList() {
        MatchInfo matchInfo = getOrCreateMatchInfo();
        // Clearing the fragment list first means a repeated call does not stack a second set of
        // fragments onto it.
        pageFragments.clear();

        // Each block appends one title and one fragment, so index i of pageTitles labels index i
        // of pageFragments; a disabled flag skips both. Example: only flags 34 and 31 on gives two
        // tabs, the Outs fragment at 0 and the Data fragment at 1.
        if (MatchFeatureFlags.isMatchFeature34()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, StringDecoder.decode("", ""), getMatchSource()));
        }

        if (MatchFeatureFlags.isMatchFeature30()) {
            pageTitles.add(StringDecoder.decode("", ""));
            // The fragment comes from a Router route path and the navigation() result is cast to
            // Fragment. It gets the match id under two keys, the league name and the inherited
            // liveRoomParams.
            pageFragments.add((Fragment) Router.getInstance().build(StringDecoder.decode("", ""))
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getLeagueName())
                    .withSerializable(StringDecoder.decode("", ""), liveRoomParams)
                    .navigation());
        }

        if (MatchFeatureFlags.isMatchFeature33()) {
            pageTitles.add(StringDecoder.decode("", ""));
            // Same routed-fragment pattern, but it gets an int extra of 1 in place of the
            // live-room params.
            pageFragments.add((Fragment) Router.getInstance().build(StringDecoder.decode("", ""))
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getLeagueName())
                    .withInt(StringDecoder.decode("", ""), 1).navigation());
        }

        if (MatchFeatureFlags.isMatchFeature37()) {
            pageTitles.add(StringDecoder.decode("", ""));
            // A second DotaOutsESportsFragment instance that differs from the first tab only in
            // its string argument.
            pageFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, StringDecoder.decode("", ""), getMatchSource()));
        }

        if (MatchFeatureFlags.isMatchFeature35()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(DotaPlayerESportsFragment.newInstance(matchInfo));
        }

        if (MatchFeatureFlags.isMatchFeature31()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(DotaDataESportsFragment.newInstance(matchInfo));
        }

        if (MatchFeatureFlags.isMatchFeature32()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(MatchNavigator.openDotaLeagueFragment(matchInfo));
        }
    }

    @Override
    public boolean isAnimationSupported() {
        return MatchFeatureFlags.isMatchFeature29();
    }

    @Override
    public boolean isLiveSupported() {
        return MatchFeatureFlags.isMatchFeature36();
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.DOTA;
    }

    @Override
    public int getPlayerType() {
        // Fixed player type for this screen; the KOG screen returns 9.
        return 6;
    }
}
