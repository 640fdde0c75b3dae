/*
 * Gson container for two lists of FilterOdsBean read from the asiaRate and dxRate keys. Either
 * list stays null when its key is missing from the JSON.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterOdsAllBean {

    @SerializedName("asiaRate")
    private List<FilterOdsBean> asiaRate;

    @SerializedName("dxRate")
    private List<FilterOdsBean> dxRate;

    public List<FilterOdsBean> getAsiaRate() {
        return asiaRate;
    }

    public List<FilterOdsBean> getDxRate() {
        return dxRate;
    }

    public void setAsiaRate(List<FilterOdsBean> asiaRate) {
        this.asiaRate = asiaRate;
    }

    public void setDxRate(List<FilterOdsBean> dxRate) {
        this.dxRate = dxRate;
    }
}
