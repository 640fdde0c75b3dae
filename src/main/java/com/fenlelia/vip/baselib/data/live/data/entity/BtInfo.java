/*
 * Holds one betting record for a match between a host and a guest team. Gson fills it from JSON
 * through the @SerializedName keys, and Android passes it between components as a Parcelable. The
 * Parcel constructor and writeToParcel carry the same nineteen values in one fixed order, which is
 * not the declaration order. CREATOR is the entry point Android uses to rebuild an instance from
 * that stream. The getters and setters only read and assign fields, and toString gives a one-line
 * text form.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BtInfo implements Parcelable {
    @SerializedName("adLeftO")
    private float adLeftO;            //上方下注属性
    @SerializedName("adRightO")
    private float adRightO;           //下方下注属性
    @SerializedName("createdTime")
    private String createdTime;       //本次下注的时间
    @SerializedName("gameCount")
    private int gameCount;            //比赛的对局数
    @SerializedName("guestLogo")
    private String guestLogo;         //客场logo
    @SerializedName("guestTeamName")
    private String guestTeamName;     //客场战队名称
    @SerializedName("hostLogo")
    private String hostLogo;          //主场logo
    @SerializedName("hostTeamName")
    private String hostTeamName;      //主场战队名称
    @SerializedName("id")
    private String id;                //主键id
    @SerializedName("matchId")
    private String matchId;           //比赛id
    @SerializedName("matchTime")
    private String matchTime;         //比赛开始的时间
    @SerializedName("reasonCancel")
    private String reasonCancel;      //取消原因
    @SerializedName("roomId")
    private String roomId;            //房间id
    @SerializedName("status")
    private int status;               //状态
    @SerializedName("totalLeftMoney")
    private long totalLeftMoney;      //上方下注金额
    @SerializedName("totalRightMoney")
    private long totalRightMoney;     //下方下注金额
    @SerializedName("type")
    private int type;
    @SerializedName("userEarnsAllQZ")
    private String userEarnsAllQZ;    //用户本场共赚取的钱
    @SerializedName("userId")
    private String userId;            //用户id

    /**
     * Gives Gson and other callers a way to build an empty instance; each field keeps its Java
     * default (null, 0, 0L or 0f) until a setter or Gson fills it.
     */
    public BtInfo() {

    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them, because a Parcel holds no
     * field names and each value is found only by position. In both methods adLeftO comes after
     * id, and adRightO comes after reasonCancel. Moving one read without the matching write, or
     * adding a field to only one side, shifts every later value, for example a float read where a
     * String was written.
     */
    protected BtInfo(Parcel in) {
        createdTime = in.readString();
        gameCount = in.readInt();
        guestLogo = in.readString();
        guestTeamName = in.readString();
        hostLogo = in.readString();
        hostTeamName = in.readString();
        id = in.readString();
        adLeftO = in.readFloat();
        matchId = in.readString();
        matchTime = in.readString();
        reasonCancel = in.readString();
        adRightO = in.readFloat();
        roomId = in.readString();
        status = in.readInt();
        totalLeftMoney = in.readLong();
        totalRightMoney = in.readLong();
        type = in.readInt();
        userEarnsAllQZ = in.readString();
        userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createdTime);
        dest.writeInt(gameCount);
        dest.writeString(guestLogo);
        dest.writeString(guestTeamName);
        dest.writeString(hostLogo);
        dest.writeString(hostTeamName);
        dest.writeString(id);
        dest.writeFloat(adLeftO);
        dest.writeString(matchId);
        dest.writeString(matchTime);
        dest.writeString(reasonCancel);
        dest.writeFloat(adRightO);
        dest.writeString(roomId);
        dest.writeInt(status);
        dest.writeLong(totalLeftMoney);
        dest.writeLong(totalRightMoney);
        dest.writeInt(type);
        dest.writeString(userEarnsAllQZ);
        dest.writeString(userId);
    }

    /**
     * Android looks up this public static final field by the name CREATOR when it unparcels a
     * BtInfo, so the field must keep that name; createFromParcel defers to the protected Parcel
     * constructor.
     */
    public static final Creator<BtInfo> CREATOR = new Creator<BtInfo>() {
        @Override
        public BtInfo createFromParcel(Parcel in) {
            return new BtInfo(in);
        }

        @Override
        public BtInfo[] newArray(int size) {
            return new BtInfo[size];
        }
    };

    public String getCreatedTime() {
        return createdTime;
    }

    public int getGameCount() {
        return gameCount;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getId() {
        return id;
    }

    /**
     * The value is stored in adLeftO, which is also the JSON key, while the getter and setter say
     * LeftOds, so a search by one name misses the other.
     */
    public float getLeftOds() {
        return adLeftO;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getReasonCancel() {
        return reasonCancel;
    }

    /**
     * Same pairing as getLeftOds, here reading adRightO.
     */
    public float getRightOds() {
        return adRightO;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public long getTotalLeftMoney() {
        return totalLeftMoney;
    }

    public long getTotalRightMoney() {
        return totalRightMoney;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the raw String taken from JSON, whereas BtResultGiftData holds the same key as a
     * double, so the two classes need different handling.
     */
    public String getUserEarnsAllQZ() {
        return userEarnsAllQZ;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    public void setGuestLogo(String guestLogo) {
        this.guestLogo = guestLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeftOds(float leftOds) {
        this.adLeftO = leftOds;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setReasonCancel(String reasonCancel) {
        this.reasonCancel = reasonCancel;
    }

    public void setRightOds(float rightOds) {
        this.adRightO = rightOds;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalLeftMoney(long totalLeftMoney) {
        this.totalLeftMoney = totalLeftMoney;
    }

    public void setTotalRightMoney(long totalRightMoney) {
        this.totalRightMoney = totalRightMoney;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserEarnsAllQZ(String userEarnsAllQZ) {
        this.userEarnsAllQZ = userEarnsAllQZ;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "BtInfo{" +
                "createdTime='" + createdTime + '\'' +
                ", gameCount='" + gameCount + '\'' +
                ", guestLogo='" + guestLogo + '\'' +
                ", guestTeamName='" + guestTeamName + '\'' +
                ", hostLogo='" + hostLogo + '\'' +
                ", hostTeamName='" + hostTeamName + '\'' +
                ", id='" + id + '\'' +
                ", leftOds='" + adLeftO + '\'' +
                ", matchId='" + matchId + '\'' +
                ", matchTime='" + matchTime + '\'' +
                ", reasonCancel='" + reasonCancel + '\'' +
                ", rightOds='" + adRightO + '\'' +
                ", roomId='" + roomId + '\'' +
                ", status=" + status +
                ", totalLeftMoney='" + totalLeftMoney + '\'' +
                ", totalRightMoney='" + totalRightMoney + '\'' +
                ", type=" + type +
                ", userEarnsAllQZ='" + userEarnsAllQZ + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
