/*
 * Shows one tab per anchor group passed in the arguments. initEvents builds a title and an
 * AnchorLiveFragment for each group, then calls setupViewPager to attach them to the ViewPager and
 * tab layout. It also listens for skin-change events to reapply the tab indicator drawables.
 */
package com.fenlelia.vip.main.home.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.common.TouchFeedback
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorGroup
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView
import com.fenlelia.vip.common.base.BaseRefreshFragment
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter
import com.fenlelia.vip.common.widget.ScoreInfoTabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import skin.ColorUtils

class PopularFragment : BaseRefreshFragment() {

    private val liveGroupId: String? by lazy { arguments?.getString("liveGroupId") }
    /**
     * Needs the "children" argument that newInstance puts in; if it is missing, the non-null cast
     * throws on first access.
     */
    private val groups: ArrayList<AnchorGroup> by lazy { arguments?.getSerializable("children") as ArrayList<AnchorGroup> }

    private val tabLayout by lazy { findView<ScoreInfoTabLayout>(ViewIds.mhh) }

    private val viewPager by lazy { findView<ViewPager>(ViewIds.mhp) }

    /**
     * fragments and titles are parallel lists: entry i of each belongs to the same group and page.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>();

    companion object {
        @JvmStatic
        fun newInstance(groups: ArrayList<AnchorGroup>): PopularFragment {
            val bundle = Bundle();
            bundle.putSerializable("children", groups)
            val fragment = PopularFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun initData() {
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }
    override fun onPrepareData() {
        super.onPrepareData()

    }

    override fun getLayoutId(): Int {
        return LayoutIds.mor
    }

    override fun getPlaceholderView(): PlaceholderView {
        return findView(ViewIds.l9)
    }
    override fun initViews() {
    }

    override fun initEvents() {
        // The observer is tied to this fragment's lifecycle and reapplies both indicator drawables
        // whenever the skin changes.
        LiveEventBus.get("KEY_SKIN_CHANGE", String::class.java).observe(this) {
            tabLayout.apply {
                setGradientIndicatorDrawable(ColorUtils.getDrawable(this@PopularFragment.context, DrawableIds.btn_zlk))
                setUnSelectIndicatorDrawable(ColorUtils.getDrawable(this@PopularFragment.context, DrawableIds.indicator_hot_unselect))
            }
        }
        // Filling both lists must finish before setupViewPager, which hands them to the pager
        // adapter.
        groups.apply {  for (group in this) {
            this@PopularFragment.titles.add(group.liveGroupName)
            val fragment = AnchorLiveFragment.newInstance(
                group.tournamentId,
                false,
                "",
            )
            this@PopularFragment.fragments.add(fragment)
        } }
        setupViewPager()
    }

    private fun setupViewPager() {
        // With no groups the error placeholder is shown, but setup continues and an empty pager is
        // still attached.
        if (this.titles.isEmpty()) {
            showPlaceholderErrorDefault()
        }
        val adapter = CommonFragmentStateAdapter(childFragmentManager, this.fragments, this.titles)
        this.viewPager.adapter = adapter
        this.viewPager.currentItem = 0
        // Keeps every page alive, for example 4 groups give a limit of 4, so switching tabs
        // doesn't recreate fragments.
        this.viewPager.offscreenPageLimit = this.titles.size
        this.tabLayout.setViewPager(this.viewPager)
        // Marks the first tab as selected, matching currentItem 0 set above.
        this.tabLayout.onPageSelected(0)
        this.tabLayout.apply {
            // Uses the same drawables as the skin observer, so the first display matches later
            // reskins.
            setGradientIndicatorDrawable(ColorUtils.getDrawable(this@PopularFragment.context, DrawableIds.btn_zlk))
            setUnSelectIndicatorDrawable(ColorUtils.getDrawable(this@PopularFragment.context, DrawableIds.indicator_hot_unselect))

        }
        TouchFeedback.enableTouchShock(this.tabLayout);
        }
}
