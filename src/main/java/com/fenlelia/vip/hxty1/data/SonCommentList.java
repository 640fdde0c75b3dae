/*
 * Pairs the parent CommitBean with a CommitBeanList page of its replies; both start null and are
 * filled through the setters.
 */
package com.fenlelia.vip.hxty1.data;

import java.io.Serializable;

/**
 * The replies of one comment, with the comment replied to.
 */
public class SonCommentList implements Serializable {
    private CommitBeanList sonComments;
    private CommitBean parent;

    public CommitBeanList getSonComments() {
        return sonComments;
    }

    public void setSonComments(CommitBeanList sonComments) {
        this.sonComments = sonComments;
    }

    public CommitBean getParent() {
        return parent;
    }

    public void setParent(CommitBean parent) {
        this.parent = parent;
    }

    /**
     * Counts replies without throwing: a null page or a null list inside it both give 0.
     */
    public int size() {
        return sonComments == null || sonComments.getList() == null ? 0 : sonComments.getList().size();
    }

}
