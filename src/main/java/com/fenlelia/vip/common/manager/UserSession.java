/*
 * Holds the logged-in user's session as static state backed by storage. A user counts as logged in
 * when getUserInfo can return a UserInfo, either the cached field or one parsed from the JSON that
 * saveUserInfo stores under SP_COMMON_USER_INFO in SpUtils. The token lives in UserPrefs and the
 * other profile values in MmkvUtils. saveUserInfo writes these stores, logout clears most of them,
 * and the ready flag is kept only in memory.
 */
package com.fenlelia.vip.common.manager;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.fenlelia.vip.baselib.data.UserAnchor;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.UserWealth;

import app.util.MmkvUtils;
import app.util.SpUtils;
import app.util.UserPrefs;

/**
 * 登录用户的信息
 */
public class UserSession {

    private static UserInfo userInfo;
    private static boolean ready = false;


    /**
     * 获取区号，未设置时默认为86
     */
    public static String getAreaCode() {
        String areaCode = MmkvUtils.getString("SP_COMMON_AREA_CODE");
        return TextUtils.isEmpty(areaCode) ? "86" : areaCode;
    }

    public static String getInviteUrl() {
        return MmkvUtils.getString("SP_COMMON_INVITE_URL");
    }

    /**
     * 电话号码
     */
    public static String getPhoneNumber() {
        return MmkvUtils.getString("SP_COMMON_PHONE_NUM");
    }

    public static String getTk() {
        return MmkvUtils.getString("SP_COMMON_TK");
    }

    public static String getToken() {

        // Returns an empty string when logged out, whatever UserPrefs still holds.
        return isLoggedIn() ? UserPrefs.getInstance().getToken() : "";
    }

    public static long getUserId() {
        // Reads only the cached field, without getUserInfo's lazy load. It returns 0 until
        // getUserInfo, isLoggedIn or saveUserInfo has filled the cache, and also when the uid is
        // null.
        long id = 0;
        if (userInfo != null) {
            if (userInfo.getUid() != null) {
                id = userInfo.getUid();
            }
        }
        return id;
    }

    public static UserAnchor getUserAnchor() {
        return MmkvUtils.getParcelable("SP_COMMON_USER_ANCHOR", UserAnchor.class);
    }

