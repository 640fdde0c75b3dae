/*
 * Shows best-post items as a swipeable banner in which each page is a two-column grid of up to
 * eight entries. Inflating the layout during init locates the banner. bindData then cuts the list
 * into pages and gives the banner a provider whose binder builds the grid for each page. Child
 * clicks inside a grid reach the listener stored by setOnItemClickListener. The binder gets
 * whatever listener is held when createBinder runs, so setting it before bindData matters.
 */
package com.fenlelia.vip.hxty1.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.CircleItem
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout
import com.fenlelia.vip.baselib.utils.ListUtils
import com.fenlelia.vip.hxty1.ui.community.adapter.CommunityBestPostAdapter
import com.pingerx.banner.BannerView
import holder.BinderProvider
import holder.ItemBinder
import listener.OnItemClickListener
import res.R

/**
 * 最佳晒单  ->item
 */
class BestPostsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Page size used by splitIntoPages; changing it changes how many entries each grid page holds.
     */
    val onePageSize: Int = 8
    var mListener: OnItemClickListener<CircleItem>? = null
    var bannerViewBest: BannerView<List<CircleItem>>? = null

    init {
        initView()
    }

    fun setOnItemClickListener(listener: OnItemClickListener<CircleItem>) {
        mListener = listener
    }

    /**
     * 填充数据
     * @param list
     */
    fun bindData(list: List<CircleItem>) {
        // If inflation did not find the banner, this call is skipped and nothing is shown.
        bannerViewBest?.setPages(
            splitIntoPages(list), object : BinderProvider<List<CircleItem>, ItemBinder<List<CircleItem>>> {
                override fun createBinder(): ItemBinder<List<CircleItem>> {
                    return BestPostsPageBinder(mListener)
                }
            })
    }

    /**
     * 填充数据
     */
    class BestPostsPageBinder(private var listener: OnItemClickListener<CircleItem>?) : ItemBinder<List<CircleItem>> {
        override fun onPageClick(view: View, position: Int, data: List<CircleItem>) {
        }

        override fun getLayoutId(): Int {
            return R.layout.mg6
        }

        override fun bindView(itemView: View, listBean: List<CircleItem>) {
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.y1)
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
            // The adapter receives only this page's slice, so the position passed to the listener
            // is relative to the page; the ninth item of the full list arrives as position 0 of
            // page two.
            val communityBestPostAdapter = CommunityBestPostAdapter(listBean)
            recyclerView.adapter = communityBestPostAdapter

            //点击事件
            communityBestPostAdapter.setOnItemChildClickListener { adapter, view, position ->
                listener?.onItemClick(listBean[position], position)
            }
        }
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.myi, this, true)
        bannerViewBest = findViewById<BannerView<List<CircleItem>>?>(R.id.lt9)
    }

    /**
     * 将数据分为  []  [[],[],[]]
     * @param list
     */
    fun splitIntoPages(list: List<CircleItem>): List<List<CircleItem>> {
        val pageList = ArrayList<List<CircleItem>>()
        if (ListUtils.isEmpty(list))
            return emptyList()
        // Rounds up: 19 items give 19 / 8 = 2 with remainder 3, so three pages of 8, 8 and 3 are
        // built, while 16 items give exactly two pages.
        val pageCount = if (list.size % onePageSize == 0) {
            list.size / onePageSize
        } else {
            list.size / onePageSize + 1
        }

        for (i in 0 until pageCount) {
            val page: MutableList<CircleItem> = ArrayList()
            for (item in 0 until onePageSize) {
                // Guards the last, partial page so that indices past the end of the list are
                // skipped.
                if (onePageSize * i + item < list.size) {
                    page.add(list[i * onePageSize + item])
                }
            }
            pageList.add(page)
        }
        return pageList
    }
}
