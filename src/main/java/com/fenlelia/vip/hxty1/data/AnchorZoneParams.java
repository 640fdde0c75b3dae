package com.fenlelia.vip.hxty1.data;

/**
 * Zone arguments of an anchor: adds the anchor id and where the page was opened from.
 */
public class AnchorZoneParams extends ZoneParams {
    private String anchorId;
    private String from;

    public String getAnchorId() {
        return anchorId;
    }

    public AnchorZoneParams setAnchorId(String anchorId) {
        this.anchorId = anchorId;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public AnchorZoneParams setFrom(String from) {
        this.from = from;
        return this;
    }
}
