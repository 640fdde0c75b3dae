/*
 * Holds a user's level figures together with privileges grouped by level. Each
 * PrivilegeDetailsBean is one level, with its minimum value and a list of entries that each hold a
 * privilege id, name and value. The data is therefore grouped level first, unlike
 * MemberQuanRuleAndShuomingBean, which groups by privilege and then by level. Numeric fields are
 * primitive ints that default to 0, and the lists are null until set.
 */
package com.fenlelia.vip.user.ui.member.bean;

import java.util.List;

/**
 * 会员权益
 */
public class MemberQuanYiBean {

    /**
     * The top-level fields match those of MemberLevelBean, but here getters and setters use int
     * throughout, so no boxing or null unboxing happens.
     */
    private int currentLevel;
    private int currentLevelMinValue;
    private int currentLevelValue;
    private int nextLevel;
    private int nextLevelMinValue;
    private int remainValue;
    private int userId;
    /**
     * Null until setPrivilegeDetails is called, so code that iterates it needs a null check.
     */
    private List<PrivilegeDetailsBean> privilegeDetails;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getCurrentLevelMinValue() {
        return currentLevelMinValue;
    }

    public int getCurrentLevelValue() {
        return currentLevelValue;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public int getNextLevelMinValue() {
        return nextLevelMinValue;
    }

    public List<PrivilegeDetailsBean> getPrivilegeDetails() {
        return privilegeDetails;
    }

    public int getRemainValue() {
        return remainValue;
    }

    public int getUserId() {
        return userId;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setCurrentLevelMinValue(int currentLevelMinValue) {
        this.currentLevelMinValue = currentLevelMinValue;
    }

    public void setCurrentLevelValue(int currentLevelValue) {
        this.currentLevelValue = currentLevelValue;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setNextLevelMinValue(int nextLevelMinValue) {
        this.nextLevelMinValue = nextLevelMinValue;
    }

    public void setPrivilegeDetails(List<PrivilegeDetailsBean> privilegeDetails) {
        this.privilegeDetails = privilegeDetails;
    }

    public void setRemainValue(int remainValue) {
        this.remainValue = remainValue;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public static class PrivilegeDetailsBean {

        private int level;
        private int levelMinValue;
        /**
         * The privileges for this level, kept in the order they were stored. Null until set.
         */
        private List<PrivilegeNameToValuesBean> privilegeNameToValues;

        public int getLevel() {
            return level;
        }

        public int getLevelMinValue() {
            return levelMinValue;
        }

        public List<PrivilegeNameToValuesBean> getPrivilegeNameToValues() {
            return privilegeNameToValues;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelMinValue(int levelMinValue) {
            this.levelMinValue = levelMinValue;
        }

        public void setPrivilegeNameToValues(List<PrivilegeNameToValuesBean> privilegeNameToValues) {
            this.privilegeNameToValues = privilegeNameToValues;
        }

        public static class PrivilegeNameToValuesBean {

            /**
             * Defaults to 0 when unset.
             */
            private int privilegeId;
            private String privilegeName;
            /**
             * Held as a String, like the level values in MemberQuanRuleAndShuomingBean, so no
             * numeric parsing happens here.
             */
            private String privilegeValue;

            public int getPrivilegeId() {
                return privilegeId;
            }

            public String getPrivilegeName() {
                return privilegeName;
            }

            public String getPrivilegeValue() {
                return privilegeValue;
            }

            public void setPrivilegeId(int privilegeId) {
                this.privilegeId = privilegeId;
            }

            public void setPrivilegeName(String privilegeName) {
                this.privilegeName = privilegeName;
            }

            public void setPrivilegeValue(String privilegeValue) {
                this.privilegeValue = privilegeValue;
            }
        }
    }
}
