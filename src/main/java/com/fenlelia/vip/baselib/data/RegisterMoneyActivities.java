/*
 * Gson model for a sign-up reward offer, holding its amounts as strings and a visibility flag.
 */
package com.fenlelia.vip.baselib.data;

import com.google.gson.annotations.SerializedName;

/**
 * 注册好礼
 */
public class RegisterMoneyActivities {

    @SerializedName("cashAdds")
    private String cashAdds;
    @SerializedName("leastMoney")
    private String leastMoney;

    @SerializedName("totalActivityMoney")
    private String totalActivityMoney;

    //活动id
    @SerializedName("activityId")
    private String activityId;

    // false 为不显示
    @SerializedName("isShow")
    private boolean isShow = true;

    /**
     * isShow starts true, so when Gson uses the implicit constructor an omitted key leaves the
     * offer shown; only an explicit false turns it off.
     */
    public boolean isShow() {
        return isShow;
    }

    /**
     * Boolean accessor naming: isShow() reads the flag and setShow writes the same flag.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public String getCashAdds() {
        return cashAdds;
    }

    public void setCashAdds(String cashAdds) {
        this.cashAdds = cashAdds;
    }

    public String getLeastMoney() {
        return leastMoney;
    }

    public void setLeastMoney(String leastMoney) {
        this.leastMoney = leastMoney;
    }
}
