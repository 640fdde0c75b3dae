/*
 * Wraps one hot-match entity as a ListItem with an int type and a span size. Unlike
 * HotMatchDataItem, it has no base position and its payload is typed as HotMatchEntity.
 */
package com.fenlelia.vip.baselib.data.live.data.itemdata;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.live.data.entity.HotMatchEntity;

import adapter.ListItem;

/**
 * 直播间赛事列表的数据项
 */
public class RoomMatchItem implements ListItem {
	/**
	 * 列表项的类型
	 */
	@SerializedName("itemType")
	private int itemType;

	@SerializedName("spanSize")
	private int spanSize;

	@SerializedName("data")
	private HotMatchEntity data;

	/**
	 * All three values are stored as given; data may be null.
	 */
	public RoomMatchItem(int itemType, int spanSize, HotMatchEntity data) {
		this.itemType = itemType;
		this.spanSize = spanSize;
		this.data = data;
	}

	public HotMatchEntity getData() {
		return data;
	}

	@Override
	public int getItemType() {
		return itemType;
	}

	public int getSpanSize() {
		return spanSize;
	}

	public void setData(HotMatchEntity data) {
		this.data = data;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public void setSpanSize(int spanSize) {
		this.spanSize = spanSize;
	}
}
