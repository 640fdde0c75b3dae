/*
 * Loads the detail data for a CS match into five LiveDataWrap outputs: maps, event logs, match
 * rounds, per-team players and player results. Each load method sends its own request on the
 * ExecutorHolder executor, delivers the result on the main thread to a private post method, and
 * hands errors to a consumer object that calls back through a static dispatch method into the
 * matching private handler. loadOutsMatch chains two requests. The rounds response is trimmed and
 * posted first, and only then does flatMap switch to the team-player request, whose result lands
 * in outsPlayers. The map and log requests also reshape their responses before posting.
 */
package com.fenlelia.vip.hxty3.vm.cs;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.cs.CsLogData;
import com.fenlelia.vip.hxty3.model.cs.CsMap;
import com.fenlelia.vip.hxty3.model.cs.CsOutsHalf;
import com.fenlelia.vip.hxty3.model.cs.CsOutsMatch;
import com.fenlelia.vip.hxty3.model.cs.CsOutsPlayer;
import com.fenlelia.vip.hxty3.model.cs.CsOutsPlayerRes;
import com.fenlelia.vip.hxty3.model.cs.CsOutsRound;
import com.fenlelia.vip.hxty3.model.cs.CsPlayerRes;
import com.fenlelia.vip.hxty3.vm.MatchDetailVM;

import app.config2.ApiUrls;
import app.config2.AppCounters;

import consumer.LogErrorConsumer;
import consumer.MapErrorConsumer;
import consumer.OutsPlayersErrorConsumer;
import consumer.PlayerResErrorConsumer;

import capture.store.ExecutorHolder;

import function.ApiFunction;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import rxhttp.RxHttp;

import io.reactivex.android.schedulers.AndroidSchedulers;

import codec.StringDecoder;

import util.IdUtil;

public class CsMatchDetailVM extends MatchDetailVM {
	/**
	 * Each field belongs to one load method and holds either its data or its failure code and
	 * message.
	 */
	public LiveDataWrap<List<CsMap>> maps = new LiveDataWrap<>();
	public LiveDataWrap<List<CsLogData>> logs = new LiveDataWrap<>();
	public LiveDataWrap<CsOutsMatch> outsMatch = new LiveDataWrap<>();
	public LiveDataWrap<List<CsOutsPlayerRes>> outsPlayers = new LiveDataWrap<>();
	public LiveDataWrap<CsPlayerRes> playerRes = new LiveDataWrap<>();

	public CsMatchDetailVM(@NonNull Application application) {
		super(application);
	}

