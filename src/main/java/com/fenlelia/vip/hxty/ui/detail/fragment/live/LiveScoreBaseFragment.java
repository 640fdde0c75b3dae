/*
 * Hosts a tabbed match-detail screen: a sliding tab strip bound to a pager whose pages a subclass
 * supplies, with a placeholder view for loading and error states. initData reads the match id,
 * anchor id and screen width from the arguments and calls the subclass's loadMatch. When the match
 * arrives, subclasses store it in matchItem and call showTabs, which has setupTabs refill
 * tabTitles and tabFragments and then binds both lists to the pager and the strip. Titles are
 * matched to pages by index, so both lists must keep the same length and order.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment.live;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.vm.LiveScoreBaseVM;

import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtils;

import res.IdRes;
import res.LayoutRes;

public abstract class LiveScoreBaseFragment extends BaseFragment {

    protected String matchId;

    protected String anchorId;

    protected int screenWidth;

    protected LiveScoreBaseVM viewModel;

    protected MatchItemBean matchItem = null;

    protected int liveState = 0;

    protected List<String> tabTitles = new ArrayList<>();

    protected List<Fragment> tabFragments = new ArrayList<>();

    /**
     * Switches the placeholder to content and then back to its loading state; codes 200 and 100200
     * pass the server message through, and any other code passes an empty string.
     */
    protected void onLoadResult(int result, String message) {
        showPlaceholderContent();
        if (result == 200 || result == 100200){
            showPlaceholderLoading(message);
        } else{
            showPlaceholderLoading("");
        }
    }

    protected abstract void setupTabs();

    protected void showTabs() {
        setupTabs();
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), tabFragments);
        viewPager.setAdapter(adapter);
        // Keeps every page except the current one alive, so four tabs give a limit of three; with
        // one or zero tabs the value is below one, and ViewPager then uses its default instead.
        viewPager.setOffscreenPageLimit(tabFragments.size() - 1);
        if (screenWidth <= 0) {
            screenWidth = DisplayUtils.getScreenWidth(getContext());
        }
        try {
            // Splits the full width evenly, so 1080 px over 3 titles gives 360 px per tab;
            // failures in this block are only logged, so the placeholder is still switched to
            // content below.
            float tabWidth = screenWidth * 1.0f / tabTitles.size();
            tabLayout.setTabWidth(tabWidth);
            tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
            TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (matchItem != null) {
            matchId = "" + matchItem.getMatchId();
        }
        showPlaceholderContent();
    }

    private SlidingTabLayout tabLayout;

    protected ViewPager viewPager;

    private PlaceholderView placeholderView;


    @Override
    protected int getLayoutId() {
        return LayoutRes.fragmentLiveScoreBase;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            matchId = bundle.getString("matchId");
            anchorId = bundle.getString("anchorId");
            screenWidth = bundle.getInt("screenWidth");
        }
        loadMatch();
    }

    /**
     * Parses matchId and falls back to 0 when it is null or not a whole number, because
     * Integer.parseInt throws NumberFormatException in both cases.
     */
    protected int getMatchIdInt(){
        int id = 0;
        try {
            id = Integer.parseInt(matchId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return id;
    }

    protected abstract void loadMatch();

    protected boolean isLiveState() {
        return 1 == liveState;
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel2(LiveScoreBaseVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = (PlaceholderView) findView(IdRes.placeholderView);
        tabLayout = (SlidingTabLayout) findViewOrNull(IdRes.tabLayout);
        tabLayout.setSnapOnTabClick(true);
        viewPager = (ViewPager) findView(IdRes.viewPager);
        viewPager.setOffscreenPageLimit(2);
        // Retry resets the placeholder to its default state before reloading, so a second failure
        // goes through onLoadResult again.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceholderDefault();
                loadMatch();
            }
        });
    }
}
