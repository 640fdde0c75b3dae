/*
 * A report reason record mapped by Gson, holding an id, sort value, report type, reason text,
 * content, a free-form entity and the reported CommunityPost; two getters substitute defaults for
 * null.
 */
package com.fenlelia.vip.hxty1.ui.personal.bean.community;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.hxty1.data.CommunityPost;

/**
 * 举报作者 理由
 */
public class ReportAuthorReason {

    @SerializedName("content")
    private String content;
    /**
     * Gson reads an Object field as maps, lists, strings, doubles or booleans, so callers must
     * inspect and cast the value.
     */
    @SerializedName("entity")
    private Object entity;
    @SerializedName("id")
    private int id;
    @SerializedName("reason")
    private String reason;
    @SerializedName("reportType")
    private int reportType;
    @SerializedName("sort")
    private int sort;
    @SerializedName("topic")
    private CommunityPost topic;

    public String getContent() {
        return content;
    }

    public Object getEntity() {
        return entity;
    }

    public int getId() {
        return id;
    }

    public String getReason() {
        // Returns an empty string instead of null, so the reason can be shown without a null
        // check.
        return reason == null ? "" : reason;
    }

    public int getReportType() {
        return reportType;
    }

    public int getSort() {
        return sort;
    }

    public CommunityPost getTopic() {
        // A missing topic yields a new empty CommunityPost on each call; it is not stored, so
        // changes made to it are lost.
        return topic == null ? new CommunityPost() : topic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTopic(CommunityPost topic) {
        this.topic = topic;
    }
}
