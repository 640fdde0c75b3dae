/*
 * Describes a saved match filter: date, status, name, type, id and the chosen league and tab id
 * lists, mapped from JSON by Gson. Each constructor first applies the same defaults, then
 * overwrites them from its arguments, so which fields end up null depends on the constructor used.
 * equalsFilterCheck decides whether two filters match by comparing only id, league list and date.
 * cloneObj copies a filter through the full constructor.
 */
package com.fenlelia.vip.baselib.data.match;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterConfig {
    @SerializedName("date")
    public String date;
    @SerializedName("leagueIdList")
    public ArrayList<String> leagueIdList;
    @SerializedName("id")
    public Integer id;
    @SerializedName("isAll")
    public boolean isAll;
    @SerializedName("name")
    public String name;
    @SerializedName("saveType")
    public int saveType;
    @SerializedName("status")
    public String status;
    @SerializedName("tabIdList")
    public ArrayList<String> tabIdList;
    @SerializedName("type")
    public Integer type;

    /**
     * Defaults are isAll false, empty status, date and name, type and id 0, and saveType 1; both
     * id lists stay null.
     */
    public MatchFilterConfig() {
        this.isAll = false;
        this.status = "";
        this.date = "";
        this.name = "";
        this.type = 0;
        this.id = 0;
        this.saveType = 1;
    }

    /**
     * status is null-guarded but date and name are not, so passing null leaves them null; type
     * stays 0 and tabIdList null.
     */
    public MatchFilterConfig(boolean isAll, int saveType, String status, String date, String name, ArrayList<String> leagueIdList) {
        this.isAll = false;
        this.status = "";
        this.date = "";
        this.name = "";
        this.type = 0;
        this.id = 0;
        this.saveType = 1;
        this.status = status == null ? "" : status;
        this.date = date;
        this.name = name;
        this.saveType = saveType;
        this.leagueIdList = leagueIdList;
        this.isAll = isAll;
        this.id = 0;
    }

    public MatchFilterConfig(boolean isAll, String status, String date, Integer id, String name, ArrayList<String> leagueIdList) {
        this.isAll = false;
        this.status = "";
        this.date = "";
        this.name = "";
        this.type = 0;
        this.id = 0;
        this.saveType = 1;
        this.isAll = isAll;
        this.status = status == null ? "" : status;
        this.date = date;
        this.id = id;
        this.name = name;
        this.leagueIdList = leagueIdList;
    }

    /**
     * This constructor takes type as an Integer and stores it unguarded, so a null argument makes
     * getType return null.
     */
    public MatchFilterConfig(boolean isAll, Integer type, String status, String date, Integer id, String name, ArrayList<String> leagueIdList) {
        this.isAll = false;
        this.status = "";
        this.date = "";
        this.name = "";
        this.type = 0;
        this.id = 0;
        this.saveType = 1;
        this.isAll = isAll;
        this.type = type;
        this.status = status == null ? "" : status;
        this.date = date;
        this.id = id;
        this.name = name;
        this.leagueIdList = leagueIdList;
    }

    /**
     * Sets every field, with no null guard on status; cloneObj relies on it.
     */
    public MatchFilterConfig(boolean isAll, int saveType, String status, String date, String name, ArrayList<String> leagueIdList, Integer type, Integer id, ArrayList<String> tabIdList) {
        this.isAll = false;
        this.status = "";
        this.date = "";
        this.name = "";
        this.type = 0;
        this.isAll = isAll;
        this.status = status;
        this.date = date;
        this.name = name;
        this.type = type;
        this.id = id;
        this.saveType = saveType;
        this.leagueIdList = leagueIdList;
        this.tabIdList = tabIdList;
    }

    /**
     * saveType is fixed at 1 rather than copied. Both lists are passed as the same ArrayList
     * objects, so adding a league id to the clone's list also changes this filter.
     */
    public MatchFilterConfig cloneObj() {
        return new MatchFilterConfig(this.isAll, 1, this.status, this.date, this.name, this.leagueIdList, this.type, this.id, this.tabIdList);
    }

    public boolean equalsFilterCheck(MatchFilterConfig matchFilterConfig) {
        if (matchFilterConfig == null) {
            return false;
        }
        // Ids must match. This step rejects two non-null different ids, and the next rejects one
        // null against one non-null, so only equal ids or two nulls pass.
        if (!(this.id == null || matchFilterConfig.id == null || this.id.equals(matchFilterConfig.id))) {
            return false;
        }
        if ((this.id != null && matchFilterConfig.id == null) || (this.id == null && matchFilterConfig.id != null)) {
            return false;
        }
        // League lists are compared in order, and only when both are non-empty: ["a","b"] against
        // ["b","a"] fails, while ["a"] against null or an empty list passes this step.
        if (!listIsEmpty(this.leagueIdList) && !listIsEmpty(matchFilterConfig.leagueIdList)) {
            if (this.leagueIdList.size() != matchFilterConfig.leagueIdList.size()) {
                return false;
            }
            // A null element in this filter's list makes equals throw; the catch reports the
            // filters as different instead of propagating.
            try {
                for (int i = 0; i < this.leagueIdList.size(); i++) {
                    if (!this.leagueIdList.get(i).equals(matchFilterConfig.leagueIdList.get(i))) {
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        // The date checks treat null and "" alike: two non-empty dates must be equal, and an empty
        // date here only matches an empty one there.
        if (!TextUtils.isEmpty(this.date) && !TextUtils.isEmpty(matchFilterConfig.date) && !this.date.equals(matchFilterConfig.date)) {
            return false;
        }
        if (TextUtils.isEmpty(this.date) && !TextUtils.isEmpty(matchFilterConfig.date)) {
            return false;
        }
        // A non-empty date here against an empty one there falls through to false: "x" against ""
        // fails, while "" against null passes. status, name, type, isAll and tabIdList are never
        // compared.
        if (TextUtils.isEmpty(this.date) || !TextUtils.isEmpty(matchFilterConfig.date)) {
            return true;
        }
        return false;
    }

    public String getDate() {
        return ValueUtils.nullToEmpty(this.date);
    }

    /**
     * Same result as getId: a null id is reported as -1, so a stored id of -1 cannot be told apart
     * from no id.
     */
    public Integer getFilterId() {
        if (this.id == null) {
            return -1;
        }
        return this.id;
    }

    public Integer getId() {
        if (this.id == null) {
            return -1;
        }
        return this.id;
    }

    public ArrayList<String> getLeagueIdList() {
        return this.leagueIdList;
    }

    public String getName() {
        return ValueUtils.nullToEmpty(this.name);
    }

    /**
     * Returns "" for null, while toString still prints the raw null.
     */
    public String getStatus() {
        return this.status == null ? "" : this.status;
    }

    public ArrayList<String> getTabIdList() {
        return this.tabIdList;
    }

    public Integer getType() {
        return this.type;
    }

    public boolean isAll() {
        return this.isAll;
    }

    public boolean listIsEmpty(List list) {
        return list == null || list.size() <= 0;
    }

    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLeagueIdList(ArrayList<String> leagueIdList) {
        this.leagueIdList = leagueIdList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTabIdList(ArrayList<String> tabIdList) {
        this.tabIdList = tabIdList;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("MatchFilterConfig{").append("isAll=").append(this.isAll).append(", status='").append(this.status).append('\'').append(", date='").append(this.date).append('\'').append(", name='").append(this.name).append('\'').append(", type=").append(this.type).append(", saveType=").append(this.saveType).append(", id=").append(this.id).append(", leagueIdList=").append(this.leagueIdList).append(", tabIdList=").append(this.tabIdList);
        buffer.append('}');
        return buffer.toString();
    }
}
