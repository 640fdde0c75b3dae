/*
 * Carries one team's recent-record figures. Most of them are strings and lists returned exactly as
 * stored. A few getters derive display values instead: the two host rates are scaled from
 * percentages to fractions, and per-game points and the handicap complement are formatted through
 * NumberUtils.
 */
package com.fenlelia.vip.baselib.api.entity;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class TeamRecentRecordData implements Serializable {

    /**
     * Pinned so that adding or removing fields does not change the class identity seen by Java
     * serialization.
     */
    private static final long serialVersionUID = 1L;

    private String fullName;
    private String logo;
    private String totalNum;
    private String totalGoals;
    private String totalLoseGoals;
    private float hostGoalsRate;
    private float hostLoseGoalsRate;
    /**
     * Boxed, so these can be null when absent; both go straight to NumberUtils.floatToString with
     * no check here.
     */
    private Float pointsGetPerGame;
    private Float pointsLostPerGame;
    private String continuousStatus;
    private List<String> asiaList;
    private String adWR;
    private String asiaRate;
    private List<String> dxList;
    private String dxRate;
    private List<String> winList;

    public List<String> getAsiaList() {
        return asiaList;
    }

    // Complement of the Asian handicap rate, "-" when no rate is known
    public String getAsiaLostRate() {
        // TextUtils.isEmpty is true for both null and "". Otherwise the rate is parsed and
        // subtracted from 100, so "62.5" becomes 37.5 before formatting.
        return TextUtils.isEmpty(asiaRate) ? "-" :
                NumberUtils.floatToString(100 - NumberUtils.parseFloat(asiaRate));
    }

    public String getAsiaRate() {
        return asiaRate;
    }

    public String getContinuousStatus() {
        return continuousStatus;
    }

    public List<String> getDxList() {
        return dxList;
    }

    public String getDxRate() {
        return dxRate;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Returns a fraction, not the stored percentage: a stored 45 yields 0.45f, and an unset field
     * yields 0.
     */
    public float getHostGoalsRate() {
        return hostGoalsRate / 100;
    }

    /**
     * Same scaling as getHostGoalsRate: a stored 30 reads back as 0.3f.
     */
    public float getHostLoseGoalsRate() {
        return hostLoseGoalsRate / 100;
    }

    public String getLogo() {
        return logo;
    }

    public String getPointsGetPerGame() {
        return NumberUtils.floatToString(pointsGetPerGame);
    }

    public String getPointsLostPerGame() {
        return NumberUtils.floatToString(pointsLostPerGame);
    }

    public String getTotalGoals() {
        return totalGoals;
    }

    public String getTotalLoseGoals() {
        return totalLoseGoals;
    }

    public String getTotalNum() {
        return totalNum;
    }

    /**
     * Reads the adWR field; the getter name does not match the field name.
     */
    public String getWRate() {
        return adWR;
    }

    public List<String> getWinList() {
        return winList;
    }
}
