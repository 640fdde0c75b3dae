/*
 * Binds each league item to a list row, writing its cnName into a text view and handing its logo
 * to ImageLoader with a placeholder drawable.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter

import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapternew.base.BaseQuickAdapter
import com.chad.library.adapternew.base.viewholder.BaseViewHolder
import com.fenlelia.vip.baselib.widget.drag.DrameLix
import app.util.ImageLoader
import app.resources.DrawableResIds
import app.resources.IdRes2
import app.resources.LayoutRes2

class DrameLixFourthLeaguesAdapter : BaseQuickAdapter<DrameLix, BaseViewHolder>(LayoutRes2.m5s) {
    override fun convert(holder: BaseViewHolder, item: DrameLix) {
        // The image view is looked up on each bind because rows are recycled and may show a
        // different item.
        val leftIcon = holder.getView<ImageFilterView>(IdRes2.lqo)

        holder.setText(IdRes2.r0, item.cnName)

        ImageLoader.displayWithPlaceholder(context, item.logo, leftIcon, DrawableResIds.mdp)
    }
}
