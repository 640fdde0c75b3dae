/*
 * Bundles a list of lucky boxes with the current and next box and two counters, as Gson reads them
 * from JSON.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LuckyBoxGroup {

    @SerializedName("boxes")
    private List<LuckyBox> boxes;
    @SerializedName("current")
    private LuckyBox current;
    @SerializedName("enableCount")
    private int enableCount;
    @SerializedName("next")
    private LuckyBox next;
    @SerializedName("opentCount")
    private int opentCount;

    /**
     * Never returns null: a missing boxes list yields a fresh empty ArrayList on each call, and
     * items added to it are lost because the field stays null.
     */
    public List<LuckyBox> getBoxes() {
        return boxes == null ? new ArrayList<>() : boxes;
    }

    /**
     * current and next can be null when their keys are absent; unlike getBoxes they have no
     * fallback.
     */
    public LuckyBox getCurrent() {
        return current;
    }

    public int getEnableCount() {
        return enableCount;
    }

    public LuckyBox getNext() {
        return next;
    }

    public int getOpentCount() {
        return opentCount;
    }

    public void setBoxes(List<LuckyBox> boxes) {
        this.boxes = boxes;
    }

    public void setCurrent(LuckyBox current) {
        this.current = current;
    }

    public void setEnableCount(int enableCount) {
        this.enableCount = enableCount;
    }

    public void setNext(LuckyBox next) {
        this.next = next;
    }

    public void setOpentCount(int opentCount) {
        this.opentCount = opentCount;
    }
}
