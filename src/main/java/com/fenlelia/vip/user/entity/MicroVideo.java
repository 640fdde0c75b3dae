/*
 * Specializes ResponseListBean with MicroVideoList as its element type, and adds no members.
 */
package com.fenlelia.vip.user.entity;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

public class MicroVideo extends ResponseListBean<MicroVideoList> {

}
