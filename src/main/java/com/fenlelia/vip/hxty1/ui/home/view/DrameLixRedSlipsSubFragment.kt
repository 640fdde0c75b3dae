/*
 * Shows one tab's league groups in a vertical list, under a row of title tabs whose selected
 * position is sent to the shared view model together with this fragment's tabIndex. tabIndex comes
 * from the arguments that newInstance builds, and loadGroups is called on the first data load, on
 * tab selection and on error retry. Results are read from groupsLive, whose observer either fills
 * the adapter or switches the placeholder to an empty or error state. The view model is fetched in
 * onPrepareData and the views are found in initViews; most later uses go through safe calls, so
 * they do nothing while either is still null.
 */
package com.fenlelia.vip.hxty1.ui.home.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SlidingTabLayout
import com.fenlelia.vip.hxty3.widget.TitleTabs
import com.fenlelia.vip.baselib.api.DrameLixVM
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView
import com.fenlelia.vip.common.base.BaseFragment
import com.fenlelia.vip.hxty1.ui.home.adapter.DrameLixThirdLeaguesAdapter
import app.common2.ItemOffsetHelper
import app.util.ScreenUtils
import app.resources.DrawableRes2
import app.resources.IdRes2
import app.resources.LayoutRes2
import com.flyco.tablayout.listener.OnTabSelectListener

class DrameLixRedSlipsSubFragment : BaseFragment() {

    /**
     * Assigned in onPrepareData; until then the loads and the observer registration below are
     * skipped by their safe calls.
     */
    private var viewModel: DrameLixVM? = null

    private var tabLayout: SlidingTabLayout? = null
    private var recyclerView: RecyclerView? = null
    private var placeholderView: PlaceholderView? = null

    private var adapter: DrameLixThirdLeaguesAdapter? = null

    /**
     * The outer tab position this page stands for, passed as the first argument to every
     * loadGroups call.
     */
    private var tabIndex = 0

    protected override fun getLayoutId(): Int {
        return LayoutRes2.mj1
    }

    override fun getPlaceholderView(): PlaceholderView {
        // Throws if it is called before initViews has found the view, or if the layout lacks it.
        return placeholderView!!
    }

    protected override fun onPreInit() {
        super.onPreInit()

        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a fragment built without
            // newInstance loads index 0.
            tabIndex = it.getInt("tabIndex")
        } ?: { 0 }
    }

    protected override fun initData() {
        // The first load asks for inner position 0 before any tab has been selected.
        viewModel?.loadGroups(tabIndex, 0)
    }

    protected override fun onPrepareData() {
        super.onPrepareData()

        viewModel = getViewModel2(DrameLixVM::class.java)
    }

    private fun setupTabs() {
        // The titles come from the view model; an empty list is passed if the view model is not
        // set yet.
        tabLayout?.let { TitleTabs.setTitles(it, viewModel?.getContinentNames() ?: emptyList()) }
    }

    protected override fun initViews() {
        tabLayout = findViewOrNull(IdRes2.nq) as SlidingTabLayout?
        recyclerView = findViewOrNull(IdRes2.n3) as RecyclerView?
        placeholderView = findViewOrNull(IdRes2.l9) as PlaceholderView?

        setupTabs()

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Keeps an existing adapter when the views are built again, so its click listener and its
        // data are kept.
        adapter = adapter ?: DrameLixThirdLeaguesAdapter()

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(
                this@DrameLixRedSlipsSubFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Adds a 2 dp offset around each item through ItemOffsetHelper; the pixel value is
            // recomputed on every layout pass.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {

                    super.getItemOffsets(outRect, view, parent, state)

                    ItemOffsetHelper.setOffset(
                        ScreenUtils.dpToPx(requireContext(), 2f),
                        outRect,
                        view,
                        parent
                    )
                }
            })
            // The qualified receiver is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@DrameLixRedSlipsSubFragment.adapter
        }
    }

    companion object {
        fun newInstance(tabIndex: Int): DrameLixRedSlipsSubFragment {
            val fragment = DrameLixRedSlipsSubFragment()
            val args = Bundle().apply {
                // This key must match the one read in onPreInit.
                putInt("tabIndex", tabIndex)
            }
            fragment.arguments = args
            return fragment
        }
    }

    protected override fun initEvents() {
        tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                // The dialog is dismissed by the groupsLive observer when a result arrives.
                showLoadingDialog()
                viewModel?.loadGroups(tabIndex, position)
            }
        })

        // Retry reloads the currently selected tab.
        placeholderView?.setPageErrorRetryListener {
            // Falls back to position 0 when the tab layout is missing.
            viewModel?.loadGroups(tabIndex, tabLayout?.currentTab ?: 0)
        }

        viewModel?.groupsLive?.observe(this) {
            // Runs for every result, so the loading dialog and the placeholder are reset before
            // the new state is shown.
            hideLoadingDialog()
            placeholderView?.hide()

            if (it.isSuccessed) {
                // A non-null list, even an empty one, goes straight to the adapter and does not
                // show the empty state.
                it.data?.let { groups ->
                    placeholderView?.visibility = View.GONE
                    adapter?.setList(groups)
                } ?: let {
                    placeholderView?.visibility = View.VISIBLE
                    placeholderView?.setEmptyImage(DrawableRes2.wushuju_01)
                    placeholderView?.showEmpty("暂无数据")
                }
            } else {
                // A failed result reuses the empty view, with a different image and the message
                // from the result.
                placeholderView?.visibility = View.VISIBLE
                placeholderView?.setEmptyImage(DrawableRes2.wuwangluo01)
                placeholderView?.showEmpty(it.errorMsg)
            }
        }

        // Toggles the item's expanded views; the tag holds the expanded state
        adapter?.setOnItemClickListener { adapter, view, position ->
            val gun: View? = adapter.getViewByPosition(position, IdRes2.lqq)
            val expandBtn: View? = adapter.getViewByPosition(position, IdRes2.lqz)
            val line: View? = adapter.getViewByPosition(position, IdRes2.mrg)
            // If the row is not currently laid out, the views are null and the click does nothing.
            if (gun != null) {
                // Only a tag of exactly false expands the row; any other tag, including null,
                // collapses it and sets the tag to false, so the next click expands it.
                if (gun.tag == false) {
                    gun.visibility = View.VISIBLE
                    line?.visibility = View.VISIBLE
                    gun.tag = true
                    expandBtn?.background =
                        AppCompatResources.getDrawable(requireContext(), DrawableRes2.mpk)
                } else {
                    gun.visibility = View.GONE
                    line?.visibility = View.GONE
                    gun.tag = false
                    expandBtn?.background =
                        AppCompatResources.getDrawable(requireContext(), DrawableRes2.mkj)
                }
            }
        }

    }

}
