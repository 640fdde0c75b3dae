/*
 * Holds one page of the ticket-to-diamond exchange history: the total page count and the rows of
 * that page, each with time, amount spent, amount gained and status.
 */
package com.fenlelia.vip.user.ui.member.bean;

import java.util.List;

/**
 * One page of the ticket-to-diamond exchange history.
 */
public class MemberQiupiaoChangeQiuzuanHistoryiBean {
    private int totalPage;
    /**
     * Has no initializer or setter, so it stays null unless filled from outside this class.
     */
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One exchange: tickets spent, diamonds gained, status 0 or 1.
     */
    public static class ListBean {
        private String createTime;
        private int exchangeAmount;
        /**
         * A double, unlike the int exchangeAmount, so a gained amount can be fractional.
         */
        private double gainAmount;
        private int status;

        public String getCreateTime() {
            return createTime;
        }

        public int getExchangeAmount() {
            return exchangeAmount;
        }

        public double getGainAmount() {
            return gainAmount;
        }

        public int getStatus() {
            return status;
        }
    }
}
