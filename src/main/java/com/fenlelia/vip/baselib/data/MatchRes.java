/*
 * Groups matches into three lists by phase. Gson reads them from the keys going, uncoming and
 * finish; the annotations fix those spellings, so the fields can be renamed but the keys cannot.
 */
package com.fenlelia.vip.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchRes {
    @SerializedName("going")
    private List<MatchItem> going;

    @SerializedName("uncoming")
    private List<MatchItem> uncoming;

    @SerializedName("finish")
    private List<MatchItem> finish;

    public List<MatchItem> getGoing() {
        // Each getter returns null, not an empty list, when its key was absent from the JSON, so
        // check before iterating.
        return going;
    }

    public List<MatchItem> getUncoming() {
        return uncoming;
    }

    public List<MatchItem> getFinish() {
        return finish;
    }

    public void setFinish(List<MatchItem> finish) {
        this.finish = finish;
    }

    public void setGoing(List<MatchItem> going) {
        this.going = going;
    }

    public void setUncoming(List<MatchItem> uncoming) {
        this.uncoming = uncoming;
    }

    @Override
    public String toString() {
        return "MatchRes{" +
                "going=" + going +
                ", uncoming=" + uncoming +
                ", finish=" + finish +
                '}';
    }
}
