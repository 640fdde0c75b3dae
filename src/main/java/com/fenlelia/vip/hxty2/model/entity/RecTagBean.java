/*
 * Holds a selectable tag with a string id and content. isChcek starts as false and changes only
 * through setChcek, and nothing here limits how many tags are selected at once.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

public class RecTagBean implements Serializable {

    /**
     * id : 1
     * content : 足球
     */

    private String id;
    private boolean isChcek; // 是否选中标签
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChcek() {
        return isChcek;
    }

    public void setChcek(boolean chcek) {
        isChcek = chcek;
    }
}
