/*
 * Video variant of InfoPublishImgBean, passing path and Uri straight to its constructor.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import android.net.Uri;

public class InfoPublishVideoBean extends InfoPublishImgBean {
    public InfoPublishVideoBean(String path, Uri uri) {
        super(path, uri);
    }
}
