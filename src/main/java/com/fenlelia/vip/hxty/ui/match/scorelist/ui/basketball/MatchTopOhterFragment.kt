/*
 * Shows the leagues listed under the "other" category as tabs over a non-swipeable pager, building
 * one page per league that has a page. fetchTabBeans reads the cached league list and keeps only
 * leagues that hasPage accepts. setupTabs then makes a baseball page for sportId "3" and a tennis
 * page for any other sportId, and binds the pager and tab strip. Selecting a tab publishes the
 * league through SelectedTabState and posts whether the filter button should hide. onResume
 * rebuilds the pages once whenever the cache reports the other-league list as changed.
 * getSelectedTabTitle joins the section, tab and sub-page titles for callers.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenlelia.vip.baselib.utils.ListUtils
import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean
import com.fenlelia.vip.common.base.BaseFragment
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter
import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.MatchOtherFragment
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball.BaseballIndexFragment
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis.TennisIndexFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.TouchFeedback
import app.sport.flags.LiveFeatureFlags
import app.format2.ScoreLeagueCache
import res.IdRes
import res.LayoutRes
import state.SelectedTabState
import app.util.StringUtils

/**
 * 【其他】联赛类型Fragment
 */
class MatchTopOhterFragment : BaseFragment() {

    companion object {
        /**
         * 静态方法
         */
        fun createInstance() = MatchTopOhterFragment()
    }

    private var tabLayout: SlidingTabLayout? = null
    /**
     * Readable from outside so callers can reach the pager, but only this fragment assigns it.
     */
    var viewPager: NoScrollViewPager?=null
        private set
    private var pagerAdapter: CommonFragmentStateAdapter? = null

    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Holds the filtered leagues, so index i here is the league shown by tab i and page i.
     */
    var tabBeans: List<ScoreLeagueTabBean>? = null
        private set

    /**
     * Joins the title parts that getSelectedTabTitle collects.
     */
    private var separator = "-"


    // 从缓存里面获取其他联赛数据, keeping only leagues that get a page so titles match pages
    private fun fetchTabBeans() = ScoreLeagueCache.getOtherLeagues()?.filter { hasPage(it) }

    /**
     * Uses the same sportId and flag tests as the page-building branches, so every bean kept here
     * gets exactly one page and tab positions line up with page positions.
     */
    private fun hasPage(bean: ScoreLeagueTabBean) = !TextUtils.isEmpty(bean.sportId) &&
        (if ("3" == bean.sportId) LiveFeatureFlags.isLiveFeature2() else LiveFeatureFlags.isLiveFeature7())

