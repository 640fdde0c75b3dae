/*
 * Collects the matches for one publish action, plus a flag recording whether they came from match
 * selection.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 情报发布
 */
public class MaterialPublishParams implements Serializable {
    /**
     * Starts as an empty ArrayList so setMatch can append without a null check.
     */
    private List<MaterialPublishMatch> matchList = new ArrayList<>();
    private boolean fromMatchSelect = false;

    public List<MaterialPublishMatch> getMatchList() {
        return matchList;
    }

    public boolean isFromMatchSelect() {
        return fromMatchSelect;
    }

    public MaterialPublishParams setFromMatchSelect(boolean fromMatchSelect) {
        this.fromMatchSelect = fromMatchSelect;
        return this;
    }

    /**
     * Appends rather than replaces and ignores null. Calling it with a and then b adds [a, b]
     * after any earlier entries.
     */
    public MaterialPublishParams setMatch(MaterialPublishMatch match) {
        if (null == match) return this;

        matchList.add(match);

        return this;
    }

    /**
     * Swaps in the caller's list only when it is non-null and non-empty; otherwise the current
     * list stays. After a swap, setMatch appends to the caller's list.
     */
    public MaterialPublishParams setMatchList(List<MaterialPublishMatch> matchList) {
        if (null == matchList || matchList.isEmpty()) return this;

        this.matchList = matchList;

        return this;
    }
}
