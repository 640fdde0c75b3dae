package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The news tab labels the server hands out.
 */
public class TabEntity implements Serializable {
    private List<CustomLablesBean> customLables;

    public List<CustomLablesBean> getCustomLables() {
        return customLables;
    }

    public void setCustomLables(List<CustomLablesBean> customLables) {
        this.customLables = customLables;
    }

    /** One news tab: a label (type 2 is the hot list) with its category, media and sport filters or a web page. */
    public static class CustomLablesBean implements Serializable {
        private String id;
        private String name;
        private int lableType;
        private String categoryId;
        private String mediaType;
        private String sportType;
        private String jumpUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLableType() {
            return lableType;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getSportType() {
            return sportType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }

}
