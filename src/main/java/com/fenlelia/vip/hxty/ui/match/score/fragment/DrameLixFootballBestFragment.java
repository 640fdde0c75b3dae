/*
 * Hosts two tabs that switch between a team child (bestType 1) and a player child (bestType 2) in
 * child_container. Each child is created once under its tag and afterwards only hidden or shown.
 * The season id comes from DrameLixDetailActivity in initData and is then updated from the season
 * event bus, so a child created later starts with the latest season. Children that already exist
 * follow season changes through their own subscription to the same event.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.TouchFeedback;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixDetailVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 数据库-排名-最佳(一级)
 */
public class DrameLixFootballBestFragment
    extends BaseRefreshIntervalFragment
{
    private int sportType = 0;

    private TextView teamTab;
    private TextView playerTab;
    private DrameLixDetailVM viewModel;
    private String seasonId = "";
    /**
     * Holds whichever child is currently shown, team or player, so the next switch can hide it.
     */
    private Fragment teamFragment;

    /**
     * Looks the child up by tag and adds it only when absent. It hides the previous child and
     * shows this one, and commits with state loss allowed so a switch after state is saved does
     * not throw.
     */
    private void showChildFragment(int bestType, String tag)
    {
        FragmentManager childFmgr = getChildFragmentManager();
        FragmentTransaction ftx = childFmgr.beginTransaction();
        Fragment fragment = childFmgr.findFragmentByTag(tag);
        if (fragment == null)
        {
            //二级fragment new 模式一次 切换tab时不new了
            fragment = DrameLixFootballBestChildFragment.newInstance(seasonId, sportType, bestType);
            ftx.add(IdRes2.child_container, fragment, tag);
        }
        if (teamFragment != null)
        {
            ftx.hide(teamFragment);
        }
        ftx.show(fragment);
        teamFragment = fragment;
        ftx.commitAllowingStateLoss();
    }

    private void onTeamTabClick(View v)
    {
        // Each tab click vibrates, shows its child, then swaps the selected state and text colours
        // of the two tabs.
        TouchFeedback.INSTANCE.vibrate();
        showChildFragment(1, "team");
        teamTab.setSelected(true);
        playerTab.setSelected(false);
        teamTab.setTextColor(getResources().getColor(ColorRes2.white));
        playerTab.setTextColor(getResources().getColor(ColorRes2.color_959db0));
    }

    private void onPlayerTabClick(View v)
    {
        TouchFeedback.INSTANCE.vibrate();
        showChildFragment(2, "player");
        teamTab.setSelected(false);
        playerTab.setSelected(true);
        teamTab.setTextColor(getResources().getColor(ColorRes2.color_959db0));
        playerTab.setTextColor(getResources().getColor(ColorRes2.white));
    }

    private void onSeasonSelected(DrameLixSeason season)
    {
        // Only stores the id; it is used by children not yet created.
        Log.d("打印赛季选择器消息分发","收到消息2");
        if (season != null)
        {
            seasonId = season.getSeasonId();
        }
    }

    public static DrameLixFootballBestFragment newInstance(int type)
    {
        Bundle arg = new Bundle();
        arg.putInt("MATCH_LIB_SPORT_TYPE", type);
        Fragment fragment = new DrameLixFootballBestFragment();
        fragment.setArguments(arg);
        return (DrameLixFootballBestFragment)fragment;
    }

    @Override
    protected void initEvents()
    {
        teamTab.setOnClickListener(this::onTeamTabClick);
        playerTab.setOnClickListener(this::onPlayerTabClick);
        //监听筛选赛季
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class).observe(this, this::onSeasonSelected);
    }

    @Override
    public boolean isLazyLoadEnabled()
    {
        return true;
    }

    @Override
    protected int getLayoutId()
    {
        return LayoutRes2.fragment_match_lib_best;
    }

    @Override
    protected void initData()
    {
        if (getActivity() instanceof DrameLixDetailActivity)
        {
            // If the host is not DrameLixDetailActivity, seasonId stays empty until a season event
            // arrives.
            seasonId = ((DrameLixDetailActivity)getActivity()).getSeasonId();
        }
        if (getArguments() != null)
        {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
        // The team child is shown first, matching the selected tab set in initViews.
        showChildFragment(1, "team");
    }

    @Override
    public void onPrepareData()
    {
        viewModel = getViewModel2(DrameLixDetailVM.class);
    }

    @Override
    protected void initViews()
    {
        teamTab = (TextView) findView(IdRes2.team_tab);
        playerTab = (TextView) findView(IdRes2.player_tab);
        // The initial tab styling marks team as selected, matching the child shown in initData.
        teamTab.setSelected(true);
        playerTab.setSelected(false);
        teamTab.setTextColor(getResources().getColor(ColorRes2.white));
        playerTab.setTextColor(getResources().getColor(ColorRes2.color_959db0));
    }

    @Override
    protected void onViewClicked(View v)
    {
    }
}
