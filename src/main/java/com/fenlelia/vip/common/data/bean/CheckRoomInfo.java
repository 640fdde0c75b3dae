/*
 * Plain holder pairing a live id with an anchor cover URL; both are strings that stay null until
 * set.
 */
package com.fenlelia.vip.common.data.bean;

public class CheckRoomInfo {
    private String liveId;
    private String anchorCoverUrl;

    public String getAnchorCoverUrl() {
        return anchorCoverUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setAnchorCoverUrl(String anchorCoverUrl) {
        this.anchorCoverUrl = anchorCoverUrl;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * Prints unset fields as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "CheckRoomInfo{" +
                "liveId='" + liveId + '\'' +
                ", anchorCoverUrl='" + anchorCoverUrl + '\'' +
                '}';
    }
}
