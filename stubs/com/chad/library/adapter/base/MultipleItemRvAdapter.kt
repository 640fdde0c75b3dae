// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultipleItemRvAdapter (library not served): rows of
// several types, each drawn by the provider registered for its type. finishInitialize() starts the
// registration, in which the subclass's registerItemProvider() registers its providers with
// mProviderDelegate.registerProvider(provider); getViewType(item) gives an item's type.
// Kotlin, as its provider is.
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.ViewGroup
import provider.ItemProvider

abstract class MultipleItemRvAdapter<T, V : BaseViewHolder>(data: List<T>?) : BaseQuickAdapter<T, V>(data) {

    /** The providers by row type; the first one registered for a type is kept. */
    class ProviderDelegate {
        internal val byType = SparseArray<ItemProvider<*, *>>()

        fun registerProvider(provider: ItemProvider<*, *>?) {
            val type = provider!!.getViewType()
            if (byType.get(type) == null) byType.put(type, provider)
        }
    }

    protected lateinit var mProviderDelegate: ProviderDelegate

    fun finishInitialize() {
        mProviderDelegate = ProviderDelegate()
        registerItemProvider()
    }

    protected abstract fun registerItemProvider()

    protected abstract fun getViewType(t: T): Int

    override fun getDefItemViewType(position: Int): Int = getViewType(mData[position])

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): V =
        createBaseViewHolder(parent, mProviderDelegate.byType.get(viewType).itemLayoutId)

    @Suppress("UNCHECKED_CAST")
    override fun convert(helper: V, item: T, position: Int) {
        val provider = mProviderDelegate.byType.get(helper.itemViewType) as ItemProvider<T, V>
        provider.mContext = helper.itemView.context
        provider.convert(helper, item, position)
    }
}
