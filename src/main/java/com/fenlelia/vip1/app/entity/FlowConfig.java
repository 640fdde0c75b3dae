/*
 * Public settings fields; anchorFansCountShow starts at 0, and the other two default to 0 and
 * false.
 */
package com.fenlelia.vip1.app.entity;

public class FlowConfig {
    public int anchorFansCountShow = 0;
    public int clientLiveSourceBandwidthReportNaturalMinutes;
    public boolean clientLiveSourceBandwidthReportOpen;

}
