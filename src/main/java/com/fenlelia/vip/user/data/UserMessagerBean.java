/*
 * Holds one page of messages, made of paging values and a list of SystemMessagerBean records, and
 * makes the whole page a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order: total, size, current, searchCount, pages, records.
 */
package com.fenlelia.vip.user.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserMessagerBean implements Parcelable {

    /**
     * total is boxed so it can be null, while the other paging values are ints and read 0 when
     * absent.
     */
    @SerializedName("total")
    private Long total;
    @SerializedName("size")
    private int size;
    @SerializedName("current")
    private int current;
    @SerializedName("searchCount")
    private boolean searchCount;
    @SerializedName("pages")
    private int pages;
    @SerializedName("records")
    private List<SystemMessagerBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<SystemMessagerBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public Long getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<SystemMessagerBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
    public UserMessagerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // As in SystemMessagerBean, a presence byte precedes total, so a null total comes back as
        // null rather than 0.
        if (this.total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.total);
        }
        dest.writeInt(this.size);
        dest.writeInt(this.current);
        // The boolean is written as a byte, 1 for true and 0 for false, matching the readByte() !=
        // 0 test in the Parcel constructor.
        dest.writeByte(this.searchCount ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pages);
        // Each record is written by its own writeToParcel. A null list is written as length -1 and
        // comes back as null from createTypedArrayList.
        dest.writeTypedList(this.records);
    }

    protected UserMessagerBean(Parcel in) {
        this.total = in.readByte() == 0 ? null : in.readLong();
        this.size = in.readInt();
        this.current = in.readInt();
        this.searchCount = in.readByte() != 0;
        this.pages = in.readInt();
        this.records = in.createTypedArrayList(SystemMessagerBean.CREATOR);
    }

    public static final Parcelable.Creator<UserMessagerBean> CREATOR = new Parcelable.Creator<UserMessagerBean>() {
        @Override
        public UserMessagerBean createFromParcel(Parcel source) {
            return new UserMessagerBean(source);
        }

        @Override
        public UserMessagerBean[] newArray(int size) {
            return new UserMessagerBean[size];
        }
    };
}
