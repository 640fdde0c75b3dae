/*
 * Gson target that wraps the adCoOWithMatchList array as a list of MatchIndex, which stays null
 * when the key is absent.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyMatchOdd {
    @SerializedName("adCoOWithMatchList")
    public List<MatchIndex> adCoOWithMatchList = null;
}
