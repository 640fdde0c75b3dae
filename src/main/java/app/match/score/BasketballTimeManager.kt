/*
 * Keeps a per-match cache of basketball clock states and counts them down locally between server
 * updates. Statuses enter the cache only through pushes on the "status_basketball" bus channel,
 * once start() has registered the observer and the polling callback. Schedule-list data and
 * onMatchStatus only refresh or evict entries that are already cached. On each polling tick,
 * optData subtracts the delay from running clocks. It posts each entry whose time or status code
 * changed to the list channel, and also to the watched match's own channel. The shared statusMap
 * is touched from the bus observer, the polling callback and the public update methods.
 */
package app.match.score

import androidx.lifecycle.Observer
import app.common2.DelayProvider
import app.common2.PollingTimeHelper
import app.log.Logger
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean
import com.fenlelia.vip.common.im.entity.PsStatus
import com.jeremyliao.liveeventbus.LiveEventBus

object BasketballTimeManager {

    /**
     * -1 means no match is watched, and optData checks for it before posting to a per-match
     * channel. setWatchedMatch returns that channel's key so the caller can observe it.
     */
    private var watchedMatchId: Int? = -1
    private var currentMatchId = 0

    fun setWatchedMatch(watchedMatchId: Int?): String {
        this.watchedMatchId = watchedMatchId
        return getMatchKey(this.watchedMatchId)
    }


    /**
     * Keyed by getMatchKey, e.g. match 123 is "Countdown_123". Being a LinkedHashMap, it makes
     * optData post in the order matches were first cached.
     */
    private val statusMap = LinkedHashMap<String, PsStatus>()


    /**
     * Each setDelay call runs one countdown pass instead of storing the value. getDelay supplies
     * the step that optData subtracts.
     */
    private val timeOutCallback = object : DelayProvider {
        override fun setDelay(delay: Long) {
            optData()
        }

        override fun getDelay() = DelayProvider.DelayDefaults.defaultDelay(this)
    }

    private val statusObserver: Observer<PsStatus> = Observer { status ->
        onStatusPushed(status)
    }

    /**
     * Takes the full key from getMatchKey, not a bare match id.
     */
    fun getStatus(path: String) = statusMap[path]

    /**
     * Nothing is cached or counted down until this has run.
     */
    fun start() {
        PollingTimeHelper.addCallback(timeOutCallback)
        LiveEventBus.get("status_basketball", PsStatus::class.java)
            .observeForever(statusObserver)
    }

    fun onMatchStatus(
        matchId: Int,
        timePlayed: Long,
        matchStatus: Int,
        statusCode: Int,
        updateTimestamp: Long
    ) {
        // A code that is not going evicts the match. A going code updates the cached entry in
        // place and never creates one, so a match absent from statusMap stays absent.
        val going = ConstantStatusCode.isGoing(statusCode)
        if (!going) {
            removeMatch(matchId)
        } else {
            getStatus(getMatchKey(matchId))?.apply {
                this.setStatus(matchStatus)
                this.setTimePlayed(timePlayed)
                this.setStatusCode(statusCode)
                this.updateTimestamp = updateTimestamp
            }
        }
    }

    /**
     * 倒计时: 按轮询间隔扣减进行中比赛的时间,有变化时发送数据.
     */
    private fun optData() {
        Logger.debug("BasketballTimeManager time ===>>>   optData ")
        statusMap.forEach {
            val status = it.value
            // Only clocks flagged as running (1) count down, e.g. 600 with a delay of 1 becomes
            // 599. A remaining 3 with a delay of 5 is clamped to 0 instead of going negative.
            if (it.value.getTimeRunning() == 1) {
                val value = status.getTimePlayed() - timeOutCallback.delay
                status.setTimePlayed(if (value < 0) 0 else value)
            }
            // If the time and status code are unchanged since the last post, nothing is sent for
            // this entry this tick.
            if (status.getOldTimePlayed() == status.getTimePlayed()
                && status.getOldStatusCode() == status.getStatusCode()
            ) {
                Logger.debug("BasketballTimeManager time ===>>>   发送数据 节省 ==>>  ${status.matchId} ${status.getTimePlayed()} ${status.getOldTimePlayed()}  ${status.getTimeRunning()}")
                return@forEach
            }
            Logger.debug("BasketballTimeManager time ===>>>   发送数据 ${status.matchId} ${status.getTimePlayed()} ${status.getOldTimePlayed()} ${status.getTimeRunning()}")
            // The snapshot is stored before posting so that the next tick can tell whether
            // anything changed.
            status.setOldTimePlayed(status.getTimePlayed())
            status.setOldStatusCode(status.getStatusCode())
            // Every changed entry goes to the shared list channel. Only the watched match also
            // goes to its own channel, named by getMatchKey.
            LiveEventBus.get("KEY_REFRESH_BASKETBALL_LIST_TIME", PsStatus::class.java).post(status)
            if (watchedMatchId != -1 && it.key == getMatchKey(watchedMatchId)) {
                LiveEventBus.get(getMatchKey(watchedMatchId), PsStatus::class.java).post(status)
            }
        }
    }

