/*
 * Opens the KOG match-detail screen on MatchDetailESportsActivity using the same Intent-building
 * launch pattern as the other detail screens. createPageList appends up to five title/fragment
 * pairs to the inherited pageTitles and pageFragments lists, each gated by its own
 * MatchFeatureFlags check, so the visible tabs and their order depend on which flags are on. Two
 * further flags decide animation and live support, and fixed overrides report the game as KOG with
 * player type 9.
 */
package com.fenlelia.vip.hxty3.ui.activity;

import router.Router;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.hxty3.ui.fragment.dota.DotaOutsESportsFragment;

import app.link.MatchNavigator;
import app.sport.flags.MatchFeatureFlags;
import codec.StringDecoder;

@Route(path = "/E_MATCH/KOG_DETAIL_ACTIVITY")
public class KogDetailActivity extends MatchDetailESportsActivity {

    public static void startKogDetail(Context mContext, String mMatchId) {
        // Shorthand launch with an empty tab-name extra and no callback extra.
        launchKogDetail(mContext, mMatchId, "", null);
    }

    public static void startKogDetailWithTab(Context mContext, String mMatchId, String tabName) {
        // tabName lands in launchKogDetail's callback parameter, so it is stored under the
        // callback key and the tab-name extra is empty.
        launchKogDetail(mContext, mMatchId, "",  tabName);
    }

    /**
     * Returns without starting anything when the context is null. The callback extra is added only
     * when it is non-null.
     */
    public static void launchKogDetail(Context mContext, String mMatchId, String tabName, String callback) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, KogDetailActivity.class);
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

        // Each block adds a title and its fragment at the same index. Example: only flags 4 and 2
        // on gives the Outs fragment at index 0 and the league fragment at index 1.
        if (MatchFeatureFlags.isMatchFeature4()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, StringDecoder.decode("", ""), getMatchSource()));
        }

        if (MatchFeatureFlags.isMatchFeature39()) {
            pageTitles.add(StringDecoder.decode("", ""));
            // Routed fragment cast from navigation(). It gets the match id under two keys, the
            // league name and the inherited liveRoomParams.
            pageFragments.add((Fragment) Router.getInstance().build(StringDecoder.decode("", ""))
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getLeagueName())
                    .withSerializable(StringDecoder.decode("", ""), liveRoomParams)
                    .navigation());
        }

        if (MatchFeatureFlags.isMatchFeature3()) {
            pageTitles.add(StringDecoder.decode("", ""));
            // Same route pattern without live-room params, carrying an int extra of 1 instead.
            pageFragments.add((Fragment) Router.getInstance().build(StringDecoder.decode("", ""))
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getLeagueName())
                    .withInt(StringDecoder.decode("", ""), 1)
                    .navigation());
        }

        if (MatchFeatureFlags.isMatchFeature1()) {
            pageTitles.add(StringDecoder.decode("", ""));
            // The data and league tabs come from MatchNavigator factories rather than from the
            // Router.
            pageFragments.add(MatchNavigator.openKogDataFragment(matchInfo));
        }

        if (MatchFeatureFlags.isMatchFeature2()) {
            pageTitles.add(StringDecoder.decode("", ""));
            pageFragments.add(MatchNavigator.openKogLeagueFragment(matchInfo));
        }
    }

    @Override
    public boolean isAnimationSupported() {
        return MatchFeatureFlags.isMatchFeature38();
    }

    @Override
    public boolean isLiveSupported() {
        return MatchFeatureFlags.isMatchFeature5();
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.KOG;
    }

    @Override
    public int getPlayerType() {
        // Fixed player type for this screen; the DOTA screen returns 6.
        return 9;
    }
}
