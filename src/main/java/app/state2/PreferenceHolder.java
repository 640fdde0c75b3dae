/*
 * Keeps the user's display settings in one shared, mutable Settings object held in a static field.
 * Each field starts from a default set in its declaration, and a setter overwrites it. Of all the
 * fields, only notifications can be read back here, through isAttentionOn.
 */
package app.state2;

/**
 * The user's display preferences, read from storage at start-up (AppStartup.initSettings) and
 * kept in memory for the screens.
 */
public class PreferenceHolder {
    /**
     * Created when the class loads, and the same object for every caller. A value set through one
     * reference is what every later isAttentionOn call sees.
     */
    public static final Settings instance = new Settings();

    public static class Settings {
        /**
         * Fields with no initializer take Java's defaults: cacheDays is 0, and autoRefresh and
         * showScores are false until a setter changes them.
         */
        private int cacheDays;
        private boolean showAds = true;
        private boolean autoRefresh;
        private boolean notifications = true;
        private int refreshInterval = 1;
        private boolean compactMode = true;
        private boolean showScores;
        private boolean showImages = true;
        private boolean locationEnabled = true;
        private int sortOrder = 3;
        private String language = "";
        private int pageSize = 31;

        /** The followed-matches red dot shows when notifications are on. */
        public boolean isAttentionOn() {
            // notifications starts true, so the dot shows until setNotifications(false) is called.
            return notifications;
        }

        /**
         * Each setter stores its argument as given, with no range or null check, so setPageSize(0)
         * or setRefreshInterval(-1) is kept as is.
         */
        public void setCacheDays(int cacheDays) { this.cacheDays = cacheDays; }
        public void setShowAds(boolean showAds) { this.showAds = showAds; }
        public void setAutoRefresh(boolean autoRefresh) { this.autoRefresh = autoRefresh; }
        public void setNotifications(boolean notifications) { this.notifications = notifications; }
        public void setRefreshInterval(int refreshInterval) { this.refreshInterval = refreshInterval; }
        public void setCompactMode(boolean compactMode) { this.compactMode = compactMode; }
        public void setShowScores(boolean showScores) { this.showScores = showScores; }
        public void setShowImages(boolean showImages) { this.showImages = showImages; }
        public void setLocationEnabled(boolean locationEnabled) { this.locationEnabled = locationEnabled; }
        public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
        public void setLanguage(String language) { this.language = language; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    }
}