    private fun removeMatch(matchId: Int?) {
        statusMap.remove(getMatchKey(matchId))
    }

    private fun cacheStatus(status: PsStatus?) {
        if (status != null) {
            statusMap[getMatchKey(status.matchId)] = status
        }
    }

    /**
     * Serves as both the cache key and the per-match bus channel name; a null id gives
     * "Countdown_null".
     */
    fun getMatchKey(matchId: Int?): String {
        return "Countdown_$matchId"
    }

    /**
     * 服务器推送的数据
     */
    private fun onStatusPushed(status: PsStatus?) {
        // Only logs, and only for currentMatchId; the caching below applies to every match.
        if (status != null&&currentMatchId==status.matchId) {
            Logger.debug("BasketballTimeManager time ===>>>   推送来的数据 matchId: ${status.matchId}  ${status.updateTimestamp}  ${status.getTimeRemaining()}   messageId: ${status.getMessageId()}  ${status.getTimeRunning()}\n 旧数据 剩余秒数 ${getStatus(getMatchKey(status.matchId))?.getTimePlayed()}-->${(getStatus(
                getMatchKey(status.matchId))?.getTimePlayed() ?: 0L).formatTime()}  ${getStatus(getMatchKey(status.matchId))?.updateTimestamp}")
        }
        if (status != null && shouldReplace(getStatus(getMatchKey(status.matchId)), status)) {
            // Pushed data carries the remaining time separately, so it is copied into timePlayed.
            // The countdown and all later readers treat timePlayed as the remaining seconds.
            status.setTimePlayed(status.getTimeRemaining())
            cacheStatus(status)
        }
    }

    /**
     * Gives minutes and seconds without zero padding, e.g. 125 becomes "2:5"; used only in log
     * output.
     */
    private fun Long.formatTime(): String {
        return "${this / 60}:${this % 60}"
    }

    /**
     * 服务器列表的数据
     */
    fun onMatchSchedule(data: MatchScheduleListItemBean) {
        // Going matches refresh an existing entry, finished ones are evicted, and any other code
        // leaves the cache as it is.
        if (ConstantStatusCode.isGoing(data.statusCode)) {
            onScheduleUpdate(data)
        } else if (ConstantStatusCode.isFinished(data.statusCode)) {
            removeMatch(data.matchId)
        }
    }

    /**
     * 接过服务器更新列表的数据
     */
    private fun onScheduleUpdate(data: MatchScheduleListItemBean) {
        val status = statusMap[getMatchKey(data.matchId)]
        if (status != null) {
            // Equal timestamps still count as newer, so a list row with the same updateTimestamp
            // overwrites the locally counted-down time.
            if (isNewerUpdate(data, status)) {
                if (currentMatchId==data.matchId){
                    Logger.debug("BasketballTimeManager time ===>>>  从列表拉数据 matchId: ${data.matchId}   ${data.updateTimestamp}   ${data.timePlayed}\n 旧数据 剩余秒数 ${getStatus(getMatchKey(data.matchId))?.getTimePlayed()}  ${getStatus(getMatchKey(data.matchId))?.updateTimestamp}")
                }
                status.setTimePlayed(data.timePlayed)
                status.setStatus(data.status)
                status.setStatusCode(data.statusCode)
                status.updateTimestamp = data.updateTimestamp
            }
        }
    }

    private fun isNewerUpdate(data: MatchScheduleListItemBean, old: PsStatus?): Boolean {
        // A null old entry yields false, so list data never inserts into the cache.
        return old != null && old.updateTimestamp <= data.updateTimestamp
    }

    /**
     * 更新数据
     */
    private fun shouldReplace(old: PsStatus?, new: PsStatus): Boolean {
        //根据状态吗控制是否刷新
        if (!ConstantStatusCode.isGoing(new.getStatusCode())) {
            // A pushed status that is not going is dropped, and any cached entry for that match is
            // left in place.
            return false
        }
        if (old == null) {
            return true
        }
        // A push whose timestamp is at least the cached one replaces the whole cached object,
        // including its old-time and old-status snapshots.
        return old.updateTimestamp <= new.updateTimestamp && ConstantStatusCode.isGoing(new.getStatusCode())
    }
}
