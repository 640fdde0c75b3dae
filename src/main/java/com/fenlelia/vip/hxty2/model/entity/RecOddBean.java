/*
 * Holds one tab with a separate content string for each of the win, draw and lose picks. The bean
 * stores no current selection, so callers choose which getter to read. Every field is a String, so
 * Java serialization needs nothing more, and any unset content reads back as null.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

public class RecOddBean implements Serializable {

    /**
     * 赔率的选项
     */
    private String tabTitle;

    private String contentWin;// 选中胜的返回内容
    private String contentDraw;// 选中平的返回内容
    private String contentLose;// 选中负的返回内容

    public String getContentWin() {
        return contentWin;
    }

    public void setContentWin(String contentWin) {
        this.contentWin = contentWin;
    }

    public String getContentDraw() {
        return contentDraw;
    }

    public void setContentDraw(String contentDraw) {
        this.contentDraw = contentDraw;
    }

    public String getContentLose() {
        return contentLose;
    }

    public void setContentLose(String contentLose) {
        this.contentLose = contentLose;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }
}
