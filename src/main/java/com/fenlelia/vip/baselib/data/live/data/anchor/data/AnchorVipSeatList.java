package com.fenlelia.vip.baselib.data.live.data.anchor.data;

import com.fenlelia.vip.baselib.data.live.data.entity.AnchorVipSeat;
import com.fenlelia.vip.common.data.bean.ResponseListBean;

/**
 * One page of an anchor's VIP seats (/nobility/vip/seats), read through LoadMoreVM's paging.
 */
public class AnchorVipSeatList extends ResponseListBean<AnchorVipSeat> {
}
