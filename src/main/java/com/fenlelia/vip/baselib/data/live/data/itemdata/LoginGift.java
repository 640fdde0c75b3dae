/*
 * Holds one login reward as parsed from JSON: image links and texts in plain and "Open" variants,
 * an activity id, a prize type code and a status code. Getters return the stored values unchanged,
 * except getPrizeType, which swaps null for an empty string.
 */
package com.fenlelia.vip.baselib.data.live.data.itemdata;

import com.google.gson.annotations.SerializedName;

/**
 * 登录后礼物实体
 */
public class LoginGift {

	/**
	 * Status codes for getStatus. When the JSON omits status, the int stays 0, which equals
	 * GIFT_STATUS_OK.
	 */
	public static final int GIFT_STATUS_OK = 0;
	public static final int GIFT_STATUS_NO = 1;
	public static final int GIFT_STATUS_NOT = 2;
	/**
	 * Prize type codes are strings, so compare them with equals against getPrizeType rather than
	 * with ==.
	 */
	public static final String GIFT_TYPE_DIAMOND = "1";
	public static final String GIFT_TYPE_HRON = "2";
	public static final String GIFT_TYPE_VIP = "3";

	@SerializedName("webImg")
	private String webImg;
	@SerializedName("appImg")
	private String appImg;
	@SerializedName("activityId")
	private String activityId;
	@SerializedName("copywriting")
	private String copywriting;
	@SerializedName("prizeType")
	private String prizeType;
	@SerializedName("status")
	private int status;
	@SerializedName("appOpenImg")
	private String appOpenImg;
	@SerializedName("webOpenImg")
	private String webOpenImg;
	@SerializedName("openCopywriting")
	private String openCopywriting;

	/**
	 * Maps null to "", so getPrizeType().equals(...) never throws when prizeType was missing from
	 * the JSON.
	 */
	private String defaultValue(String value) {
		return value == null ? "" : value;
	}

	public String getActivityId() {
		return activityId;
	}

	public String getAppImg() {
		return appImg;
	}

	public String getAppOpenImg() {
		return appOpenImg;
	}

	public String getCopywriting() {
		return copywriting;
	}

	public String getOpenCopywriting() {
		return openCopywriting;
	}

	public String getPrizeType() {
		return defaultValue(prizeType);
	}

	public int getStatus() {
		return status;
	}

	public String getWebImg() {
		return webImg;
	}

	public String getWebOpenImg() {
		return webOpenImg;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setAppImg(String appImg) {
		this.appImg = appImg;
	}

	public void setAppOpenImg(String appOpenImg) {
		this.appOpenImg = appOpenImg;
	}

	public void setCopywriting(String copywriting) {
		this.copywriting = copywriting;
	}

	public void setOpenCopywriting(String openCopywriting) {
		this.openCopywriting = openCopywriting;
	}

	public void setPrizeType(String prizeType) {
		this.prizeType = prizeType;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setWebImg(String webImg) {
		this.webImg = webImg;
	}

	public void setWebOpenImg(String webOpenImg) {
		this.webOpenImg = webOpenImg;
	}
}
