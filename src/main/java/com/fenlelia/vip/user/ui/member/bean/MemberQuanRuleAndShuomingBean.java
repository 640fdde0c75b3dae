/*
 * Carries one privilege's name, description and per-level values, and can be sent through an
 * Android Parcel. writeToParcel and the Parcel constructor share one layout: two strings, a count,
 * then a level and a value for each entry. The nested LevelToValueListBean is not Parcelable
 * itself, so the outer class writes its fields inline.
 */
package com.fenlelia.vip.user.ui.member.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MemberQuanRuleAndShuomingBean implements Parcelable {

    private List<LevelToValueListBean> levelToValueList;
    private String privilegeDesc;
    private String privilegeName;

    /**
     * The reads must stay in the same order as writeToParcel writes: description first, then name, then the level list.
     */
    protected MemberQuanRuleAndShuomingBean(Parcel in) {
        privilegeDesc = in.readString();
        privilegeName = in.readString();
        int size = in.readInt();
        // A count of -1 leaves levelToValueList null and a count of 0 gives an empty ArrayList.
        // Null and empty lists therefore stay distinct across a round trip.
        if (size >= 0) {
            levelToValueList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                LevelToValueListBean item = new LevelToValueListBean();
                // readValue with the Integer class loader mirrors writeValue below, so a null
                // level is read back as null.
                item.setLevel((Integer) in.readValue(Integer.class.getClassLoader()));
                item.setValue(in.readString());
                levelToValueList.add(item);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(privilegeDesc);
        dest.writeString(privilegeName);
        if (levelToValueList == null) {
            // Writes -1 rather than 0 so the reader can tell a null list from an empty one.
            dest.writeInt(-1);
        } else {
            dest.writeInt(levelToValueList.size());
            // Any new field in LevelToValueListBean must be written here and read in the
            // constructor at the same position.
            for (LevelToValueListBean item : levelToValueList) {
                dest.writeValue(item.getLevel());
                dest.writeString(item.getValue());
            }
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<MemberQuanRuleAndShuomingBean> CREATOR = new Creator<MemberQuanRuleAndShuomingBean>() {
        @Override
        public MemberQuanRuleAndShuomingBean createFromParcel(Parcel in) {
            return new MemberQuanRuleAndShuomingBean(in);
        }

        @Override
        public MemberQuanRuleAndShuomingBean[] newArray(int size) {
            return new MemberQuanRuleAndShuomingBean[size];
        }
    };

    public List<LevelToValueListBean> getLevelToValueList() {
        return levelToValueList;
    }

    public String getPrivilegeDesc() {
        return privilegeDesc;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setLevelToValueList(List<LevelToValueListBean> levelToValueList) {
        this.levelToValueList = levelToValueList;
    }

    public void setPrivilegeDesc(String privilegeDesc) {
        this.privilegeDesc = privilegeDesc;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public static class LevelToValueListBean {

        private Integer level;
        private String value;

        public Integer getLevel() {
            return level;
        }

        public String getValue() {
            return value;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
