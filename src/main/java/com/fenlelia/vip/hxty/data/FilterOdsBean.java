/*
 * One odds filter option: a value, the ids of the matches it covers, a size, a selection key and a
 * selected flag, all filled by Gson. toMatchIds turns the id list into strings, dropping null and
 * non-positive ids.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterOdsBean {
    @SerializedName("ovalue")
    private String oValue;
    @SerializedName("matchIds")
    private List<Integer> matchIds;
    /**
     * The size is a separate field; nothing in this class keeps it equal to the length of
     * matchIds.
     */
    @SerializedName("size")
    private int size;
    @SerializedName("selectKey")
    private String selectKey;

    /**
     * Starts as false, but a JSON isSelected value replaces that default when Gson fills the
     * object, and setSelected changes it afterwards.
     */
    @SerializedName("isSelected")
    private boolean isSelected = false;

    public List<Integer> getMatchIds() {
        return matchIds;
    }

    public String getSelectKey() {
        return selectKey;
    }

    public int getSize() {
        return size;
    }

    public String getoValue() {
        return ValueUtils.nullToEmpty(oValue);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setMatchIds(List<Integer> matchIds) {
        this.matchIds = matchIds;
    }

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setoValue(String oValue) {
        this.oValue = oValue;
    }

    /**
     * Builds a new list on each call, which is empty when matchIds is null or empty. For example,
     * [3, null, 0, -1, 7] gives ["3", "7"].
     */
    public List<String> toMatchIds(){
        List<String> resultIds = new ArrayList<>();
        if (null != matchIds && !matchIds.isEmpty()) {
            Iterator<Integer> iterator = matchIds.iterator();
            while (iterator.hasNext()) {
                Integer next = iterator.next();
                // The null check comes first so that unboxing in next > 0 cannot throw.
                if (null != next && next > 0) {
                    resultIds.add(String.valueOf(next));
                }
            }
        }
        return resultIds;
    }
}
