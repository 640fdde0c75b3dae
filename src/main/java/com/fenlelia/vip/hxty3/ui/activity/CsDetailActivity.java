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

    @Override
    public boolean isFeatureAEnabled() {
        return MatchFeatureFlags.isMatchFeature19();
    }

    @Override
    public boolean isFeatureBEnabled() {
        return MatchFeatureFlags.isMatchFeature28();
    }

    public static void start(Context context, String matchId) {
        startWithArgs(context, matchId, "", null);
    }

    public static void start(Context context, String matchId, String matchType) {
        startWithArgs(context, matchId, "", matchType);
    }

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

    @Override
    protected void initTabFragments() {
        MatchInfo matchInfo = getMatchInfo();
        if (MatchFeatureFlags.isMatchFeature26()) {
            tabTitles.add(StringDecoder.decode("", ""));
            tabFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, StringDecoder.decode("", ""), getMatchType()));
        }
        if (MatchFeatureFlags.isMatchFeature20()) {
            tabTitles.add(StringDecoder.decode("", ""));
            tabFragments.add((Fragment) Router.getInstance().build(StringDecoder.decode("", ""))
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getLeagueName())
                    .withSerializable(StringDecoder.decode("", ""), matchDetailData).navigation());
        }
        if (MatchFeatureFlags.isMatchFeature23()) {
            tabTitles.add(StringDecoder.decode("", ""));
            tabFragments.add((Fragment) Router.getInstance().build(StringDecoder.decode("", ""))
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getMatchId())
                    .withString(StringDecoder.decode("", ""), matchInfo.getLeagueName())
                    .withInt(StringDecoder.decode("", ""), 1).navigation());
        }
        if (MatchFeatureFlags.isMatchFeature24()) {
            tabTitles.add(StringDecoder.decode("", ""));
            tabFragments.add(CsLogESportsFragment.newInstance(matchInfo));
        }
        if (MatchFeatureFlags.isMatchFeature25()) {
            tabTitles.add(StringDecoder.decode("", ""));
            tabFragments.add(CsMapESportsFragment.newInstance(matchInfo));
        }
        if (MatchFeatureFlags.isMatchFeature27()) {
            tabTitles.add(StringDecoder.decode("", ""));
            tabFragments.add(CsPlayerESportsFragment.newInstance(matchInfo));
        }
        if (MatchFeatureFlags.isMatchFeature21()) {
            tabTitles.add(StringDecoder.decode("", ""));
            tabFragments.add(DotaDataESportsFragment.newInstance(matchInfo));
        }
        if (MatchFeatureFlags.isMatchFeature22()) {
            tabTitles.add(StringDecoder.decode("", ""));
            tabFragments.add(MatchNavigator.openCsgoLeagueFragment(matchInfo));
        }
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.CS;
    }

    @Override
    public int getTabLimit() {
        return 8;
    }
}
