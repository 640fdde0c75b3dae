/*
 * Holds one listed user's id, name, avatar and fan count, with flags for follow, mutual follow,
 * anchor and author. Only the fan count and the two follow flags have setters, so a row can be
 * updated in place.
 */
package com.fenlelia.vip.user.data;

/**
 * One user of a fans or follow list, with the viewer's follow state toward them.
 */
public class Follow {
    private long userId;
    private String nickname;
    private String headImgUrl;
    private int fansCount;
    /**
     * Whether the viewer follows this user; it is read and written through getIsAttention and
     * setIsAttention.
     */
    private boolean isAttention;
    private boolean mutualConcern;
    private boolean isAnchor;
    private boolean isAuthor;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public boolean getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public boolean isMutualConcern() {
        return mutualConcern;
    }

    public void setMutualConcern(boolean mutualConcern) {
        this.mutualConcern = mutualConcern;
    }

    public boolean getIsAnchor() {
        return isAnchor;
    }

    public boolean getIsAuthor() {
        return isAuthor;
    }
}
