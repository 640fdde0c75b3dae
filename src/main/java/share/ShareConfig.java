/*
 * Holds app credentials for wx, QQ and Weibo, a scope, a redirect URL and a debug flag. Each
 * setter returns this, so calls can be chained.
 */
package share;

public class ShareConfig {

    private String wxAppId;
    private String wxAppSecret;
    private String qqAppId;
    private String qqAppKey;
    private String weiboAppKey;
    private String weiboAppSecret;

    /**
     * scope and redirectUrl start with fixed values, and no method here changes them.
     */
    private String scope = "email";
    private String redirectUrl = "https://api.weibo.com/oauth2/default.html";

    /**
     * Defaults to false; ShareLog writes output only when isDebug returns true.
     */
    private boolean debug;

    public boolean isDebug() {
        return debug;
    }

    public ShareConfig setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
        return this;
    }

    public ShareConfig setQqAppKey(String qqAppKey) {
        this.qqAppKey = qqAppKey;
        return this;
    }

    public ShareConfig setWeiboAppKey(String weiboAppKey) {
        this.weiboAppKey = weiboAppKey;
        return this;
    }

    public ShareConfig setWeiboAppSecret(String weiboAppSecret) {
        this.weiboAppSecret = weiboAppSecret;
        return this;
    }

    public ShareConfig setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
        return this;
    }

    public ShareConfig setWxAppSecret(String wxAppSecret) {
        this.wxAppSecret = wxAppSecret;
        return this;
    }
}
