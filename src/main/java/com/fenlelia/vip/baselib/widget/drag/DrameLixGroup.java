/*
 * Holds one group row for DrameLixExpandAdapter, filled from JSON through the SerializedName
 * fields and the public fields. The getters return an empty string or an empty list in place of
 * null, so views can bind them without null checks. The integer flags isEdit and isFollow count as
 * true only when they equal 1. isESport selects the layout section the adapter shows, and the
 * public fields below it feed that section.
 */
package com.fenlelia.vip.baselib.widget.drag;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

/**
 * 联赛库 数据对象
 */
public class DrameLixGroup {
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("cnName")
    private String cnName;
    @SerializedName("list")
    private List<DrameLix> list;
    @SerializedName("logo")
    private String logo;
    @SerializedName("sportType")
    private String sportType;

    public String getCategoryId() {
        return ValueUtils.nullToEmpty(categoryId);
    }

    public String getCnName() {
        return ValueUtils.nullToEmpty(cnName);
    }

    /**
     * Defaults to 1, so a group counts as editable unless the data sets another value.
     */
    public int isEdit = 1;

    public boolean getIsEdit() {
        return isEdit == 1;
    }

    public List<DrameLix> getList() {
        return ValueUtils.emptyIfNull(list);
    }

    public String getLogo() {
        return ValueUtils.nullToEmpty(logo);
    }

    public String getSportType() {
        return ValueUtils.nullToEmpty(sportType);
    }

    /**
     * Reads the isFollow field declared further down; any value other than 1, including the
     * default 0, means not followed.
     */
    public boolean isFollow() {
        return isFollow == 1;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setList(List<DrameLix> list) {
        this.list = list;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    /*is group*/
    public long id;
    /**
     * Together with enName and enAlias, this is a fallback the adapter uses for an e-sport group
     * whose cnName is empty.
     */
    public String cnAlias;
    public String enName;
    public int type;
    public String priorityLevel;
    public String enAlias;
    public String description;

    /*is esport group*/
    public String matchTime;
    public String homeTeamName;
    public String awayTeamName;
    public String tournamentId;
    public String tournamentName;
    public String tournamentLogo;
    public int sportId;
    public String cityName;
    public String cityNameEn;
    public String awayTeamId;
    public String homeTeamScore;
    public int tournamentTeamCount;
    public String awayTeamScore;
    public String stageId;
    public String level;
    public String homeTeamLogo;
    public String homeTeamId;
    public String pricePool;
    public String bo;
    /**
     * This decides which layout section DrameLixExpandAdapter shows for the group and which name
     * fallbacks apply.
     */
    public boolean isESport;
    public int isVisible;
    /**
     * An empty value is shown by the adapter as "?" after the start time.
     */
    public String endTime;
    /**
     * The logo for e-sport groups; plain groups use the value from getLogo instead.
     */
    public String logoUrl;
    public String statusCode;
    public String color;
    public String startTime;
    public String awayTeamLogo;
    public int isFollow;
    public int status;
    public int winner;
    public int statusId;

}
