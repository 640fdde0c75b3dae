package com.fenlelia.vip.hxty1.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapternew.base.BaseQuickAdapter
import com.chad.library.adapternew.base.viewholder.BaseViewHolder
import com.fenlelia.vip.baselib.widget.drag.DrameLixGroup
import app.resources.IdRes2
import app.resources.LayoutRes2

/**
 * One continent group per row: its name, and its leagues in a list that the row's expand button
 * shows or hides (the fragment toggles it).
 */
class DrameLixThirdLeaguesAdapter : BaseQuickAdapter<DrameLixGroup, BaseViewHolder>(LayoutRes2.item_third_league_group) {
    override fun convert(holder: BaseViewHolder, item: DrameLixGroup) {
        holder.setText(IdRes2.r0, item.cnName)
        val leagues = DrameLixFourthLeaguesAdapter()
        holder.getView<RecyclerView>(IdRes2.lqq).adapter = leagues
        leagues.setList(item.list)
    }
}
