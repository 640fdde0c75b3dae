/*
 * Serializable holder for draw, win and lost counts, a size, a league name and a list of
 * HistoryMatchBean, where every accessor reads or writes its field directly. Nothing ties size or
 * the three counts to the list, so historyList.size() and getSize() can differ.
 */
package com.fenlelia.vip.baselib.api.entity;

import java.io.Serializable;
import java.util.List;

public class HistoryFirstBean implements Serializable {
    private int draw;
    private List<HistoryMatchBean> historyList;
    private String leagueName;
    private int lost;
    private int size;
    private int win;

    public int getDraw() {
        return draw;
    }

    public List<HistoryMatchBean> getHistoryList() {
        return historyList;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLost() {
        return lost;
    }

    public int getSize() {
        return size;
    }

    public int getWin() {
        return win;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    /**
     * Stores the caller's list reference; serializing this bean also writes each HistoryMatchBean
     * in it, which itself implements Serializable.
     */
    public void setHistoryList(List<HistoryMatchBean> historyList) {
        this.historyList = historyList;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setWin(int win) {
        this.win = win;
    }
}
