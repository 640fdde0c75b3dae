/*
 * Shows basketball leagues as tabs above a two-page pager: page 0 is BasketballIndexFragment and
 * page 1 is BasketballNotHotIndexFragment. Tapping tab 0 shows page 0. Tapping any other tab
 * publishes that league through ScoreLeagueCache.getScoreLeagueLive(), shows page 1 and refreshes
 * that page's current list. initData reads the viewPager that initViews finds, so the adapter is
 * attached only if initViews ran first. onResume rebuilds the tabs when ScoreLeagueCache flags a
 * basketball change, and only after the adapter exists.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball

import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.fenlelia.vip.hxty3.widget.TitleTabs
import com.fenlelia.vip.baselib.utils.ListUtils
import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean
import com.fenlelia.vip.common.base.BaseFragment
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter
import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseIndexFragment
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseScoreListFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.TouchFeedback
import app.format2.ScoreLeagueCache
import com.flyco.tablayout.listener.OnTabSelectListener
import app.resources4.IdRes2
import app.resources4.LayoutRes2
import scorelist.LoadingType
import app.util.StringUtils

/**
 * Description:  篮球分类列表
 */
class MatchTopBasketLeagueFragment : BaseFragment() {
    /**
     * These are the pager pages and the adapter's backing list. Index 0 is the index page and
     * index 1 is the not-hot page. isNotHotTabSelected and getTrackingTitle index into it by the
     * pager's current item.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private var notHotFragment: BasketballNotHotIndexFragment? = null
    private var adapter: CommonFragmentStateAdapter? = null
    private var viewPager: NoScrollViewPager? = null
    private var tabLayout: SlidingTabLayout? = null
    private var leagueTabs: List<ScoreLeagueTabBean>? = null
    /**
     * Passed to StringUtils.joinWithSeparator as the separator in getTrackingTitle. Nothing here
     * changes it.
     */
    private var tabName: String = "-"

    private fun loadLeagueTabs(): List<ScoreLeagueTabBean> {
        return ScoreLeagueCache.getBasketballLeagues()
    }

    fun getLeagueTabs(): List<ScoreLeagueTabBean>?{
        return leagueTabs
    }
    fun getNotHotFragment(): BasketballNotHotIndexFragment? {
        return notHotFragment
    }

    fun getFragments(): List<Fragment> {
        return fragments
    }


    override fun initEvents() {

    }

    override fun getLayoutId(): Int {
        return LayoutRes2.fragment_match_top_league
    }

    override fun initData() {
        fragments.add(BasketballIndexFragment.newInstance())
        // Kept in its own field as well as the list, so the tab listener can reach the not-hot
        // page without indexing fragments.
        notHotFragment = BasketballNotHotIndexFragment.newInstance()
        fragments.add(notHotFragment!!)
        adapter = CommonFragmentStateAdapter(childFragmentManager, fragments)
        viewPager?.setAdapter(adapter)
        selectFirstPage()
    }

    override fun initViews() {
        tabLayout = findView(IdRes2.tab_layout) as SlidingTabLayout?
        viewPager = findView(IdRes2.view_pager) as NoScrollViewPager?
        setupTabLayout()
    }

