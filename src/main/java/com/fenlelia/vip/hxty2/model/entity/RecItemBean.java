/*
 * Pairs a list of tab titles with a list of RecTabBean contents and a flag for showing the tab
 * row. The two lists are set separately; nothing here keeps their sizes equal or replaces null.
 * Java serialization needs the list objects and every RecTabBean in them to be serializable too.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.hxty2.entity.RecTabBean;

import java.io.Serializable;
import java.util.List;

public class RecItemBean implements Serializable {
    private boolean isShowTab;// 是否显示顶部的选项卡

    private List<String> titleList;

    private List<RecTabBean> contentList;

    public boolean isShowTab() {
        return isShowTab;
    }

    public void setShowTab(boolean showTab) {
        isShowTab = showTab;
    }

    public List<String> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    public List<RecTabBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<RecTabBean> contentList) {
        this.contentList = contentList;
    }
}
