/*
 * Groups six distinct int codes, 1 through 6. SOURCE retention drops the annotation itself at
 * compile time, while the constants remain usable.
 */
package com.fenlelia.vip.hxty1.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItemTypeConstant {
    int TYPE_IMG_WITHOUT_HEAD    = 1;
    int TYPE_IMG_WITH_HEAD       = 2;
    int TYPE_IMGS_WITH_HEAD      = 3;
    int TYPE_IMGS3_WITH_HEAD     = 4;
    int TYPE_VIDEO_WITHOUT_HEAD  = 5;
    int TYPE_VIDEO_WITH_HEAD     = 6;
}
