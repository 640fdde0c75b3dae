/*
 * Read-only paging data for withdrawal records: the current page number, the total page count and
 * the records on the page.
 */
package com.fenlelia.vip.user.data;

import java.util.List;

/**
 * One page of the ball-diamond withdrawal records.
 */
public class WdrawListBean {
    private int pageNum;
    private int totalPage;
    /**
     * No default is assigned, so it stays null until it is filled.
     */
    private List<QzRecordsBean> records;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<QzRecordsBean> getRecords() {
        return records;
    }

    /**
     * One withdrawal: amount in cents, status code as text.
     */
    public static class QzRecordsBean {
        private String orderNo;
        private String createTime;
        private String amount;
        private String status;
        /**
         * The only public field, which can be read without a getter, unlike the others.
         */
        public String remark;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
