/*
 * Holds the id, name, type, finish date and optional value of one finished member task, exposed
 * through getters only.
 */
package com.fenlelia.vip.user.ui.member.bean;

/**
 * One finished member task; value is boxed and may be null.
 */
public class MemberDoneTaskBean {
    private int taskId;
    private String taskName;
    private String taskType;
    private String finishedDate;
    /**
     * Boxed, so a missing value stays null; unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer value;

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getFinishedDate() {
        return finishedDate;
    }

    public Integer getValue() {
        return value;
    }
}
