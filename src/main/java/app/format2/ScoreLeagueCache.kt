/*
 * Keeps the football, basketball, esport and other league tab lists in memory, loading them lazily
 * from JSON in MMKV and writing them back in saveTabData. applyTabData fills in a newly received
 * tab, adds an "all" entry for football and basketball, and raises a per-sport changed flag when a
 * list differs from the cached one. Callers read and clear those flags through the getters and
 * setters. The two apply*Filter methods read the selected league from a LiveData and write it into
 * a request parameter map.
 */
package app.format2

import androidx.lifecycle.MutableLiveData
import app.util.JsonUtil
import app.util.MmkvUtils
import com.fenlelia.vip.common.api.bean.MatchTabBean
import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean

object ScoreLeagueCache {

    /**
     * Raised only by applyTabData when a sport's list differs, and cleared only through the
     * matching setter.
     */
    private var footballChanged = false
    private var basketballChanged = false
    private var esportChanged = false
    private var otherChanged = false

    private var cachedMatchTab: MatchTabBean? = null

    /**
     * Order-sensitive comparison using each bean's equals: a different size or any mismatched
     * position counts as changed.
     */
    private fun hasDifferentLeagues(list1: List<ScoreLeagueTabBean>, list2: List<ScoreLeagueTabBean>): Boolean {
        if (list1.size != list2.size) return true
        for (i in list1.indices) {
            if (!list1[i].equals(list2[i])) return true
        }
        return false
    }

    private val matchLeagueLiveData by lazy { MutableLiveData<ScoreLeagueTabBean>() }
    private val scoreLeagueLiveData by lazy { MutableLiveData<ScoreLeagueTabBean>() }

    private val leagueIdsKey = "leagueIds"
    private val scoreTabMessageKey = "KEY_SCORE_TAB_MESSAGE"

    fun getScoreLeagueLive() = scoreLeagueLiveData

    /**
     * Parses the stored JSON once and reuses the result; if reading or parsing throws, the cache
     * stays null and the next call retries.
     */
    private fun loadMatchTab(): MatchTabBean? {
        if (cachedMatchTab == null) {
            try {
                val json = MmkvUtils.getString(scoreTabMessageKey)
                cachedMatchTab = JsonUtil.parseObject(json, MatchTabBean::class.java)
            } catch (e: Exception) {
                // ignored
            }
        }
        return cachedMatchTab
    }

    fun getBasketballLeagues(): List<ScoreLeagueTabBean> {
        return loadMatchTab()?.basketball ?: ArrayList()
    }

    fun getEsportLeagues(): List<ScoreLeagueTabBean> {
        return loadMatchTab()?.esport ?: ArrayList()
    }

    fun getMatchLeagueLive() = matchLeagueLiveData

    fun getFootballLeagues(): List<ScoreLeagueTabBean> {
        return loadMatchTab()?.football ?: ArrayList()
    }

    fun getOtherLeagues(): List<ScoreLeagueTabBean> {
        return loadMatchTab()?.other ?: ArrayList()
    }

    /**
     * A null list gives an empty list.
     */
    fun extractCnAliases(list: List<ScoreLeagueTabBean>?): List<String> {
        return list?.map { it.cnAlias } ?: ArrayList()
    }

    fun isBasketballChanged() = basketballChanged

    fun isEsportChanged() = esportChanged

    fun isFootballChanged() = footballChanged

    fun isOtherChanged() = otherChanged

