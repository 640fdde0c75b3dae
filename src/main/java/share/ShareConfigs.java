/*
 * Holds one process-wide ShareConfig in a public static field. Three factory methods each build a
 * fully filled ShareConfig without installing it, and setConfig installs one.
 */
package share;

public class ShareConfigs {

    /**
     * Read directly by ShareLog. It is null until setConfig runs or a caller assigns it, and while
     * it is null ShareLog logs nothing.
     */
    public static ShareConfig config;

    private static boolean configured;

    public static ShareConfig createDefaultConfig() {
        ShareConfig config = new ShareConfig();
        config.setWxAppId("YOUR_WX_APP_ID_1");
        config.setWxAppSecret("YOUR_WX_APP_SECRET_1");

        config.setQqAppId("YOUR_QQ_APP_ID_1");
        config.setQqAppKey("YOUR_QQ_APP_KEY_1");

        config.setWeiboAppKey("YOUR_WEIBO_APP_KEY_1");
        config.setWeiboAppSecret("YOUR_WEIBO_APP_SECRET_1");
        return config;
    }

    public static ShareConfig createAlternateConfig() {
        ShareConfig config = new ShareConfig();
        config.setWxAppId("YOUR_WX_APP_ID_2");
        config.setWxAppSecret("YOUR_WX_APP_SECRET_2");

        config.setQqAppId("YOUR_QQ_APP_ID_2");
        config.setQqAppKey("YOUR_QQ_APP_KEY_2");

        config.setWeiboAppKey("YOUR_WEIBO_APP_KEY_2");
        config.setWeiboAppSecret("YOUR_WEIBO_APP_SECRET_2");
        return config;
    }

    /**
     * Uses its own wx values, but the same QQ and Weibo strings as createDefaultConfig.
     */
    public static ShareConfig createBackupConfig() {
        ShareConfig config = new ShareConfig();
        config.setWxAppId("YOUR_WX_APP_ID_3");
        config.setWxAppSecret("YOUR_WX_APP_SECRET_3");

        config.setQqAppId("YOUR_QQ_APP_ID_1");
        config.setQqAppKey("YOUR_QQ_APP_KEY_1");

        config.setWeiboAppKey("YOUR_WEIBO_APP_KEY_1");
        config.setWeiboAppSecret("YOUR_WEIBO_APP_SECRET_1");
        return config;
    }

    /**
     * Sets configured and replaces config; a null argument is stored as given.
     */
    public static void setConfig(ShareConfig config) {
        configured = true;
        ShareConfigs.config = config;
    }
}
