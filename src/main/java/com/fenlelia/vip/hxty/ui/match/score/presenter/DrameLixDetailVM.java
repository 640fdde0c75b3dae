/*
 * Fetches league, team, player, season, schedule and follow-state data from one MatchHttpApi and
 * publishes each response as a LiveDataResult in one of the public MutableLiveData fields. Each
 * load method passes an anonymous TaskCallback. On success with a non-null payload it wraps the
 * payload with setSuccess and setSuccessed(true). A null payload is rerouted to onFailed, which
 * stores the code and a message, falling back to a default network-error text when the message is
 * empty. Several methods pick between a first and a second LiveData by an int selector of 1 or 2,
 * and the fields keep only the most recent setValue.
 */
package com.fenlelia.vip.hxty.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.AttentionResultBean;
import com.fenlelia.vip.baselib.api.data.LeagueInfo;
import com.fenlelia.vip.baselib.api.data.DrameLixBest;
import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.baselib.api.data.DrameLixSeasonResponse;
import com.fenlelia.vip.baselib.api.data.RoundInfoResponse;
import com.fenlelia.vip.baselib.api.data.ScheduleMatchResponse;
import com.fenlelia.vip.baselib.api.data.TeamArchive;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.manager.UserManager;

import java.util.List;

import app.livedata.LiveDataResult;
import app.state2.NumberFormats;

public class DrameLixDetailVM extends BaseViewModel {


    /**
     * Single API instance shared by every request in this ViewModel.
     */
    private MatchHttpApi api = new MatchHttpApi();

    /**
     * Written by both loadTeamArchives and loadTeamArchivesAlt, so whichever response is delivered
     * last is the value observers see; teamArchivesSecond is shared the same way.
     */
    public MutableLiveData<LiveDataResult<List<TeamArchive>>> teamArchives = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<TeamArchive>>> teamArchivesSecond = new MutableLiveData<>();


    /**
     * Written by both loadBestPlayers and loadBestPlayersAlt; every value carries the request's
     * tag so observers can tell results for different tags apart.
     */
    public MutableLiveData<LiveDataResult<List<DrameLixBest>>> bestList = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<List<DrameLixBest>>> bestListSecond = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<DrameLixSeason>>> seasons = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<LeagueInfo>> leagueInfo = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<RoundInfoResponse>> roundInfo = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<ScheduleMatchResponse>> scheduleMatches = new MutableLiveData<>();

    /**
     * Filled by submitAttention, while attentionResultSecond is filled only by
     * submitAttentionSecond.
     */
    public MutableLiveData<LiveDataResult<AttentionResultBean>> attentionResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<AttentionResultBean>> attentionResultSecond = new MutableLiveData<>();


    public DrameLixDetailVM(@NonNull Application application) {
        super(application);

    }

