/*
 * Holds one tournament entry for the draggable match list, filled by Gson from the JSON keys in
 * @SerializedName, by the setters, or by getDrameLix from a MatchDataItem. As a Parcelable it can
 * be passed through bundles and intents, and the parcel constructor must read fields in exactly
 * the order writeToParcel writes them. The string getters pass values through
 * ValueUtils.nullToEmpty, while toString prints the raw fields.
 */
package com.fenlelia.vip.baselib.widget.drag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.MatchDataItem;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class DrameLix implements Parcelable {
    /**
     * Not written by writeToParcel, so a copy read back from a parcel always has it false.
     */
    public boolean isEmpty = false;

    @SerializedName("id")
    private long id;

    /*是否关注*/
    @SerializedName("isFollow")
    protected boolean isFollow;
    /*赛季Id*/
    @SerializedName("seasonId")
    private long seasonId;
    /*赛事ID*/
    @SerializedName("tournamentId")
    private long tournamentId;
    /*赛事icon*/
    @SerializedName("logo")
    private String logo;
    /*赛事icon*/
    @SerializedName("logoUrl")
    private String logoUrl;
    /*赛事名称简写*/
    @SerializedName("cnAlias")
    private String cnAlias;
    /*用户id*/
    @SerializedName("userId")
    private String userId;
    /*是否可编辑:1:可编辑*/
    @SerializedName("isEdit")
    private int isEdit;

    /**
     * Kept apart from sportType; getDrameLix fills sportType from the item's sportId and leaves
     * this field at 0.
     */
    @SerializedName("sportId")
    private int sportId;

    @SerializedName("type")
    private int type;
    /*赛事中文名称*/
    @SerializedName("cnName")
    private String cnName;
    /*赛事数量*/
    @SerializedName("matchNum")
    private String matchNum;
    /*运动类型*/
    @SerializedName("sportType")
    private int sportType;
    @SerializedName("sortNum")
    private int sortNum;
    /*赛事当前赛季*/
    @SerializedName("currentSeasonId")
    public long currentSeasonId;

    /**
     * Used by getDrameLix; every field starts at its Java default (0, false or null).
     */
    public DrameLix() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public long getCurrentSeasonId() {
        return currentSeasonId;
    }

    public void setCurrentSeasonId(long currentSeasonId) {
        this.currentSeasonId = currentSeasonId;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(String matchNum) {
        this.matchNum = matchNum;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(long seasonId) {
        this.seasonId = seasonId;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getLogo() {
        return ValueUtils.nullToEmpty(logo);
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCnAlias() {
        return ValueUtils.nullToEmpty(cnAlias);
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Only the exact value 1 counts as editable: 0, 2 or -1 all give false.
     */
    public boolean getIsEdit() {
        return isEdit == 1;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getLogoUrl() {
        return ValueUtils.nullToEmpty(logoUrl);
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }


    /**
     * Reads in the order writeToParcel writes: one byte, two longs, four strings, four ints. id,
     * sportId, cnName, matchNum and currentSeasonId are not in the parcel and come back at their
     * defaults. Any change to either method must keep both sequences identical, or every later
     * field reads shifted data.
     */
    protected DrameLix(Parcel in) {
        isFollow = in.readByte() != 0;
        seasonId = in.readLong();
        tournamentId = in.readLong();
        logo = in.readString();
        logoUrl = in.readString();
        cnAlias = in.readString();
        userId = in.readString();
        isEdit = in.readInt();
        sportType = in.readInt();
        type = in.readInt();
        sortNum = in.readInt();
    }

    /**
     * Android locates this factory through the public static CREATOR field when unparceling;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<DrameLix> CREATOR = new Creator<DrameLix>() {
        @Override
        public DrameLix createFromParcel(Parcel in) {
            return new DrameLix(in);
        }

        @Override
        public DrameLix[] newArray(int size) {
            return new DrameLix[size];
        }
    };

    @Override
    public String toString() {
        // Covers only the parceled fields, so id, sportId, cnName, matchNum and currentSeasonId do
        // not appear.
        return "DrameLix{" +
                "isFollow=" + isFollow +
                ", seasonId=" + seasonId +
                ", tournamentId=" + tournamentId +
                ", logo='" + logo + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", cnAlias='" + cnAlias + '\'' +
                ", userId='" + userId + '\'' +
                ", isEdit=" + isEdit +
                ", sportType=" + sportType +
                ", type=" + type +
                ", sortNum=" + sortNum +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as a single byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeLong(seasonId);
        dest.writeLong(tournamentId);
        dest.writeString(logo);
        dest.writeString(logoUrl);
        dest.writeString(cnAlias);
        dest.writeString(userId);
        dest.writeInt(isEdit);
        dest.writeInt(sportType);
        dest.writeInt(type);
        dest.writeInt(sortNum);
    }

    /**
     * Builds a followed, editable entry from a non-null MatchDataItem. The item's string id is
     * parsed by NumberUtils.parseLong into tournamentId. Its logoUrl is stored in logo rather than
     * logoUrl, and its sportId goes to sportType. As a result, getLogo and getSportType carry
     * those values, while logoUrl and sportId keep their defaults.
     */
    public static DrameLix getDrameLix(MatchDataItem matchDataItem) {
        DrameLix mLib = new DrameLix();
        mLib.setTournamentId(NumberUtils.parseLong(matchDataItem.id));
        mLib.setCnAlias(matchDataItem.cnAlias);
        mLib.setCnAlias(matchDataItem.cnAlias);
        mLib.setCnName(matchDataItem.cnName);
        mLib.setLogo(matchDataItem.logoUrl);
        mLib.setSportType(matchDataItem.sportId);
        mLib.setType(matchDataItem.type);
        mLib.setFollow(true);
        mLib.setIsEdit(1);
        return mLib;
    }
}
