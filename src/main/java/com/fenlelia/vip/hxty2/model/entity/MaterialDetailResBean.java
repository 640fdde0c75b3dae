/*
 * Groups three nested beans, a match, a prophecy author and a prophecy, under one object whose
 * getters return the fields exactly as stored, so any of them may be null.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes the three bean fields, so each non-null one must
 * itself be Serializable or writing fails.
 */
public class MaterialDetailResBean implements Serializable {
    private MatchVOBean match;
    private ProphecyAuthorVOBean prophecyAuthorVO;
    private ProphecyVOBean prophecyVO;

    public MatchVOBean getMatch() {
        return match;
    }

    public ProphecyAuthorVOBean getProphecyAuthorVO() {
        return prophecyAuthorVO;
    }

    public ProphecyVOBean getProphecyVO() {
        return prophecyVO;
    }

    public void setMatch(MatchVOBean match) {
        this.match = match;
    }

    public void setProphecyAuthorVO(ProphecyAuthorVOBean prophecyAuthorVO) {
        this.prophecyAuthorVO = prophecyAuthorVO;
    }

    public void setProphecyVO(ProphecyVOBean prophecyVO) {
        this.prophecyVO = prophecyVO;
    }
}
