package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;

/**
 * The replies of one comment as a comment page, with the comment replied to.
 */
public class SonCommentBeanList implements Serializable {
    private CommentBean sonComments;
    private CommentBean.ListBean parent;

    public CommentBean getSonComments() {
        return sonComments;
    }

    public void setSonComments(CommentBean sonComments) {
        this.sonComments = sonComments;
    }

    public CommentBean.ListBean getParent() {
        return parent;
    }

    public void setParent(CommentBean.ListBean parent) {
        this.parent = parent;
    }

}
