/*
 * Holds a single public type string that is set at construction.
 */
package com.fenlelia.vip.baselib.entity;

public class TaskIntegralEvent {
    public String type;

    public TaskIntegralEvent(String type) {
        this.type = type;
    }
}
