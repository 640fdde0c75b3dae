/*
 * Source-only annotation carrying three int item-type constants; the annotation is dropped after
 * compiling, but the constants stay usable.
 */
package com.fenlelia.vip.baselib.data.live.data.anchor.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AnchorFindHotAdapterItemType {

    int TYPE_TEXT = 1;
    int TYPE_IMG = 2;
    int TYPE_VIDEO = 3;
}
