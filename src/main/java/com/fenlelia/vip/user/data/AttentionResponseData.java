/*
 * A ResponseListBean typed to AttentionItemData, plus the item-type codes that
 * AttentionItemData.getItemType picks from.
 */
package com.fenlelia.vip.user.data;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

public class AttentionResponseData extends ResponseListBean<AttentionItemData> {
    public static final int IS_NONE = 1;//不是那种人
    public static final int IS_LIVER = 2;//是主播
    public static final int IS_EXPERT = 3;//是专家(预测)
    public static final int IS_WRITER = 4;//是作家(写文章,发布文章)
}
