/*
 * Holds one page of user records as Gson deserializes them: the outer bean carries the paging
 * values and a list of RecordsBean entries, each describing one user account. Gson fills each
 * field from the JSON key named in its @SerializedName, so the key decides which value lands
 * where, not the Java name. No method checks or converts anything: every getter returns its stored
 * field as is, and every setter overwrites it. Both classes implement Serializable, so instances
 * can also go through Java serialization.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.base.template.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The paging values current, pages, size and total are kept as String rather than numbers. A
 * caller doing arithmetic with them must parse them first and handle a null or non-numeric value
 * itself.
 */
public class VisitorRecord extends BaseBean implements Serializable {

    @SerializedName(value = "current")
    private String current;
    @SerializedName(value = "pages")
    private String pages;
    /**
     * Stays null when the response has no records key or sends null for it. Callers iterating
     * getRecords must check for null first.
     */
    @SerializedName(value = "records")
    private List<RecordsBean> records;
    /**
     * A primitive, so an absent or null searchCount key leaves it at false rather than null.
     */
    @SerializedName(value = "searchCount")
    private boolean searchCount;
    @SerializedName(value = "size")
    private String size;
    @SerializedName(value = "total")
    private String total;

    public String getCurrent() {
        return current;
    }

    public String getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean's contents.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested and Serializable on its own, so entries can be created and deserialized
     * without an outer VisitorRecord. Fields typed Object take whatever Gson builds for their JSON
     * value: a string becomes a String, a number a Double (an inviteNum of 5 arrives as 5.0), an
     * object a map and an array a list.
     */
    public static class RecordsBean implements Serializable {
        @SerializedName(value = "areaNo")
        private String areaNo;
        /**
         * Like the other int fields here (isAdmin, isAnchor, isComment, isEditor, lockStatus, sex,
         * status, userLevel), an absent or null key leaves it at 0. A 0 therefore cannot be told
         * apart from a missing value.
         */
        @SerializedName(value = "chatStatus")
        private int chatStatus;
        /**
         * Read from the JSON key adC but named commiss in Java and exposed as getCommiss and
         * setCommiss. Renaming the field keeps the mapping; changing the annotation breaks it.
         */
        @SerializedName(value = "adC")
        private int commiss;
        @SerializedName(value = "createTsStr")
        private String createTsStr;
        /**
         * Typed Object, so getEmail may return a String, a Double, a map or null, depending on the
         * JSON. A caller that wants text should check with instanceof before casting.
         */
        @SerializedName(value = "email")
        private Object email;
        @SerializedName(value = "headImgUrl")
        private Object headImgUrl;
        @SerializedName(value = "id")
        private String id;
        @SerializedName(value = "inviteNum")
        private Object inviteNum;
        @SerializedName(value = "inviteUrl")
        private Object inviteUrl;
        @SerializedName(value = "inviteUserId")
        private Object inviteUserId;
        @SerializedName(value = "inviteUsername")
        private Object inviteUsername;
        @SerializedName(value = "inviteeUserId")
        private Object inviteeUserId;
        @SerializedName(value = "isAdmin")
        private int isAdmin;
        @SerializedName(value = "isAnchor")
        private int isAnchor;
        @SerializedName(value = "isComment")
        private int isComment;
        @SerializedName(value = "isEditor")
        private int isEditor;
        @SerializedName(value = "lastLoginIp")
        private Object lastLoginIp;
        /**
         * Despite the Str suffix this is an Object, whereas createTsStr and updateTsStr are
         * declared String.
         */
        @SerializedName(value = "lastLoginTimeStr")
        private Object lastLoginTimeStr;
        @SerializedName(value = "lockStatus")
        private int lockStatus;
        @SerializedName(value = "mobile")
        private String mobile;
        @SerializedName(value = "nickname")
        private String nickname;
        @SerializedName(value = "password")
        private Object password;
        @SerializedName(value = "profile")
        private String profile;
        @SerializedName(value = "registChannel")
        private String registChannel;
        @SerializedName(value = "registIp")
        private Object registIp;
        @SerializedName(value = "ryToken")
        private Object ryToken;
        @SerializedName(value = "sex")
        private int sex;
        @SerializedName(value = "status")
        private int status;
        /**
         * A numeric JSON value arrives as a Double, so 12.5 stays 12.5, while a quoted value stays
         * a String. Callers reading it must handle both.
         */
        @SerializedName(value = "totalMoney")
        private Object totalMoney;
        @SerializedName(value = "trueName")
        private Object trueName;
        @SerializedName(value = "updateTsStr")
        private String updateTsStr;
        @SerializedName(value = "userLevel")
        private int userLevel;
        @SerializedName(value = "username")
        private String username;

