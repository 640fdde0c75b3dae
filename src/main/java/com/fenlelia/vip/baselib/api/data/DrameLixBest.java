/*
 * Holds one ranked team-or-player entry read from JSON by Gson. Each annotated field binds to the
 * JSON key of the same name, and all of them are strings, so total, extraTotal, thirdTotal and
 * rank reach callers as text and must be parsed before any arithmetic. The float order has no
 * annotation and is normally filled by callers through setOrder, though Gson can still bind it to
 * a key named order. toString prints every field except order.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class DrameLixBest {
    @SerializedName("teamOrPlayerId")
    private String teamOrPlayerId;

    @SerializedName("name")
    private String name;

    @SerializedName("logo")
    private String logo;

    @SerializedName("teamLogo")
    private String teamLogo;

    @SerializedName("teamName")
    private String teamName;

    @SerializedName("total")
    private String total;

    @SerializedName("extraTotal")
    private String extraTotal;

    @SerializedName("thirdTotal")
    private String thirdTotal;

    @SerializedName("rank")
    private String rank;


    public String getExtraTotal() {
        return extraTotal;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns 0 until setOrder is called or a JSON key named order is read, because order is a
     * primitive float with no initializer.
     */
    public float getOrder() {
        return order;
    }

    public String getRank() {
        return rank;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamOrPlayerId() {
        return teamOrPlayerId;
    }

    public String getThirdTotal() {
        return thirdTotal;
    }

    public String getTotal() {
        return total;
    }

    public void setExtraTotal(String extraTotal) {
        this.extraTotal = extraTotal;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only this setter and a JSON key named order change the value; no other code here derives it
     * from rank or total.
     */
    public void setOrder(float order) {
        this.order = order;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamOrPlayerId(String teamOrPlayerId) {
        this.teamOrPlayerId = teamOrPlayerId;
    }

    public void setThirdTotal(String thirdTotal) {
        this.thirdTotal = thirdTotal;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Package-private and unannotated, so code in the same package can write it directly,
     * bypassing setOrder.
     */
    float order;

    @Override
    public String toString() {
        // order is left out, so two entries that differ only in order print the same.
        return "DrameLixBest{" +
                "teamOrPlayerId='" + teamOrPlayerId + '\'' +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", teamLogo='" + teamLogo + '\'' +
                ", teamName='" + teamName + '\'' +
                ", total='" + total + '\'' +
                ", extraTotal='" + extraTotal + '\'' +
                ", thirdTotal='" + thirdTotal + '\'' +
                ", rank='" + rank + '\'' +
                '}';
    }
}
