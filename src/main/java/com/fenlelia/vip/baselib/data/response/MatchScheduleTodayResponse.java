/*
 * Groups one day's schedule into five sections, top, going, uncoming, finished and unknown, each a
 * MathScheduleTodayResponseItem. A response is built either by the five-argument constructor (or
 * its static wrapper), or empty and then filled through setters. hasData checks whether any
 * section other than top exists; when none does, it installs empty sections so later getters
 * return non-null items. isEmpty and dataSize are plain fields that no code here derives from the
 * sections.
 */
package com.fenlelia.vip.baselib.data.response;

import java.util.ArrayList;

/**
 * 当天赛程响应体
 */


public class MatchScheduleTodayResponse {

    /**
     * Only forwards its arguments, in the same order, to the five-argument constructor.
     */
    public static MatchScheduleTodayResponse convertMatchScheduleTodayResponse(MathScheduleTodayResponseItem top, MathScheduleTodayResponseItem going, MathScheduleTodayResponseItem uncoming, MathScheduleTodayResponseItem finished,MathScheduleTodayResponseItem unknown){
        return new MatchScheduleTodayResponse(top,going,uncoming,finished,unknown);
    }

    @Override
    public String toString() {
        return "MatchScheduleTodayResponse{" +
                "top=" + top +
                "going=" + going +
                ", uncoming=" + uncoming +
                ", finished=" + finished +
                ", unknown=" + unknown +
                ", dataSize=" + dataSize +
                '}';
    }


    /**
     * matchIds starts as an empty list and nothing here fills it. toString leaves it out, along
     * with isEmpty.
     */
    public ArrayList<Integer> matchIds = new ArrayList<>();

    /**
     * 置顶 数据
     */

    public MathScheduleTodayResponseItem top;

    /**
     * 正在直播 数据
     */

    public MathScheduleTodayResponseItem going;

    /**
     * 未开始 数据
     */
    public MathScheduleTodayResponseItem uncoming;

    /**
     * 完场 数据
     */
    public MathScheduleTodayResponseItem finished;

    public MathScheduleTodayResponseItem unknown;


    public MatchScheduleTodayResponse(MathScheduleTodayResponseItem top,MathScheduleTodayResponseItem going, MathScheduleTodayResponseItem uncoming, MathScheduleTodayResponseItem finished, MathScheduleTodayResponseItem unknown) {
        this.top=top;
        this.going = going;
        this.uncoming = uncoming;
        this.finished = finished;
        this.unknown = unknown;
    }
    public boolean isEmpty = false;
    public boolean isEmpty() {
        return isEmpty;
    }
    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
    public int dataSize = 0;

    //判断是否有数据
    public boolean hasData(){

        // top is not checked. If even one of the other four sections is non-null, the method
        // returns true without looking at its matches and leaves the null sections null. For
        // example, going set to an empty item with the rest null gives true. Only when all four
        // are null does it replace them with empty items and return false, after which a second
        // call returns true.
        if(going == null && uncoming == null && finished == null && unknown == null){
            going = new MathScheduleTodayResponseItem();
            uncoming = new MathScheduleTodayResponseItem();
            finished = new MathScheduleTodayResponseItem();
            unknown = new MathScheduleTodayResponseItem();
            return false;
        }
        return true;
    }
    public MatchScheduleTodayResponse() {
    }

    public MathScheduleTodayResponseItem getFinished() {
        return finished;
    }

    public MathScheduleTodayResponseItem getGoing() {
        return going;
    }

    public MathScheduleTodayResponseItem getTop() {
        return top;
    }

    public MathScheduleTodayResponseItem getUncoming() {
        return uncoming;
    }

    public MathScheduleTodayResponseItem getUnknown() {
        return unknown;
    }

    public void setFinished(MathScheduleTodayResponseItem finished) {
        this.finished = finished;
    }

    public void setGoing(MathScheduleTodayResponseItem going) {
        this.going = going;
    }

    public void setTop(MathScheduleTodayResponseItem top) {
        this.top = top;
    }

    public void setUncoming(MathScheduleTodayResponseItem uncoming) {
        this.uncoming = uncoming;
    }

    public void setUnknown(MathScheduleTodayResponseItem unknown) {
        this.unknown = unknown;
    }
}
