package ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapternew.base.BaseProviderMultiAdapter
import com.chad.library.adapternew.base.viewholder.BaseViewHolder
import view.inflate.inflate2
import java.lang.ref.WeakReference

/**
 * Base for one view type in a BaseProviderMultiAdapter: subclasses supply the layout, the view
 * type and convert. The default holder inflates that layout without attaching it to the parent.
 * The adapter is held weakly, so getAdapter returns null before setAdapter or once the adapter is
 * collected. The lifecycle and click hooks do nothing by default, and the long-click hooks return
 * false.
 */
abstract class ItemProvider<T> {

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * NONE skips locking, so the first access must not race across threads.
     */
    private val firstIdList by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    private val secondIdList by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    open fun getAdapter(): BaseProviderMultiAdapter<T>? {
        return adapterRef?.get()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getItemViewType(): Int

    abstract fun convert(holder: BaseViewHolder, data: T)

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflate2(getLayoutId()))
    }

    open fun convertWithPayloads(helper: BaseViewHolder, data: T, payloads: List<Any?>) {

    }

    open fun onViewRecycled(viewHolder: BaseViewHolder, position: Int) {
    }

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onClick(helper: BaseViewHolder, view: View, adpData: T, position: Int) {}

    /**
     * Returning false leaves the long click unconsumed.
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }

    /**
     * Returns the live list, so callers' changes stay in this provider.
     */
    fun getFirstIds() = firstIdList

    fun getSecondIds() = secondIdList
}
