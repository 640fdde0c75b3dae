/*
 * Wraps a single EventBean that Gson reads from the JSON key event, with one getter and one
 * setter.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class MainEvent {
    @SerializedName("event")
    private EventBean event;

    public EventBean getEvent() {
        return event;
    }

    public void setEvent(EventBean event) {
        this.event = event;
    }
}
