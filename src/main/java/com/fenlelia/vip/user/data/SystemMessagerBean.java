/*
 * Carries one message record parsed from JSON and lets it travel between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the protected Parcel
 * constructor reads them back in that same order. CREATOR is the entry point the platform and
 * UserMessagerBean use to rebuild instances. Each of the four nullable Long fields goes through a
 * one-byte presence marker, so null survives the round trip.
 */
package com.fenlelia.vip.user.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SystemMessagerBean implements Parcelable{

    /**
     * The ids are boxed Long rather than long, so a missing JSON value stays null instead of
     * becoming 0.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("uid")
    private Long uid;
    @SerializedName("notifyId")
    private Long notifyId;
    /**
     * isRead is a plain int, so it reads 0 when the JSON omits it.
     */
    @SerializedName("isRead")
    private int isRead;
    @SerializedName("createTs")
    private String createTs;
    @SerializedName("content")
    private String content;
    @SerializedName("notifyType")
    private String notifyType;
    @SerializedName("dataId")
    private Long dataId;
    @SerializedName("title")
    private String title;
    @SerializedName("dataType")
    private String dataType;
    @SerializedName("action")
    private String action;

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTs() {
        return createTs;
    }

    public Long getDataId() {
        return dataId;
    }

    public String getDataType() {
        return dataType;
    }

    public Long getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public Long getNotifyId() {
        return notifyId;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public String getTitle() {
        return title;
    }

    public Long getUid() {
        return uid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setNotifyId(Long notifyId) {
        this.notifyId = notifyId;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
    /**
     * An explicit no-argument constructor is needed because declaring the Parcel constructor
     * removes the implicit one, and Gson uses it to create instances.
     */
    public SystemMessagerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in this order: id, uid, notifyId, isRead, createTs, content, notifyType,
     * dataId, title, dataType, action. Any change here must be mirrored in the Parcel constructor,
     * or every later field is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte marks null and nothing follows it, while a 1 byte is followed by the long. For
        // example, id 42 writes byte 1 then 42, and a null id writes only byte 0.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        if (this.uid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.uid);
        }
        if (this.notifyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.notifyId);
        }
        dest.writeInt(this.isRead);
        dest.writeString(this.createTs);
        dest.writeString(this.content);
        dest.writeString(this.notifyType);
        if (this.dataId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.dataId);
        }
        dest.writeString(this.title);
        dest.writeString(this.dataType);
        dest.writeString(this.action);
    }

    /**
     * For each Long, the presence byte is read first, and the long is read only when that byte is
     * nonzero, mirroring writeToParcel field for field.
     */
    protected SystemMessagerBean(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        if (in.readByte() == 0) {
            this.uid = null;
        } else {
            this.uid = in.readLong();
        }
        if (in.readByte() == 0) {
            this.notifyId = null;
        } else {
            this.notifyId = in.readLong();
        }
        this.isRead = in.readInt();
        this.createTs = in.readString();
        this.content = in.readString();
        this.notifyType = in.readString();
        if (in.readByte() == 0) {
            this.dataId = null;
        } else {
            this.dataId = in.readLong();
        }
        this.title = in.readString();
        this.dataType = in.readString();
        this.action = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<SystemMessagerBean> CREATOR = new Parcelable.Creator<SystemMessagerBean>() {
        @Override
        public SystemMessagerBean createFromParcel(Parcel source) {
            return new SystemMessagerBean(source);
        }

        @Override
        public SystemMessagerBean[] newArray(int size) {
            return new SystemMessagerBean[size];
        }
    };
}
