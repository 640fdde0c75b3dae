/*
 * Carries a received push message between Android components as a Parcelable. It holds a room
 * type, meant to be compared with TYPE_KOG_ROOM or TYPE_PEACE_ROOM, and a room id string.
 * writeToParcel writes type and then peRoomId. The Parcel constructor and readFromParcel read them
 * back in that same order, so a new field must be added at the same position in all three.
 */
package com.fenlelia.vip.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接收到jpush消息
 */
public class JPushEvent implements Parcelable {
    /**
     * 和平海峡
     */
    public static final int TYPE_PEACE_ROOM = 2;
    /**
     * 王者峡谷
     */
    public static final int TYPE_KOG_ROOM = 1;

    /**
     * Stays 0, which matches neither TYPE constant, until setType is called or a parcel is read.
     */
    private int type;
    //和平精英房间号
    private String peRoomId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPeRoomId() {
        return peRoomId;
    }

    public void setPeRoomId(String peRoomId) {
        this.peRoomId = peRoomId;
    }

    public JPushEvent() {

    }

    protected JPushEvent(Parcel in) {
        type = in.readInt();
        peRoomId = in.readString();
    }

    public static final Creator<JPushEvent> CREATOR = new Creator<JPushEvent>() {
        @Override
        public JPushEvent createFromParcel(Parcel in) {
            return new JPushEvent(in);
        }

        @Override
        public JPushEvent[] newArray(int size) {
            return new JPushEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(peRoomId);
    }

    /**
     * Overwrites this existing instance from the parcel, whereas CREATOR builds a new one.
     */
    public void readFromParcel(Parcel in) {
        type = in.readInt();
        peRoomId = in.readString();
    }
}