    /**
     * type 为 1 时结果写入 teamArchives，为 2 时写入 teamArchivesSecond
     */
    public void loadTeamArchives(final int type) {
        // Passing the request's handle to addDisposable hands it to the base ViewModel.
        addDisposable(api.getTeamArchiveFirst(type, new TaskCallback<List<TeamArchive>>(this) {
            @Override
            public void onSuccess(List<TeamArchive> teamArchives) {
                // A null list is treated as a failure with code -1 and an empty message, so
                // onFailed substitutes the default text; an empty but non-null list still counts
                // as success.
                if (teamArchives == null) {
                    this.onFailed(-1, "");
                    return;
                }
                LiveDataResult<List<TeamArchive>> result = new LiveDataResult();
                result.setSuccess(teamArchives);
                result.setSuccessed(true);
                // A type other than 1 or 2 still sends the request, but no LiveData is updated
                // with its result.
                if (type == 1) {
                    DrameLixDetailVM.this.teamArchives.setValue(result);
                } else if (type == 2) {
                    DrameLixDetailVM.this.teamArchivesSecond.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<TeamArchive>> result = new LiveDataResult();
                // TextUtils.isEmpty is true for both null and "", so either kind of missing server
                // message is replaced by the default error text.
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                if (type == 1) {
                    DrameLixDetailVM.this.teamArchives.setValue(result);
                } else if (type == 2) {
                    DrameLixDetailVM.this.teamArchivesSecond.setValue(result);
                }
            }
        }));
    }

    /**
     * teamId 不参与请求
     */
    public void loadBestPlayersWrapper(String matchId, int tag, int teamId, int position, int dataType) {
        // matchId, tag, position and dataType are passed through unchanged; only teamId is
        // dropped.
        loadBestPlayers(matchId, tag, position, dataType);
    }

    /**
     * @param position 为 1 时结果写入 bestList，为 2 时写入 bestListSecond
     */
    public void loadBestPlayers(String matchId, final int tag, final int position, int dataType) {
        // position is sent with the request and is also read in the callback to choose the target
        // field, so a position other than 1 or 2 yields a request whose result is not published.
        addDisposable(this.api.getDrameLixBestByHost(matchId, tag, position, dataType, new TaskCallback<List<DrameLixBest>>(this) {
            @Override
            public void onSuccess(List<DrameLixBest> teamArchives) {
                if (teamArchives == null) {
                    this.onFailed(-1, "");
                    return;
                }
                LiveDataResult<List<DrameLixBest>> result = new LiveDataResult();
                result.setSuccess(teamArchives);
                result.setSuccessed(true);
                // The tag is stored on the result so an observer of the shared field can match a
                // response to the tag it asked for.
                result.setTag(tag);
                if (position == 1) {
                    DrameLixDetailVM.this.bestList.setValue(result);
                } else if (position == 2) {
                    DrameLixDetailVM.this.bestListSecond.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<DrameLixBest>> result = new LiveDataResult();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                // The tag is set on failures as well, so error results can also be matched to
                // their request.
                result.setTag(tag);
                if (position == 1) {
                    DrameLixDetailVM.this.bestList.setValue(result);
                } else if (position == 2) {
                    DrameLixDetailVM.this.bestListSecond.setValue(result);
                }
            }
        }));
    }

    public void loadLeagueInfo(String leagueId) {
        // A logged-in user is identified by their numeric user id as a string; otherwise the
        // device id is sent in its place.
        String userId = UserManager.isLoggedIn() ? String.valueOf(UserManager.getUserId()) : ResourceUtils.getDeviceId();
        // The result always goes to leagueInfo, with no first/second selector.
        api.getLeagueInfo(leagueId, userId, new TaskCallback<LeagueInfo>(this) {
            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<LeagueInfo> result = new LiveDataResult();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                DrameLixDetailVM.this.leagueInfo.setValue(result);
            }

            @Override
            public void onSuccess(LeagueInfo leagueInfo) {
                if (leagueInfo == null) {
                    this.onFailed(-1, "");
                    return;
                }
                LiveDataResult<LeagueInfo> result = new LiveDataResult();
                result.setSuccess(leagueInfo);
                result.setSuccessed(true);
                DrameLixDetailVM.this.leagueInfo.setValue(result);
            }
        });
    }

    public void loadRoundInfo(String leagueId, int roundId) {
        api.getRoundInfo(leagueId, roundId, new TaskCallback<RoundInfoResponse>(this) {
            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<RoundInfoResponse> result = new LiveDataResult();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                DrameLixDetailVM.this.roundInfo.setValue(result);
            }

            @Override
            public void onSuccess(RoundInfoResponse roundInfoResponse) {
                if (roundInfoResponse == null) {
                    // Unlike most other loaders, a null response passes a non-empty message, so
                    // the default network-error text is not used here.
                    onFailed(-1, "暂无数据");
                    return;
                }
                LiveDataResult<RoundInfoResponse> result = new LiveDataResult();
                result.setSuccess(roundInfoResponse);
                result.setSuccessed(true);
                DrameLixDetailVM.this.roundInfo.setValue(result);
            }
        });
    }

