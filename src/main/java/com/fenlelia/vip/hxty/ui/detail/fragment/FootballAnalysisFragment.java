/*
 * Builds a three-page tabbed analysis screen for one football match. newInstance copies the
 * match's ids, names, logos and rate from a MatchItemBean into a serializable MatchTeamInfo stored
 * under "data". onPreInit reads it back, and initViews hands that same object to each of the three
 * child pages and binds them to a ViewPager driven by a SlidingTabLayout. Page i is paired with
 * title i, so createFragments and createTabTitles must keep the same order and length. This
 * fragment loads no data itself; each child page handles its own.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.data.MatchItemBean;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import toast.ToastUtils;

public class FootballAnalysisFragment extends BaseRefreshFragment {

    private MatchTeamInfo teamInfo;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Returns null only when teamInfo is null. onPreInit swaps a missing argument for an empty
     * MatchTeamInfo, so once it has run this yields three pages. All three pages receive the same
     * MatchTeamInfo reference.
     */
    private  List<Fragment> createFragments() {
        List<Fragment> list = null;
        if (teamInfo != null) {
            list = new ArrayList<>(2);
            list.add(FBBasicAnaFragment.newInstance(teamInfo));
            list.add(FBProAnaFragment.newInstance(teamInfo));
            list.add(FBComparatorFragment.newInstance(teamInfo));
        }
        return list;
    }

    /**
     * The titles follow the page order of createFragments: two come from string resources and the
     * third is a literal.
     */
    private List<String> createTabTitles() {
        List<String> list = new ArrayList<>(2);
        list.add(ResourceUtils.getString(StringRes2.n4));
        list.add(ResourceUtils.getString(StringRes2.nk));
        list.add("对比面");
        return list;
    }

    /**
     * Returns null for a null match. The `+ ""` concatenations turn numeric ids into strings; a
     * null leagueName or seasonId becomes the text "null".
     */
    public static FootballAnalysisFragment newInstance(MatchItemBean match) {
        if (match == null) return null;
        MatchTeamInfo teamInfo = new MatchTeamInfo();
        teamInfo.setMatchId(match.getMatchId() + "");
        teamInfo.setLeagueId(match.getLeagueId());
        teamInfo.setLeagueName(match.leagueName + "");
        teamInfo.setAsiaRate(match.getAsiaRate());
        teamInfo.setHostTeamId(match.getHostTeamId());
        teamInfo.setHostTeamName(match.getHostTeamName());
        teamInfo.setHostTeamLogo(match.getHostTeamLogo());
        teamInfo.setGuestTeamId(match.getGuestTeamId());
        teamInfo.setGuestTeamName(match.getGuestTeamName());
        teamInfo.setGuestTeamLogo(match.getGuestTeamLogo());
        teamInfo.setSeasonId(match.seasonId + "");
        FootballAnalysisFragment fragment = new FootballAnalysisFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", teamInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.ms5;
    }

    @Override
    public void onPreInit() {
        super.onPreInit();
        // The code assumes the arguments Bundle exists, which holds when the fragment is built
        // through newInstance.
        teamInfo = (MatchTeamInfo) getArguments().get("data");
        if(teamInfo == null){
            teamInfo = new MatchTeamInfo();
        }
    }

    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findView(IdRes2.lup);
        viewPager = (ViewPager) findView(IdRes2.lk);
        List<Fragment> fragments = createFragments();
        List<String> tabs = createTabTitles();
        // When there are no pages, a resource message is toasted and the pager is left without an
        // adapter.
        if (fragments == null) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.f8));
            return;
        }
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count (3), so every page stays alive once created
        // and is not rebuilt when the user swipes away.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // The title array must have as many entries as the adapter has pages, because tabs are
        // matched to pages by index.
        tabLayout.setViewPager(viewPager, tabs.toArray(new String[0]));
        viewPager.setCurrentItem(0);
        // Selecting a tab only triggers a vibration. Reselecting a tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TouchFeedback.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }
}
