package com.fenlelia.vip.baselib.api.data;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

/**
 * Adds nothing to the base class and only fixes its element type to DrameLixData.
 */
public class DrameLixDataBean extends ResponseListBean<DrameLixData> {
}
