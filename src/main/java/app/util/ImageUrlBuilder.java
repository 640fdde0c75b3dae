/*
 * Adds an image-resize query to URLs. buildResizeUrl appends x-image-process with m_fill, width
 * and height, using & when a query already exists. Any URL containing .gif is returned unchanged,
 * and an empty URL, or a null view in buildViewResizeUrl, yields "".
 */
package app.util;

import android.text.TextUtils;
import android.widget.ImageView;

public class ImageUrlBuilder {

    public static String buildResizeUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains(".gif")) {
            return url;
        }
        String w = "w_" + width;
        String h = "h_" + height;
        // For "pic/a.jpg" at 200 by 100, this gives
        // "pic/a.jpg?x-image-process=image/resize,m_fill,w_200,h_100".
        String cropParam = "x-image-process=image/resize,m_fill," + w + "," + h;
        String sep = url.contains("?") ? "&" : "?";
        return url + sep + cropParam;
    }

    public static String buildViewResizeUrl(String url, ImageView imageView) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return "";
        }
        // Both sizes are 0 until the view is laid out, which is why ImageLoader posts before
        // calling this.
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        return buildResizeUrl(url, width, height);
    }
}
