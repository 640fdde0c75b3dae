/*
 * Integer codes for the detail adapter: TYPE_ values are list item types, CONTENT_TYPE_ values
 * classify a comment's attachment, and CLICK_TYPE_ values come from getClickType. The groups
 * overlap in value, for example TYPE_SEC and CONTENT_TYPE_VIDEO are both 2.
 */
package com.fenlelia.vip.hxty1.ui.detail;

public final class UiDetailConstants {

    public static final int TYPE_TOP = 0;
    public static final int TYPE_SEC = 2;
    public static final int TYPE_MAIN = 1;
    public static final int TYPE_ROOT_COMMENT = 6;
    public static final int TYPE_COMMENT_SELECTION = 5;
    public static final int CONTENT_TYPE_VIDEO = 2;

    public static final int CLICK_TYPE_USER_INFO = 6;

    public static final int CLICK_TYPE_LIKE_COMMENT = 3;

    public static final int CLICK_TYPE_SORT = 5;

    public static final int CLICK_TYPE_ATTENTION = 8;

    public static final int CLICK_TYPE_COMMENT_SUB = 7;

    public static final int CONTENT_TYPE_IMAGE = 1;

    public static final int CONTENT_TYPE_NORMAL = 0;

    private UiDetailConstants() {
    }

}
