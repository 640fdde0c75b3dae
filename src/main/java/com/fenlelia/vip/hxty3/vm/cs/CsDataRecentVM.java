/*
 * Fetches a match's recent battles for both teams by match id and builds two display lists from
 * them, one for the host side and one for the away side. loadRecent sends the request. A map stage
 * on the ExecutorHolder executor processes getHostBattleList and getAwayBattleList the same way:
 * it prepends an entry for the team, formats the times, picks the achievement icons, alternates
 * the background colors and places that team's side on the left. The response is delivered on the
 * main thread to postResult, which sets it on result. Errors go to a RecentErrorConsumer, and the
 * static dispatchError forwards an ErrorInfo to the private handleError, which records the failure
 * on result.
 */
package com.fenlelia.vip.hxty3.vm.cs;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.data.AchieveEnum;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.dota.CsDataBattle;
import com.fenlelia.vip.hxty3.model.dota.CsDataBattleRes;

import app.config2.ApiUrls;
import app.config2.AppCounters;

import consumer.RecentErrorConsumer;

import app.drawable.MatchResources;

import capture.store.ExecutorHolder;

import function.ApiFunction;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

import rxhttp.RxHttp;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.config3.SkinManager;

import codec.StringDecoder;

import app.util.DateUtils;

import util.IdUtil;

public class CsDataRecentVM extends BaseViewModel {

	/**
	 * Carries both the success value and the failure code and message for the recent-battles
	 * request.
	 */
	public LiveDataWrap<CsDataBattleRes> result = new LiveDataWrap<>();

	public CsDataRecentVM(@NonNull Application application) {
		super(application);
	}

