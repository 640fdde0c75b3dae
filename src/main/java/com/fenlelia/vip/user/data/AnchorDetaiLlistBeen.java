/*
 * Plain Gson data holder for one anchor entry: each field is bound to the JSON key named in its
 * @SerializedName, and each has a getter and setter that only read or write it. Counts, ids and
 * flags are ints, while dates and text stay as the raw strings received, so any parsing or
 * formatting happens in callers.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

public class AnchorDetaiLlistBeen {

    /**
     * Int fields keep 0 when their key is absent or null in the JSON, so a 0 cannot be told apart
     * from a missing value.
     */
    @SerializedName("id")
    private int id;
    /**
     * The title comes from the key title; AnchorDetailEntity reads its title from liveTitle
     * instead.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("liveCount")
    private int liveCount;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("userId")
    private int userId;
    /**
     * openDate, modifyDate, birthday and creatDate are strings in whatever format the JSON
     * carries; nothing here checks or converts them.
     */
    @SerializedName("openDate")
    private String openDate;
    @SerializedName("totalTime")
    private int totalTime;
    @SerializedName("matchType")
    private int matchType;
    /**
     * anchorId and userId are ints here, while AnchorDetailEntity holds the same two ids as longs.
     */
    @SerializedName("anchorId")
    private int anchorId;
    @SerializedName("email")
    private String email;
    @SerializedName("userName")
    private String userName;
    /**
     * fans and fansType are ints in AnchorDetailEntity too, but most other shared counts there,
     * such as liveCount and totalCount, are strings, so values cannot be copied between the two
     * classes without conversion.
     */
    @SerializedName("fans")
    private int fans;
    @SerializedName("fansType")
    private int fansType;
    @SerializedName("nickname")
    private String nickname;
    /**
     * status and roomStatus are separate ints from separate keys, and neither is checked against a
     * set of allowed values.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("profile")
    private String profile;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("age")
    private int age;
    @SerializedName("constellation")
    private String constellation;
    @SerializedName("liveType")
    private int liveType;
    /**
     * mobile, email and registerIp are stored and returned exactly as received, with no masking in
     * this class.
     */
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("msgGroupNum")
    private int msgGroupNum;
    @SerializedName("roomImg")
    private String roomImg;
    @SerializedName("sex")
    private int sex;
    @SerializedName("modifyDate")
    private String modifyDate;
    /**
     * The key is registerIp, whereas AnchorDetailEntity reads registIP, so the two classes do not
     * fill the IP from the same key.
     */
    @SerializedName("registerIp")
    private String registerIp;
    @SerializedName("msgGroupStatus")
    private int msgGroupStatus;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("roomId")
    private int roomId;
    /**
     * Gson matches the annotation string, so "creatDate" must keep that spelling to be filled;
     * renaming the Java field alone changes nothing in parsing.
     */
    @SerializedName("creatDate")
    private String creatDate;
    @SerializedName("browseNum")
    private int browseNum;
    /**
     * isHot is an int rather than a boolean, so callers compare numbers; the values it takes are
     * not defined here.
     */
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("roomRecordId")
    private int roomRecordId;
    @SerializedName("province")
    private String province;
    @SerializedName("roomStatus")
    private int roomStatus;

    /**
     * The accessors from here on are plain pass-throughs with no null handling, defaults or
     * validation, unlike getLiveCount and getProfile in AnchorDetailEntity.
     */
    public int getAge() {
        return age;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public String getEmail() {
        return email;
    }

    public int getFans() {
        return fans;
    }

    public int getFansType() {
        return fansType;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public int getLiveType() {
        return liveType;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public int getMsgGroupNum() {
        return msgGroupNum;
    }

    public int getMsgGroupStatus() {
        return msgGroupStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getProfile() {
        return profile;
    }

    public String getProvince() {
        return province;
    }

    public String getRegisterIp() {
        return registerIp;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public int getRoomRecordId() {
        return roomRecordId;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Returns the int as parsed; AnchorDetailEntity keeps status as a string.
     */
    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters store their argument unchanged and accept any int, including negatives.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFansType(int fansType) {
        this.fansType = fansType;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setMsgGroupNum(int msgGroupNum) {
        this.msgGroupNum = msgGroupNum;
    }

    public void setMsgGroupStatus(int msgGroupStatus) {
        this.msgGroupStatus = msgGroupStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public void setRoomRecordId(int roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Setting userId does not touch anchorId; the two ids are kept independently.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
