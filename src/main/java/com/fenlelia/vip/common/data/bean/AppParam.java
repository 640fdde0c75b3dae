/*
 * Holds app-wide switch and configuration values, all as strings, and moves them between Android
 * components as a Parcelable. The parcel constructor and readFromParcel both read the nineteen
 * fields in exactly the order writeToParcel writes them, so the three blocks must be changed
 * together; a field added to one and not the others shifts every later value. Getters and setters
 * only store and return the raw strings, with no parsing or defaults.
 */
package com.fenlelia.vip.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开关实体
 */
public class AppParam implements Parcelable {
    /**
     * Even values that read as times, limits or flags are strings, so a caller needing a number or
     * boolean must parse them and handle null or malformed text.
     */
    private String liveShowTime;// 房间展示时间
    private String liveShowWatchTime;// 直播观看时间
    private String sysaVioBarrage;// 前台是否开启公屏主播弹幕信息
    private String referer;//前台请求流地址携带的referer
    private String imgReferer;//前台下载/加载图片携带的referer

    /**
     * The fields from liveUserAdmission on follow the first five in every parcel read and write,
     * in declaration order.
     */
    private String liveUserAdmission;
    private String androidSdkVersion;
    private String androidSystemVersion;
    private String customerServiceJumpType;
    private String appHome;
    private String bindPhoneVideo;
    private String adJumpBrowser;
    private String bindPhoneLive;
    private String appLoginEncryptKey;
    private String appRegisteredEncryptKey;
    private String appResetPasswordEncryptKey;
    /**
     * appWdPasswordEncryptKey is reached through getAppWithdrawPasswordEncryptKey and
     * setAppWithdrawPasswordEncryptKey; no accessor uses the field's own name.
     */
    private String appWdPasswordEncryptKey;
    private String btPullPerMinLimit;
    private String appKogWaitTime;

    /**
     * Leaves all nineteen fields null until setters or readFromParcel fill them.
     */
    public AppParam() {
    }

    /**
     * The Parcel must have been written by this class's writeToParcel, since values are read by
     * position, not by name.
     */
    protected AppParam(Parcel in) {
        liveShowTime = in.readString();
        liveShowWatchTime = in.readString();
        sysaVioBarrage = in.readString();
        referer = in.readString();
        imgReferer = in.readString();

        liveUserAdmission = in.readString();
        androidSdkVersion = in.readString();
        androidSystemVersion = in.readString();
        customerServiceJumpType = in.readString();
        appHome = in.readString();
        bindPhoneVideo = in.readString();
        adJumpBrowser = in.readString();
        bindPhoneLive = in.readString();
        appLoginEncryptKey = in.readString();
        appRegisteredEncryptKey = in.readString();
        appResetPasswordEncryptKey = in.readString();
        appWdPasswordEncryptKey = in.readString();
        btPullPerMinLimit = in.readString();
        appKogWaitTime = in.readString();
    }

    /**
     * Returns 0 because every field is a String and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Getters return null for any field never set, since none substitutes a default.
     */
    public String getAdJumpBrowser() {
        return adJumpBrowser;
    }

    public String getAndroidSdkVersion() {
        return androidSdkVersion;
    }

    public String getAndroidSystemVersion() {
        return androidSystemVersion;
    }

    public String getAppHome() {
        return appHome;
    }

    public String getAppKogWaitTime() {
        return appKogWaitTime;
    }

    public String getAppLoginEncryptKey() {
        return appLoginEncryptKey;
    }

    public String getAppRegisteredEncryptKey() {
        return appRegisteredEncryptKey;
    }

    public String getAppResetPasswordEncryptKey() {
        return appResetPasswordEncryptKey;
    }

    public String getAppWithdrawPasswordEncryptKey() {
        return appWdPasswordEncryptKey;
    }

    public String getBindPhoneLive() {
        return bindPhoneLive;
    }

    public String getBindPhoneVideo() {
        return bindPhoneVideo;
    }

    public String getBtPullPerMinLimit() {
        return btPullPerMinLimit;
    }

    public String getCustomerServiceJumpType() {
        return customerServiceJumpType;
    }

    public String getImgReferer() {
        return imgReferer;
    }

    public String getSysaVioBarrage() {
        return sysaVioBarrage;
    }

    public String getLiveShowTime() {
        return liveShowTime;
    }

    public String getLiveShowWatchTime() {
        return liveShowWatchTime;
    }

    public String getLiveUserAdmission() {
        return liveUserAdmission;
    }

    public String getReferer() {
        return referer;
    }

