/*
 * Fetches a match's history battles by match id and reshapes them for display before handing them
 * to the result LiveDataWrap. loadHistory builds the request. A map stage on the ExecutorHolder
 * executor then prepends an entry built from the MatchInfo teams and fills in each battle's time
 * string, achievement icon ids, alternating background color and left/right team fields. The
 * result is delivered on the main thread to postResult. Failures go to a HistoryErrorConsumer
 * holding this view model, and the static dispatchError routes an ErrorInfo into the private
 * handleError, which sets the failure code and message on result.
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

import consumer.HistoryErrorConsumer;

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

public class CsDataHistoryVM extends BaseViewModel {

	/**
	 * Single output for both outcomes: postResult calls setData on success and handleError calls
	 * setFailure on error.
	 */
	public LiveDataWrap<CsDataBattleRes> result = new LiveDataWrap<>();

	public CsDataHistoryVM(@NonNull Application application) {
		super(application);
	}

	public void loadHistory(final MatchInfo matchInfo) {
		// A null MatchInfo starts no request and leaves result untouched, because the map stage
		// reads team names, ids and match type from it.
		if (matchInfo == null)
				 return;

		// The subscription is registered through addDisposable on the base view model, and the
		// query carries the match id under the decoded key.
		addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.csDataHistory)))
				.add(StringDecoder.decode("", ""), matchInfo.getMatchId())
				.asClass(CsDataBattleRes.class)
				.map(new ApiFunction<CsDataBattleRes, CsDataBattleRes>() {
					@Override
					public CsDataBattleRes apply(CsDataBattleRes csDataBattleRes) {
						// An absent body becomes an empty CsDataBattleRes, so observers get an
						// object rather than null, but its total list is left as constructed.
						if (csDataBattleRes == null)
								 return new CsDataBattleRes();

						List<CsDataBattle> totalHostBattleList = new ArrayList<>();
						List<CsDataBattle> hostBattleList = csDataBattleRes.getHostBattleList();
						// A missing or empty source list still sets an empty total list, so the
						// leading entry never appears without battles after it.
						if (hostBattleList == null || hostBattleList.isEmpty()) {
							csDataBattleRes.setTotalHostBattleList(totalHostBattleList);
							return csDataBattleRes;
						}

						// The leading entry is built from the MatchInfo teams, is marked with item
						// type AppCounters.retryLimit, and is placed at index 0 of the total list.
						CsDataBattle hostBattle = new CsDataBattle();
						hostBattle.setHostName(matchInfo.getHostName());
						hostBattle.setHostLogo(matchInfo.getHostLogo());
						hostBattle.setAwayName(matchInfo.getAwayName());
						hostBattle.setAwayLogo(matchInfo.getAwayLogo());
						hostBattle.setItemType(AppCounters.retryLimit);
						totalHostBattleList.add(hostBattle);

						for (int i = 0; i < hostBattleList.size(); i++) {
							CsDataBattle battle = hostBattleList.get(i);
							battle.setMatchTimeStr(DateUtils.formatTimestamp(battle.getMatchTime(), StringDecoder.decode("", "")));

							// Each flag counts as achieved only when it equals 1, so any other
							// value, such as 0 or 2, selects the unachieved icon for the match
							// type.
							battle.setR1Id(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_ROUND_WIN.code, (battle.getR1() == 1)));
							battle.setR16Id(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.SIXTEEN_ROUND_WIN.code, (battle.getR16() == 1)));
							battle.setFirstFiveId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_FIVE_ROUND.code, (battle.getWin5() == 1)));
							battle.setFirstTenId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_TEN_ROUND.code, (battle.getWin10() == 1)));

							// Parity comes from the source index, not the total list. The first
							// battle (i = 0) therefore gets the first color even though it sits
							// after the leading entry, and night mode replaces whichever color was
							// chosen.
							if (i % 2 == 0) {
								battle.setBgColor(-460035);
								if (SkinManager.getInstance().isNightMode())
									battle.setBgColor(184549375);
							} else {
								battle.setBgColor(-1);
								if (SkinManager.getInstance().isNightMode())
									battle.setBgColor(-15197920);
							}

							// If the battle's host team is this match's host, the fields are
							// copied straight across; otherwise they swap so the match host's side
							// is on the left. Example: match host id 7, battle host 9 and away 7,
							// so the away name, logo and score go to the left.
							if (IdUtil.isSameId(battle.getHostTeamId(), matchInfo.getHostId())) {
								battle.setLeftName(battle.getHostName());
								battle.setLeftLogo(battle.getHostLogo());
								battle.setLeftScore(battle.getHostScore());
								battle.setRightName(battle.getAwayName());
								battle.setRightLogo(battle.getAwayLogo());
								battle.setRightScore(battle.getAwayScore());
							} else {
								battle.setRightName(battle.getHostName());
								battle.setRightLogo(battle.getHostLogo());
								battle.setRightScore(battle.getHostScore());
								battle.setLeftName(battle.getAwayName());
								battle.setLeftLogo(battle.getAwayLogo());
								battle.setLeftScore(battle.getAwayScore());
							}
						}
						// The battles changed above are appended after the leading entry, and the
						// same objects remain in getHostBattleList.
						totalHostBattleList.addAll(hostBattleList);

						csDataBattleRes.setTotalHostBattleList(totalHostBattleList);

						return csDataBattleRes;
					}
				})
				.subscribeOn(ExecutorHolder.getExecutor())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(csDataBattleRes -> postResult(csDataBattleRes), new HistoryErrorConsumer(this)));

	}

	/**
	 * Runs on the main thread after observeOn and logs the response under the decoded tag before
	 * publishing it.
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
	 * Static bridge that lets the error consumer reach the private handler; a checked exception
	 * from it leaves unwrapped through rethrow.
	 */
	public static void dispatchError(CsDataHistoryVM vm, ErrorInfo error) {
		try {
			vm.handleError(error);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// rethrows a checked exception without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown unchanged. T is
		// inferred as an unchecked type at the call site, and the caller's throw exists only to
		// satisfy flow analysis.
		throw (T) thrown;
	}
}
