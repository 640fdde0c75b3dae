/*
 * Mutable bundle holding the share content: title, content, source, extra, and the image, target
 * and thumb URLs. It also carries a share type, state flags and two keys. The longer constructor
 * delegates to the shorter one and then adds thumbUrl and extra; everything else is set through
 * setters.
 */
package share;

public class ShareParams {

    /**
     * Stays 0 until setShareType is called.
     */
    private int shareType;
    private String source;
    private String title;
    private String content;
    private String imageUrl;
    private String targetUrl;
    private String thumbUrl;
    private String extra;

    /**
     * All six flags start false; only tokenValid, authorized and autoFinish have getters here.
     */
    private boolean tokenValid;
    private boolean authorized;
    private boolean fromCache;
    private boolean autoFinish;

    /**
     * This flag is separate from ShareConfig's debug flag, and ShareLog reads only the ShareConfig
     * one.
     */
    private boolean debug;
    private boolean ssoEnabled;

    private String stateKey;
    private String callbackKey;


    /**
     * Leaves thumbUrl, extra, stateKey and callbackKey null and every flag false.
     */
    public ShareParams(String title, String content, String imageUrl, String targetUrl, String source) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.source = source;
    }

    /**
     * The five shared fields go through the shorter constructor, so both constructors fill them
     * the same way.
     */
    public ShareParams(String title, String content, String imageUrl, String targetUrl, String source, String thumbUrl, String extra) {
        this(title, content, imageUrl, targetUrl, source);
        this.thumbUrl = thumbUrl;
        this.extra = extra;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isTokenValid() {
        return tokenValid;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public void setTokenValid(boolean isTokenValid) {
        this.tokenValid = isTokenValid;
    }

    public void setAuthorized(boolean isAuthorized) {
        this.authorized = isAuthorized;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setStateKey(String stateKey) {
        this.stateKey = stateKey;
    }

    public void setCallbackKey(String callbackKey) {
        this.callbackKey = callbackKey;
    }

    public void setSsoEnabled(boolean ssoEnabled) {
        this.ssoEnabled = ssoEnabled;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
