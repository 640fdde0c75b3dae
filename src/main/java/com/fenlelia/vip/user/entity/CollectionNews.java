/*
 * Specializes ResponseListBean with CollectionNewsList as its element type, and adds no members.
 */
package com.fenlelia.vip.user.entity;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

public class CollectionNews extends ResponseListBean<CollectionNewsList> {

}