	/**
	 * The map list is passed through unchanged; errors go to MapErrorConsumer, which reaches
	 * handleMapError via dispatchMapError.
	 */
	public void loadMaps(String matchId) {
		addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.csMaps)))
				.add(StringDecoder.decode("", ""), matchId)
				.asList(CsMap.class)
				.subscribeOn(ExecutorHolder.getExecutor())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(csMaps -> postMaps(csMaps), new MapErrorConsumer(this)));
	}

	private void postMaps(List<CsMap> csMaps) throws Exception {
		maps.setData(csMaps);
	}

	/**
	 * Bridges the consumer to the private handler; rethrow lets checked exceptions escape without
	 * a throws clause.
	 */
	public static void dispatchMapError(CsMatchDetailVM vm, ErrorInfo errorInfo) {
		try {
			vm.handleMapError(errorInfo);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private void handleMapError(ErrorInfo errorInfo) throws Exception {
		maps.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
	}

	/**
	 * The log request removes entries of type 3 and 4 before posting the rest to logs.
	 */
	public void loadLogs(String matchId) {
		addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.csLogs)))
				.add(StringDecoder.decode("", ""), matchId)
				.asList(CsLogData.class)
				.map(new ApiFunction<List<CsLogData>, List<CsLogData>>() {
					@Override
					public List<CsLogData> apply(List<CsLogData> logDataList) {
						// A null body becomes an empty list, so logs always receives a list on
						// success.
						if (logDataList == null)
								 return new ArrayList<>();
						// Walking backward keeps the indices still to be visited stable as entries
						// are removed. Example: types [3, 1, 4] become [1], because i=2 removes 4,
						// i=1 keeps 1 and i=0 removes 3.
						for (int i = logDataList.size() - 1; i >= 0; i--) {
							final CsLogData csLogData = logDataList.get(i);
							if (csLogData.getTypeId() == 4 || csLogData.getTypeId() == 3) {
								logDataList.remove(i);
							}
						}
						return logDataList;
					}
				})
				.subscribeOn(ExecutorHolder.getExecutor())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(csLogData -> postLogs(csLogData), new LogErrorConsumer(this)));
	}

	private void postLogs(List<CsLogData> csLogData) throws Exception {
		logs.setData(csLogData);
	}

	public static void dispatchLogError(CsMatchDetailVM vm, ErrorInfo errorInfo) {
		try {
			vm.handleLogError(errorInfo);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private void handleLogError(ErrorInfo errorInfo) throws Exception {
		logs.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
	}

	/**
	 * Without MatchInfo no request is made, because the player grouping needs its team ids and
	 * names.
	 */
	public void loadOutsMatch(final String matchId, final MatchInfo matchInfo) {
		if (matchInfo == null)
				 return;
		// This player request is only built here. It is not subscribed until the flatMap below
		// returns it, so it runs after the rounds request, and it sends both the matchId argument
		// and matchInfo's own id under decoded keys.
		final Observable<List<CsOutsPlayerRes>> outsPlayersCall = createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.csOutsPlayers)))
				.add(StringDecoder.decode("", ""), matchId)
				.add(StringDecoder.decode("", ""), matchInfo.getMatchId())
				.asList(CsOutsPlayerRes.class)
				.map(new ApiFunction<List<CsOutsPlayerRes>, List<CsOutsPlayerRes>>() {
					@Override
					public List<CsOutsPlayerRes> apply(List<CsOutsPlayerRes> playerResList) {

						if (playerResList == null || matchInfo == null)
								 return new ArrayList<>();
						for (CsOutsPlayerRes playerRes : playerResList) {

							List<CsOutsPlayer> totalPlayerList = new ArrayList<>();
							List<CsOutsPlayer> playerList = playerRes.getPlayers();
							// A team with no players keeps whatever total list it had, because
							// setTotalList below is skipped for it.
							if (playerList == null || playerList.isEmpty())
									 continue;

							//host的
							if (IdUtil.isSameId(playerRes.getTeamId(), matchInfo.getHostId())) {
								CsOutsPlayer hostPlayer = new CsOutsPlayer();
								hostPlayer.setHostFlag(true);
								hostPlayer.setTitle(matchInfo.getHostName() + StringDecoder.decode("", ""));
								hostPlayer.setItemType(AppCounters.retryLimit);
								totalPlayerList.add(hostPlayer);
								for (int i = 0; i < playerList.size(); i++) {
									CsOutsPlayer csOutsPlayer = playerList.get(i);
									csOutsPlayer.setHostFlag(true);
									// Color indices start at 0 for each team's players, so the
									// first host player and the first away player share index 0.
									csOutsPlayer.setColorIndex(i);
								}
								totalPlayerList.addAll(playerList);
							} else if (IdUtil.isSameId(playerRes.getTeamId(), matchInfo.getAwayId())) {
								CsOutsPlayer hostPlayer = new CsOutsPlayer();
								hostPlayer.setTitle(matchInfo.getAwayName() + StringDecoder.decode("", ""));
								hostPlayer.setItemType(AppCounters.retryLimit);
								totalPlayerList.add(hostPlayer);
								for (int i = 0; i < playerList.size(); i++) {
									CsOutsPlayer csOutsPlayer = playerList.get(i);
									csOutsPlayer.setColorIndex(i);
								}
								totalPlayerList.addAll(playerList);
							}
							playerRes.setTotalList(totalPlayerList);

						}
						return playerResList;
					}
				});

		// The rounds request runs first. Its result is trimmed here, posted to outsMatch inside
		// flatMap, and then replaced in the stream by the player request.
		addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.csOutsMatch)))
				.add(StringDecoder.decode("", ""), matchId)
				.asClass(CsOutsMatch.class)
				.map(new ApiFunction<CsOutsMatch, CsOutsMatch>() {
					@Override
					public CsOutsMatch apply(CsOutsMatch outsMatch) {
						// An absent body yields an empty CsOutsMatch, which is then posted as data
						// in flatMap.
						if (outsMatch == null)
								 return new CsOutsMatch();

						List<CsOutsHalf> halfList = outsMatch.getHalfList();
						if (halfList == null)
								 return outsMatch;

						for (CsOutsHalf outsHalf : halfList) {
							if (outsHalf.getRounds() == null)
									 continue;
							// Only halves 1, 2 and 3 are capped; a half with any other value keeps
							// all of its rounds.
							if (outsHalf.getHalf() == 1 || outsHalf.getHalf() == 2) {
								//上半场或者下半场 取前15局
								if (outsHalf.getRounds().size() > 15) {
									// subList gives a view of the first 15 rounds. Example: 18
									// rounds in half 2 leaves rounds 0 to 14.
									outsHalf.setRounds(outsHalf.getRounds().subList(0, 15));
								}
							} else if (outsHalf.getHalf() == 3) {
								//加时 取前6局
								if (outsHalf.getRounds().size() > 6) {
									// Half 3 keeps at most 6 rounds. Example: 9 rounds leaves the
									// first 6.
									outsHalf.setRounds(outsHalf.getRounds().subList(0, 6));
								}
							}
							// Copies the half's camps onto every remaining round, so each round
							// carries the camps of its own half.
							for (CsOutsRound outsRound : outsHalf.getRounds()) {
								outsRound.setHostCamp(outsHalf.getHostCamp());
								outsRound.setAwayCamp(outsHalf.getAwayCamp());
							}
						}
						return outsMatch;
					}
				})
				.onErrorReturnItem(new CsOutsMatch(true))
				.flatMap(new ApiFunction<CsOutsMatch, ObservableSource<List<CsOutsPlayerRes>>>() {
					// The value here is either the mapped match or, after any upstream error, the
					// CsOutsMatch(true) supplied by onErrorReturnItem.
					@Override
					public ObservableSource<List<CsOutsPlayerRes>> apply(CsOutsMatch csOutsMatch) {
						// Both the failure flag and a null away achieve list are required to take
						// this path, in which a failure with code 200 and a decoded message is
						// posted on outsMatch.
						if (csOutsMatch.isFailed() && csOutsMatch.getAwayAchieveList() == null) {
							outsMatch.postFailure(200, StringDecoder.decode("", ""));
							return null;
						} else {
							// This stage runs before observeOn moves work to the main thread, so
							// the match data is posted through postData before the player request
							// starts.
							outsMatch.postData(csOutsMatch);
							return outsPlayersCall;
						}
					}
				})
				.subscribeOn(ExecutorHolder.getExecutor())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(csOutsPlayerRes -> postOutsPlayers(csOutsPlayerRes), new OutsPlayersErrorConsumer(this)));
	}

	/**
	 * The player-stage consumer comes through here, so player errors in this chain end up on
	 * outsPlayers.
	 */
	public static void dispatchOutsPlayersError(CsMatchDetailVM vm, ErrorInfo errorInfo) {
		try {
			vm.handleOutsPlayersError(errorInfo);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private void postOutsPlayers(List<CsOutsPlayerRes> csOutsPlayerRes) throws Exception {
		outsPlayers.setData(csOutsPlayerRes);
	}

	private void handleOutsPlayersError(ErrorInfo errorInfo) throws Exception {
		outsPlayers.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
	}

	/**
	 * The player results are published as received, with errors routed through
	 * PlayerResErrorConsumer.
	 */
	public void loadPlayerRes(String matchId) {
		addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.csPlayers)))
				.add(StringDecoder.decode("", ""), matchId)
				.asClass(CsPlayerRes.class)
				.subscribeOn(ExecutorHolder.getExecutor())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(csPlayerRes -> postPlayerRes(csPlayerRes), new PlayerResErrorConsumer(this)));
	}

	private void postPlayerRes(CsPlayerRes csPlayerRes) throws Exception {
		playerRes.setData(csPlayerRes);
	}

	/**
	 * Static route from PlayerResErrorConsumer to handlePlayerResError, with checked exceptions
	 * passed through rethrow.
	 */
	public static void dispatchPlayerResError(CsMatchDetailVM vm, ErrorInfo errorInfo) {
		try {
			vm.handlePlayerResError(errorInfo);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private void handlePlayerResError(ErrorInfo errorInfo) throws Exception {
		playerRes.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
	}

	// rethrows a checked exception without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so the caught throwable is thrown as-is; the throw at each
		// call site only satisfies the compiler.
		throw (T) thrown;
	}
}
