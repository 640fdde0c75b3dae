/*
 * A single round label and its bo strings, kept in public fields that Gson fills by key or the
 * constructor sets directly.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoundItem implements Serializable {

    @SerializedName("round")
    public String round;

    @SerializedName("boList")
    public List<String> boList;

    /**
     * Takes boList first and round second, the reverse of the field order above.
     */
    public RoundItem(List<String> boList, String round) {
        this.boList = boList;
        this.round = round;
    }
}