    /**
     * Overwrites every field of an existing instance using the constructor's read order; a parcel
     * positioned anywhere but the start of this object's data yields shifted values.
     */
    public void readFromParcel(Parcel in) {
        liveShowTime = in.readString();
        liveShowWatchTime = in.readString();
        sysaVioBarrage = in.readString();
        referer = in.readString();
        imgReferer = in.readString();

        liveUserAdmission = in.readString();
        androidSdkVersion = in.readString();
        androidSystemVersion = in.readString();
        customerServiceJumpType = in.readString();
        appHome = in.readString();
        bindPhoneVideo = in.readString();
        adJumpBrowser = in.readString();
        bindPhoneLive = in.readString();
        appLoginEncryptKey = in.readString();
        appRegisteredEncryptKey = in.readString();
        appResetPasswordEncryptKey = in.readString();
        appWdPasswordEncryptKey = in.readString();
        btPullPerMinLimit = in.readString();
        appKogWaitTime = in.readString();
    }

    /**
     * Setters accept null and any text without checks, and the value is parceled as given.
     */
    public void setAdJumpBrowser(String adJumpBrowser) {
        this.adJumpBrowser = adJumpBrowser;
    }

    public void setAndroidSdkVersion(String androidSdkVersion) {
        this.androidSdkVersion = androidSdkVersion;
    }

    public void setAndroidSystemVersion(String androidSystemVersion) {
        this.androidSystemVersion = androidSystemVersion;
    }

    public void setAppHome(String appHome) {
        this.appHome = appHome;
    }

    public void setAppKogWaitTime(String appKogWaitTime) {
        this.appKogWaitTime = appKogWaitTime;
    }

    public void setAppLoginEncryptKey(String appLoginEncryptKey) {
        this.appLoginEncryptKey = appLoginEncryptKey;
    }

    public void setAppRegisteredEncryptKey(String appRegisteredEncryptKey) {
        this.appRegisteredEncryptKey = appRegisteredEncryptKey;
    }

    public void setAppResetPasswordEncryptKey(String appResetPasswordEncryptKey) {
        this.appResetPasswordEncryptKey = appResetPasswordEncryptKey;
    }

    public void setAppWithdrawPasswordEncryptKey(String appWdPasswordEncryptKey) {
        this.appWdPasswordEncryptKey = appWdPasswordEncryptKey;
    }

    public void setBindPhoneLive(String bindPhoneLive) {
        this.bindPhoneLive = bindPhoneLive;
    }

    public void setBindPhoneVideo(String bindPhoneVideo) {
        this.bindPhoneVideo = bindPhoneVideo;
    }

    public void setBtPullPerMinLimit(String btPullPerMinLimit) {
        this.btPullPerMinLimit = btPullPerMinLimit;
    }

    public void setCustomerServiceJumpType(String customerServiceJumpType) {
        this.customerServiceJumpType = customerServiceJumpType;
    }

    public void setImgReferer(String imgReferer) {
        this.imgReferer = imgReferer;
    }

    public void setSysaVioBarrage(String sysaVioBarrage) {
        this.sysaVioBarrage = sysaVioBarrage;
    }

    public void setLiveShowTime(String liveShowTime) {
        this.liveShowTime = liveShowTime;
    }

    public void setLiveShowWatchTime(String liveShowWatchTime) {
        this.liveShowWatchTime = liveShowWatchTime;
    }

    public void setLiveUserAdmission(String liveUserAdmission) {
        this.liveUserAdmission = liveUserAdmission;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    /**
     * Writes the nineteen strings in declaration order and ignores flags; writeString accepts null
     * and readString returns it as null again, so unset fields round-trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(liveShowTime);
        dest.writeString(liveShowWatchTime);
        dest.writeString(sysaVioBarrage);
        dest.writeString(referer);
        dest.writeString(imgReferer);

        dest.writeString(liveUserAdmission);
        dest.writeString(androidSdkVersion);
        dest.writeString(androidSystemVersion);
        dest.writeString(customerServiceJumpType);
        dest.writeString(appHome);
        dest.writeString(bindPhoneVideo);
        dest.writeString(adJumpBrowser);
        dest.writeString(bindPhoneLive);
        dest.writeString(appLoginEncryptKey);
        dest.writeString(appRegisteredEncryptKey);
        dest.writeString(appResetPasswordEncryptKey);
        dest.writeString(appWdPasswordEncryptKey);
        dest.writeString(btPullPerMinLimit);
        dest.writeString(appKogWaitTime);
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel; createFromParcel
     * delegates to the parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<AppParam> CREATOR = new Creator<AppParam>() {
        @Override
        public AppParam createFromParcel(Parcel in) {
            return new AppParam(in);
        }

        @Override
        public AppParam[] newArray(int size) {
            return new AppParam[size];
        }
    };
}
