/*
 * Holds one page of records parsed from JSON by Gson. The outer object carries the paging values
 * and a list of RecordsBean entries, each describing one row. Both classes are plain field holders
 * with getters and setters and no logic. Both implement Serializable, so a whole page can be
 * passed through Java serialization.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.base.template.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RemittanceRecord extends BaseBean implements Serializable {

    /**
     * The paging values arrive as strings, not numbers. Callers must parse current, pages, size
     * and total before doing arithmetic such as comparing current with pages.
     */
    @SerializedName("current")
    private String current;
    @SerializedName("pages")
    private String pages;
    /**
     * Stays null when the JSON has no records key, because Gson leaves absent fields unset.
     */
    @SerializedName("records")
    private List<RecordsBean> records;
    /**
     * This is the only paging field typed as boolean, and it reads false when absent from the
     * JSON.
     */
    @SerializedName("searchCount")
    private boolean searchCount;
    @SerializedName("size")
    private String size;
    @SerializedName("total")
    private String total;

    public String getCurrent() {
        return current;
    }

    public String getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One entry of the page. It also implements Serializable because serializing the outer object
     * writes every element of records, and a non-serializable element would make that fail.
     */
    public static class RecordsBean implements Serializable {

        @SerializedName("account")
        private String account;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("handleNickname")
        private String handleNickname;
        @SerializedName("handleTime")
        private String handleTime;
        @SerializedName("id")
        private String id;
        @SerializedName("mobile")
        private String mobile;
        /**
         * money and totalMoney are plain ints. Gson rejects a non-integer JSON value for an int
         * field instead of rounding it.
         */
        @SerializedName("money")
        private int money;
        /**
         * status keeps the raw int from the JSON, and this class does no mapping to named values.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("totalMoney")
        private int totalMoney;
        @SerializedName("userId")
        private String userId;

        public String getAccount() {
            return account;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHandleNickname() {
            return handleNickname;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public int getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHandleNickname(String handleNickname) {
            this.handleNickname = handleNickname;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalMoney(int totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