        /**
         * Every getter in RecordsBean returns its field unchanged and substitutes nothing for
         * null. The item getters in WListBean and WRecordDetail instead go through
         * ValueUtils.nullToEmpty.
         */
        public String getAreaNo() {
            return areaNo;
        }

        public int getChatStatus() {
            return chatStatus;
        }

        public int getCommiss() {
            return commiss;
        }

        public String getCreateTsStr() {
            return createTsStr;
        }

        public Object getEmail() {
            return email;
        }

        public Object getHeadImgUrl() {
            return headImgUrl;
        }

        public String getId() {
            return id;
        }

        public Object getInviteNum() {
            return inviteNum;
        }

        public Object getInviteUrl() {
            return inviteUrl;
        }

        public Object getInviteUserId() {
            return inviteUserId;
        }

        public Object getInviteUsername() {
            return inviteUsername;
        }

        public Object getInviteeUserId() {
            return inviteeUserId;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public int getIsAnchor() {
            return isAnchor;
        }

        public int getIsComment() {
            return isComment;
        }

        public int getIsEditor() {
            return isEditor;
        }

        public Object getLastLoginIp() {
            return lastLoginIp;
        }

        public Object getLastLoginTimeStr() {
            return lastLoginTimeStr;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public Object getPassword() {
            return password;
        }

        public String getProfile() {
            return profile;
        }

        public String getRegistChannel() {
            return registChannel;
        }

        public Object getRegistIp() {
            return registIp;
        }

        public Object getRyToken() {
            return ryToken;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public Object getTotalMoney() {
            return totalMoney;
        }

        public Object getTrueName() {
            return trueName;
        }

        public String getUpdateTsStr() {
            return updateTsStr;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Setters store values without checks, and the int setters accept any value, negatives
         * included.
         */
        public void setAreaNo(String areaNo) {
            this.areaNo = areaNo;
        }

        public void setChatStatus(int chatStatus) {
            this.chatStatus = chatStatus;
        }

        public void setCommiss(int commiss) {
            this.commiss = commiss;
        }

        public void setCreateTsStr(String createTsStr) {
            this.createTsStr = createTsStr;
        }

        /**
         * Accepts any Object, so a value set here need not match the type Gson would have produced
         * for the same key.
         */
        public void setEmail(Object email) {
            this.email = email;
        }

        public void setHeadImgUrl(Object headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInviteNum(Object inviteNum) {
            this.inviteNum = inviteNum;
        }

        public void setInviteUrl(Object inviteUrl) {
            this.inviteUrl = inviteUrl;
        }

        public void setInviteUserId(Object inviteUserId) {
            this.inviteUserId = inviteUserId;
        }

        public void setInviteUsername(Object inviteUsername) {
            this.inviteUsername = inviteUsername;
        }

        public void setInviteeUserId(Object inviteeUserId) {
            this.inviteeUserId = inviteeUserId;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        public void setIsAnchor(int isAnchor) {
            this.isAnchor = isAnchor;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
        }

        public void setIsEditor(int isEditor) {
            this.isEditor = isEditor;
        }

        public void setLastLoginIp(Object lastLoginIp) {
            this.lastLoginIp = lastLoginIp;
        }

        public void setLastLoginTimeStr(Object lastLoginTimeStr) {
            this.lastLoginTimeStr = lastLoginTimeStr;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setRegistChannel(String registChannel) {
            this.registChannel = registChannel;
        }

        public void setRegistIp(Object registIp) {
            this.registIp = registIp;
        }

        public void setRyToken(Object ryToken) {
            this.ryToken = ryToken;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalMoney(Object totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setTrueName(Object trueName) {
            this.trueName = trueName;
        }

        public void setUpdateTsStr(String updateTsStr) {
            this.updateTsStr = updateTsStr;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
