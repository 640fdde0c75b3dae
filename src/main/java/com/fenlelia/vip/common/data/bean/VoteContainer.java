/*
 * Wraps one Vote in a public field; getParentId always returns an empty string.
 */
package com.fenlelia.vip.common.data.bean;

public class VoteContainer {

    public Vote vote;

    public String getParentId() {
        return "";
    }

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }
}
