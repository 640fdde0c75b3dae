/*
 * Wraps a response code, a message and a Vote, with the Vote stored in the field named date;
 * getMsg returns "" instead of null, while getDate can return null.
 */
package com.fenlelia.vip.common.data.bean;

public class VoteResult {

    private int code;

    private Vote date;

    private String msg;

    public int getCode() {
        return code;
    }

    public Vote getDate() {
        return date;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDate(Vote date) {
        this.date = date;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