    /**
     * Clears the earlier filter keys, then adds the selected score league; with nothing selected,
     * the map returns with only those keys removed. The same map is mutated and returned.
     */
    fun applyScoreLeagueFilter(map: MutableMap<String, Any>): Map<String, Any> {
        // 移除旧的联赛筛选参数
        map.remove("matchIds")
        map.remove("leagueIds")
        map.remove("filterType")
        
        getScoreLeagueLive().value?.let { league ->
            if (map.containsKey(leagueIdsKey)) {
                var leagueList = map[leagueIdsKey] as? MutableList<Any>
                val tid = league.tournamentId
                if (tid != null && leagueList != null) {
                    leagueList.add(tid)
                }
                if (leagueList != null) {
                    map[leagueIdsKey] = leagueList
                }
            } else {
                val tid = league.tournamentId
                if (tid != null) {
                    // For example, "12,34" becomes the array ["12", "34"] under leagueIds, while
                    // "12" alone is stored as tournamentId.
                    if (tid.contains(",")) {
                        val array = tid.split(",".toRegex())
                        val tem: Array<String> = array.toTypedArray()
                        map[leagueIdsKey] = tem
                    } else {
                        map["tournamentId"] = tid
                    }
                }
            }
        }
        return map
    }

    /**
     * Same steps as applyScoreLeagueFilter, but it reads the match-league LiveData.
     */
    fun applyMatchLeagueFilter(map: MutableMap<String, Any>): Map<String, Any> {
        // 移除旧的联赛筛选参数
        map.remove("matchIds")
        map.remove("leagueIds")
        map.remove("filterType")
        
        getMatchLeagueLive().value?.let { league ->
            if (map.containsKey(leagueIdsKey)) {
                var leagueList = map[leagueIdsKey] as? MutableList<Any>
                val tid = league.tournamentId
                if (tid != null && leagueList != null) {
                    leagueList.add(tid)
                }
                if (leagueList != null) {
                    map[leagueIdsKey] = leagueList
                }
            } else {
                val tid = league.tournamentId
                if (tid != null) {
                    if (tid.contains(",")) {
                        val array = tid.split(",".toRegex())
                        val tem: Array<String> = array.toTypedArray()
                        map[leagueIdsKey] = tem
                    } else {
                        map["tournamentId"] = tid
                    }
                }
            }
        }
        return map
    }

    /**
     * Mutates the given tab in place; a null tab is ignored.
     */
    fun applyTabData(tab: MatchTabBean?) {
        tab ?: return

        if (tab.football == null) tab.football = ArrayList()
        if (tab.basketball == null) tab.basketball = ArrayList()
        if (tab.esport == null) tab.esport = ArrayList()
        if (tab.other == null) tab.other = ArrayList()

        // Football gets id "1" and basketball id "2"; esport and other get no "all" entry.
        tab.football?.add(0, ScoreLeagueTabBean("1", "全部", null))
        tab.basketball?.add(0, ScoreLeagueTabBean("2", "全部", null))

        // Must run before cachedMatchTab is replaced, otherwise the getters would return the new
        // lists and nothing would register as changed.
        if (hasDifferentLeagues(getFootballLeagues(), tab.football!!)) footballChanged = true
        if (hasDifferentLeagues(getBasketballLeagues(), tab.basketball!!)) basketballChanged = true
        if (hasDifferentLeagues(getEsportLeagues(), tab.esport!!)) esportChanged = true
        if (hasDifferentLeagues(getOtherLeagues(), tab.other!!)) otherChanged = true

        // Only memory is updated here; saveTabData persists to MMKV.
        cachedMatchTab = tab
    }

    /**
     * The in-memory copy is set even if serialising or writing throws, since that failure is
     * swallowed.
     */
    fun saveTabData(data: MatchTabBean) {
        cachedMatchTab = data
        try {
            MmkvUtils.putString(scoreTabMessageKey, JsonUtil.toJson(data))
        } catch (e: Exception) {
            // ignored
        }
    }

    fun setBasketballChanged(changed: Boolean) {
        basketballChanged = changed
    }

    fun setEsportChanged(changed: Boolean) {
        esportChanged = changed
    }

    fun setFootballChanged(changed: Boolean) {
        footballChanged = changed
    }

    fun setOtherChanged(changed: Boolean) {
        otherChanged = changed
    }
}
