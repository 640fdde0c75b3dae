/*
 * List response type that fixes ResponseListBean's items to MicroVideo, adding nothing.
 */
package com.fenlelia.vip.micro_video.bean;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

public class MicroVideoResponse extends ResponseListBean<MicroVideo> {

}
