/*
 * Holds a member's pending tasks as five separate lists that all share the nested
 * DailyTaskDetailListBean row type. Each field starts null and stays null unless its setter is
 * called, so a reader must treat a missing group as null rather than as an empty list.
 */
package com.fenlelia.vip.user.ui.member.bean;

import java.util.List;

public class MemberUnDoneTaskBean {

    private List<DailyTaskDetailListBean> dailyTaskDetailList;

    private List<DailyTaskDetailListBean> firstTaskDetailList;

    /**
     * This list is read and written through the Onthly accessor pair below, whose names differ
     * from this field's name.
     */
    private List<DailyTaskDetailListBean> monthlyTaskDetailList;
    private List<DailyTaskDetailListBean> timesTaskDetailList;
    private List<DailyTaskDetailListBean> weeklyTaskDetailList;

    public List<DailyTaskDetailListBean> getDailyTaskDetailList() {
        return dailyTaskDetailList;
    }

    public List<DailyTaskDetailListBean> getFirstTaskDetailList() {
        return firstTaskDetailList;
    }

    public List<DailyTaskDetailListBean> getOnthlyTaskDetailList() {
        return monthlyTaskDetailList;
    }

    public List<DailyTaskDetailListBean> getTimesTaskDetailList() {
        return timesTaskDetailList;
    }

    public List<DailyTaskDetailListBean> getWeeklyTaskDetailList() {
        return weeklyTaskDetailList;
    }

    public void setDailyTaskDetailList(List<DailyTaskDetailListBean> dailyTaskDetailList) {
        this.dailyTaskDetailList = dailyTaskDetailList;
    }

    public void setFirstTaskDetailList(List<DailyTaskDetailListBean> firstTaskDetailList) {
        this.firstTaskDetailList = firstTaskDetailList;
    }

    public void setOnthlyTaskDetailList(List<DailyTaskDetailListBean> dailyTaskDetailList) {
        this.monthlyTaskDetailList = dailyTaskDetailList;
    }

    public void setTimesTaskDetailList(List<DailyTaskDetailListBean> dailyTaskDetailList) {
        this.timesTaskDetailList = dailyTaskDetailList;
    }

    public void setWeeklyTaskDetailList(List<DailyTaskDetailListBean> dailyTaskDetailList) {
        this.weeklyTaskDetailList = dailyTaskDetailList;
    }

    /**
     * One task row shared by all five groups. status and value are boxed and can be null when
     * unset, while taskId is a primitive that defaults to 0.
     */
    public static class DailyTaskDetailListBean {
        private Integer status;
        private int taskId;
        private String taskName;
        private Integer value;

        public Integer getStatus() {
            return status;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public Integer getValue() {
            return value;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setValue(Integer value) {
            this.value = value;
        }
    }
}
