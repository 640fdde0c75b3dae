/*
 * Response wrapper whose list holds ActiveInfo items, inheriting all its fields from
 * ResponseListBean.
 */
package com.fenlelia.vip.user.data;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

public class ActiveInfoResponse extends ResponseListBean<ActiveInfo> {
}
