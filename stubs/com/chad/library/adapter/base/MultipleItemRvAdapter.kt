// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultipleItemRvAdapter (library not served): rows of
// several types, each drawn by the provider registered for its type. f() starts the registration, in
// which the subclass's h() registers its providers with b.b(provider); g(item) gives an item's type.
// Kotlin, as its provider is.
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.ViewGroup
import provider.ItemProvider

abstract class MultipleItemRvAdapter<T, V : BaseViewHolder>(data: List<T>?) : BaseQuickAdapter<T, V>(data) {

    /** The providers by row type; the first one registered for a type is kept. */
    class Providers {
        internal val byType = SparseArray<ItemProvider<*, *>>()

        fun b(provider: ItemProvider<*, *>?) {
            val type = provider!!.getViewType()
            if (byType.get(type) == null) byType.put(type, provider)
        }
    }

    protected lateinit var b: Providers

    fun f() {
        b = Providers()
        h()
    }

    protected abstract fun h()

    protected abstract fun g(t: T): Int

    override fun getDefItemViewType(position: Int): Int = g(mData[position])

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): V =
        createBaseViewHolder(parent, b.byType.get(viewType).itemLayoutId)

    @Suppress("UNCHECKED_CAST")
    override fun convert(helper: V, item: T, position: Int) {
        val provider = b.byType.get(helper.itemViewType) as ItemProvider<T, V>
        provider.mContext = helper.itemView.context
        provider.convert(helper, item, position)
    }
}
