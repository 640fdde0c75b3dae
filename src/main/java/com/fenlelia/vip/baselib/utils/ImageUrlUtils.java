/*
 * Chooses which of an original and a thumbnail image URL to display, returning an empty string
 * instead of null.
 */
package com.fenlelia.vip.baselib.utils;

import android.text.TextUtils;

public class ImageUrlUtils {

    /**
     * If there is no original, the thumbnail or empty is returned. Otherwise a gif original keeps
     * its animation, then any thumbnail is used, then an original containing png, jpg or jpeg, and
     * finally empty. These are substring tests, so "a.gif?x=1" counts as a gif.
     */
    public static String chooseImageUrl(String originalUrl, String thumbnailUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return ValueUtils.nullToEmpty(thumbnailUrl);
        } else if (originalUrl.contains(".gif")) {
            return originalUrl;
        } else if (!TextUtils.isEmpty(thumbnailUrl)) {
            return thumbnailUrl;
        } else if (originalUrl.contains(".png") || originalUrl.contains(".jpg") || originalUrl.contains("jpeg")) {
            return originalUrl;
        }
        return "";
    }


    /**
     * The original wins whenever it is non-empty, regardless of the parameter order.
     */
    public static String firstNonEmpty(String thumbnail, String original) {
        if (!TextUtils.isEmpty(original)) return original;
        return ValueUtils.nullToEmpty(thumbnail);
    }
}
