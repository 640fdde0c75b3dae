/*
 * Holds what a video publish sends: the title, the text, the video file, an optional cover image
 * file, a type and the ids of the chosen tags. PublishVideoVM.publish builds it and posts it to
 * the page.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A video upload: the files and the text sent with them.
 */
public class VideoUpBean implements Serializable {
    private String title;
    private String content;
    /**
     * The cover frame taken from the start of the video; null when no frame could be read, in
     * which case the upload goes ahead without a cover.
     */
    private java.io.File videoFaceFile;
    private java.io.File videoFile;
    /**
     * PublishVideoVM sets 1 here; it later becomes the media type of the released item.
     */
    private int type;
    /**
     * The tag ids only, in the order of the selected tags.
     */
    private List<String> paramTagsList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public java.io.File getVideoFaceFile() {
        return videoFaceFile;
    }

    public void setVideoFaceFile(java.io.File videoFaceFile) {
        this.videoFaceFile = videoFaceFile;
    }

    public java.io.File getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(java.io.File videoFile) {
        this.videoFile = videoFile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getParamTagsList() {
        return paramTagsList;
    }

    public void setParamTagsList(List<String> paramTagsList) {
        this.paramTagsList = paramTagsList;
    }

}
