/*
 * Shows each hot-match item as a banner page: one anchor is picked from the item's anchor list by
 * countIndex, its avatar is shown and a tap opens that anchor's live room. Team and league names
 * are cut to five characters plus "..." before the match and league text is filled in.
 * onCreateHolder inflates the page layout, and BannerViewHolder looks up the four views once so
 * each bind reuses them.
 */
package com.fenlelia.vip.main.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import app.util.ImageLoader
import com.fenlelia.vip.anchor.Anchor
import com.fenlelia.vip.anchor.AnchorHotInfoItem
import com.fenlelia.vip.common.widget.STCircleImageView
import com.fenlelia.vip.launcher.entity.LiveParams
import com.youth.banner.adapter.BannerAdapter
import live.LiveRoomLauncher
import rxhttp.wrapper.utils.LogUtil

/**
 * 主播直播翻页框
 */
@SuppressLint("SetTextI18n")
class AnchorLiveFlipperAdapter(datas: List<AnchorHotInfoItem?>) : BannerAdapter<AnchorHotInfoItem, AnchorLiveFlipperAdapter.BannerViewHolder>(
    datas
) {

    override fun onBindView(holder: BannerViewHolder?, item: AnchorHotInfoItem?, position: Int, size: Int) {
        holder?.let {
            item?.apply {
                anchorList?.let { list ->
                    if (list.isNotEmpty()) {
                        // The remainder keeps the pick inside the list, for example countIndex 7
                        // with 3 anchors gives index 1; a negative countIndex gives a negative
                        // remainder, which the next line clamps to 0.
                        var index = (countIndex % list.size).toInt()
                        if (index < 0) index = 0
                        if (index > list.size - 1) index = list.size - 1
                        LogUtil.log("======onBindView===index=$index==countIndex=${countIndex}==size=${list.size}==postion=$position")
                        ImageLoader.displayUserAvatar(holder.getAvatarView().context, list[index].headImageUrl, holder.getAvatarView())
                        // Stores the displayed anchor on the item itself, so other code reading
                        // currentAnchor sees the same anchor as the banner.
                        this.currentAnchor = list[index]
                        // The listener captures this bind's list and index, so a tap opens the
                        // anchor shown at bind time.
                        holder.getAvatarView().setOnClickListener {  v ->
                            openAnchorLive(list,index,v)
                        }
                    } else {
                        // An empty list shows the default avatar; a null anchorList skips the
                        // avatar block entirely.
                        holder.getAvatarView().setImageResource(DrawableIds.ic_user_default)
                    }
                }
                // The shortened name is written back into the item, for example "Manchester"
                // becomes "Manch..."; rebinding cuts that 8-character value to the same result.
                hostTeamName?.apply {
                    if(length>5){
                        hostTeamName = this.substring(0,5)+"..."
                    }
                }
                guestTeamName?.apply {
                    if(length>5){
                        guestTeamName = this.substring(0,5)+"..."
                    }
                }

                // Kotlin string templates print a null team name as "null".
                holder.getMatchView().text = "$hostTeamName vs $guestTeamName"
                // A null leagueName becomes the text "null", which is under five characters and is
                // shown as is.
                var leagu = "$leagueName"
                if (leagu.length > 5) leagu = leagu.substring(0, 5) + "..."
                holder.getLeagueView().text =leagu


            }
        }
    }

    private fun openAnchorLive(
        list: List<Anchor>,
        index: Int,
        v: View
    ) {
        // Only the anchor id and the flag are set on the parameters before launching the live
        // room.
        val liveParams =  LiveParams()
        liveParams.anchorId = list[index].anchorId.toString()
        liveParams.flag = 131072
        LiveRoomLauncher.launch(v.context, liveParams)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return BannerViewHolder(LayoutInflater.from(parent?.context).inflate(LayoutIds.mo8, parent, false))

    }

    class BannerViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        private val mContainerLayout = convertView.findViewById<RelativeLayout>(ViewIds.mh1)
        private val mLeagueView = convertView.findViewById<TextView>(ViewIds.mgk)
        private val mMatchView = convertView.findViewById<TextView>(ViewIds.wj)
        private val mAvatarView = convertView.findViewById<STCircleImageView>(ViewIds.mg0)

        fun getLeagueView(): TextView = mLeagueView
        fun getMatchView(): TextView = mMatchView
        fun getAvatarView(): STCircleImageView = mAvatarView
    }
}
