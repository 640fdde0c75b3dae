package com.fenlelia.vip.baselib.data.live.data.response;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.live.data.entity.HotMatchEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.MatchLiveEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.RecommendInfo;

import java.util.List;

/**
 * 热门赛事响应
 */
public class HotMatchResponse {

	/**
	 * 推荐信息列表
	 */
	@SerializedName("recommendInfoList")
	public List<RecommendInfo> recommendInfoList;
	/**
	 * 赛事直播列表
	 */
	@SerializedName("matchLiveList")
	public List<MatchLiveEntity> matchLiveList;
	/**
	 * 足球赛事列表
	 */
	@SerializedName("footballMatch")
	public List<HotMatchEntity> footballMatch;
	/**
	 * 篮球赛事列表
	 */
	@SerializedName("basketballMatch")
	public List<HotMatchEntity> basketballMatch;
	/**
	 * 网球赛事列表
	 */
	@SerializedName("tennisMatch")
	public List<HotMatchEntity> tennisMatch;
	/**
	 * 棒球赛事列表
	 */
	@SerializedName("baseballMatch")
	public List<HotMatchEntity> baseballMatch;

}
