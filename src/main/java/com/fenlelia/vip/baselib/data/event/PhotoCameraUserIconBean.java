/*
 * Same shape as the authentication bean: photo_or_camera, a Uri and a path string, all public and
 * set together by one constructor.
 */
package com.fenlelia.vip.baselib.data.event;

import android.net.Uri;

public class PhotoCameraUserIconBean {

    public PhotoCameraUserIconBean(int photo_or_camera, Uri imgUri,String pathStr) {
        this.photo_or_camera = photo_or_camera;
        this.imgUri = imgUri;
        this.pathStr = pathStr;
    }

    public Uri imgUri;
    public int photo_or_camera;
    public String pathStr;
}
