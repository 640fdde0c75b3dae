/*
 * Carries a result code, a message and a typed tag for passing events. Each constructor sets only
 * the fields it takes, leaving code at 0 and msg and tag null. getMsg turns a null message into an
 * empty string via ValueUtils.nullToEmpty, while getTag returns the tag exactly as stored.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class EventData<T> {

    @SerializedName("code")
    protected int code;
    @SerializedName("msg")
    protected String msg;
    @SerializedName("tag")
    protected T tag;

    public EventData() {

    }

    public EventData(int code) {
        this.code = code;
    }

    public EventData(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public EventData(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return ValueUtils.nullToEmpty(msg);
    }

    public T getTag() {
        return tag;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTag(T tag) {
        this.tag = tag;
    }
}