    /**
     * Runs from initViews and again from onResume. Each run reloads the tabs from ScoreLeagueCache
     * and replaces leagueTabs.
     */
    private fun setupTabLayout() {
        val tabs = loadLeagueTabs()
        leagueTabs = tabs
        // With no tabs, the strip is hidden and no titles or listener are set, so the pager never
        // leaves page 0 through the tab strip.
        tabLayout?.visibility = if (ListUtils.isEmpty(leagueTabs)) View.GONE else View.VISIBLE
        if (ListUtils.isEmpty(leagueTabs)) return

        tabLayout?.let { TitleTabs.setTitles(it, ScoreLeagueCache.extractCnAliases(tabs)) }
        tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    selectFirstPage()
                    val fragment: Fragment? = ListUtils.getItem(this@MatchTopBasketLeagueFragment.getFragments(), 0)
                    if (fragment is BaseIndexFragment) {
                        fragment.updateFilterButton()
                    }
                } else {
                    // Posts false on key_hide_filter_button before the league is published and the
                    // page changes.
                    LiveEventBus.get<Any>("key_hide_filter_button").post(false)
                    // The ?: return only covers a null leagueTabs. The position must still lie
                    // inside the list.
                    val leagueTab = getLeagueTabs()?.get(position) ?: return
                    ScoreLeagueCache.getScoreLeagueLive().value = leagueTab
                    // selectSecondPage moves only when the pager already has child views. Before
                    // that, the league is published but page 0 stays visible.
                    selectSecondPage()
                    val notHotFragment1 = getNotHotFragment()
                    val fragment = notHotFragment1?.getCurrentFragment()
                    if (fragment is BaseScoreListFragment) {
                        // The not-hot page's visible list reloads with FILTER_LOADING for the
                        // newly published league.
                        fragment.refreshIfInitialized(LoadingType.FILTER_LOADING)
                    }
                    getNotHotFragment()?.updateFilterButton()
                }
                // Posted after either branch, so every tab tap sends it.
                LiveEventBus.get<Any>("KEY_SCORE_FOOT_BASKET_TOAST").post(true)
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    private fun selectSecondPage() {
        if (viewPager!!.getChildCount() > 0) {
            viewPager?.setCurrentItem(1)
        }
    }

    private fun selectFirstPage() {
        viewPager?.setCurrentItem(0)
    }

    override fun onResume() {
        super.onResume()
        // Touch feedback on the tab strip is re-enabled on every resume.
        TouchFeedback.enableTouchShock(tabLayout)
        if (ScoreLeagueCache.isBasketballChanged()) {
            // The flag is cleared before the adapter check. A change seen before initData has
            // built the adapter is therefore not rebuilt on a later resume.
            ScoreLeagueCache.setBasketballChanged(false)
            if (adapter == null) return
            setupTabLayout()
            if (!ListUtils.isEmpty(leagueTabs)) {
                // The strip goes back to tab 0 only when tabs exist, but the pager goes back to
                // page 0 in both cases.
                tabLayout!!.setCurrentTab(0)
            }
            viewPager?.setCurrentItem(0)
        }
    }

    fun isNotHotTabSelected(): Boolean {
        // A hidden strip always reports false, because without tabs the pager cannot reach page 1
        // through the strip.
        if (tabLayout == null || tabLayout!!.getVisibility() != View.VISIBLE) {
            return false
        }
        // Needs the pages that initData adds, because it indexes fragments by the pager's current
        // item.
        val currentFragment: Fragment? = getFragments()[viewPager!!.getCurrentItem()]
        return currentFragment is BasketballNotHotIndexFragment
    }

    /**
     * Builds the segments "篮球", then the selected tab title when the strip is visible, then the
     * index page's currentTitle. For example, "篮球", "NBA" and "即时" are joined with tabName "-".
     */
    fun getTrackingTitle(): String {

        if (tabLayout == null) {
            return ""
        }
        val segments: MutableList<String> = mutableListOf()
        segments.add("篮球")
        if (tabLayout!!.getVisibility() == View.VISIBLE) {
            // If getTitleView returns null, Kotlin's nullable toString adds the text "null" as a
            // segment.
            segments.add(tabLayout!!.getTitleView(tabLayout!!.getCurrentTab())?.getText().toString())
        }
        val currentFragment: Fragment = getFragments()[viewPager!!.getCurrentItem()]
        if (currentFragment is BaseIndexFragment) {
            val innerTitle = currentFragment.currentTitle
            if (innerTitle != null) {
                segments.add(innerTitle)
            }
        }
        return StringUtils.joinWithSeparator(tabName, segments)
    }

    companion object {
        /**
         * Takes no arguments. All setup happens in the lifecycle callbacks.
         */
        fun newInstance2(): MatchTopBasketLeagueFragment {
            return MatchTopBasketLeagueFragment()
        }
    }
}