    private fun setupTabs() {
        tabBeans = fetchTabBeans()
        fragments.clear()
        // When no league has a page, the tab strip is hidden and pagerAdapter is left unassigned,
        // which onResume uses to tell whether a first full setup is still needed.
        if (ListUtils.isEmpty(tabBeans)) {
            tabLayout?.visibility = View.GONE
        } else {
            tabLayout?.visibility = View.VISIBLE
            val tabTitles = mutableListOf<String?>()
            tabBeans?.forEach {

                tabTitles.add(it.cnAlias)


                if (!TextUtils.isEmpty(it.sportId)) {
                    // 根据sportId的值进行判断
                    if ("3" == it.sportId) {
                        if (LiveFeatureFlags.isLiveFeature2()) {
                            fragments.add(BaseballIndexFragment.newInstanceFromTab(it))
                        }
                    } else {
                        if (LiveFeatureFlags.isLiveFeature7()) {
                            fragments.add(TennisIndexFragment.newInstance(it))
                        }
                    }
                }
            }
            pagerAdapter = CommonFragmentStateAdapter(childFragmentManager, fragments)
            viewPager?.adapter = pagerAdapter
            // Titles come from the same filtered tabBeans as the pages, so the tab count equals
            // the page count.
            tabLayout?.setViewPager(viewPager!!, ScoreLeagueCache.extractCnAliases(tabBeans).toTypedArray())
            tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabReselect(position: Int) {
                }

                override fun onTabSelect(position: Int) {
                    viewPager?.currentItem = position
                    if (tabBeans != null) {
                        // Safe to index by tab position because tabs and tabBeans have the same
                        // length and order.
                        val currentTab = tabBeans!![position]
                        SelectedTabState.selectedTabLive().value = currentTab
                        // 发送事件
                        if (!TextUtils.isEmpty(currentTab.sportId) && TextUtils.isEmpty(currentTab.tournamentId)) {
                            LiveEventBus.get<Boolean>("key_hide_filter_button")
                                .post(true)
                        } else {
                            LiveEventBus.get<Boolean>("key_hide_filter_button")
                                .post(false)
                        }
                    }
                }
            })
        }
    }

    /**
     * 获取当前选中的Tab标题
     *
     * @return String
     */
    fun getSelectedTabTitle(): String {
        // Before initViews has run, or when no page was built, only the section name "其他" is
        // returned; the size check also keeps fragments from being indexed while empty.
        if (tabLayout == null) {
            return "其他"
        }

        // 判断fragments是不是为空
        if (fragments.size == 0) {
            return "其他"
        }

        // The parts are collected in order: the section name, then the visible tab's title, then
        // the sub-page's own title, giving ["其他", tab title, page title] at most.
        val texts = mutableListOf<String>()
        texts.add("其他")

        // The tab title is added only while the strip is shown, since a hidden strip means no
        // leagues were loaded.
        if (tabLayout != null && tabLayout!!.visibility == View.VISIBLE) {
            val selected = tabLayout!!.currentTab
            val text = tabLayout!!.getTitleView(selected)?.text
            texts.add(text.toString())
        }

        val currentSelected = viewPager!!.currentItem
        val currentFragment = fragments[currentSelected]
        // A sub-page title is added only when the current page is a MatchOtherFragment.
        if (currentFragment is MatchOtherFragment) {
            val titles = currentFragment.currentTabTitle
            texts.add(titles)
        }

        return StringUtils.joinWithSeparator(separator, texts)
    }

    override fun initEvents() {

    }

    override fun getLayoutId() = LayoutRes.me0

    override fun initData() {
    }

    override fun initViews() {
        // The views must be found before setupTabs runs, because it unwraps viewPager with !!.
        tabLayout = findView(IdRes.jn9) as SlidingTabLayout?
        viewPager = findView(IdRes.jnm) as NoScrollViewPager?
        setupTabs()
    }


    override fun onResume() {
        super.onResume()

        TouchFeedback.enableTouchShock(tabLayout)

        // The flag is cleared before rebuilding, so each change to the cache triggers one rebuild.
        if (ScoreLeagueCache.isOtherChanged()) {
            ScoreLeagueCache.setOtherChanged(false)
            // pagerAdapter is non-null only if setupTabs found leagues; otherwise the tabs are set
            // up afresh, and this rebuild runs only after a first setup that built pages.
            if (pagerAdapter == null) {
                setupTabs()
            } else {
                tabBeans = fetchTabBeans()

                // With an empty list, only the strip is hidden; the adapter and pages from the
                // last build are left on the pager.
                if (ListUtils.isEmpty(tabBeans)) {
                    tabLayout?.visibility = View.GONE
                } else {
                    fragments.clear()
                    tabLayout?.visibility = View.VISIBLE
                    val tabTitles = mutableListOf<String?>()
                    tabBeans?.forEach {

                        tabTitles.add(it.cnAlias)


                        if (!TextUtils.isEmpty(it.sportId)) {
                            // 根据sportId的值进行判断
                            if ("3" == it.sportId) {
                                if (LiveFeatureFlags.isLiveFeature2()) {
                                    fragments.add(BaseballIndexFragment.newInstanceFromTab(it))
                                }
                            } else {
                                if (LiveFeatureFlags.isLiveFeature7()) {
                                    fragments.add(TennisIndexFragment.newInstance(it))
                                }
                            }
                        }
                    }
                    pagerAdapter = CommonFragmentStateAdapter(childFragmentManager, fragments)
                    viewPager?.adapter = pagerAdapter
                    tabLayout?.setViewPager(viewPager!!, ScoreLeagueCache.extractCnAliases(tabBeans).toTypedArray())
                    // Both the pager and the strip are reset to the first tab, so a shorter new
                    // list cannot leave the selection past its end.
                    viewPager?.currentItem = 0
                    tabLayout!!.currentTab = 0
                }
            }
        }
    }

}
