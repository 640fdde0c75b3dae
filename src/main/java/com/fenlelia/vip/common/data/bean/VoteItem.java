/*
 * Holds one poll option's id, ratio, option text and vote count, all kept as strings.
 */
package com.fenlelia.vip.common.data.bean;

public class VoteItem {

    private String id;

    private String ratio;

    private String voteOption;

    private String voteSum;

    private String defaultValue(String text) {
        return text == null ? "" : text;
    }

    /**
     * This is the only getter here that returns null unchanged; ratio, option text and vote count
     * come back as "" when unset.
     */
    public String getId() {
        return id;
    }

    public String getRatio() {
        return defaultValue(ratio);
    }

    public String getVoteOption() {
        return defaultValue(voteOption);
    }

    public String getVoteSum() {
        return defaultValue(voteSum);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setVoteOption(String voteOption) {
        this.voteOption = voteOption;
    }

    public void setVoteSum(String voteSum) {
        this.voteSum = voteSum;
    }
}
