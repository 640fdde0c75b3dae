package share;

/**
 * Share settings of the app. Until a share SDK's config is set, sharing goes through the system's
 * share sheet.
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        ShareLog.logInfo(useSystemShare() ? "share: system share sheet" : "share: SDK config set");
    }

    public boolean useSystemShare() {
        return ShareConfigs.config == null;
    }
}
