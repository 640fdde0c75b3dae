package app.config3;

/**
 * The anchor settings: the H5 base URL, the ranking and apply page URLs, and whether the chat
 * rooms load their history. None is configured here, so the callers use their own defaults.
 */
public final class AnchorConfigManager {
    private static final AnchorConfigManager INSTANCE = new AnchorConfigManager();

    private String h5Url = "";
    private String anchorRankingUrl = "";
    private String anchorApplyUrl = "";
    private boolean rankingEnabled;

    private AnchorConfigManager() {
    }

    public static AnchorConfigManager getInstance() {
        return INSTANCE;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getAnchorRankingUrl() {
        return anchorRankingUrl;
    }

    public String getAnchorApplyUrl() {
        return anchorApplyUrl;
    }

    public boolean isRankingEnabled() {
        return rankingEnabled;
    }
}
