/*
 * Shows a basketball league's ranking as one pager page per season stage group. onPrepareData
 * reads the league id argument and gets the view model, then initData shows the default
 * placeholder and asks for the stages. The seasonStageLive observer builds the pages through
 * showStageGroups when the list is non-empty, and shows the error placeholder otherwise. A season
 * chosen on the event bus replaces leagueId with that season's id and reloads. Taps on the group
 * selector and the retry button drive the pager and reload through the same view model.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.baselib.api.data.SeasonStageGroup;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixIntegralVM;
import com.fenlelia.vip.hxty.ui.match.widget.SeasonStageGroupLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * @description 赛事库-篮球-排行
 */
public class DrameLixBasketRankingFragment extends BaseRefreshIntervalFragment {
    private DrameLixIntegralVM integralVM;
    /**
     * Starts as the argument value, or "" if the key is missing, and is overwritten by the id of
     * any season selected on the bus; every later load and every child page built afterwards uses
     * the current value.
     */
    private String leagueId;
    // 阶段赛事
    private List<SeasonStageGroup> stageGroups;
    private SeasonStageGroupLayout stageGroupLayout;
    private NoScrollViewPager viewPager;
    private PlaceholderView placeholderView;

    // 排行阶段
    private void showStageGroups(List<SeasonStageGroup> stageGroups) {
        stageGroupLayout.setData(stageGroups);
        // A single group needs no switching, so the selector is hidden; with two or more groups it
        // is shown.
        if (stageGroups == null || stageGroups.size() == 1) {
            stageGroupLayout.setVisibility(View.GONE);
        }else {
            stageGroupLayout.setVisibility(View.VISIBLE);
        }
        List<Fragment> fragmentList = new ArrayList<>();
        if (stageGroups != null) {
            for (SeasonStageGroup item : stageGroups) {
                boolean isPromotion = item.isPromotionFlag();
                String groupId = item.getGroupId();
                // The promotion flag picks the page type for each group; both types receive the
                // group id and the current leagueId.
                Fragment fragment = isPromotion ?
                        DrameLixBasketPromotionFragment.newInstance(groupId, leagueId) :
                        DrameLixBasketIntegralFragment.newInstance(groupId, leagueId);
                fragmentList.add(fragment);
            }
        }
        // A new adapter is built on each successful load, replacing the earlier pages, and the
        // pager returns to the first page.
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    public static DrameLixBasketRankingFragment newInstance(String leagueId) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_LEAGUE_ID", leagueId);
        DrameLixBasketRankingFragment fragment = new DrameLixBasketRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEvents() {
        stageGroupLayout.setGroupItemListener(new SeasonStageGroupLayout.OnGroupItemListener() {
            @Override
            public void onGroupSelected(SeasonStageGroup group, int index) {
                // The selector index is used directly as the pager position; both come from the
                // same list in the same order.
                viewPager.setCurrentItem(index);
            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry resets the placeholder before reloading, in the same order initData uses.
                showPlaceholderDefault();
                integralVM.loadSeasonStages(leagueId);
            }
        });
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_basket_ranking;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        integralVM.loadSeasonStages(leagueId);
    }

    @Override
    public void onPrepareData() {
        integralVM = getViewModel2(DrameLixIntegralVM.class);
        // getArguments() must be non-null here; newInstance always sets the arguments.
        leagueId = getArguments().getString("MATCH_LIB_LEAGUE_ID", "");
    }

    @Override
    protected void initViews() {
        stageGroupLayout = findViewOrNull(IdRes2.stage_group_layout);
        viewPager = findViewOrNull(IdRes2.view_pager);
        placeholderView = findViewOrNull(IdRes2.placeholder_view);
    }

    @Override
    protected void initViewModel() {
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class).observe(this, new Observer<DrameLixSeason>() {
            @Override
            public void onChanged(DrameLixSeason drameLixSeason) {
                // Events with no season or an empty season id are ignored, so leagueId keeps its
                // last value.
                if (drameLixSeason == null || TextUtils.isEmpty(drameLixSeason.getSeasonId())) {
                    return;
                }
                leagueId = drameLixSeason.getSeasonId();
                integralVM.loadSeasonStages(leagueId);
            }
        });
        integralVM.seasonStageLive.observe(this, new LiveDataObserver<List<SeasonStageGroup>>() {

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);

                // On failure the server message goes to the placeholder; an empty success instead
                // falls through to the default error placeholder in onSuccess.
                hideLoadingDialog();
                showPlaceholderContent();
                showPlaceholderLoading(message);
            }

            @Override
            public void onSuccess(List<SeasonStageGroup> stageRsp) {
                stageGroups = stageRsp;
                hideLoadingDialog();
                showPlaceholderContent();
                if (stageRsp != null && stageRsp.size() > 0) {
                    showStageGroups(stageRsp);
                } else {
                    showPlaceholderErrorDefault();
                }
            }
        });
    }
}
