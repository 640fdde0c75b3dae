/*
 * Hosts three ranking pages for one match under a tab strip and picks the set by game type: CS
 * gets team, player and map rankings, and every other game gets team, player and hero rankings.
 * The match id and game type come from the arguments bundle and are handed to each child page.
 * Pages change only by tapping tabs, since swiping is turned off.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.widget.ScoreInfoTabLayout;
import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager;
import com.fenlelia.vip.hxty3.base.BaseESportsFragment;
import com.fenlelia.vip.hxty3.ui.adapter.CommonVpStateAdapter;

import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import java.util.ArrayList;
import java.util.List;

import codec.StringDecoder;

import skin.ColorUtils;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class DataRankingFragment extends BaseESportsFragment {
    private ScoreInfoTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    /**
     * Both stay 0 when onPreInit finds no arguments.
     */
    private long matchId;
    private int gameType;

    /**
     * Stores both values in the arguments bundle, which onPreInit reads back.
     */
    public static DataRankingFragment newInstance(long matchId, int gameType) {
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode("", ""), matchId);
        bundle.putInt(StringDecoder.decode("", ""), gameType);

        DataRankingFragment fragment = new DataRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        this.matchId = args.getLong(StringDecoder.decode("", ""));
        this.gameType = args.getInt(StringDecoder.decode("", ""));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_data_ranking;
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initData() {
        // setupTabs needs viewPager and tabLayout, which initViews assigns.
        setupTabs();
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void onPrepareData() {

    }

    @Override
    protected void initViews() {
        viewPager = (NoScrollViewPager) findView(ViewIds.view_pager);
        tabLayout = (ScoreInfoTabLayout) findView(ViewIds.tab_layout);
    }

    private void setupTabs() {
        List<Fragment> fragments = new ArrayList<>();
        String[] tabs;
        // Tab titles and fragments are paired by position; the first two pages are the same for
        // every game and only the third differs.
        if (gameType == MatchEnum.CS.code) {
            tabs = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")};
            fragments.add(CompetitionTeamRankingFragment.newInstance(matchId, gameType));
            fragments.add(PlayerRankingFragment.newInstance(matchId, gameType));
            fragments.add(MapRankingFragment.newInstance(matchId));
        } else {
            tabs = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")};
            fragments.add(CompetitionTeamRankingFragment.newInstance(matchId, gameType));
            fragments.add(PlayerRankingFragment.newInstance(matchId, gameType));
            fragments.add(HeroRankingFragment.newInstance(matchId, gameType));
        }
        // The child fragment manager ties the pages' lifecycle to this fragment.
        CommonVpStateAdapter pagerAdapter = new CommonVpStateAdapter(getChildFragmentManager(), fragments, tabs);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());

        tabLayout.setViewPager(viewPager);
        tabLayout.setGradientIndicatorDrawable(ColorUtils.getDrawable(
                getContext(), DrawableRes2.bg_e3ac72_ffd1a1));
        tabLayout.setUnSelectIndicatorDrawable(ColorUtils.getDrawable(
                getContext(), DrawableRes2.common_indicator_gradient_4_un));
        // Tapping a tab jumps straight to its page; selecting a new tab triggers a vibration,
        // while reselecting does nothing.
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                TouchFeedback.INSTANCE.vibrate();
            }
        });
        // Swiping is disabled on the pager, leaving tab taps as the only way to change page.
        viewPager.setScroll(false);
    }


}
