/*
 * Holds four per-match outcome tallies that Gson parses from JSON, and stores each tally as a
 * string. Gson fills the private fields by their serialized names, so the setters serve only code
 * that builds the object by hand. Each getter returns the stored value passed through
 * StringDefaults.orZero rather than the raw field, so callers get that helper's result whenever
 * the payload left a count out.
 */
package com.fenlelia.vip.hxty3.model.cs;

import com.google.gson.annotations.SerializedName;

import app.util.StringDefaults;

public class BattleTotalVO {
    /**
     * 炸弹爆炸数
     */
    @SerializedName("bombExplosionCount")
    private String bombExplosionCount;

    /**
     * 炸弹拆除成功
     */
    @SerializedName("successfulBombDisposalCount")
    private String successfulBombDisposalCount;

    /**
     * 人质解救成功
     */
    @SerializedName("targetRescuedCount")
    private String targetRescuedCount;

    /**
     * 全歼获胜数
     */
    @SerializedName("wipeOutCount")
    private String wipeOutCount;

    /**
     * Only the getters apply the orZero step, while the setters below store whatever they are
     * given, so the field and what its getter returns can differ.
     */
    public String getBombExplosionCount() {
        return StringDefaults.orZero(bombExplosionCount);
    }

    public String getSuccessfulBombDisposalCount() {
        return StringDefaults.orZero(successfulBombDisposalCount);
    }

    public String getTargetRescuedCount() {
        return StringDefaults.orZero(targetRescuedCount);
    }

    public String getWipeOutCount() {
        return StringDefaults.orZero(wipeOutCount);
    }

    public void setBombExplosionCount(String bombExplosionCount) {
        this.bombExplosionCount = bombExplosionCount;
    }

    public void setSuccessfulBombDisposalCount(String successfulBombDisposalCount) {
        this.successfulBombDisposalCount = successfulBombDisposalCount;
    }

    public void setTargetRescuedCount(String targetRescuedCount) {
        this.targetRescuedCount = targetRescuedCount;
    }

    public void setWipeOutCount(String wipeOutCount) {
        this.wipeOutCount = wipeOutCount;
    }
}
