/*
 * Shows e-sports leagues as tabs above a five-page pager. Pages 0 to 3 are ESportIndexFragment for
 * LOL, DOTA, CS and KOG, and page 4 is the general E_SPORT page created with "0". Tapping a tab
 * publishes the league through LeagueTabSource.selectedLeague and maps it to a page with
 * getTabIndex. It then reloads that page when it is a MatchListESportsFragment and posts toast,
 * filter-button and MATCH_LIST_CHANGE events. The pages and adapter are built only by setupTabs,
 * and only when the tab list is not empty. ESportDataManager subscribes in initEvents and
 * unsubscribes in onDestroy. PushAnimManager's view is ensured in initViews, attached on each
 * resume, and detached and released on destroy.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.fenlelia.vip.hxty3.widget.TitleTabs
import com.fenlelia.vip.baselib.data.MatchEnum
import com.fenlelia.vip.baselib.utils.ListUtils
import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean
import com.fenlelia.vip.common.base.BaseFragment
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter
import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseIndexFragment
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.esport.ESportIndexFragment
import com.fenlelia.vip.hxty3.ui.MatchHomeESportsFragment
import com.fenlelia.vip.hxty3.ui.fragment.MatchListESportsFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import app.match.score.ESportDataManager
import app.common.TouchFeedback
import app.format2.ScoreLeagueCache
import com.flyco.tablayout.listener.OnTabSelectListener
import app.log.Logger
import app.sportpush.PushAnimManager
import app.resources4.IdRes2
import app.resources4.LayoutRes2
import app.state2.LeagueTabSource
import app.util.StringUtils

class MatchTopEsportsFragment : BaseFragment() {
    /**
     * Filled once by setupTabs. The fixed order LOL, DOTA, CS, KOG, general must match the indices
     * that getTabIndex returns.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private var adapter: CommonFragmentStateAdapter? = null

    private var viewPager: NoScrollViewPager? = null
    private var tabLayout: SlidingTabLayout? = null
    private var leagueTabs: List<ScoreLeagueTabBean>? = null
    /**
     * Passed to StringUtils.joinWithSeparator as the separator in getTrackingTitle.
     */
    private var tabName: String = "-"

    fun getFragments(): List<Fragment> {
        return fragments
    }

    fun getViewPager(): NoScrollViewPager? {
        return viewPager
    }

    private fun loadLeagueTabs(): List<ScoreLeagueTabBean> {
        return ScoreLeagueCache.getEsportLeagues()
    }

    fun getLeagueTabs(): List<ScoreLeagueTabBean>?{
        return leagueTabs
    }

    override fun initEvents() {
        ESportDataManager.getInstance().subscribe()
    }



    override fun getLayoutId(): Int {
        return LayoutRes2.fragment_match_top_league
    }

    /**
     * setupTabs dereferences tabLayout with !!, so initViews must have run first.
     */
    override fun initData() {
        setupTabs()
    }

    override fun initViews() {
        tabLayout = findView(IdRes2.tab_layout) as SlidingTabLayout?
        viewPager = findView(IdRes2.view_pager) as NoScrollViewPager?
        PushAnimManager.getInstance().ensureView()
    }

    override fun onDestroy() {
        super.onDestroy()
        ESportDataManager.getInstance().unsubscribe()
        // Detaches from the activity before the view is released.
        PushAnimManager.getInstance().detachFrom(activity)
        PushAnimManager.getInstance().releaseView()
    }

    override fun onResume() {
        super.onResume()
        TouchFeedback.enableTouchShock(tabLayout)
        PushAnimManager.getInstance().attachTo(activity)
        if (ScoreLeagueCache.isEsportChanged()) {
            // The flag is cleared before the adapter check. If setupTabs found no tabs, adapter
            // stays null, and setupTabs runs again here to build the pages.
            ScoreLeagueCache.setEsportChanged(false)
            // Reached only while no pages exist, so calling setupTabs again cannot add a second
            // set of five pages.
            if (adapter == null) {
                setupTabs()
                return
            }
            // When pages already exist, only the titles and the selection refresh. The page list
            // and the tab listener stay as first built.
            val tabs: List<ScoreLeagueTabBean> = loadLeagueTabs()
            leagueTabs = tabs
            if (ListUtils.isEmpty(leagueTabs)) {
                tabLayout!!.visibility = View.GONE
                tabLayout!!.getDrawingCache()
            } else {
                tabLayout!!.visibility = View.VISIBLE
                TitleTabs.setTitles(tabLayout!!, ScoreLeagueCache.extractCnAliases(tabs))
                tabLayout!!.setCurrentTab(0)
                val item = tabs[0]
                // Publishes the first league and moves the pager directly. For example, a first
                // tab with the DOTA code as sportId and no tournamentId lands on page 1.
                LeagueTabSource.selectedLeague.value = item
                viewPager?.setCurrentItem(this.getTabIndex(item))
            }
        }
    }

    private fun setupTabs() {
        val tabs: List<ScoreLeagueTabBean> = loadLeagueTabs()
        leagueTabs = tabs
        if (ListUtils.isEmpty(leagueTabs)) {
            tabLayout!!.visibility = View.GONE
            tabLayout!!.getDrawingCache()
        } else {
            tabLayout!!.visibility = View.VISIBLE
            TitleTabs.setTitles(tabLayout!!, ScoreLeagueCache.extractCnAliases(tabs))
            tabLayout!!.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Ignores negative positions before indexing leagueTabs. The ?: return only
                    // covers a null list.
                    if (position < 0) return
                    val league = getLeagueTabs()?.get(position) ?: return
                    LeagueTabSource.selectedLeague.value = league
                    val tabIndex = getTabIndex(league)
                    // getTabIndex returns 0 to 4, which always falls inside the five pages added
                    // below.
                    val fragment: Fragment? = this@MatchTopEsportsFragment.getFragments().get(tabIndex)
                    getViewPager()!!.setCurrentItem(tabIndex)

                    if (fragment is MatchListESportsFragment) {
                        // Reloads only when the page is a MatchListESportsFragment.
                        fragment.loadData(false)
                    }
                    LiveEventBus.get<Any>("KEY_SCORE_FOOT_BASKET_TOAST").post(true)
                    updateFilterVisibility(league)
                    // Sends the league's sportId as an Int so listeners on MATCH_LIST_CHANGE know
                    // which game is shown.
                    LiveEventBus.get("MATCH_LIST_CHANGE", Int::class.java)
                        .post(StringUtils.parseIntOrZero(league.sportId))
                }

                override fun onTabReselect(position: Int) {}
            })
            fragments.add(ESportIndexFragment.newInstance(MatchEnum.LOL.code.toString(), null))
            fragments.add(ESportIndexFragment.newInstance(MatchEnum.DOTA.code.toString(), null))
            fragments.add(ESportIndexFragment.newInstance(MatchEnum.CS.code.toString(), null))
            fragments.add(ESportIndexFragment.newInstance(MatchEnum.KOG.code.toString(), null))
            fragments.add(ESportIndexFragment.newInstance(MatchEnum.E_SPORT.code.toString(), "0"))
            adapter = CommonFragmentStateAdapter(childFragmentManager, fragments)
            viewPager?.setOffscreenPageLimit(4)
            viewPager?.setAdapter(adapter)
            val first = tabs[0]
            LeagueTabSource.selectedLeague.value = first
            viewPager?.setCurrentItem(this.getTabIndex(first))
        }
    }

    fun updateFilterVisibility(league: ScoreLeagueTabBean) {
        // The current tab title is read only for the log line.
        val secondTabName =
            tabLayout!!.getTitleView(tabLayout!!.getCurrentTab()).getText().toString()
        Logger.errorTagged("esportesport", "secondTabName=$secondTabName")
        // A null or non-numeric sportId makes no comparison match, so
        // the league is not special.
        val isSpecial = league.sportId?.toIntOrNull() == MatchEnum.LOL.code ||
                league.sportId?.toIntOrNull() == MatchEnum.DOTA.code ||
                league.sportId?.toIntOrNull() == MatchEnum.CS.code ||
                league.sportId?.toIntOrNull() == MatchEnum.KOG.code

        if (!isSpecial) {
            LiveEventBus.get<Any>("key_hide_filter_button").post(false)
            return
        }
        // For the four single games, this posts true when tournamentId is empty and false when it
        // is set. For example, a LOL league with no tournament posts true, and one with a
        // tournament posts false.
        LiveEventBus.get<Any>("key_hide_filter_button").post(TextUtils.isEmpty(league.tournamentId))
    }

    // Pages 0..3 belong to single games; any league with a tournament goes to page 4.
    fun getTabIndex(league: ScoreLeagueTabBean?): Int {
        if (league == null) return 0
        val sportId = league.sportId
        val hasTournament = !TextUtils.isEmpty(league.tournamentId)

        // sportId is compared as text with each code's toString. For example, the CS code with
        // tournamentId "12" gives 4, without it gives 2, and an unknown sportId with no tournament
        // gives 0.
        return when (sportId) {
            MatchEnum.LOL.code.toString() -> if (hasTournament) 4 else 0
            MatchEnum.DOTA.code.toString() -> if (hasTournament) 4 else 1
            MatchEnum.CS.code.toString() -> if (hasTournament) 4 else 2
            MatchEnum.KOG.code.toString() -> if (hasTournament) 4 else 3
            else -> if (hasTournament) 4 else 0
        }
    }

    fun getTrackingTitle(): String {
        if (tabLayout == null) {
            return ""
        }
        // Before setupTabs has built any pages, a fixed title is returned without reading the
        // pager.
        if (fragments.isEmpty()) {
            return "电竞-LOL-完整"
        }
        val segments: MutableList<String> = mutableListOf()
        segments.add("电竞")
        if (tabLayout!!.getVisibility() == View.VISIBLE) {
            segments.add(tabLayout!!.getTitleView(tabLayout!!.getCurrentTab())?.getText().toString())
        }
        val currentFragment = fragments.get(viewPager!!.getCurrentItem())
        // The share text is added as a segment only when the current page is a
        // MatchHomeESportsFragment.
        if (currentFragment is MatchHomeESportsFragment) {
            val innerTitle = currentFragment.buildShareText()
            if (innerTitle != null) {
                segments.add(innerTitle)
            }
        }
        val tabNameText = StringUtils.joinWithSeparator(tabName, segments)
        val currentFragment2 = fragments.get(viewPager!!.getCurrentItem())
        var filterTitle = ""
        if (currentFragment2 is BaseIndexFragment) {
            val currentFragment3 = currentFragment2.currentTitle
            if (currentFragment3 != null) {
                filterTitle = currentFragment3
            }
        }
        // The filter title comes from a BaseIndexFragment page's currentTitle. When there is none,
        // the result ends with a trailing "-".
        return "$tabNameText-$filterTitle"
    }

    companion object {
        /**
         * Takes no arguments. Tabs and pages are built later in the lifecycle callbacks.
         */
        fun newInstance3(): MatchTopEsportsFragment {
            return MatchTopEsportsFragment()
        }
    }
}
