/*
 * Holds the draft that the video publish screen saves to storage: the picked video as a URI string
 * and a file path, the title and text, the chosen tags and the category. PublishVideoVM.saveDraft
 * writes it, and getDraft reads it back.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the video publish screen keeps as a draft: the picked video and its title, text, tags and category.
 */
public class PublishVideoDataBean implements Serializable {
    /**
     * The picked video's URI string. saveDraft stores an empty string instead of null when there
     * is none.
     */
    private String uri;
    /**
     * The readable file path of the video, either the file URI's path or a copy in the cache;
     * empty when no video is picked.
     */
    private String path;
    private String content;
    private String title;
    /**
     * Declared as ArrayList rather than List, so the stored draft keeps a concrete serializable
     * list type.
     */
    private ArrayList<IndexLableLetterBean> tagList;
    private InfoPublishCategoryBean categoryBean;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<IndexLableLetterBean> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<IndexLableLetterBean> tagList) {
        this.tagList = tagList;
    }

    public InfoPublishCategoryBean getCategoryBean() {
        return categoryBean;
    }

    public void setCategoryBean(InfoPublishCategoryBean categoryBean) {
        this.categoryBean = categoryBean;
    }

}
