/*
 * Holds shared string constants in one class: platform intent names, resource and reflection
 * names, date patterns for formatting, scheme prefixes, animation property names and user-facing
 * labels. Its members are all public static final, so their values are fixed at compile time and
 * may be inlined into the classes that read them.
 */
package constants;

import android.content.Intent;

/**
 * App-wide constants: animation property names, resource and intent keys, date patterns, UI labels.
 * The server host names hold hidden text and stay empty strings.
 */
public final class AppConstants {
    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private AppConstants() {
    }

    /**
     * Taken from Intent so they always equal the platform's action and category strings that
     * intent filters match.
     */
    public static final String ACTION_LAUNCH = Intent.ACTION_MAIN;
    public static final String ACTION_OPEN_URL = Intent.ACTION_VIEW;
    public static final String ACTIVITY_SHARE = "activity_share";
    public static final String ALPHA = "alpha";
    public static final String ANDROID_RES_PACKAGE = "android";
    public static final String APK_CATEGORY_FIRST = Intent.CATEGORY_DEFAULT;
    public static final String APK_CATEGORY_SECOND = Intent.CATEGORY_BROWSABLE;
    /**
     * User-facing labels are shown as written; several share the same text (ATTENTION_FOLLOW,
     * FOLLOW_UNSELECTED_TEXT and UNSELECTED_TEXT, for one) but are separate constants, so editing
     * one leaves the others unchanged.
     */
    public static final String APK_VERIFY_FAILED = "安装包校验失败";
    public static final String ATTENTION_FOLLOW = "关注";
    public static final String ATTENTION_FOLLOWED = "已关注";
    public static final String ATTENTION_MUTUAL = "互相关注";
    public static final String CATEGORY_LAUNCH = Intent.CATEGORY_LAUNCHER;
    public static final String CHECK_UPDATE_FAILED = "检查更新失败";
    public static final String COPY_LINK = "复制链接";
    public static final String COPY_SUCCESS = "复制成功";
    /**
     * Gives eight digits with no separators, so such strings sort lexically in date order.
     */
    public static final String DATE_FORMAT = "yyyyMMdd";
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * DEFAULT_ERROR_MESSAGE, ERROR_MESSAGE and REQUEST_FAILED hold the same text as three separate
     * constants.
     */
    public static final String DEFAULT_ERROR_MESSAGE = "请求失败";
    /**
     * Kept as text because system property values are strings.
     */
    public static final String DEFAULT_PROXY_PORT = "-1";
    public static final String DIMEN_RES_TYPE = "dimen";
    public static final String ERROR_MESSAGE = "请求失败";
    public static final String EXTRA_BUNDLE = "extra_bundle";
    public static final String EXTRA_VERSION_INFO = "extra_version_info";
    public static final String FOLLOW_SELECTED_TEXT = "已关注";
    public static final String FOLLOW_UNSELECTED_TEXT = "关注";
    public static final String FOOTER_PULL_UP_TEXT = "上拉加载更多";
    /**
     * Each prefix includes the colon and both slashes, so HTTP_PREFIX is not a prefix of a https
     * address: the fifth character is ':' in one and 's' in the other. The http and https prefixes
     * each appear under two names.
     */
    public static final String HTTPS_PREFIX = "https://";
    public static final String EXTERNAL_URL_PREFIX = "weixin://";
    public static final String IN_PAGE_URL_PREFIX = "http://";
    public static final String IN_PAGE_URL_PREFIX_SECOND = "https://";
    public static final String HTTP_PREFIX = "http://";
    public static final String IMAGE_SAVED_TEXT = "图片已保存";
    public static final String LAST_UPDATE_FORMAT = "上次更新 M-d HH:mm";
    public static final String LIKE_LABEL = "点赞";
    public static final String LOADING_TEXT = "正在加载...";
    /**
     * Includes the leading dot, so a match needs the extension's dot and not just the letters.
     */
    public static final String M3U8_KEYWORD = ".m3u8";
    public static final String NO_DATA = "暂无数据";
    public static final String NO_MORE_DATA = "没有更多数据了";
    public static final String PATH_SUFFIX = "/";
    public static final String PERMISSION_ACTION_TEXT = "设置";
    public static final String PERMISSION_DENIED_TEXT = "权限被拒绝";
    /**
     * Standard Java system property names for the HTTP proxy host and port.
     */
    public static final String PROXY_HOST_KEY = "http.proxyHost";
    public static final String PROXY_PORT_KEY = "http.proxyPort";
    public static final String PULL_DOWN_TEXT = "下拉可以刷新";
    public static final String REFRESH_FAILED_TEXT = "刷新失败";
    public static final String REFRESH_FINISH_TEXT = "刷新完成";
    public static final String RELEASE_TEXT = "释放立即刷新";
    public static final String REQUEST_FAILED = "请求失败";
    public static final String RTMP_PREFIX = "rtmp://";
    /**
     * These and ALPHA equal View property names that ObjectAnimator turns into setters such as
     * setScaleX by reflection, so a misspelling fails only at run time.
     */
    public static final String SCALE_X = "scaleX";
    public static final String SCALE_Y = "scaleY";
    public static final String SECOND_FLOOR_TEXT = "释放进入二楼";
    public static final String SELECTED_TEXT = "已关注";
    public static final String SELECTED_TEXT_THEME_3 = "已关注";
    public static final String SHARE_BATTLE_ARRAY = "分享阵容";
    public static final String SHARE_LABEL = "分享";
    public static final String SHARE_MORE = "更多";
    public static final String SHARE_URL_LOADING = "分享链接加载中";
    public static final String SHARE_ZONE = "分享";
    public static final String STATUS_BAR_RES_NAME = "status_bar_height";
    public static final String STORAGE_PERMISSION_HINT = "请在设置中开启存储权限";
    public static final String STORAGE_PERMISSION_RATIONALE = "需要存储权限来保存图片";
    public static final String TOP_LABEL = "置顶";
    public static final String TOP_PREFIX = "置顶";
    public static final String TRANSLATION_X = "translationX";
    public static final String TRANSLATION_Y = "translationY";
    public static final String UNSELECTED_TEXT = "关注";
    public static final String UPDATE_DOWNLOADING = "正在下载";
    public static final String UPDATE_DOWNLOAD_COMPLETE = "下载完成";
    public static final String UPDATE_DOWNLOAD_FAILED = "下载失败";
    public static final String WITHDRAW_LABEL = "提现";
    /**
     * dateTimeFormat, dateTimeFormatPattern and DATE_TIME_PATTERN are the same pattern under three
     * names.
     */
    public static final String dateTimeFormat = "yyyy-MM-dd HH:mm";
    public static final String dateTimeFormatPattern = "yyyy-MM-dd HH:mm";
    public static final String emptyValue = "";
    public static final String httpCacheDir = "http_cache";

