/*
 * Supplies the history and standings data behind a match analysis screen. setMatchInfo must be
 * called first, because every public load reads the match id, team ids or league id from the
 * stored MatchTeamInfo and throws if it is null. Side-history and fixed-history replies pass
 * through fillStatistics, which tallies goals, wins, draws and losses, and handicap and over/under
 * outcomes from one team's view before the result is posted. Recent-history replies are posted
 * with only the current-team fields set. Each load posts to its own LiveDataWrap, and a failure
 * with no server message falls back to the analysisLoadError string.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.MatchHalfFullInfoBean;
import com.fenlelia.vip.baselib.api.entity.AnalysisHistory;
import com.fenlelia.vip.baselib.api.entity.LeaguePoint;
import com.fenlelia.vip.baselib.api.entity.LeaguePointGroup;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.resources4.StringRes2;

public abstract class IBBBasicAnaVM extends BaseViewModel {
	/**
	 * Shared by all loads and attached to each reply as its team info. fillStatistics and the
	 * recent loads read team ids, names and logos from it, so it must be set before any reply
	 * arrives.
	 */
	protected MatchTeamInfo matchInfo;
	protected MatchHttpApi api = new MatchHttpApi();
	public LiveDataWrap<AnalysisHistory> fixedHistory = new LiveDataWrap<>();
	public LiveDataWrap<AnalysisHistory> hostSideHistory = new LiveDataWrap<>();
	public LiveDataWrap<AnalysisHistory> guestSideHistory = new LiveDataWrap<>();
	public LiveDataWrap<List<MatchHalfFullInfoBean>> halfFullInfos = new LiveDataWrap<>();
	public LiveDataWrap<AnalysisHistory> hostRecentHistory = new LiveDataWrap<>();
	public LiveDataWrap<AnalysisHistory> guestRecentHistory = new LiveDataWrap<>();
	public LiveDataWrap<List<LeaguePoint>> leaguePoints = new LiveDataWrap<>();

	public IBBBasicAnaVM(@NonNull Application application) {
		super(application);
	}

	/**
	 * A null reply becomes a failure with code Integer.MIN_VALUE. Otherwise the statistics are
	 * tallied for the guest team id taken from matchInfo, not from the teamId argument.
	 */
	private void requestGuestHistory(String matchId, String leagueId, String teamId, String side, String size) {
		requestSideHistory(matchId, leagueId, teamId, side, size, new TaskCallback<AnalysisHistory>(this) {
			@Override
			public void onSuccess(AnalysisHistory data) {
				if (data != null) {
					data.setTeamInfo(matchInfo);
					guestSideHistory.setData(fillStatistics(data, data.getTeamInfo().getGuestTeamId()));
				} else {
					onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringRes2.analysisLoadError));
				}
			}

			@Override
			public void onFailed(int code, String message) {
				guestSideHistory.setFailure(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.analysisLoadError) : message);
			}
		});
	}

	/**
	 * Mirrors requestGuestHistory, but tallies from the host team's view and posts to
	 * hostSideHistory.
	 */
	private void requestHostHistory(String matchId, String leagueId, String teamId, String side, String size) {
		requestSideHistory(matchId, leagueId, teamId, side, size, new TaskCallback<AnalysisHistory>(this) {
			@Override
			public void onSuccess(AnalysisHistory data) {
				if (data != null) {
					data.setTeamInfo(matchInfo);
					hostSideHistory.setData(fillStatistics(data, data.getTeamInfo().getHostTeamId()));
				} else {
					onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringRes2.analysisLoadError));
				}

			}

			@Override
			public void onFailed(int code, String message) {
				hostSideHistory.setFailure(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.analysisLoadError) : message);
			}
		});
	}

	/**
	 * Builds the five query parameters as strings. The public callers pass an empty leagueId and a
	 * side of host, guest or all.
	 */
	private void requestSideHistory(String matchId, String leagueId, String teamId, String side, String size, TaskCallback<AnalysisHistory> callback) {
		Map<String, String> params = new HashMap<>();
		params.put("matchId", matchId);
		params.put("teamId", teamId);
		params.put("side", side);
		params.put("leagueId", leagueId);
		params.put("size", size);
		api.getSideHistory(params, callback);
	}

	/**
	 * Returns data untouched when it is null or has no matches. Otherwise it needs
	 * data.getTeamInfo() to be set and teamId to be non-null. Goals for and against and the win,
	 * loss and draw counts come only from matches where teamId is the host or the guest. Each such
	 * match gets setResult 1, -1 or 0 from that team's side, and a match in which it played
	 * neither side adds nothing to these counts.
	 */
	private AnalysisHistory fillStatistics(AnalysisHistory data, String teamId) {
		if (data != null && data.getMatches() != null && !data.getMatches().isEmpty()) {
			int score_0 = 0;
			int score_1 = 0;
			int wins = 0;
			int losses = 0;
			int draws = 0;

			int pk_plus = 0;
			int pk_min = 0;
			int pk_draw = 0;

			int size_1_plus = 0;
			int size_1_min = 0;
			int size_1_draw = 0;


			for (MatchTeamInfo match : data.getMatches()) {
				String host = match.getHostTeamId();
				String guest = match.getGuestTeamId();
				int hostScore = parseScore(match.getHostTeamScore());
				int guestScore = parseScore(match.getGuestTeamScore());
				// Both stay null when the match has no rate detail, which skips the handicap and
				// size tallies for that match.
				MatchTeamInfo.WfBean hostOdds;
				MatchTeamInfo.WfBean sizeOdds;
				if (match.getRateDetail() != null) {
					hostOdds = match.getRateDetail().get_$1();
					sizeOdds = match.getRateDetail().get_$3();
				} else {
					hostOdds = null;
					sizeOdds = null;
				}
				if (teamId.equals(host)) {
					score_0 += hostScore;
					score_1 += guestScore;
					if (hostScore > guestScore) {
						wins++;
						match.setResult(1); //主客结果記錄
					} else if (hostScore < guestScore) {
						losses++;
						match.setResult(-1);
					} else {
						draws++;
						match.setResult(0);
					}
				} else if (teamId.equals(guest)) {
					score_0 += guestScore;
					score_1 += hostScore;
					if (hostScore > guestScore) {
						losses++;
						match.setResult(-1);
					} else if (hostScore < guestScore) {
						wins++;
						match.setResult(1); //主客結果記錄
					} else {
						draws++;
						match.setResult(0);
					}
				}
				// val adds the handicap line to the host's goal margin. For example, a host win of
				// 2-1 with a line of -0.5 gives 1 - 0.5 = 0.5 > 0, so the host covered. That
				// counts as a plus for the tracked team when it is the host and as a minus
				// otherwise. Any team that is not the host, including one in neither slot, takes
				// the inverse branch, and a val of exactly 0 counts as a draw.
				if (null != hostOdds) {
					try {
						String strOvalue = hostOdds.getOvalue0();
						float val = hostScore - guestScore + parseOdds(strOvalue);    /** 判断让球向量 */
						if (val > 0) {
							if (teamId.equals(match.getHostTeamId())) {
								pk_plus++;
							} else {
								pk_min++;
							}
						} else if (val < 0) {
							if (teamId.equals(match.getHostTeamId())) {
								pk_min++;
							} else {
								pk_plus++;
							}
						} else {
							pk_draw++;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (null != sizeOdds) {
					try {
						// val compares total goals with the line. A 2-1 result against 2.5 gives 3
						// - 2.5 = 0.5 > 0, which counts as a plus when the tracked team is the
						// host and as a minus when it is not. A 1-1 result against 2.0 gives
						// exactly 0, which counts as a draw.
						float val = hostScore + guestScore - parseOdds(sizeOdds.getOvalue0());    /** 判断大小球向量 */
						if (val > 0) {
							if (teamId.equals(match.getHostTeamId())) {
								size_1_plus++;
							} else {
								size_1_min++;
							}
						} else if (val < 0) {
							if (teamId.equals(match.getHostTeamId())) {
								size_1_min++;
							} else {
								size_1_plus++;
							}
						} else {
							size_1_draw++;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// The totals are stored through the Host-named setters whichever team was tracked, so
			// for a guest-side history they hold the guest team's figures.
			data.setHostWinScore(String.valueOf(score_0));
			data.setHostLoseScore(String.valueOf(score_1));
			data.setHostWinNum(String.valueOf(wins));
			data.setHostLoseNum(String.valueOf(losses));
			data.setHostDrawNum(String.valueOf(draws));

			data.setHostPKWinNum(pk_plus);
			data.setHostPKLoseNum(pk_min);
			data.setHostPKDrawNum(pk_draw);

			data.setHostSizeWinNum(size_1_plus);
			data.setHostSizeLoseNum(size_1_min);
			data.setHostSizeDrawNum(size_1_draw);

			// Picks the name, id and logo of the tallied team: the guest's when teamId equals the
			// guest id, otherwise the host's.
			if (data.getTeamInfo().getGuestTeamId().equals(teamId)) {
				data.setCurrTeamName(data.getTeamInfo().getGuestTeamName());
				data.setCurrTeamId(data.getTeamInfo().getGuestTeamId());
				data.setCurrTeamLogo(data.getTeamInfo().getGuestTeamLogo());
			} else {
				data.setCurrTeamName(data.getTeamInfo().getHostTeamName());
				data.setCurrTeamId(data.getTeamInfo().getHostTeamId());
				data.setCurrTeamLogo(data.getTeamInfo().getHostTeamLogo());
			}
		}
		return data;
	}

	/**
	 * A null or non-numeric score, such as an empty string, prints a stack trace and counts as 0
	 * goals.
	 */
	private int parseScore(String value) {
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * An empty or unparseable line returns Float.MIN_VALUE instead of throwing, so the tally loops
	 * above keep running.
	 */
	private float parseOdds(String value) {
		try {
			return TextUtils.isEmpty(value) ? Float.MIN_VALUE : Float.valueOf(value);
		} catch (Exception e) {
			e.printStackTrace();
			return Float.MIN_VALUE;
		}
	}

	/**
	 * Sends only matchId and teamId, and the reply is not run through fillStatistics.
	 */
	private void requestRecent(String matchId, String teamId, TaskCallback<AnalysisHistory> callback) {
		Map<String, String> params = new HashMap<>();
		params.put("matchId", matchId);
		params.put("teamId", teamId);
		api.getTeamHistory(params, callback);
	}

	public void setMatchInfo(MatchTeamInfo matchInfo) {
		this.matchInfo = matchInfo;
	}

	/**
	 * The host flag is sent as the fixed parameter, but statistics are always tallied for
	 * matchInfo's host team. An empty leagueId is sent when useLeague is false. A null reply or a
	 * null match list becomes a failure with code 0.
	 */
	public void loadFixedHistory(boolean host, boolean useLeague, String size) {
		Map<String, String> map = new HashMap<>();
		map.put("matchId", matchInfo.getMatchId());
		map.put("fixed", String.valueOf(host));
		map.put("size", size);
		map.put("leagueId", useLeague ? matchInfo.getLeagueId() : "");
		api.getAnalysisHistory(map, new TaskCallback<AnalysisHistory>(this) {
			@Override
			public void onSuccess(AnalysisHistory data) {
				if (data == null || data.getMatches() == null) {
					onFailed(0, ResourceUtils.getString(StringRes2.analysisLoadError));
				} else {
					data.setTeamInfo(matchInfo);
					fixedHistory.setData(fillStatistics(data, matchInfo.getHostTeamId()));
				}
			}

			@Override
			public void onFailed(int code, String message) {
				fixedHistory.setFailure(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.analysisLoadError) : message);
			}
		});
	}

	public void loadHalfFullInfos(boolean useLeague, boolean fixed, String matchSize) {
		Map<String, String> map = new HashMap<>();
		map.put("matchId", matchInfo.getMatchId());
		map.put("fixed", String.valueOf(fixed));
		map.put("matchSize", matchSize);
		map.put("leagueId", useLeague ? matchInfo.getLeagueId() : "");
		api.getHalfFullStat(map, new TaskCallback<List<MatchHalfFullInfoBean>>(this) {
			@Override
			public void onSuccess(List<MatchHalfFullInfoBean> data) {
				// Only a reply of exactly six entries is posted. Any other size, or null, posts
				// nothing, so observers keep their old state. The six entries are reordered as 1,
				// 2 and 0, then a new bean with host/guest type 3, then 3, 5 and 4, giving seven
				// rows.
				if (data != null && data.size() == 6)
				{
					List<MatchHalfFullInfoBean> assets = new ArrayList<>();
					assets.add(data.get(1));
					assets.add(data.get(2));
					assets.add(data.get(0));

					MatchHalfFullInfoBean bean = new MatchHalfFullInfoBean();
					bean.setHostGuestType("3");
					assets.add(bean);

					assets.add(data.get(3));
					assets.add(data.get(5));
					assets.add(data.get(4));
					halfFullInfos.setData(assets);
				}
			}

			@Override
			public void onFailed(int code, String message) {
				// Ignores the server's code and message and always posts code 0 with the generic
				// error string.
				halfFullInfos.setFailure(0, ResourceUtils.getString(StringRes2.analysisLoadError));
			}
		});
	}

	public void loadHostHistory(String size) {
		// Sends side host with an empty leagueId, so the request carries no league filter.
		requestHostHistory(matchInfo.getMatchId(), "", matchInfo.getHostTeamId(), "host", size);
	}

	public void loadHostRecent() {
		requestRecent(matchInfo.getMatchId(), matchInfo.getHostTeamId(), new TaskCallback<AnalysisHistory>(this) {
			@Override
			public void onSuccess(AnalysisHistory data) {
				if (data != null) {
					data.setTeamInfo(matchInfo);
					data.setCurrTeamName(data.getTeamInfo().getHostTeamName());
					data.setCurrTeamLogo(data.getTeamInfo().getHostTeamLogo());
					data.setCurrTeamId(data.getTeamInfo().getHostTeamId());
					hostRecentHistory.setData(data);
				} else {
					onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringRes2.analysisLoadError));
				}
			}

			@Override
			public void onFailed(int code, String message) {
				hostRecentHistory.setFailure(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.analysisLoadError) : message);
			}
		});
	}

	public void loadGuestRecent() {
		requestRecent(matchInfo.getMatchId(), matchInfo.getGuestTeamId(), new TaskCallback<AnalysisHistory>(this) {
			@Override
			public void onSuccess(AnalysisHistory data) {
				if (data != null) {
					data.setTeamInfo(matchInfo);
					data.setCurrTeamName(data.getTeamInfo().getGuestTeamName());
					data.setCurrTeamLogo(data.getTeamInfo().getGuestTeamLogo());
					data.setCurrTeamId(data.getTeamInfo().getGuestTeamId());
					guestRecentHistory.setData(data);
				} else {
					onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringRes2.analysisLoadError));
				}
			}

			@Override
			public void onFailed(int code, String message) {
				guestRecentHistory.setFailure(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.analysisLoadError) : message);
			}
		});
	}

	public void loadLeaguePoints(boolean useLeague) {
		Map<String, String> params = new HashMap<>();
		params.put("matchId", matchInfo.getMatchId());
		api.getLeaguePointList(params, new TaskCallback<LeaguePointGroup>(this) {
			@Override
			public void onSuccess(LeaguePointGroup data) {
				if (data != null) {
					List<LeaguePoint> points = new ArrayList<>();
					LeaguePoint host = null;
					LeaguePoint guest = null;
					// With useLeague, the host is searched for in the host list and the guest in
					// the guest list, and each search stops at the first match. Without it, both
					// are searched for in the all list, where a later entry for the same team
					// replaces an earlier one. Each point that is found gets its team name from
					// matchInfo.
					if (useLeague) {
						List<LeaguePoint> hosts = data.getHost();
						List<LeaguePoint> guests = data.getGuest();
						if (hosts != null) {
							Iterator<LeaguePoint> iterator = hosts.iterator();
							while (iterator.hasNext()) {
								LeaguePoint point = iterator.next();
								if (point != null && matchInfo.getHostTeamId().equals(point.getTeamId())) {
									point.setCurrTeamName(matchInfo.getHostTeamName());
									host = point;
									break;
								}
							}
						}
						if (guests != null) {
							Iterator<LeaguePoint> iterator = guests.iterator();
							while (iterator.hasNext()) {
								LeaguePoint point = iterator.next();
								if (point != null && matchInfo.getGuestTeamId().equals(point.getTeamId())) {
									point.setCurrTeamName(matchInfo.getGuestTeamName());
									guest = point;
									break;
								}
							}
						}
					} else {
						List<LeaguePoint> points_all = data.getAll();
						if (points_all != null && !points_all.isEmpty()) {
							String sah_id = matchInfo.getHostTeamId();
							String sag_id = matchInfo.getGuestTeamId();
							Iterator<LeaguePoint> iterator = points_all.iterator();
							while (iterator.hasNext()) {
								LeaguePoint point = iterator.next();
								if (point == null) continue;
								if (sah_id.equals(point.getTeamId())) {
									point.setCurrTeamName(matchInfo.getHostTeamName());
									host = point;
								} else if (sag_id.equals(point.getTeamId())) {
									point.setCurrTeamName(matchInfo.getGuestTeamName());
									guest = point;
								}
							}
						}
					}
					// The posted list holds zero to two points, guest first and then host. An
					// empty list is still posted as data, not as a failure.
					if (guest != null) {
						points.add(guest);
					}
					if (host != null) {
						points.add(host);
					}
					leaguePoints.setData(points);
				} else {
					onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringRes2.analysisLoadError));
				}
			}

			@Override
			public void onFailed(int code, String message) {
				leaguePoints.setFailure(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.analysisLoadError) : message);
			}
		});
	}

	public void loadGuestHistory(String size) {
		requestGuestHistory(matchInfo.getMatchId(), "", matchInfo.getGuestTeamId(), "guest", size);
	}

	/** 获取客队全部比赛 */
	public void loadGuestHistoryAll(String size) {
		// Differs from loadGuestHistory only in sending side all. Both share guestSideHistory, so
		// whichever reply arrives last is what observers see.
		requestGuestHistory(matchInfo.getMatchId(), "", matchInfo.getGuestTeamId(), "all", size);
	}

	/** 获取主队全部比赛 */
	public void loadHostHistoryAll(String size) {
		// Shares hostSideHistory with loadHostHistory, so the later of the two replies wins.
		requestHostHistory(matchInfo.getMatchId(), "", matchInfo.getHostTeamId(), "all", size);
	}
}