	public void loadRecent(final MatchInfo matchInfo) {
		// Without a MatchInfo nothing is requested, because both lists need its team ids, names
		// and match type.
		if (matchInfo == null)
				 return;

		// The request is tied to the view model's disposables, and the match id is sent under the
		// decoded query key.
		addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.csDataRecent)))
				.add(StringDecoder.decode("", ""), matchInfo.getMatchId())
				.asClass(CsDataBattleRes.class)
				.map(new ApiFunction<CsDataBattleRes, CsDataBattleRes>() {
					@Override
					public CsDataBattleRes apply(CsDataBattleRes csDataBattleRes) {
						// A null body is replaced by an empty CsDataBattleRes, so neither total
						// list is set in that case.
						if (csDataBattleRes == null)
								 return new CsDataBattleRes();

						//host的
						List<CsDataBattle> totalHostBattleList = new ArrayList<>();
						List<CsDataBattle> hostBattleList = csDataBattleRes.getHostBattleList();

						// The host block runs only for a non-empty list, and it is independent of
						// the away block below; either side can be empty while the other is
						// filled.
						if (hostBattleList != null && !hostBattleList.isEmpty()) {
							CsDataBattle battle = new CsDataBattle();
							battle.setHostName(matchInfo.getHostName());
							battle.setHostLogo(matchInfo.getHostLogo());
							battle.setAwayName(matchInfo.getAwayName());
							battle.setAwayLogo(matchInfo.getAwayLogo());
							// The leading entry uses item type AppCounters.retryLimit to set it
							// apart from the battle rows that follow.
							battle.setItemType(AppCounters.retryLimit);
							totalHostBattleList.add(battle);

							for (int i = 0; i < hostBattleList.size(); i++) {
								CsDataBattle csDataBattle = hostBattleList.get(i);
								csDataBattle.setMatchTimeStr(DateUtils.formatTimestamp(csDataBattle.getMatchTime(), StringDecoder.decode("", "")));
								// The icon state is true only when the flag is exactly 1, and it
								// is resolved together with the match type for each of the four
								// achievements.
								csDataBattle.setR1Id(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_ROUND_WIN.code, (csDataBattle.getR1() == 1)));
								csDataBattle.setR16Id(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.SIXTEEN_ROUND_WIN.code, (csDataBattle.getR16() == 1)));
								csDataBattle.setFirstFiveId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_FIVE_ROUND.code, (csDataBattle.getWin5() == 1)));
								csDataBattle.setFirstTenId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_TEN_ROUND.code, (csDataBattle.getWin10() == 1)));
								// Even source indices get one color and odd indices the other,
								// each with a night-mode value. Counting starts at 0 for the first
								// battle, not for the leading entry.
								if (i % 2 == 0) {
									csDataBattle.setBgColor(-460035);
									if (SkinManager.getInstance().isNightMode())
										csDataBattle.setBgColor(184549375);
								} else {
									csDataBattle.setBgColor(-1);
									if (SkinManager.getInstance().isNightMode())
										csDataBattle.setBgColor(-15197920);
								}
								// Compares against the match host id, so in the host list the
								// match host's team is always the left side when it played in that
								// battle.
								if (IdUtil.isSameId(csDataBattle.getHostTeamId(), matchInfo.getHostId())) {
									//主在左边
									csDataBattle.setLeftName(csDataBattle.getHostName());
									csDataBattle.setLeftLogo(csDataBattle.getHostLogo());
									csDataBattle.setLeftScore(csDataBattle.getHostScore());
									csDataBattle.setRightName(csDataBattle.getAwayName());
									csDataBattle.setRightLogo(csDataBattle.getAwayLogo());
									csDataBattle.setRightScore(csDataBattle.getAwayScore());
								} else {
									csDataBattle.setRightName(csDataBattle.getHostName());
									csDataBattle.setRightLogo(csDataBattle.getHostLogo());
									csDataBattle.setRightScore(csDataBattle.getHostScore());
									csDataBattle.setLeftName(csDataBattle.getAwayName());
									csDataBattle.setLeftLogo(csDataBattle.getAwayLogo());
									csDataBattle.setLeftScore(csDataBattle.getAwayScore());
								}
							}
							totalHostBattleList.addAll(hostBattleList);
						}
						// Always set, even when empty, so the host total list is non-null whenever
						// the body was present.
						csDataBattleRes.setTotalHostBattleList(totalHostBattleList);


						//客的
						List<CsDataBattle> totalAwayBattleList = new ArrayList<>();
						List<CsDataBattle> awayBattleList = csDataBattleRes.getAwayBattleList();
						// Same steps as the host block, with the away team as the reference side.
						if (awayBattleList != null && !awayBattleList.isEmpty()) {
							CsDataBattle battle = new CsDataBattle();
							// The away team's name and logo go into the host fields of the leading
							// entry, and its away fields are not set.
							battle.setHostLogo(matchInfo.getAwayLogo());
							battle.setHostName(matchInfo.getAwayName());
							battle.setItemType(AppCounters.retryLimit);
							// Inserting at index 0 of the still-empty list is the same as
							// appending, so the leading entry comes first.
							totalAwayBattleList.add(0, battle);

							for (int i = 0; i < awayBattleList.size(); i++) {
								CsDataBattle csDataBattle = awayBattleList.get(i);
								csDataBattle.setMatchTimeStr(DateUtils.formatTimestamp(csDataBattle.getMatchTime(), StringDecoder.decode("", "")));
								csDataBattle.setR1Id(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_ROUND_WIN.code, (csDataBattle.getR1() == 1)));
								csDataBattle.setR16Id(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.SIXTEEN_ROUND_WIN.code, (csDataBattle.getR16() == 1)));
								csDataBattle.setFirstFiveId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_FIVE_ROUND.code, (csDataBattle.getWin5() == 1)));
								csDataBattle.setFirstTenId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_TEN_ROUND.code, (csDataBattle.getWin10() == 1)));
								if (i % 2 == 0) {
									csDataBattle.setBgColor(-460035);
									if (SkinManager.getInstance().isNightMode())
										csDataBattle.setBgColor(184549375);
								} else {
									csDataBattle.setBgColor(-1);
									if (SkinManager.getInstance().isNightMode())
										csDataBattle.setBgColor(-15197920);
								}
								// Here the match away id decides the orientation. Example: away id
								// 5 and battle host 5, so the battle host's name, logo and score
								// go to the left.
								if (IdUtil.isSameId(csDataBattle.getHostTeamId(), matchInfo.getAwayId())) {
									//客在左边
									csDataBattle.setLeftName(csDataBattle.getHostName());
									csDataBattle.setLeftLogo(csDataBattle.getHostLogo());
									csDataBattle.setLeftScore(csDataBattle.getHostScore());
									csDataBattle.setRightName(csDataBattle.getAwayName());
									csDataBattle.setRightLogo(csDataBattle.getAwayLogo());
									csDataBattle.setRightScore(csDataBattle.getAwayScore());
								} else {
									csDataBattle.setRightName(csDataBattle.getHostName());
									csDataBattle.setRightLogo(csDataBattle.getHostLogo());
									csDataBattle.setRightScore(csDataBattle.getHostScore());
									csDataBattle.setLeftName(csDataBattle.getAwayName());
									csDataBattle.setLeftLogo(csDataBattle.getAwayLogo());
									csDataBattle.setLeftScore(csDataBattle.getAwayScore());
								}
							}
							// The away battles are appended after the leading entry, in the order
							// the server returned them.
							totalAwayBattleList.addAll(awayBattleList);
						}
						// As with the host list, an empty list is set when there are no away
						// battles.
						csDataBattleRes.setTotalAwayBattleList(totalAwayBattleList);

						return csDataBattleRes;
					}
				})
				.subscribeOn(ExecutorHolder.getExecutor())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(csDataBattleRes -> postResult(csDataBattleRes), new RecentErrorConsumer(this)));

	}

	/**
	 * Called on the main thread and logs the response under the decoded tag before setting it.
	 */
	private void postResult(CsDataBattleRes csDataBattleRes) throws Exception {
		Logger.warnTaggedInTag2(StringDecoder.decode("", ""), csDataBattleRes);
		result.setData(csDataBattleRes);
	}

	private void handleError(ErrorInfo error) throws Exception {
		Logger.warnTaggedInTag2(StringDecoder.decode("", ""), error);
		result.setFailure(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * Static entry point for the error consumer. A checked exception thrown by handleError passes
	 * through rethrow without wrapping.
	 */
	public static void dispatchError(CsDataRecentVM vm, ErrorInfo error) {
		try {
			vm.handleError(error);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// rethrows a checked exception without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure makes the cast unchecked, so the same throwable object is thrown; the compiler
		// infers T as an unchecked type where this is called.
		throw (T) thrown;
	}

}