    public void loadScheduleMatches(String leagueId, String seasonId, String startTime, String endTime, int round) {
        api.getScheduleMatches(leagueId, seasonId, startTime, endTime, round, new TaskCallback<ScheduleMatchResponse>(this) {
            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<ScheduleMatchResponse> result = new LiveDataResult();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                DrameLixDetailVM.this.scheduleMatches.setValue(result);
            }

            @Override
            public void onSuccess(ScheduleMatchResponse scheduleMatchResponse) {
                if (scheduleMatchResponse == null) {
                    onFailed(-1, "暂无数据");
                    return;
                }
                // Each match's asiaRate2ndStr is replaced in place with NumberFormats.negate of
                // its current value before the response is published, so observers only ever see
                // the converted strings; the loop assumes getMatches() returns a list.
                for (int i = 0; i < scheduleMatchResponse.getMatches().size(); i++) {
                    scheduleMatchResponse.getMatches().get(i).setAsiaRate2ndStr(NumberFormats.negate(scheduleMatchResponse.getMatches().get(i).getAsiaRate2ndStr()));
                }
                LiveDataResult<ScheduleMatchResponse> result = new LiveDataResult();
                result.setSuccess(scheduleMatchResponse);
                result.setSuccessed(true);
                DrameLixDetailVM.this.scheduleMatches.setValue(result);
            }
        });
    }


    public void loadSeasons(String leagueId) {
        api.getDrameLixSeasons(leagueId, new TaskCallback<DrameLixSeasonResponse>(this) {
            @Override
            public void onSuccess(DrameLixSeasonResponse drameLixSeasonResponse) {
                // Both a null response and a response without a seasons list count as failure; on
                // success only the inner list is published, not the wrapper.
                if (drameLixSeasonResponse == null || drameLixSeasonResponse.getSeasons() == null) {
                    this.onFailed(-1, "");
                    return;
                }
                LiveDataResult<List<DrameLixSeason>> result = new LiveDataResult();
                result.setSuccess(drameLixSeasonResponse.getSeasons());
                result.setSuccessed(true);
                DrameLixDetailVM.this.seasons.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<DrameLixSeason>> result = new LiveDataResult();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                DrameLixDetailVM.this.seasons.setValue(result);
            }
        });
    }

    /**
     * Mirrors submitAttention, but calls api.submitAttentionSecond and publishes to
     * attentionResultSecond.
     */
    public void submitAttentionSecond(String matchId, int isCare) {
        // Same identity rule as loadLeagueInfo: user id when logged in, device id otherwise.
        String userId = UserManager.isLoggedIn() ? String.valueOf(UserManager.getUserId()) : ResourceUtils.getDeviceId();
        api.submitAttentionSecond(matchId, userId, isCare, new TaskCallback<AttentionResultBean>(this) {
            @Override
            public void onSuccess(AttentionResultBean attentionResultBean) {
                if (attentionResultBean == null) {
                    this.onFailed(-1, "");
                    return;
                }
                LiveDataResult<AttentionResultBean> result = new LiveDataResult();
                result.setSuccess(attentionResultBean);
                result.setSuccessed(true);
                DrameLixDetailVM.this.attentionResultSecond.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<AttentionResultBean> result = new LiveDataResult();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                DrameLixDetailVM.this.attentionResultSecond.setValue(result);
            }
        });
    }

    public void submitAttention(String matchId, int isCare) {
        // Same identity rule as loadLeagueInfo: user id when logged in, device id otherwise.
        String userId = UserManager.isLoggedIn() ? String.valueOf(UserManager.getUserId()) : ResourceUtils.getDeviceId();
        api.submitAttention(matchId, userId, isCare, new TaskCallback<AttentionResultBean>(this) {
            @Override
            public void onSuccess(AttentionResultBean attentionResultBean) {
                if (attentionResultBean == null) {
                    this.onFailed(-1, "");
                    return;
                }
                LiveDataResult<AttentionResultBean> result = new LiveDataResult();
                result.setSuccess(attentionResultBean);
                result.setSuccessed(true);
                DrameLixDetailVM.this.attentionResult.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<AttentionResultBean> result = new LiveDataResult();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                DrameLixDetailVM.this.attentionResult.setValue(result);
            }
        });
    }

    /**
     * type selects the endpoint and position becomes the callee's selector for the target field.
     * For example, loadTeamArchivesByType(2, 1) calls loadTeamArchives(2), which queries
     * getTeamArchiveFirst and writes teamArchivesSecond. Any other type value sends nothing.
     */
    public void loadTeamArchivesByType(int position, int type) {
        if (type == 1) {
            loadTeamArchives(position);

        } else if (type == 2) {
            loadTeamArchivesAlt(position);
        }
    }


    public void loadTeamArchivesAlt(final int type) {
        // Same handling as loadTeamArchives, but queries api.getTeamArchive instead of
        // getTeamArchiveFirst.
        addDisposable(api.getTeamArchive(type, new TaskCallback<List<TeamArchive>>(this) {
            @Override
            public void onSuccess(List<TeamArchive> teamArchives) {
                if (teamArchives == null) {
                    this.onFailed(-1, "");
                    return;
                }
                LiveDataResult<List<TeamArchive>> result = new LiveDataResult();
                result.setSuccess(teamArchives);
                result.setSuccessed(true);
                if (type == 1) {
                    DrameLixDetailVM.this.teamArchives.setValue(result);
                } else if (type == 2) {
                    DrameLixDetailVM.this.teamArchivesSecond.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<TeamArchive>> result = new LiveDataResult();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                if (type == 1) {
                    DrameLixDetailVM.this.teamArchives.setValue(result);
                } else if (type == 2) {
                    DrameLixDetailVM.this.teamArchivesSecond.setValue(result);
                }
            }
        }));
    }

    /**
     * Same handling as loadBestPlayers, but without dataType and against getDrameLixBest.
     */
    public void loadBestPlayersAlt(String matchId, final int tag, final int position) {
        // As in loadBestPlayers, position is sent with the request and also chooses whether
        // bestList or bestListSecond receives the result.
        addDisposable(this.api.getDrameLixBest(matchId, tag, position, new TaskCallback<List<DrameLixBest>>(this) {
            @Override
            public void onSuccess(List<DrameLixBest> teamArchives) {
                if (teamArchives == null) {
                    this.onFailed(-1, "");
                    return;
                }
                LiveDataResult<List<DrameLixBest>> result = new LiveDataResult();
                result.setSuccess(teamArchives);
                result.setSuccessed(true);
                result.setTag(tag);
                if (position == 1) {
                    DrameLixDetailVM.this.bestList.setValue(result);
                } else if (position == 2) {
                    DrameLixDetailVM.this.bestListSecond.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<DrameLixBest>> result = new LiveDataResult();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                result.setTag(tag);
                if (position == 1) {
                    DrameLixDetailVM.this.bestList.setValue(result);
                } else if (position == 2) {
                    DrameLixDetailVM.this.bestListSecond.setValue(result);
                }
            }
        }));
    }
}
