/*
 * Source-retained holder of item-type codes: TYPE_ANCHORID_RECORD is 1 and TYPE_CONTENT_POST is 1
 * << 1, i.e. 2.
 */
package com.fenlelia.vip.anchor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AnchorPostAdapterType {
    // 主播回放
    int TYPE_ANCHORID_RECORD = 1;
    int TYPE_CONTENT_POST = 1 << 1;
}
