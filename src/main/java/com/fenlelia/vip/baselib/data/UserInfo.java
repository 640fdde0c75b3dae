/*
 * Models a user record that serves three roles at once: Gson fills it from JSON keys matching the
 * field names, Room stores it as a row of table user_info keyed by uid, and Android Parcels carry
 * it between components. Most accessors return fields unchanged, but a few derive values.
 * getBalance and getValidBalance divide a stored figure by 100, getName falls back from nickName
 * to userName, getNickName never returns null, and getUserLevel rewrites the text "null" to empty.
 * The Parcel constructor and writeToParcel must stay in lockstep, and channelType travels through
 * Gson and Parcels while Room skips it.
 */
package com.fenlelia.vip.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

@Entity(tableName = "user_info")
public class UserInfo implements Parcelable {
    @ColumnInfo(name = "token")
    @SerializedName("token")
    private String token;
    @SerializedName("adT")
    private String adT;
    @ColumnInfo(name = "createTs")
    @SerializedName("createTs")
    private String createTs;
    @ColumnInfo(name = "mobile")
    @SerializedName("mobile")
    private String mobile;
    @ColumnInfo(name = "email")
    @SerializedName("email")
    private String email;
    @ColumnInfo(name = "nickName")
    @SerializedName("nickName")
    private String nickName;
    @ColumnInfo(name = "trueName")
    @SerializedName("trueName")
    private String trueName;
    @ColumnInfo(name = "img")
    @SerializedName("img")
    private String img;
    @ColumnInfo(name = "status")
    @SerializedName("status")
    private String status;
    @ColumnInfo(name = "birthday")
    @SerializedName("birthday")
    private String birthday;
    @ColumnInfo(name = "sex")
    @SerializedName("sex")
    private String sex;
    @ColumnInfo(name = "certId")
    @SerializedName("certId")
    private String certId;
    @ColumnInfo(name = "updateTs")
    @SerializedName("updateTs")
    private String updateTs;
    @ColumnInfo(name = "userLevel")
    @SerializedName("userLevel")
    private String userLevel;
    @ColumnInfo(name = "lockStatus")
    @SerializedName("lockStatus")
    private String lockStatus;
    @ColumnInfo(name = "lastLoginTs")
    @SerializedName("lastLoginTs")
    private String lastLoginTs;
    @ColumnInfo(name = "loginAddress")
    @SerializedName("loginAddress")
    private String loginAddress;
    @ColumnInfo(name = "bindThirdsStr")
    @SerializedName("bindThirdsStr")
    private String bindThirdsStr;
    @ColumnInfo(name = "certFlag")
    @SerializedName("certFlag")
    private int certFlag;
    @ColumnInfo(name = "personalDesc")
    @SerializedName("personalDesc")
    private String personalDesc;
    @ColumnInfo(name = "ryToken")
    @SerializedName("ryToken")
    private String ryToken;
    @ColumnInfo(name = "integralAmount")
    @SerializedName("integralAmount")
    private int integralAmount;
    @ColumnInfo(name = "areaNo")
    @SerializedName("areaNo")
    private String areaNo;
    @Ignore
    @SerializedName("channelType")
    private String channelType;
    @ColumnInfo(name = "isNewUser")
    @SerializedName("isNewUser")
    private int isNewUser;
    @ColumnInfo(name = "experienceLevel")
    @SerializedName("experienceLevel")
    private int experienceLevel;
    @ColumnInfo(name = "modifyPwd")
    @SerializedName("modifyPwd")
    private String modifyPwd;
    @ColumnInfo(name = "amount")
    @SerializedName("amount")
    private int amount;
    @ColumnInfo(name = "balance")
    @SerializedName("balance")
    private String balance;
    @ColumnInfo(name = "validBalance")
    @SerializedName("validBalance")
    private String validBalance;
    @ColumnInfo(name = "isRes")
    @SerializedName("isRes")
    private String isRes;
    @ColumnInfo(name = "inviteUrl")
    @SerializedName("inviteUrl")
    private String inviteUrl;
    /**
     * Boxed Boolean that starts as false. A setter or the full constructor can still store null,
     * which writeValue and readValue carry through a Parcel.
     */
    @ColumnInfo(name = "isNotify")
    @SerializedName("isNotify")
    private Boolean isNotify = false;
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "uid")
    @SerializedName("uid")
    private Long uid;
    @ColumnInfo(name = "userName")
    @SerializedName("userName")
    private String userName;


    public String getAdT() {
        return adT;
    }

    public int getAmount() {
        return amount;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public String getBalance() {
        // The stored balance is treated as 100 times the returned figure: "1250" yields "12.5" and
        // "100" yields "1.0", following Double.toString. Null, empty or non-numeric text makes
        // parseDouble throw, and the raw value comes back unchanged, possibly null.
        try {
            return String.valueOf(Double.parseDouble(balance) / 100);
        } catch (Exception ignore) {
        }
        return balance;
    }

    public String getBindThirdsStr() {
        return bindThirdsStr;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCertFlag() {
        return certFlag;
    }

    public String getCertId() {
        return certId;
    }

    public String getChannelType() {
        return ValueUtils.nullToEmpty(channelType);
    }

    public String getCreateTs() {
        return createTs;
    }

    public String getEmail() {
        return email;
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public String getImg() {
        return img;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public Boolean getIsNotify() {
        return isNotify;
    }

    public String getIsRes() {
        return isRes;
    }

    public String getLastLoginTs() {
        return lastLoginTs;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public String getLoginAddress() {
        return loginAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifyPwd() {
        return modifyPwd;
    }

    public String getName() {
        // Falls back only on null. An empty nickName "" is returned as is, and if both fields are
        // null the result is null.
        return nickName == null ? userName : nickName;
    }

    public String getNickName() {
        // Never returns null, unlike getName, which checks the same field but falls back to
        // userName instead.
        return nickName == null ? "" : nickName;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    /**
     * Returns balance exactly as stored, skipping the division by 100 that getBalance applies.
     */
    public String getRawBalance() {
        return balance;
    }

    public String getRyToken() {
        return ryToken;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Alias for getAdT; both read adT.
     */
    public String getTk() {
        return adT;
    }

    public String getToken() {
        return token;
    }

    public String getTrueName() {
        return trueName;
    }

    public Long getUid() {
        return uid;
    }

    public String getUidForString() {
        // String.valueOf on a null Long yields the four-letter text "null". A uid of 42 gives
        // "42".
        return String.valueOf(uid);
    }

    public String getUpdateTs() {
        return updateTs;
    }

    public String getUserLevel() {
        // A userLevel holding the text "null" in any letter case, such as "NULL", is replaced by
        // "" and the field itself is overwritten, so this getter changes state. A field that is
        // actually null is returned as null.
        if ("null".equalsIgnoreCase(userLevel)) {
            userLevel = "";
        }
        return userLevel;
    }

    public String getUserName() {
        return userName;
    }

    public String getValidBalance() {
        // Unlike getBalance, this never returns null or raw text. Null or blank gives "0", "2500"
        // gives "25.0", and unparseable text is logged and gives "0".
        if (validBalance == null || validBalance.trim().isEmpty()) return "0";
        try {
            return String.valueOf(Double.parseDouble(validBalance) / 100);
        } catch (Exception ex) {
            Log.e("UserInfo", "getValidBalance: ", ex);
        }
        return "0";
    }

    public void setAdT(String adT) {
        this.adT = adT;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBindThirdsStr(String bindThirdsStr) {
        this.bindThirdsStr = bindThirdsStr;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCertFlag(int certFlag) {
        this.certFlag = certFlag;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExperienceLevel(int experienceLevel) {
        this.experienceLevel = experienceLevel;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setIsNotify(Boolean isNotify) {
        this.isNotify = isNotify;
    }

    public void setIsRes(String isRes) {
        this.isRes = isRes;
    }

    public void setLastLoginTs(String lastLoginTs) {
        this.lastLoginTs = lastLoginTs;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setLoginAddress(String loginAddress) {
        this.loginAddress = loginAddress;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyPwd(String modifyPwd) {
        this.modifyPwd = modifyPwd;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Writes adT, the same field setAdT writes.
     */
    public void setTk(String adT) {
        this.adT = adT;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUpdateTs(String updateTs) {
        this.updateTs = updateTs;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidBalance(String validBalance) {
        this.validBalance = validBalance;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing UserInfo, as in new
     * UserInfo().new BindThirdsBean(...), and keeps a reference to it.
     */
    public class BindThirdsBean {
        @SerializedName("channelName")
        private String channelName;
        @SerializedName("nickName")
        private String nickName;

        public BindThirdsBean(String channelName, String nickName) {
            this.channelName = channelName;
            this.nickName = nickName;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getNickName() {
            return nickName;
        }
    }

    /**
     * Leaves every field at its default except isNotify, which starts as false. It suits callers
     * that fill the fields afterwards through setters or a deserializer.
     */
    public UserInfo() {
    }

    /**
     * Assigns every field from positional arguments, including channelType, which Room ignores.
     * The parameter order differs from the field declaration order, with uid first and channelType
     * last, so callers must match positions. Many adjacent parameters are Strings, so a swapped
     * pair compiles without error.
     */
    public UserInfo(Long uid, String userName, String token, String adT, String createTs,
                    String mobile, String email, String nickName, String trueName, String img,
                    String status, int experienceLevel, String birthday, String sex,
                    String certId, String updateTs, String userLevel, String lockStatus,
                    String lastLoginTs, String loginAddress, String modifyPwd, Boolean isNotify, String areaNo,
                    String bindThirdsStr, int certFlag, String personalDesc, String ryToken,
                    int integralAmount, int amount, String balance, String validBalance, String isRes, String inviteUrl, int isNewUser,
                    String channelType) {

        this.uid = uid;
        this.userName = userName;
        this.token = token;
        this.adT = adT;
        this.createTs = createTs;
        this.mobile = mobile;
        this.email = email;
        this.nickName = nickName;
        this.trueName = trueName;
        this.img = img;
        this.status = status;
        this.experienceLevel = experienceLevel;
        this.birthday = birthday;
        this.sex = sex;
        this.certId = certId;
        this.updateTs = updateTs;
        this.userLevel = userLevel;
        this.lockStatus = lockStatus;
        this.lastLoginTs = lastLoginTs;
        this.loginAddress = loginAddress;
        this.modifyPwd = modifyPwd;
        this.isNotify = isNotify;
        this.areaNo = areaNo;
        this.bindThirdsStr = bindThirdsStr;
        this.certFlag = certFlag;
        this.personalDesc = personalDesc;
        this.ryToken = ryToken;
        this.integralAmount = integralAmount;
        this.amount = amount;
        this.balance = balance;
        this.validBalance = validBalance;
        this.isRes = isRes;
        this.inviteUrl = inviteUrl;
        this.isNewUser = isNewUser;
        this.channelType = channelType;
    }

    /**
     * Must mirror writeToParcel field for field and in order. The parcel carries only the fields
     * written there.
     */
    protected UserInfo(Parcel in) {
        // Reads the presence byte that writeToParcel puts first. A 0 means uid was null and no
        // long follows; any other value means the next long is the uid.
        if (in.readByte() == 0) {
            uid = null;
        } else {
            uid = in.readLong();
        }
        userName = in.readString();
        token = in.readString();
        adT = in.readString();
        createTs = in.readString();
        mobile = in.readString();
        email = in.readString();
        nickName = in.readString();
        trueName = in.readString();
        img = in.readString();
        status = in.readString();
        birthday = in.readString();
        sex = in.readString();
        certId = in.readString();
        updateTs = in.readString();
        userLevel = in.readString();
        lockStatus = in.readString();
        lastLoginTs = in.readString();
        loginAddress = in.readString();
        bindThirdsStr = in.readString();
        certFlag = in.readInt();
        personalDesc = in.readString();
        ryToken = in.readString();
        integralAmount = in.readInt();
        areaNo = in.readString();
        channelType = in.readString();
        isNewUser = in.readInt();
        modifyPwd = in.readString();
        // readValue returns the Boolean that writeValue stored, or null if null was written. The
        // class loader argument lets it resolve the value's type.
        isNotify = (Boolean) in.readValue(Boolean.class.getClassLoader());
        experienceLevel = in.readInt();
        amount = in.readInt();
        balance = in.readString();
        validBalance = in.readString();
        isRes = in.readString();
        inviteUrl = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild UserInfo objects from a Parcel, and
     * createFromParcel hands off to the Parcel constructor.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        // Lists most fields but leaves out experienceLevel, amount, balance, validBalance, isRes,
        // inviteUrl, isNewUser and channelType, and it labels adT as tk.
        return "UserInfo{" +
                "uid=" + uid +
                ", userName='" + userName + '\'' +
                ", token='" + token + '\'' +
                ", tk='" + adT + '\'' +
                ", createTs='" + createTs + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", nickName='" + nickName + '\'' +
                ", trueName='" + trueName + '\'' +
                ", img='" + img + '\'' +
                ", status='" + status + '\'' +
                ", birthday='" + birthday + '\'' +
                ", sex='" + sex + '\'' +
                ", certId='" + certId + '\'' +
                ", updateTs='" + updateTs + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", lockStatus='" + lockStatus + '\'' +
                ", lastLoginTs='" + lastLoginTs + '\'' +
                ", loginAddress='" + loginAddress + '\'' +
                ", modifyPwd='" + modifyPwd + '\'' +
                ", isNotify=" + isNotify +
                ", areaNo='" + areaNo + '\'' +
                ", bindThirdsStr='" + bindThirdsStr + '\'' +
                ", certFlag=" + certFlag +
                ", personalDesc='" + personalDesc + '\'' +
                ", ryToken='" + ryToken + '\'' +
                ", integralAmount=" + integralAmount +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero, because nothing written contains file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // uid is boxed, so a presence byte comes before it. A uid of 42 writes byte 1 then long
        // 42, while a null uid writes only byte 0. The Parcel constructor reads this pair first.
        if (uid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(uid);
        }
        dest.writeString(userName);
        dest.writeString(token);
        dest.writeString(adT);
        dest.writeString(createTs);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(nickName);
        dest.writeString(trueName);
        dest.writeString(img);
        dest.writeString(status);
        dest.writeString(birthday);
        dest.writeString(sex);
        dest.writeString(certId);
        dest.writeString(updateTs);
        dest.writeString(userLevel);
        dest.writeString(lockStatus);
        dest.writeString(lastLoginTs);
        dest.writeString(loginAddress);
        dest.writeString(bindThirdsStr);
        dest.writeInt(certFlag);
        dest.writeString(personalDesc);
        dest.writeString(ryToken);
        dest.writeInt(integralAmount);
        dest.writeString(areaNo);
        // channelType is written here even though Room ignores it, so it survives a Parcel round
        // trip.
        dest.writeString(channelType);
        dest.writeInt(isNewUser);
        dest.writeString(modifyPwd);
        // writeValue records a type tag along with the value, which lets a null isNotify round
        // trip where writeInt could not hold null.
        dest.writeValue(isNotify);
        dest.writeInt(experienceLevel);
        dest.writeInt(amount);
        // balance and validBalance are written raw, not divided by 100, so the reader restores the
        // stored figures.
        dest.writeString(balance);
        dest.writeString(validBalance);
        dest.writeString(isRes);
        dest.writeString(inviteUrl);
    }
}
