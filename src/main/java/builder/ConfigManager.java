package builder;

/** Settings of the upload service: the access key that signs the upload headers. */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private volatile String accessKey = "";

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey == null ? "" : accessKey;
    }
}
