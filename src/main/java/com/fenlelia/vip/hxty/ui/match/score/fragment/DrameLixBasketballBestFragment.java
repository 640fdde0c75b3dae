/*
 * Hosts the team and player best-data pages in one container and switches between them with two
 * tabs. initData takes the season id from the host activity when it is DrameLixDetailActivity,
 * takes the sport type from the arguments, and then shows the team page. Each tab tap calls
 * switchChild and restyles both tabs. switchChild reuses child pages by tag, so each page is
 * created once and keeps its state. A child receives seasonId only when it is created; later bus
 * events update this field, while existing children handle the same event themselves.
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

import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixDetailVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/***
 * 篮球最佳数据页面，切换球队/球员子页面
 */
public class DrameLixBasketballBestFragment extends BaseRefreshIntervalFragment {
    private DrameLixDetailVM detailVM;
    private String seasonId = "";
    private int sportType = 0;

    private TextView teamTab;
    private TextView playerTab;
    /**
     * The child now shown; it is null before the first switch and after the fragment is recreated.
     */
    private Fragment currentChild;

    // 切换子页面
    private void switchChild(int bestType, String tag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Finding the page by tag lets an existing child be reused; only a missing one is created
        // and added under its tag.
        Fragment fragment1 = fm.findFragmentByTag(tag);
        if (fragment1 == null) {
            fragment1 = DrameLixBasketballBestChildFragment.newInstance(seasonId, sportType, bestType);
            transaction.add(IdRes2.child_container, fragment1, tag);
        }
        if (currentChild == null) {
            // After recreation the restored sibling may still be visible.
            currentChild = fm.findFragmentByTag("team".equals(tag) ? "player" : "team");
        }
        if (currentChild != null) {
            // The previous page is hidden, not removed, so its loaded data survives tab switches.
            transaction.hide(currentChild);
        }
        transaction.show(fragment1);
        currentChild = fragment1;
        // Allowing state loss lets the switch run even after the state is saved; the change may
        // then be missing when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void onTeamTabClick(View v) {
        // The tap vibrates and re-runs the switch even when this tab is already selected.
        TouchFeedback.INSTANCE.vibrate();
        switchChild(1, "team");
        teamTab.setSelected(true);
        playerTab.setSelected(false);
        teamTab.setTextColor(getResources().getColor(ColorRes2.white));
        playerTab.setTextColor(getResources().getColor(ColorRes2.color_959db0));
    }

    private void onPlayerTabClick(View v) {
        TouchFeedback.INSTANCE.vibrate();
        switchChild(2, "player");
        teamTab.setSelected(false);
        playerTab.setSelected(true);
        teamTab.setTextColor(getResources().getColor(ColorRes2.color_959db0));
        playerTab.setTextColor(getResources().getColor(ColorRes2.white));
    }

    // 消息分发
    private void onSeasonSelected(DrameLixSeason drameLixSeason) {
        Log.d("打印赛季选择器消息分发","收到消息11");
        if (drameLixSeason != null) {
            // Only the stored id changes; it is used for a child created later, such as the player
            // page when first opened.
            seasonId = drameLixSeason.getSeasonId();
        }
    }

    /**
     * The season is not put into the arguments; initData reads it from the host activity instead.
     */
    public static DrameLixBasketballBestFragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        DrameLixBasketballBestFragment fragment = new DrameLixBasketballBestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEvents() {
        teamTab.setOnClickListener(v -> {
            onTeamTabClick(v);
        });
        playerTab.setOnClickListener(v -> {
            onPlayerTabClick(v);
        });
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class).observe(this, drameLixSeason -> onSeasonSelected(drameLixSeason));

    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_basketball_best;
    }

    @Override
    protected void initData() {
        // The season comes from the host activity only when it is DrameLixDetailActivity.
        // Otherwise it stays "".
        if (getActivity() instanceof DrameLixDetailActivity) {
            seasonId = ((DrameLixDetailActivity)getActivity()).getSeasonId();
        }
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
        switchChild(1, "team");
    }

    @Override
    public void onPrepareData() {
        detailVM = getViewModel2(DrameLixDetailVM.class);
    }

    @Override
    protected void initViews() {
        teamTab = findView(IdRes2.team_tab);
        playerTab = findView(IdRes2.player_tab);
        // The initial styling matches initData, which first shows the team page.
        teamTab.setSelected(true);
        teamTab.setTextColor(getResources().getColor(ColorRes2.white));
        playerTab.setTextColor(getResources().getColor(ColorRes2.color_959db0));
    }

    @Override
    protected void onViewClicked(View view) {
    }
}
