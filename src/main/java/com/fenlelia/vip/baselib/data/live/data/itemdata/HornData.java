package com.fenlelia.vip.baselib.data.live.data.itemdata;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

/**
 * 喇叭公告数据
 */
public class HornData extends ResponseListBean<TheHornItem> {

}
