/*
 * Carries one page of chat text colour entries parsed from JSON, with paging counters and a list
 * of ColorList entries, and can be passed in a Bundle or Intent as a Parcelable. Writing and
 * reading follow one fixed field order: four ints, then the list. Each ColorList writes and reads
 * its nine fields in one matching sequence as well. Some ColorList getters replace null with an
 * empty string, while the others return raw values.
 */
package com.fenlelia.vip.baselib.data.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChatTxtColor implements Parcelable {
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("list")
    private List<ColorList> list;

    public ChatTxtColor() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: totalCount, pageNum, pageSize,
     * totalPage, list. Swapping two lines would silently put values into the wrong fields. The
     * list is allocated before readList fills it, so an unparcelled object always has a non-null
     * list.
     */
    protected ChatTxtColor(Parcel in) {
        totalCount = in.readInt();
        pageNum = in.readInt();
        pageSize = in.readInt();
        totalPage = in.readInt();
        list = new ArrayList<ColorList>();
        in.readList(list, ColorList.class.getClassLoader());
    }

    /**
     * Used by Parcel to rebuild instances; newArray only allocates, leaving every slot null.
     */
    public static final Creator<ChatTxtColor> CREATOR = new Creator<ChatTxtColor>() {
        @Override
        public ChatTxtColor createFromParcel(Parcel in) {
            return new ChatTxtColor(in);
        }

        @Override
        public ChatTxtColor[] newArray(int size) {
            return new ChatTxtColor[size];
        }
    };

    public List<ColorList> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setList(List<ColorList> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns 0 because neither class writes file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalCount);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
        dest.writeInt(totalPage);
        // Each element is written as a ColorList Parcelable, which the reader restores with
        // ColorList's class loader.
        dest.writeList(list);
    }

    public static class ColorList implements Parcelable {

        @SerializedName("id")
        private String id;
        @SerializedName("sort")
        private String sort;
        @SerializedName("descrition")
        private String descrition;
        @SerializedName("groupKey")
        private int groupKey;
        @SerializedName("type")
        private String type;
        /**
         * Value strings are returned as stored; no colour parsing happens here.
         */
        @SerializedName("value")
        private String value;
        @SerializedName("status")
        private String status;
        /**
         * Stays false when the JSON omits it, because Gson builds the object through the
         * no-argument constructor.
         */
        @SerializedName("click")
        private boolean click = false;
        @SerializedName("nobility")
        private String nobility;

        public ColorList() {
        }

        /**
         * Reads the nine fields in the same order writeToParcel writes them; click comes back true
         * for any nonzero byte.
         */
        protected ColorList(Parcel in) {
            id = in.readString();
            sort = in.readString();
            descrition = in.readString();
            groupKey = in.readInt();
            type = in.readString();
            value = in.readString();
            status = in.readString();
            click = in.readByte() != 0;
            nobility = in.readString();
        }

        /**
         * Maps null to "". getStatus and getValue use it, and getNobility does the same check
         * inline.
         */
        private String defaultV(String value) {
            return value == null ? "" : value;
        }

        public static final Creator<ColorList> CREATOR = new Creator<ColorList>() {
            @Override
            public ColorList createFromParcel(Parcel in) {
                return new ColorList(in);
            }

            @Override
            public ColorList[] newArray(int size) {
                return new ColorList[size];
            }
        };


        /**
         * Unlike getStatus, getValue and getNobility, this getter, getId, getSort and getType
         * return null when the field was never set.
         */
        public String getDescrition() {
            return descrition;
        }

        public int getGroupKey() {
            return groupKey;
        }

        public String getId() {
            return id;
        }

        public String getNobility() {
            return nobility == null ? "" : nobility;
        }

        public String getSort() {
            return sort;
        }

        public String getStatus() {
            return defaultV(status);
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return defaultV(value);
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public void setDescrition(String descrition) {
            this.descrition = descrition;
        }

        public void setGroupKey(int groupKey) {
            this.groupKey = groupKey;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNobility(String nobility) {
            this.nobility = nobility;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(sort);
            dest.writeString(descrition);
            dest.writeInt(groupKey);
            dest.writeString(type);
            dest.writeString(value);
            dest.writeString(status);
            // Parcel gets only a byte here, so the boolean is written as 1 or 0 and decoded by the
            // constructor.
            dest.writeByte((byte) (click ? 1 : 0));
            dest.writeString(nobility);
        }
    }
}
