/*
 * Stores six tracking filter settings as JSON under MMKV key "dataTrcking", creating and saving
 * defaults on the first read. collectTrackingTeams uses these settings to collect teams from a
 * TeamDataTracking. Each open setting, by its list position, selects one statistic (win, loss,
 * big, small, adWinB, adLoseB). appendSelectedTeams then adds that statistic's teams1 to teams3
 * according to the selected flags of its first three filter items.
 */
package app.tracking2

import android.text.TextUtils
import app.util.MmkvUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlelia.vip.baselib.api.data.DataTrackingBean
import com.fenlelia.vip.baselib.api.data.DataTrackingFilterBean
import com.fenlelia.vip.baselib.api.data.TeamDataTracking

object TeamDataTrackingHelper {

    fun collectTrackingTeams(data: TeamDataTracking): ArrayList<TeamDataTracking.TeamDataTrackingV3> {
        val result = ArrayList<TeamDataTracking.TeamDataTrackingV3>()
        val tempList: List<DataTrackingBean>? = loadTrackingBeans()
        if (tempList != null) {
            // Reads indexes 0 to 5 by position, so the stored list must hold at least six beans,
            // in the same order the defaults are built.
            if (tempList[0].isOpen) {
                appendSelectedTeams(result, data.win, tempList[0])
            }
            if (tempList[1].isOpen) {
                appendSelectedTeams(result, data.loss, tempList[1])
            }
            if (tempList[2].isOpen) {
                appendSelectedTeams(result, data.big, tempList[2])
            }
            if (tempList[3].isOpen) {
                appendSelectedTeams(result, data.small, tempList[3])
            }
            if (tempList[4].isOpen) {
                appendSelectedTeams(result, data.adWinB, tempList[4])
            }
            if (tempList[5].isOpen) {
                appendSelectedTeams(result, data.adLoseB, tempList[5])
            }
        }
        return result
    }

    fun appendSelectedTeams(
        result: ArrayList<TeamDataTracking.TeamDataTrackingV3>,
        statistic: TeamDataTracking.TeamDataTrackingV2,
        bean: DataTrackingBean
    ) {
        // Filter positions 0, 1 and 2 map to teams1, teams2 and teams3, matching the default
        // labels "3-4", "5-6" and "7+". A null filterList adds nothing.
        if (bean.filterList?.get(0)?.isSelect == true) {
            result.addAll(statistic.teams1)
        }
        if (bean.filterList?.get(1)?.isSelect == true) {
            result.addAll(statistic.teams2)
        }
        if (bean.filterList?.get(2)?.isSelect == true) {
            result.addAll(statistic.teams3)
        }
    }

    fun loadTrackingBeans(): List<DataTrackingBean>? {
        // This key must match the one saveTrackingBeans writes. Both a null and an empty string
        // fall through to the defaults.
        val json = MmkvUtils.getStringOrDefault("dataTrcking", null)
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken subclass carries the generic list type, so Gson builds
            // DataTrackingBean elements.
            return Gson().fromJson<List<DataTrackingBean>>(json, DataTrackingListType().type)
        }

        // Nothing stored yet: build the six default filters and persist them
        val defaultList = ArrayList<DataTrackingBean>()
        for (index in 0..5) {
            // filterType runs from 1 to 6 and picks the title through titleForType. Every default
            // is open, with all three ranges selected.
            val filterType = index + 1
            val bean = DataTrackingBean()
            bean.filterTitle = titleForType(filterType)
            bean.filterType = filterType
            bean.isOpen = true
            bean.addItem(DataTrackingFilterBean(true, "3-4"))
            bean.addItem(DataTrackingFilterBean(true, "5-6"))
            bean.addItem(DataTrackingFilterBean(true, "7+"))
            defaultList += bean
        }
        // Saved so the next call reads the stored JSON instead of rebuilding the defaults.
        saveTrackingBeans(defaultList)
        return defaultList
    }

    /**
     * Type 1, and any value outside 2 to 6, takes the else title.
     */
    fun titleForType(filterType: Int): String = when (filterType) {
        2 -> "连续负"
        3 -> "连续大"
        4 -> "连续小"
        5 -> "连续赢"
        6 -> "连续输"
        else -> "连续胜"
    }

    fun saveTrackingBeans(data: List<DataTrackingBean>) {
        MmkvUtils.putString("dataTrcking", Gson().toJson(data))
    }

    private class DataTrackingListType : TypeToken<List<DataTrackingBean>>()
}
