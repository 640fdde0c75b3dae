/*
 * Describes one clickable jump entry made of an icon resource id, a main label, a secondary label
 * and a click listener. Each static create…Jump factory fills all four fields from a fixed icon
 * and two fixed Chinese texts, and stores the caller's listener as given. The factories differ
 * only in those constants. Getters and setters read and replace the fields with no checks.
 */
package com.fenlelia.vip.baselib.data.live.data.itemdata;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import app.resources2.DrawableRes2;

/**
 * 一个跳转项实体对象
 */
public class JumpLinkItem {
	/**
	 * 图标资源ID
	 */
	@SerializedName("resId")
	private int resId;
	/**
	 * 主文字内容
	 */
	@SerializedName("leftText")
	private String leftText;
	/**
	 * 副文字内容
	 */
	@SerializedName("rightText")
	private String rightText;
	/**
	 * 点击监听器
	 */
	private View.OnClickListener onClickListener;

	public String getLeftText() {
		return leftText;
	}

	/**
	 * Returns the listener handed to a factory or setter; it may be null, since neither rejects
	 * null.
	 */
	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	/**
	 * Returns the drawable id set by a factory or by setResId, or 0 if neither was called.
	 */
	public int getResId() {
		return resId;
	}

	public String getRightText() {
		return rightText;
	}

	public void setLeftText(String leftText) {
		this.leftText = leftText;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public void setRightText(String rightText) {
		this.rightText = rightText;
	}

	/**
	 * 创建棒球比赛跳转项
	 */
	public static JumpLinkItem createBaseballMatchJump(View.OnClickListener
			                                                 onClickListener) {
		// Every factory starts from a fresh instance, so changing one item's fields never affects
		// another item; only the listener object passed in can be shared.
		JumpLinkItem item = new JumpLinkItem();
		item.setResId(DrawableRes2.ic_baseball_match);
		item.setLeftText("棒球赛事");
		item.setRightText("高清棒球比赛");
		item.setOnClickListener(onClickListener);
		return item;
	}

	/**
	 * 创建篮球比赛跳转项
	 */
	public static JumpLinkItem createBasketballMatchJump(View.OnClickListener
			                                                     onClickListener) {
		JumpLinkItem item = new JumpLinkItem();
		item.setResId(DrawableRes2.ic_basketball_match);
		item.setLeftText("篮球赛事");
		item.setRightText("高清篮球比赛");
		item.setOnClickListener(onClickListener);
		return item;
	}

	/**
	 * 创建足球比赛跳转项
	 */
	public static JumpLinkItem createFootballMatchJump(View.OnClickListener
			                                                   onClickListener) {
		JumpLinkItem item = new JumpLinkItem();
		item.setResId(DrawableRes2.ic_football_match);
		item.setLeftText("足球赛事");
		item.setRightText("高清足球比赛");
		item.setOnClickListener(onClickListener);
		return item;
	}

	/**
	 * 创建赛事直播跳转项
	 */
	public static JumpLinkItem createMatchLiveJump(View.OnClickListener
			                                               onClickListener) {
		JumpLinkItem item = new JumpLinkItem();
		// Built the same way as the four sport factories, but its labels name a commentary entry
		// rather than a sport.
		item.setResId(DrawableRes2.ic_match_live);
		item.setLeftText("赛事解说");
		item.setRightText("热门主播解说");
		item.setOnClickListener(onClickListener);
		return item;
	}

	/**
	 * 创建网球比赛跳转项
	 */
	public static JumpLinkItem createTennisMatchJump(View.OnClickListener
			                                                 onClickListener) {
		JumpLinkItem item = new JumpLinkItem();
		item.setResId(DrawableRes2.ic_tennis_match);
		item.setLeftText("网球赛事");
		item.setRightText("高清网球比赛");
		item.setOnClickListener(onClickListener);
		return item;
	}
}
