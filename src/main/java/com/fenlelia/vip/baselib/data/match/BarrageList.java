/*
 * Parsed JSON holding a list of prop entries and a nobility record, with plain getters and setters
 * only.
 */
package com.fenlelia.vip.baselib.data.match;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BarrageList {

    /**
     * Both fields stay null when the JSON lacks them, so callers must check them before use.
     */
    @SerializedName("props")
    private List<LivePackData> props;
    @SerializedName("nobility")
    private NobilityBean nobility;

    public NobilityBean getNobility() {
        return nobility;
    }

    public void setNobility(NobilityBean nobility) {
        this.nobility = nobility;
    }

    public List<LivePackData> getProps() {
        return props;
    }

    public void setProps(List<LivePackData> props) {
        this.props = props;
    }

    /**
     * Static nested type, so it can be built without a BarrageList instance. It carries a badge
     * link, a name, a sort number and an expiry kept as a raw string.
     */
    public static class NobilityBean {

        @SerializedName("badgeUrl")
        private String badgeUrl;
        @SerializedName("expireDate")
        private String expireDate;
        @SerializedName("name")
        private String name;
        /**
         * Stays 0 when absent; no ordering is applied here.
         */
        @SerializedName("sorted")
        private int sorted;

        public String getBadgeUrl() {
            return badgeUrl;
        }

        public void setBadgeUrl(String badgeUrl) {
            this.badgeUrl = badgeUrl;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSorted() {
            return sorted;
        }

        public void setSorted(int sorted) {
            this.sorted = sorted;
        }
    }
}
