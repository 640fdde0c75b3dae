// Stand-in for BaseRecyclerViewAdapterHelper 2.x's item provider under the renamed package the code
// imports (library not served): one row type of a MultipleItemRvAdapter, with its type, layout and
// binding. Kotlin, because the code overrides itemLayoutId as a property. The adapter sets mContext
// before each convert.
package provider

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder

abstract class ItemProvider<T, V : BaseViewHolder> {

    lateinit var mContext: Context

    abstract val itemLayoutId: Int

    abstract fun getItemType(): Int

    abstract fun convert(helper: V?, data: T?, position: Int)

    fun getViewType(): Int = getItemType()
}
