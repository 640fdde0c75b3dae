/*
 * Lists online anchors with a 32dp avatar, which falls back to the default drawable, and a
 * nickname. Tapping a row opens that anchor's live room with the same id and flag setup as the
 * banner adapter.
 */
package com.fenlelia.vip.main.home.adapter

import android.widget.ImageView
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import app.util.ContextUtils
import app.util.ImageLoader
import com.chad.library.adapternew.base.BaseQuickAdapter
import com.chad.library.adapternew.base.viewholder.BaseViewHolder
import com.fenlelia.vip.anchor.Anchor
import com.fenlelia.vip.launcher.entity.LiveParams
import live.LiveRoomLauncher

class OnlineAnchorAdapter : BaseQuickAdapter<Anchor, BaseViewHolder>(LayoutIds.mb1) {
    override fun convert(holder: BaseViewHolder, item: Anchor) {
        ImageLoader.displayResizedWithPlaceholder(
                context,
                item.headImageUrl,
                holder.getView<ImageView>(ViewIds.mpy),
                DrawableIds.ic_user_default,
                ContextUtils.dpToPxInt(32),
                ContextUtils.dpToPxInt(32)
        )
        holder.setText(ViewIds.gl,item.nickname)
        // The listener is reset on every bind, so a recycled row opens the anchor it currently
        // shows.
        holder.itemView.setOnClickListener {
            openAnchorLive(item)
        }
    }
    private fun openAnchorLive(item: Anchor) {
        val liveParams =  LiveParams()
        liveParams.anchorId = item.anchorId.toString()
        liveParams.flag = 131072
        // Uses the adapter's context to start the live room.
        LiveRoomLauncher.launch(context, liveParams)
    }
}
