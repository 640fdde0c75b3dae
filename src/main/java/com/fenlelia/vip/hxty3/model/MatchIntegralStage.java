package com.fenlelia.vip.hxty3.model;

/**
 * One stage of a league's standings (and the part of it), in Chinese and English names.
 */
public class MatchIntegralStage {
    private int id;
    private String nameZh;
    private String nameEn;
    private String partId;
    private String partNameZh;
    private String partNameEn;

    public int getId() {
        return id;
    }

    public String getNameZh() {
        return nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getPartId() {
        return partId;
    }

    public String getPartNameZh() {
        return partNameZh;
    }

    public String getPartNameEn() {
        return partNameEn;
    }
}
