/*
 * Shows expert red-slip lists in a two-tab pager, with football at index 0 and basketball at index
 * 1. Each page is a DrameLixRedSlipsSubFragment created with its tab index. A search icon routes
 * to "/SCORE/DDD" through ARouter. Tab taps and page swipes both call updateTabMsgBackground, so
 * the tab highlight follows either input. ivSearch is lateinit and is set in initViews, so
 * initViews has to run before initEvents uses it.
 */
package com.fenlelia.vip.hxty1

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenlelia.vip.baselib.api.DrameLixVM
import com.fenlelia.vip.baselib.utils.DensityUtils
import com.fenlelia.vip.common.base.BaseFragment
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter
import com.fenlelia.vip.hxty1.ui.home.view.DrameLixRedSlipsSubFragment
import resources.IdRes
import resources.LayoutRes

/**
 * 专家红单
 */
@Route(path = "/INFORMATION/DrameLixRedSlipsHomeFragment")
class DrameLixRedSlipsHomeFragment : BaseFragment() {
    private var drameLixVM: DrameLixVM? = null
    private lateinit var ivSearch: ImageView
    /**
     * Holds the tab labels; position i labels the page built with newInstance(i).
     */
    private var titles = arrayListOf("足球", "篮球")
    private var viewPager: ViewPager? = null
    private var tabLayout: SlidingTabLayout? = null

    override fun initViews() {
        ivSearch = findView(IdRes.nt)
        tabLayout = findView(IdRes.jj)
        viewPager = findView(IdRes.nx)
    }

    private fun setupPages() {
        // This local list holds the pages and shadows the field of labels, which is reached
        // through this.titles below.
        val titles: MutableList<Fragment> = ArrayList()
        titles.add(DrameLixRedSlipsSubFragment.newInstance(0))
        titles.add(DrameLixRedSlipsSubFragment.newInstance(1))
        // A limit equal to the page count (2) keeps both pages alive while the user switches tabs.
        viewPager?.offscreenPageLimit = titles.size
        // Pages are managed by childFragmentManager, so they live and restore with this fragment.
        val adapter = BaseFragmentStateAdapter(childFragmentManager, titles)
        viewPager?.adapter = adapter
        tabLayout?.setViewPager(viewPager!!, this.titles.toTypedArray())
        // Sets the highlight for the first tab, because no tab or page callback fires for the
        // initial selection.
        DensityUtils.updateTabMsgBackground(0, tabLayout!!)
    }

    override fun initEvents() {
        ivSearch.setOnClickListener { ARouter.getInstance().build("/SCORE/DDD").navigation() }
        tabLayout?.setOnTabSelectListener(
                object : OnTabSelectListener {
                    override fun onTabReselect(position: Int) {
                    }

                    override fun onTabSelect(position: Int) {
                        viewPager?.setCurrentItem(position)
                        // The pager is moved explicitly here because a tap does not move it by
                        // itself; swipes are handled by the page listener below.
                        DensityUtils.updateTabMsgBackground(position, tabLayout!!)
                    }
                })
        viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                DensityUtils.updateTabMsgBackground(position, tabLayout!!)
            }
        })

    }

    override fun getLayoutId() = LayoutRes.mj3

    override fun initData() {
        setupPages()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        drameLixVM = getViewModel2(DrameLixVM::class.java)
    }
}
