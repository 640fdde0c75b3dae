/*
 * Describes a user's VIP and balance state, filled either by Gson from keys such as isVip, sorted
 * and topUpBalance or by buildUserVipInfoByChatMsgBody from a chat message. That factory copies
 * the message's wealth level into sorted and derives isVip from the noble level through
 * isNobleUser. Most string getters route through defaultV, which turns null into an empty string.
 * The two balance getters, getTopUpBalance and getUnTopUpBalance, return their fields as stored.
 */
package com.fenlelia.vip.baselib.data.live;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import app.support.NobleIcons;

import java.io.Serializable;

public class UserVipInfo implements Serializable {

    /**
     * chatMsgBody must be non-null, since getWealthLevel is called on it before isNobleUser's
     * check runs. Only sorted and isVip are set here, and every other field stays null.
     */
    public static UserVipInfo buildUserVipInfoByChatMsgBody(ChatMsgBody chatMsgBody) {

        UserVipInfo userVipInfo = new UserVipInfo();
        userVipInfo.setSorted(chatMsgBody.getWealthLevel());
        userVipInfo.setVip(isNobleUser(chatMsgBody));
        return userVipInfo;
    }


    //贵族用户判断
    private static boolean isNobleUser(ChatMsgBody chatMsgBody) {
        // A null message, or an empty or null noble level, counts as not noble without any
        // parsing. Otherwise the parsed level goes to NobleIcons.checkNoble, and any non-zero
        // result means noble.
        if (chatMsgBody == null) return false;
        if (TextUtils.isEmpty(chatMsgBody.getNobleLevel())) return false;
        return NobleIcons.checkNoble(NumberUtils.parseInt(chatMsgBody.getNobleLevel())) != 0;
    }

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("name")
    private String name;
    @SerializedName("badgeUrl")
    private String badgeUrl;
    @SerializedName("isVip")
    private boolean isVip;
    @SerializedName("expireDate")
    private String expireDate;
    @SerializedName("balance")
    private String balance;
    @SerializedName("chatId")
    private String chatId;
    @SerializedName("sorted")
    private String sorted; // 财富等级

    /**
     * 充值余额
     */
    @SerializedName("topUpBalance")
    private String topUpBalance;
    /**
     * 未充值余额
     */
    @SerializedName("unTopUpBalance")
    private String unTopUpBalance;

    /**
     * Maps null to "" and returns any other value unchanged. For example, a null anchorId reads
     * back as "" while " " stays " ".
     */
    private String defaultV(String reals){
        return reals == null ? "" : reals;
    }

    public String getAnchorId() {
        return defaultV(anchorId);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return defaultV(anchorName);
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getName() {
        return defaultV(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBadgeUrl() {
        return defaultV(badgeUrl);
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getExpireDate() {
        return defaultV(expireDate);
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getBalance() {
        return defaultV(balance);
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getChatId() {
        return defaultV(chatId);
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getSorted() {
        return defaultV(sorted);
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public String getTopUpBalance() {
        // Returns the field directly, not through defaultV, so it can be null when the key was
        // absent.
        return topUpBalance;
    }

    public void setTopUpBalance(String topUpBalance) {
        this.topUpBalance = topUpBalance;
    }

    public String getUnTopUpBalance() {
        return unTopUpBalance;
    }

    public void setUnTopUpBalance(String unTopUpBalance) {
        this.unTopUpBalance = unTopUpBalance;
    }

}
