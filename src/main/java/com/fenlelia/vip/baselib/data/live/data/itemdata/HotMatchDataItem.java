/*
 * Wraps one row of a hot-match list as a ListItem: an int type, a span size, a base position and
 * an untyped payload, all set through either constructor and read back unchanged.
 */
package com.fenlelia.vip.baselib.data.live.data.itemdata;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

/**
 * 热门赛事列表的数据项
 */
public class HotMatchDataItem implements ListItem {

	/**
	 * Four type codes, 1 to 4; nothing in this class checks itemType against them.
	 */
	public static final int BANNER = 1;
	public static final int JUMP_LINK = 2;
	public static final int MATCH_LIVE = 3;
	public static final int HOT_MATCH = 4;

	/**
	 * 本系列的数据在列表中的基准位置
	 */
	@SerializedName("basePos")
	private int basePos;
	/**
	 * 列表项的类型
	 */
	@SerializedName("itemType")
	private int itemType;

	@SerializedName("spanSize")
	private int spanSize;

	/**
	 * Untyped payload that readers have to cast; nothing here ties its runtime class to itemType.
	 */
	@SerializedName("data")
	private Object data;

	public HotMatchDataItem(int basePos, int itemType, int spanSize, Object data) {
		this.basePos = basePos;
		this.itemType = itemType;
		this.spanSize = spanSize;
		this.data = data;
	}

	/**
	 * Same as the four-argument constructor, with basePos fixed at 0.
	 */
	public HotMatchDataItem(int itemType, int spanSize, Object data) {
		this.basePos = 0;
		this.itemType = itemType;
		this.spanSize = spanSize;
		this.data = data;
	}

	public int getBasePos() {
		return basePos;
	}

	public Object getData() {
		return data;
	}

	@Override
	public int getItemType() {
		return itemType;
	}

	public int getSpanSize() {
		return spanSize;
	}

	public void setBasePos(int basePos) {
		this.basePos = basePos;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public void setSpanSize(int spanSize) {
		this.spanSize = spanSize;
	}
}
