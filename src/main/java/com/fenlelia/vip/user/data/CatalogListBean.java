/*
 * Gson model for a catalog list response: an outer object whose records array is parsed into
 * CatalogListItemBean entries. Every member is a plain field read and written as-is, so absent
 * JSON keys leave records null and the numeric fields at 0.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalogListBean {
    /**
     * Null rather than empty when the JSON lacks records, so code iterating the result of
     * getRecords must check for null first.
     */
    @SerializedName("records")
    private List<CatalogListItemBean> records;

    public List<CatalogListItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<CatalogListItemBean> records) {
        this.records = records;
    }

    public static class CatalogListItemBean {

        @SerializedName("catalogName")
        private String catalogName;
        @SerializedName("createTs")
        private String createTs;
        @SerializedName("display")
        private int display;
        /**
         * The JSON key isStatus fills this field, but its accessors are named isStatus() and
         * setStatus(boolean).
         */
        @SerializedName("isStatus")
        private boolean isStatus;
        @SerializedName("sort")
        private int sort;
        /**
         * Declared long, so ids beyond int range are kept exactly.
         */
        @SerializedName("id")
        private long id;

        public String getCatalogName() {
            return catalogName;
        }

        public String getCreateTs() {
            return createTs;
        }

        public int getDisplay() {
            return display;
        }

        public long getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public boolean isStatus() {
            return isStatus;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public void setCreateTs(String createTs) {
            this.createTs = createTs;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(boolean status) {
            isStatus = status;
        }
    }
}
