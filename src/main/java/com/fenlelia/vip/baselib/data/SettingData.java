/*
 * Pairs an event type with its selection flag and gives the pair value equality, so two instances
 * holding the same numbers behave as one in sets, maps and list lookups.
 */
package com.fenlelia.vip.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SettingData {

    @SerializedName("eventType")
    private int eventType;
    @SerializedName("isSelect")
    private int isSelect;

    /**
     * Leaves both fields at 0 and gives Gson a no-argument constructor to instantiate with.
     */
    public SettingData(){}

    public SettingData(int eventType,int isSelect){
        this.eventType = eventType;
        this.isSelect = isSelect;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public String toString() {
        return "SettingData{" +
                "eventType=" + eventType +
                ", isSelect=" + isSelect +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // SettingData, even when the fields match.
        if (o == null || getClass() != o.getClass()) return false;
        SettingData that = (SettingData) o;
        return eventType == that.eventType &&
            isSelect == that.isSelect;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping equal objects in the same
        // bucket; don't change either field through a setter while the object is a key in a
        // hash-based collection.
        return Objects.hash(eventType, isSelect);
    }
}