    /**
     * Host and domain names for the dev, test, beta and release setups, plus primary and secondary
     * names for default, beta, release and test; each is its own constant, so changing one setup
     * leaves the rest as they are.
     */
    public static final String BETA_BASE_HOST = "";
    public static final String BETA_MAIN_DOMAIN = "";
    public static final String DEFAULT_H5_STATIC_DOMAIN = "";
    public static final String DEV_BASE_HOST = "";
    public static final String DEV_MAIN_DOMAIN = "";
    public static final String RELEASE_BASE_HOST = "";
    public static final String RELEASE_MAIN_DOMAIN = "";
    public static final String TEST_BASE_HOST = "";
    public static final String TEST_MAIN_DOMAIN = "";
    public static final String betaPrimary = "";
    public static final String betaSecondary = "";
    public static final String defaultPrimary = "";
    public static final String defaultSecondary = "";
    public static final String releasePrimary = "";
    public static final String releaseSecondary = "";
    public static final String testPrimary = "";
    public static final String testSecondary = "";

    // Names the Kotlin helpers read (date formats, system resource and field names, schemes).
    public static final String FORMAT_YEAR_MONTH_DAY = "yyyy-MM-dd";
    /**
     * In these patterns MM is the month and mm the minute; single M or d drops the leading zero,
     * and 'T' in single quotes is a literal letter, not a field.
     */
    public static final String FORMAT_YY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_MONTH_DAY_HOUR_MINUTE = "MM-dd HH:mm";
    public static final String FORMAT_MONTH_DAY_SHORT = "M月d日";
    public static final String FORMAT_MONTH_DAY_UNDERSCORE = "MM_dd";
    public static final String FORMAT_TIME_ONLY = "HH:mm";
    public static final String FORMAT_TIME = "HH:mm:ss";
    public static final String FORMAT_ISO_DATE = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String FORMAT_DATE = "yyyy/MM/dd";
    public static final String FORMAT_DATE_TIME = "yyyy/MM/dd HH:mm";
    public static final String FORMAT_YEAR_MONTH = "yyyy-MM";
    public static final String FORMAT_YY_MM_DD_HH_MM_UNDERSCORE = "yyyy_MM_dd_HH_mm";
    public static final String FORMAT_YY_MM_DD = "yy-MM-dd";
    /**
     * Each name, type and package triple is what Resources.getIdentifier takes to find a system
     * resource; the status bar triple repeats STATUS_BAR_RES_NAME, DIMEN_RES_TYPE and
     * ANDROID_RES_PACKAGE.
     */
    public static final String STATUS_BAR_HEIGHT_RES_NAME = "status_bar_height";
    public static final String STATUS_BAR_HEIGHT_RES_TYPE = "dimen";
    public static final String STATUS_BAR_HEIGHT_RES_PACKAGE = "android";
    public static final String BAR_HEIGHT_RES_NAME = "navigation_bar_height";
    public static final String BAR_HEIGHT_RES_TYPE = "dimen";
    public static final String BAR_HEIGHT_RES_PACKAGE = "android";
    public static final String NAV_BAR_RES_NAME = "config_showNavigationBar";
    public static final String NAV_BAR_RES_TYPE = "bool";
    public static final String NAV_BAR_RES_PACKAGE = "android";
    /**
     * A class, its static getter and a property key, named as strings for lookup by reflection, so
     * a wrong name shows only at run time.
     */
    public static final String PROP_CLASS_NAME = "android.os.SystemProperties";
    public static final String PROP_GETTER_NAME = "get";
    public static final String PROP_KEY = "qemu.hw.mainkeys";
    /**
     * Names of fields read by reflection, so the compiler cannot check them and a missing field
     * fails only when it is looked up.
     */
    public static final String DECOR_HEIGHT_FIELD = "mNavigationBarHeight";
    public static final String DECOR_HEIGHT_FIELD_ALT = "mLastBottomInset";
    public static final String DECOR_HEIGHT_FIELD_FALLBACK = "mStableInsets";
    public static final String STATUS_BAR_DARK_ICON_FLAG_FIELD = "MEIZU_FLAG_DARK_STATUS_BAR_ICON";
    public static final String WINDOW_FLAGS_FIELD = "meizuFlags";
    public static final String MIUI_DARK_MODE_FLAG_FIELD = "EXTRA_FLAG_STATUS_BAR_DARK_MODE";
    public static final String MIUI_SET_EXTRA_FLAGS_METHOD = "setExtraFlags";
    /**
     * The document id prefix of the primary external storage volume, as its document ids carry it.
     */
    public static final String STORAGE_TYPE_PRIMARY = "primary";
    public static final String DOWNLOADS_CONTENT_URI = "content://downloads/public_downloads";
    public static final String MEDIA_TYPE_IMAGE = "image";
    public static final String MEDIA_TYPE_VIDEO = "video";
    public static final String MEDIA_TYPE_AUDIO = "audio";
    /**
     * Uri schemes written without "://", for comparison against Uri.getScheme(), which returns the
     * scheme alone.
     */
    public static final String SCHEME_CONTENT = "content";
    public static final String SCHEME_FILE = "file";
    /**
     * A MIME wildcard that matches any type.
     */
    public static final String FILE_MIME_TYPE = "*/*";
}
