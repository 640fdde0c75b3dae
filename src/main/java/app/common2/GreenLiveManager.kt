/*
 * Keeps two persisted MMKV flags that decide whether list items are filtered: a query flag and a
 * shielded flag. fetchGreenLiveStatus calls the query endpoint, and saveGreenLiveStatus writes
 * both flags from the reply; setNeedFilterStatus can overwrite the query flag directly.
 * shouldFilterGreenLive combines the flags with the offline check and the channel switch. Each
 * filter method keeps an item when its isGreenLive equals 1, or when filtering does not apply.
 * reportGreenLive calls the report endpoint and, on success, logs and calls
 * VivoAdUtil.reportRegisterIfNeeded.
 */
package app.common2

import android.annotation.SuppressLint
import app.log.Logger
import app.strings.StringConstants
import app.util.MmkvUtils
import app.common.ChannelConfig
import com.fenlelia.vip.anchor.AnchorInfo
import com.fenlelia.vip.anchor.MatchSysaVio
import com.fenlelia.vip.baselib.data.live.data.LiveAboutVideo
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailRecommendEntity
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearch
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchAnchor
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchLive
import com.fenlelia.vip.baselib.utils.ResourceUtils
import com.fenlelia.vip.common.api.ErrorInfo
import com.fenlelia.vip.common.api.OnError
import com.fenlelia.vip.common.api.RequestApi
import com.fenlelia.vip.hxty.data.GreenLiveQueryBean
import rxhttp.RxHttp
import vivo.report.VivoAdUtil

object GreenLiveManager {
    @JvmField
    val instance: GreenLiveManager = this
    /**
     * Compared with notGreenLive from the query reply.
     */
    private val notGreenValue = 0
    /**
     * Items whose isGreenLive equals this value pass every filter.
     */
    private val greenLiveValue = 1
    /**
     * Relative path only; RequestApi.getBaseUrl() is prepended when the request is made.
     */
    private val queryUrl = StringConstants.text111 + "-support/active/user/notGreenLiveQuery/v2"
    private val reportUrl = StringConstants.text111 + "-support/active/user/report"
    /**
     * MMKV key for the query flag. shouldFilterGreenLive reads it with default true, so it counts
     * as set until a reply or setNeedFilterStatus stores false.
     */
    private val keyGreenLiveQueryPath = "KEY_URL_Green_Live_Query_Path"

    //是否被屏蔽了
    //1表示被屏蔽了
    private val keyIsShielded = "KEY_IS_SHIELDED"
    /**
     * Created on first use and shared by the query and report requests.
     */
    private val apiClientLazy: RequestApi by lazy {
        RequestApi()
    }

    fun getApiClient(): RequestApi {
        return apiClientLazy
    }

    /**
     * && binds tighter than ||, so the result is true when shielded, or when the query flag and
     * the channel switch are both true. For example, with nothing stored and the switch on, the
     * result is true and all filters drop non-green items. Offline mode returns false before
     * either flag is read.
     */
    fun shouldFilterGreenLive(): Boolean {
        if (ResourceUtils.isOffline()) {
            return false
        }

        val isShielded = MmkvUtils.getBoolOrDefault(keyIsShielded, false)

        return isShielded ||  // 被屏蔽的
                    // 可以查询的
                    MmkvUtils.getBoolOrDefault(keyGreenLiveQueryPath, true) && ChannelConfig.isActiveUserSwitchOn()
    }

    @SuppressLint("CheckResult")
    fun fetchGreenLiveStatus() {
        val requestUrl = RequestApi.getBaseUrl() + queryUrl
        getApiClient()
            .getApi(RxHttp.get(requestUrl))
            .asResponse(GreenLiveQueryBean::class.java)
            .subscribe({ result -> this.saveGreenLiveStatus(result) }, OnError { error -> onQueryFailed(error) })
    }

    /**
     * A null reply leaves the earlier stored flags unchanged.
     */
    private fun saveGreenLiveStatus(result: GreenLiveQueryBean?) {
        if (result == null) return
        // For example, notGreenLive 1 stores false, so filtering then depends only on the shielded
        // flag.
        MmkvUtils.putBool(keyGreenLiveQueryPath, result.notGreenLive == notGreenValue)
        MmkvUtils.putBool(keyIsShielded, result.isShielded == 1)
    }

