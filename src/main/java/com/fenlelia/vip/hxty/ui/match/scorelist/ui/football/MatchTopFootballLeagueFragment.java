/*
 * Hosts two football score pages in a pager with swiping disabled, switched by a league tab strip
 * built from ScoreLeagueCache. Tab 0 shows page 0 (FootballIndexFragment), and every other tab
 * shows page 1 (FootBallIndexNoHotFragment). Selecting a tab publishes the chosen league to the
 * cache's live value, updates that page's filter button and refreshes its current score list.
 * initViews finds the strip and pager, and initData builds the pages and tabs. onResume rebuilds
 * the tabs when the cache marks football leagues as changed. The class also assembles a page title
 * and shows a one-time guide.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.football;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.common.TouchFeedback;
import app.format2.ScoreLeagueCache;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.util.SpUtils;
import app.util.StringUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.hxty3.widget.TitleTabs;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseIndexFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseScoreListFragment;
import com.app.hubert.guide.core.Controller;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.guide.GuideBuilder;

import guidelistener.GuideChangeListener;

import app.guide.model.GuideComponents;
import app.guide.model.HighlightOptions;

import java.util.ArrayList;
import java.util.List;

import scorelist.LoadingType;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 球赛列表Page单条Fragment
 */

public class MatchTopFootballLeagueFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Index 0 holds FootballIndexFragment and index 1 holds FootBallIndexNoHotFragment, as added
     * in initData; tab selection and title building index into it by pager position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CommonFragmentStateAdapter pagerAdapter;
    /**
     * Kept in the same order as the tab titles, so a tab position indexes it directly.
     */
    private List<ScoreLeagueTabBean> leagueTabs;

    /**
     * Joins the title parts in buildPageTitle.
     */
    String separator = "-";

    /**
     * The guide shows only when the flag is stored as false; with no stored value the default of
     * true returns early. The flag is set to true before showing, so later calls return as well.
     */
    private void showGuide() {
        if (SpUtils.getBoolean("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB", true))
            return;
        SpUtils.put("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB", true);

        GuideBuilder.with(getActivity())
                .setLabel("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB")
                .setShowOnce(true)
                .addListener(new GuideChangeListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    // When the first guide is dismissed, a second one highlights page 0's own tab
                    // layout, and is skipped when that page has no such view.
                    @Override
                    public void onRemoved(Controller controller) {
                        if (getGuideTargetView() == null)
                            return;
                        GuideBuilder.with(getActivity())
                                .setLabel("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB")
                                .setShowOnce(true)
                                .addComponent(GuideComponents.create().addHighlight(getGuideTargetView(), new HighlightOptions(LayoutRes2.ml8, Gravity.BOTTOM, 30)))
                                .show();
                    }

                })
                .addComponent(GuideComponents.create().addHighlight(tabLayout, new HighlightOptions(LayoutRes2.ml0, Gravity.BOTTOM, 30)))
                .show();
    }

    /**
     * Returns page 0's tab layout when page 0 is a BaseIndexFragment, otherwise null.
     */
    private View getGuideTargetView() {
        Fragment fragment = ListUtils.getOrNull(fragments, 0);
        if (fragment instanceof BaseIndexFragment) {
            BaseIndexFragment current = (BaseIndexFragment) fragment;
            return current.getTabLayout();
        }

        return null;
    }

    private List<ScoreLeagueTabBean> loadLeagueTabs() {
       return ScoreLeagueCache.INSTANCE.getFootballLeagues();
    }


    public static MatchTopFootballLeagueFragment createInstance() {
        return new MatchTopFootballLeagueFragment();
    }

    /**
     * Reloads leagueTabs from the cache on each call, so onResume can rebuild the strip after a
     * league change.
     */
    private void setupTabs() {
        leagueTabs = loadLeagueTabs();
        // With no cached leagues, the strip is hidden and no titles or listener are set.
        boolean isEmpty = ListUtils.isEmpty(leagueTabs);
        if (isEmpty) {
            tabLayout.setVisibility(View.GONE);
            tabLayout.getDrawingCache();
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            List<String> titles = ScoreLeagueCache.INSTANCE.extractCnAliases(leagueTabs);
            TitleTabs.setTitles(tabLayout, titles);


            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // position indexes leagueTabs because the titles were extracted from that same
                    // list.
                    ScoreLeagueTabBean leagueTab = leagueTabs.get(position);
                    ScoreLeagueCache.INSTANCE.getMatchLeagueLive().setValue(leagueTab);
                    Fragment fragment = null;
                    // Position 0 maps to page 0; every other position maps to page 1, which first
                    // posts false on the hide-filter-button event.
                    if (position == 0) {
                        selectFirstPage();
                        Fragment currentObj = ListUtils.getOrNull(fragments, 0);
                        if (currentObj instanceof BaseIndexFragment) {
                            BaseIndexFragment current = (BaseIndexFragment) currentObj;
                            current.updateFilterButton();
                            fragment = current.getCurrentFragment();
                        }
                    } else {
                        LiveEventBus.get("key_hide_filter_button").post(false);
                        selectSecondPage();
                        Fragment currentObj = ListUtils.getOrNull(fragments, 1);
                        if (currentObj instanceof BaseIndexFragment) {
                            BaseIndexFragment current = (BaseIndexFragment) currentObj;
                            current.updateFilterButton();
                            // The cast holds because initData places a FootBallIndexNoHotFragment
                            // at index 1.
                            fragment = ((FootBallIndexNoHotFragment) current).getCurrentFragment();
                        }
                    }
                    // Only a current child that is a BaseScoreListFragment is refreshed, with
                    // TAB_LOADING; the toast event is posted on every selection either way.
                    if (fragment instanceof BaseScoreListFragment)
                        ((BaseScoreListFragment) fragment).refreshIfInitialized(LoadingType.TAB_LOADING);
                    LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").post(true);
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
        }

    }

    private void selectSecondPage() {
        viewPager.setCurrentItem(1);
    }

    private void selectFirstPage() {
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initEvents() {
    }


    /**
     * The title starts with 足球, then the selected tab's title when the strip is visible, then the
     * current page's title when that page is a FootballIndexFragment. For example, tab A with page
     * title B gives the parts [足球, A, B], joined with separator. An empty string is returned while
     * tabLayout is unset.
     */
    public String buildPageTitle() {
        List<String> parts = new ArrayList<>();
        Fragment fragment = null;
        String baseTitle = "足球";
        parts.add(baseTitle);
        if (tabLayout == null)
            return "";

        if (tabLayout.getVisibility() == View.VISIBLE) {
            int currentTab = tabLayout.getCurrentTab();
            CharSequence subTitle = tabLayout.getTitleView(currentTab).getText();
            parts.add(subTitle.toString());

            int currentPosition = viewPager.getCurrentItem();
            fragment = fragments.get(currentPosition);

            if (fragment instanceof FootballIndexFragment) {
                FootballIndexFragment li = (FootballIndexFragment) fragment;
                String currentTitle = li.getCurrentTitle();
                parts.add(currentTitle);
            }

        } else {
            // With the strip hidden, the tab title is skipped, and only the page title can follow
            // the base part.
            int currentPosition = viewPager.getCurrentItem();
            fragment = fragments.get(currentPosition);

            if (fragment instanceof FootballIndexFragment) {
                FootballIndexFragment li = (FootballIndexFragment) fragment;
                String currentTitle = li.getCurrentTitle();
                parts.add(currentTitle);
            }
        }


        return StringUtils.joinWithSeparator(separator, parts);

    }

    /**
     * True only when the strip is visible and the pager currently shows a
     * FootBallIndexNoHotFragment.
     */
    public boolean isNoHotTabSelected() {
        if (tabLayout != null && tabLayout.getVisibility() == View.VISIBLE
                && fragments.get(viewPager.getCurrentItem()) instanceof FootBallIndexNoHotFragment) {
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.me0;
    }

    /**
     * Clears the changed flag first so the next onResume does not rebuild tabs that were just
     * built. The pages and adapter must exist before setupTabs, whose listener reads fragments.
     * tabLayout and viewPager must already be set by initViews.
     */
    @Override
    protected void initData() {
        ScoreLeagueCache.INSTANCE.setFootballChanged(false);
        fragments.add(FootballIndexFragment.newInstance());
        fragments.add(FootBallIndexNoHotFragment.newNoHotInstance());
        pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        selectFirstPage();
        setupTabs();
    }

    @Override
    protected void initViews() {
        tabLayout = getView().findViewById(IdRes2.jn9);
        viewPager = getView().findViewById(IdRes2.jnm);
    }

    @Override
    public void onResume() {
        super.onResume();
        showGuide();
        // Touch feedback is enabled on the strip again on every resume.
        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
        // The flag is cleared even when pagerAdapter is null, that is, before initData has built
        // the pages; a rebuild happens only once they exist.
        if (ScoreLeagueCache.INSTANCE.isFootballChanged()) {
            ScoreLeagueCache.INSTANCE.setFootballChanged(false);
            if (pagerAdapter != null) {
                // setupTabs reloads the leagues and sets the strip, its titles and its select
                // listener.
                setupTabs();
                // Puts both the strip and the pager back on position 0 so they agree after the
                // rebuild.
                tabLayout.setCurrentTab(0);
                viewPager.setCurrentItem(0);
            }
        }
    }
}
