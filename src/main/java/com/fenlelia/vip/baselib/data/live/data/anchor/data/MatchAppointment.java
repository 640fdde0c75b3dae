package com.fenlelia.vip.baselib.data.live.data.anchor.data;

import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.common.data.bean.ResponseListBean;

/**
 * One page of the user's reserved matches (/anonymous/v2/app/appointment/page).
 */
public class MatchAppointment extends ResponseListBean<MatchInfo> {
}
