/*
 * Groups matches parsed by Gson into three lists keyed finish, going and uncoming, plus a
 * matchTime string. Any list whose key is absent from the JSON stays null, so callers must
 * null-check before iterating.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.MatchItem;

import java.util.List;

import codec.StringDecoder;

public class MatchRes {
    @SerializedName("finish")
    private List<MatchItem> finish;
    @SerializedName("going")
    private List<MatchItem> going;
    @SerializedName("uncoming")
    private List<MatchItem> uncoming;
    /**
     * No annotation, so Gson binds it by the field name matchTime; toString leaves it out.
     */
    private String matchTime;

    public List<MatchItem> getFinish() {
        return finish;
    }

    public void setFinish(List<MatchItem> finish) {
        this.finish = finish;
    }

    public List<MatchItem> getGoing() {
        return going;
    }

    public void setGoing(List<MatchItem> going) {
        this.going = going;
    }

    public List<MatchItem> getUncoming() {
        return uncoming;
    }

    public void setUncoming(List<MatchItem> uncoming) {
        this.uncoming = uncoming;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    @Override
    public String toString() {
        // Builds a label-and-value string in the order going, uncoming, finish, with labels from
        // StringDecoder and a closing brace.
        return StringDecoder.decode("", "") + going +
                StringDecoder.decode("", "") + uncoming +
                StringDecoder.decode("", "") + finish +
                '}';
    }
}