    @JvmStatic
    fun onQueryFailed(error: ErrorInfo) {
    }

    fun filterAboutVideos(input: List<LiveAboutVideo>?): List<LiveAboutVideo>? {
        if (input == null) return null
        val result = ArrayList<LiveAboutVideo>()
        for (video in input) {
            // Short-circuit evaluation means shouldFilterGreenLive, with its MMKV reads, runs only
            // for items that are not green, once per item.
            if (video.isGreenLive == greenLiveValue || !shouldFilterGreenLive()) {
                result.add(video)
            }
        }
        return result
    }

    fun filterAnchorInfos(input: List<AnchorInfo?>?): List<AnchorInfo?>? {
        if (input == null) return null
        val result = ArrayList<AnchorInfo?>()
        for (info in input) {
            // The !! throws NullPointerException on any null element, even though the element type
            // allows null.
            if (info!!.isGreenLive == greenLiveValue || !shouldFilterGreenLive()) {
                result.add(info)
            }
        }
        return result
    }

    fun filterRecommendEntities(input: List<LiveDetailRecommendEntity?>?): MutableList<LiveDetailRecommendEntity?>? {
        if (input == null) return null
        val result = ArrayList<LiveDetailRecommendEntity?>()
        for (entity in input) {
            if (entity!!.isGreenLive == greenLiveValue || !shouldFilterGreenLive()) {
                result.add(entity)
            }
        }
        // Keeps at most the first four passing entries. subList returns a view backed by result,
        // not a separate copy.
        return if (result.size > 4) result.subList(0, 4) else result
    }

    fun filterAnchorList(input: List<AnchorInfo?>?): MutableList<AnchorInfo?>? {
        if (input == null) return null
        val result = ArrayList<AnchorInfo?>()
        for (info in input) {
            if (info!!.isGreenLive == greenLiveValue || !shouldFilterGreenLive()) {
                result.add(info)
            }
        }
        return result
    }

    fun filterMatchAnchors(input: List<MatchSysaVio?>?): MutableList<MatchSysaVio?>? {
        if (input == null) return null
        val result = ArrayList<MatchSysaVio?>()
        for (anchor in input) {
            if (anchor!!.isGreenLive == greenLiveValue || !shouldFilterGreenLive()) {
                result.add(anchor)
            }
        }
        return result
    }

    fun filterLiveSearch(input: LiveSearch?): LiveSearch? {
        if (input == null) return null
        // Both lists are replaced on the same object that was passed in, and that object is
        // returned. A null list is left as it is.
        val anchorList = input.anchors
        if (anchorList != null) {
            val anchors = ArrayList<LiveSearchAnchor>()
            for (anchor in anchorList) {
                if (anchor.isGreenLive == greenLiveValue || !shouldFilterGreenLive()) {
                    anchors.add(anchor)
                }
            }
            input.anchors = anchors
        }
        val roomList = input.liveRooms
        if (roomList != null) {
            val rooms = ArrayList<LiveSearchLive>()
            for (room in roomList) {
                if (room.isGreenLive == greenLiveValue || !shouldFilterGreenLive()) {
                    rooms.add(room)
                }
            }
            input.liveRooms = rooms
        }

        return input
    }

    @SuppressLint("CheckResult")
    fun reportGreenLive() {
        val requestUrl = RequestApi.getBaseUrl() + reportUrl
        // The reply body is read as a String, and onReportSuccess does not use it.
        getApiClient().getApi(RxHttp.get(requestUrl))
            .asResponse(String::class.java)
            .subscribe({ onReportSuccess(it) }, OnError { error -> onReportFailed(error) })
    }

    private fun onReportSuccess(it: String?) {
        Logger.debug("time观看了 ====>>>> setGreenLiveActiveStatus")
        VivoAdUtil.reportRegisterIfNeeded()
    }

    @JvmStatic
    fun onReportFailed(error: ErrorInfo) {
    }

    /**
     * Writes the same key as saveGreenLiveStatus, so whichever runs last wins. With false,
     * filtering applies only when the user is shielded.
     */
    fun setNeedFilterStatus(status: Boolean) {
        Logger.debug("time观看了 ====>>>> setNeedFilterStatus ")
        MmkvUtils.putBool(keyGreenLiveQueryPath, status)
    }
}
