/*
 * Carries the rules fetched before publishing. These are a list of QzEntity rows, each with int
 * levelLabel, platformLabel and qzLimit, plus single String values: levelLabel, platformLabel,
 * qpLimit, qzLimit, authorMarkStr and isSensitive. Every String getter passes its field through
 * ValueUtils.nullToEmpty. The list getter hands back the stored reference untouched, so callers
 * must check it for null themselves.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

/**
 * 发布前获取规则
 */

public class MaterialPublishRule {
    /**
     * The getter returns the same reference the setter received, with no copy. Later changes to
     * the caller's list therefore show up here, and the value is null until set.
     */
    private List<QzEntity> appProphecyRuleDTOList;
    private String authorMarkStr;
    private String isSensitive;
    private String levelLabel;   // 等级标签
    private String platformLabel; //平台标签
    /**
     * Kept as text like the other scalar rules, so numeric use needs parsing; QzEntity holds its
     * own qzLimit as an int.
     */
    private String qpLimit;
    private String qzLimit;

    public List<QzEntity> getAppProphecyRuleDTOList() {
        return appProphecyRuleDTOList;
    }

    public String getAuthorMarkStr() {
        return ValueUtils.nullToEmpty(authorMarkStr);
    }

    public String getIsSensitive() {
        return ValueUtils.nullToEmpty(isSensitive);
    }

    public String getLevelLabel() {
        return ValueUtils.nullToEmpty(levelLabel);
    }

    public String getPlatformLabel() {
        return ValueUtils.nullToEmpty(platformLabel);
    }

    public String getQpLimit() {
        return ValueUtils.nullToEmpty(qpLimit);
    }

    public String getQzLimit() {
        return ValueUtils.nullToEmpty(qzLimit);
    }

    public void setAppProphecyRuleDTOList(List<QzEntity> appProphecyRuleDTOList) {
        this.appProphecyRuleDTOList = appProphecyRuleDTOList;
    }

    public void setAuthorMarkStr(String authorMarkStr) {
        this.authorMarkStr = authorMarkStr;
    }

    public void setIsSensitive(String isSensitive) {
        this.isSensitive = isSensitive;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setPlatformLabel(String platformLabel) {
        this.platformLabel = platformLabel;
    }

    public void setQpLimit(String qpLimit) {
        this.qpLimit = qpLimit;
    }

    public void setQzLimit(String qzLimit) {
        this.qzLimit = qzLimit;
    }

    /**
     * Its fields are public as well as having accessors, so both routes reach the same value;
     * unset ints read as 0.
     */
    public static class QzEntity {
        public int levelLabel; //等级标签
        public int platformLabel; //平台标签
        public int qzLimit; //限制

        public int getLevelLabel() {
            return levelLabel;
        }

        public int getPlatformLabel() {
            return platformLabel;
        }

        public int getQzLimit() {
            return qzLimit;
        }

        public void setLevelLabel(int levelLabel) {
            this.levelLabel = levelLabel;
        }

        public void setPlatformLabel(int platformLabel) {
            this.platformLabel = platformLabel;
        }

        public void setQzLimit(int qzLimit) {
            this.qzLimit = qzLimit;
        }
    }
}
