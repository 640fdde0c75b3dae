/*
 * Hosts three ranking lists as tabs over a ViewPager, each backed by an ExpertCelebrityFragment
 * created with the index 1, 2 or 3. initViews must bind the lateinit views before initData builds
 * the pager adapter and initEvents attaches listeners, since touching those fields earlier throws.
 * Page changes and tab reselects restyle the tab backgrounds through DensityUtils. The search icon
 * opens the search activity.
 */
package com.fenlelia.vip.hxty2.view.ui.fragemnt

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.SlidingTabLayout
import com.fenlelia.vip.baselib.utils.DensityUtils
import com.fenlelia.vip.common.base.BaseFragment
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter
import com.fenlelia.vip.hxty2.view.ui.activity.MaterialSpecialSearchActivity
import app.common.TouchFeedback
import com.flyco.tablayout.listener.OnTabSelectListener
import res.R
import app.strings.StringConstants

/**
 * 专家名人榜
 */
@Route(path = "/MATERIAL/MaterialExpertRankHomeFragment")
class MaterialExpertRankHomeFragment : BaseFragment() {

    private lateinit var tabLayout: SlidingTabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var ivSearch: ImageView

    /**
     * Titles are paired with fragments by index, so both lists must keep the same length and
     * order.
     */
    private val tabTitles = arrayListOf(
        StringConstants.text139 + "榜",
        StringConstants.text187 + "榜",
        StringConstants.text186 + "榜"
    )
    private val fragments = mutableListOf<Fragment>()

    /**
     * The pages are built when this instance is constructed, so each instance of the screen owns
     * its own three fragments.
     */
    init {
        fragments.add(ExpertCelebrityFragment.newInstance(1))
        fragments.add(ExpertCelebrityFragment.newInstance(2))
        fragments.add(ExpertCelebrityFragment.newInstance(3))
    }


    override fun getLayoutId(): Int {
        return R.layout.m1g
    }

    override fun initData() {
        setupViewPager()
    }

    private fun setupViewPager() {
        val adapter = BaseFragmentStateAdapter(childFragmentManager, fragments)
        // A limit equal to the page count keeps all three pages alive instead of recreating them
        // while swiping.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = adapter

        // The first tab gets its selected background by hand because the page listener is attached
        // later and only reacts to later selections.
        tabLayout.setViewPager(viewPager, tabTitles.toTypedArray())
        //初始化第一个Tab
        tabLayout.getTitleView(0).setBackgroundResource(R.drawable.mp9)
    }

    override fun initEvents() {
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
            }

            // Reselecting the current tab gives haptic feedback and reapplies the background for
            // that position.
            override fun onTabReselect(position: Int) {
                TouchFeedback.vibrate()
                DensityUtils.updateTabMsgBackgroundAlt(position, tabLayout)
            }
        })
        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                DensityUtils.updateTabMsgBackgroundAlt(position, tabLayout)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        ivSearch.setOnClickListener{
            MaterialSpecialSearchActivity.start(this)
        }
    }

    override fun initViews() {
        tabLayout = findView(R.id.jj)
        viewPager = findView(R.id.qq)
        ivSearch = findView(R.id.nt)
    }
}
