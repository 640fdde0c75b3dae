/*
 * Holds one poll as plain fields (title, options, counts, dates, flags), with getters that turn
 * null strings into empty strings so callers can use them without null checks. getOptionList
 * likewise substitutes an empty list. isExpire() derives expiry on each call from the current time
 * and the end date, each parsed as a long.
 */
package com.fenlelia.vip.common.data.bean;

import com.fenlelia.vip.baselib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class Vote {

    private String createdBy;

    private String currentTime;

    private boolean enableVote;

    private String endDate;

    private String id;

    private boolean ifVote;

    private boolean isExpire;

    private List<VoteItem> optionList;

    private String postId;

    private String userId;

    private String voteSum;

    private String voteTitle;

    /**
     * Maps null to "" so each getter that uses it returns a non-null string; an empty string
     * passes through unchanged.
     */
    private String defaultValue(String text) {
        return text == null ? "" : text;
    }

    public String getCreatedBy() {
        return defaultValue(createdBy);
    }

    public String getCurrentTime() {
        // Unlike the other string getters, this returns the stored value as is, null included;
        // isExpire passes it straight to NumberUtils.parseLong.
        return currentTime;
    }

    public String getEndDate() {
        return defaultValue(endDate);
    }

    public String getId() {
        return defaultValue(id);
    }

    public List<VoteItem> getOptionList() {
        // A null list yields a new empty list on every call, so items added to the returned list
        // are not kept; use setOptionList to store options.
        return optionList == null ? new ArrayList<>() : optionList;
    }

    public String getPostId() {
        return defaultValue(postId);
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public String getVoteSum() {
        return defaultValue(voteSum);
    }

    public String getVoteTitle() {
        return defaultValue(voteTitle);
    }

    public boolean isEnableVote() {
        return enableVote;
    }

    public boolean isExpire() {
        long curr = NumberUtils.parseLong(getCurrentTime());
        long end = NumberUtils.parseLong(getEndDate());
        // The comparison is strict: a current time equal to the end date, for example both "1000",
        // counts as not expired.
        return curr > end;
    }

    public boolean isVote() {
        return ifVote;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setEnableVote(boolean enableVote) {
        this.enableVote = enableVote;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptionList(List<VoteItem> optionList) {
        this.optionList = optionList;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVote(boolean vote) {
        ifVote = vote;
    }

    public void setVoteSum(String voteSum) {
        this.voteSum = voteSum;
    }

    public void setVoteTitle(String voteTitle) {
        this.voteTitle = voteTitle;
    }
}
