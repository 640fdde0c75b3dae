/*
 * List item for the circle detail page that always reports item type 0.
 */
package com.fenlelia.vip.circle.model.entity;

import adapter.ListItem;

/**
 *  社区页面 多 布局
 */

public class CircleDetailMultiItemBean implements ListItem {
    @Override
    public int getItemType() {
        return 0;
    }
}
