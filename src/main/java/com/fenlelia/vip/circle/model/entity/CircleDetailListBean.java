/*
 * Paged response type whose items are CircleItemBeam entries; each carries no fields and reports
 * list item type 0.
 */
package com.fenlelia.vip.circle.model.entity;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

import adapter.ListItem;

public class CircleDetailListBean extends ResponseListBean<CircleDetailListBean.CircleItemBeam> {
    public static class CircleItemBeam implements ListItem {

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