    @Nullable
    public static UserInfo getUserInfo() {
        // The user is loaded once and then served from memory, so later writes to the stored JSON
        // are not seen until logout nulls the field. A parse failure is logged and leaves the
        // field null, so the next call tries again.
        if (userInfo == null) {
            String jsonStr = SpUtils.getString("SP_COMMON_USER_INFO", "");
            try {
                if (!TextUtils.isEmpty(jsonStr)) {
                    userInfo = new Gson().fromJson(jsonStr, UserInfo.class);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return userInfo;
    }

    public static UserWealth getUserWealth() {
        return MmkvUtils.getParcelable("SP_COMMON_USER_WEALTH", UserWealth.class);
    }

    public static boolean isLoggedIn() {
        return getUserInfo() != null;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * 获取用户是否是新用户
     */
    public static boolean isNewUser() {
        // Only a value of 1 counts as a new user.
        return getUserInfo() != null && 1 == getUserInfo().getIsNewUser();
    }

    /**
     * 注销
     */
    public static void logout() {
        //已经设置为空，此时需要清除缓存
        userInfo = null;
        // Nulling the cache first makes isLoggedIn false at once. The phone number and the user
        // anchor are not among the removed keys, so they remain after logout.
        SpUtils.remove2("SP_COMMON_USER_INFO");
        MmkvUtils.remove3("SP_COMMON_USER_ID");
        MmkvUtils.remove3("SP_COMMON_USERNAME");
        MmkvUtils.remove3("SP_COMMON_TOKEN");
        MmkvUtils.remove3("SP_COMMON_TK");
        MmkvUtils.remove3("SP_COMMON_INVITE_URL");
        MmkvUtils.remove3("SP_COMMON_AVATAR_URL");
        MmkvUtils.remove3("SP_COMMON_USER_WEALTH");
        MmkvUtils.remove3("SP_COMMON_AREA_CODE");
        MmkvUtils.remove3("SP_ShowRecharge");
        // The token is cleared by saving an empty string rather than by removing a key.
        UserPrefs.getInstance().saveToken("");
    }

    public static void setInviteUrl(String inviteUrl) {

        // Empty or null input removes the key instead of storing an empty value. setPhoneNumber,
        // setTk, setUserAnchor and setUserWealth follow the same rule.
        if (TextUtils.isEmpty(inviteUrl)) {
            MmkvUtils.remove3("SP_COMMON_INVITE_URL");
        } else {
            MmkvUtils.putString("SP_COMMON_INVITE_URL", inviteUrl);
        }
    }

    /**
     * 保存电话号码
     */
    public static void setPhoneNumber(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            MmkvUtils.remove3("SP_COMMON_PHONE_NUM");
        } else {
            MmkvUtils.putString("SP_COMMON_PHONE_NUM", phoneNum);
        }
    }

    public static void setReady(boolean ready) {
        UserSession.ready = ready;
    }

    /**
     * 保存TK
     */
    public static void setTk(String tk) {
        if (TextUtils.isEmpty(tk)) {
            MmkvUtils.remove3("SP_COMMON_TK");
        } else {
            MmkvUtils.putString("SP_COMMON_TK", tk);
        }
    }

    /**
     * 保存token
     */
    public static void setToken(String token) {
        TextUtils.isEmpty(token);
        // The token is stored as given, including null or empty; logout relies on this to clear it
        // with an empty string.
        UserPrefs.getInstance().saveToken(token);
    }

    /** The chat/H5 services take the login token. */
    public static String getChatToken() {
        return getToken();
    }

    public static void setChatToken(String token) {
        setToken(token);
    }

    public static void setUserAnchor(UserAnchor userAnchor) {
        if (userAnchor == null) {
            MmkvUtils.remove3("SP_COMMON_USER_ANCHOR");
        } else {
            MmkvUtils.putParcelable("SP_COMMON_USER_ANCHOR", userAnchor);
        }
    }

    /**
     * 保存
     */
    public static void saveUserInfo(UserInfo user) {

        //如果用户信息为空，则不保存
        if (user == null) return;

        // The cache is set before anything is written, so isLoggedIn turns true at once.
        userInfo = user;

        SpUtils.put("SP_COMMON_USER_INFO", new Gson().toJson(user));
        MmkvUtils.putLong("SP_COMMON_USER_ID", user.getUid());
        MmkvUtils.putString("SP_COMMON_USERNAME", user.getUserName());
        // Optional fields are written only when non-empty. A user with no token, tk, invite URL,
        // avatar, area code or mobile keeps whatever value was stored before for that field.
        if (!TextUtils.isEmpty(user.getToken())) {
            setToken(user.getToken());
        }
        if (!TextUtils.isEmpty(user.getTk())) {
            MmkvUtils.putString("SP_COMMON_TK", user.getTk());
        }
        if (!TextUtils.isEmpty(user.getInviteUrl())) {
            MmkvUtils.putString("SP_COMMON_INVITE_URL", user.getInviteUrl());
        }
        if (!TextUtils.isEmpty(user.getImg())) {
            MmkvUtils.putString("SP_COMMON_AVATAR_URL", user.getImg());
        }

        if (!TextUtils.isEmpty(user.getAreaNo())) {
            MmkvUtils.putString("SP_COMMON_AREA_CODE", user.getAreaNo());
        }
        if (!TextUtils.isEmpty(user.getMobile())) {
            MmkvUtils.putString("SP_COMMON_PHONE_NUM", user.getMobile());
        }
    }

    public static void setUserWealth(UserWealth userWealth) {
        if (userWealth == null) {
            MmkvUtils.remove3("SP_COMMON_USER_WEALTH");
        } else {
            MmkvUtils.putParcelable("SP_COMMON_USER_WEALTH", userWealth);
        }
    }
}
