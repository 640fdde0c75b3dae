package com.fenlelia.vip.hxty1.data;

import java.io.Serializable;
import java.util.List;

/**
 * The replies of one comment, with the comment replied to.
 */
public class SonCommentList implements Serializable {
    private List<CommitBean> sonComments;
    private CommitBean parent;

    public List<CommitBean> getSonComments() {
        return sonComments;
    }

    public void setSonComments(List<CommitBean> sonComments) {
        this.sonComments = sonComments;
    }

    public CommitBean getParent() {
        return parent;
    }

    public void setParent(CommitBean parent) {
        this.parent = parent;
    }

    public int size() {
        return sonComments == null ? 0 : sonComments.size();
    }

}
