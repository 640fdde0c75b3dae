/*
 * Loads the analysis sections for one match (goal-time distribution, goal counts, trends, score
 * statistics and hot scores), each into its own LiveDataWrap. setMatchInfo must come first, since
 * every request reads the match id, and the league id when onlyLeague is true; when onlyLeague is
 * false the league id is sent as an empty value. Trend and score-statistic replies arrive as raw
 * JSON keyed by team id. An ApiFunction splits each reply into a host-then-guest list before the
 * callback sees it. Failures with an empty message get the no-data string instead, and score
 * statistics still carry padded placeholder rows on failure.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.HotScoreBottomData;
import com.fenlelia.vip.baselib.api.entity.BaseGoalInfo;
import com.fenlelia.vip.baselib.api.entity.Bdan;
import com.fenlelia.vip.baselib.api.entity.Distribution;
import com.fenlelia.vip.baselib.api.entity.GoalInfo;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.api.entity.Trend;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import function.ApiFunction;

import org.json.JSONObject;

import app.resources4.StringRes2;

public class FBProAnaVM extends BaseViewModel {
    /**
     * Holders observed by the screen; distributions and trends hold the host entry first and the
     * guest entry second, and bdans holds two lists of exactly three rows each.
     */
    public LiveDataWrap<List<Distribution>>distributions=new LiveDataWrap<>();
    public LiveDataWrap<BaseGoalInfo>baseGoalInfo=new LiveDataWrap<>();
    public LiveDataWrap<ArrayList<GoalInfo>>goalInfos=new LiveDataWrap<>();
    public LiveDataWrap<List<Trend>>trends=new LiveDataWrap<>();
    public LiveDataWrap<List<List<Bdan>>>bdans=new LiveDataWrap<>();
    public LiveDataWrap<List<HotScoreBottomData>>hotScoreBottoms=new LiveDataWrap<>();



    protected MatchHttpApi api=new MatchHttpApi();
    protected MatchTeamInfo matchInfo;

    public FBProAnaVM(@NonNull Application application) {
        super(application);
    }

    public void setMatchInfo(MatchTeamInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    /**
     * 进球分布
     */
    public void loadDistributions(String matchSize, boolean onlyLeague, boolean fixed) {
        // Asks for per-team goal counts in six time bands (15 to 90 minutes), then rewrites the
        // fields so that each team's entry reads the same way before publishing host and guest.
        Map<String,String> map=new HashMap<>();
        map.put("matchId",matchInfo.getMatchId());
        map.put("matchSize",matchSize);
        map.put("fixed",String.valueOf(fixed));
        map.put("leagueId",onlyLeague?matchInfo.getLeagueId():"");
        api.getGoalDistribution(map, new TaskCallback<List<Distribution>>(this) {
            @Override
            public void onSuccess(List<Distribution> data) {
                // An empty or null reply returns silently, so the holder keeps its previous value
                // and gets no failure.
                if (data==null||data.isEmpty()){
                    return;
                }
                Distribution guest=null,host=null;
                String guestId=matchInfo.getGuestTeamId();
                String hostId=matchInfo.getHostTeamId();
                // Even-numbered ranges end up in the host fields and odd-numbered ranges in the
                // guest fields, one pair per time band.
                int range0,range1,range2,range3,range4,range5,range6,range7,range8,range9,range10,range11;
                for (Distribution distribution : data) {
                    if (distribution==null)continue;
                    String teamId = distribution.getTeamId();

                    // In fixed mode the guest team's entry is swapped: its guest-band counts move
                    // into the host fields and its host-band counts into the guest fields. For
                    // example, a guest entry with guest 15-minute value 2 and host 15-minute value
                    // 1 leaves with hostRange15 2 and guestRange15 1. The host team's entry keeps
                    // its layout.
                    if (fixed) {
                        if (guestId.equals(teamId)) {
                            //锁定客队 客队主场
                            range0 = NumberUtils.parseInt(distribution.getGuestRange15());
                            range2 = NumberUtils.parseInt(distribution.getGuestRange30());
                            range4 = NumberUtils.parseInt(distribution.getGuestRange45());
                            range6 = NumberUtils.parseInt(distribution.getGuestRange60());
                            range8 = NumberUtils.parseInt(distribution.getGuestRange75());
                            range10 = NumberUtils.parseInt(distribution.getGuestRange90());

                            range1 = NumberUtils.parseInt(distribution.getHostRange15());
                            range3 = NumberUtils.parseInt(distribution.getHostRange30());
                            range5 = NumberUtils.parseInt(distribution.getHostRange45());
                            range7 = NumberUtils.parseInt(distribution.getHostRange60());
                            range9 = NumberUtils.parseInt(distribution.getHostRange75());
                            range11 = NumberUtils.parseInt(distribution.getHostRange90());
                        } else if (hostId.equals(teamId)) {
                            //锁定主队 主队主场
                            range0 = NumberUtils.parseInt(distribution.getHostRange15());
                            range2 = NumberUtils.parseInt(distribution.getHostRange30());
                            range4 = NumberUtils.parseInt(distribution.getHostRange45());
                            range6 = NumberUtils.parseInt(distribution.getHostRange60());
                            range8 = NumberUtils.parseInt(distribution.getHostRange75());
                            range10 = NumberUtils.parseInt(distribution.getHostRange90());

                            range1 = NumberUtils.parseInt(distribution.getGuestRange15());
                            range3 = NumberUtils.parseInt(distribution.getGuestRange30());
                            range5 = NumberUtils.parseInt(distribution.getGuestRange45());
                            range7 = NumberUtils.parseInt(distribution.getGuestRange60());
                            range9 = NumberUtils.parseInt(distribution.getGuestRange75());
                            range11 = NumberUtils.parseInt(distribution.getGuestRange90());
                        }else {
                            // An entry matching neither team in fixed mode is zeroed, so all its
                            // bands and both totals become 0.
                            range0=range1=range2=range3=range4=range5=range6=range7=range8=range9=range10=range11=0;
                        }

                    } else {
                        //主场
                        range0 = NumberUtils.parseInt(distribution.getHostRange15());
                        range2 = NumberUtils.parseInt(distribution.getHostRange30());
                        range4 = NumberUtils.parseInt(distribution.getHostRange45());
                        range6 = NumberUtils.parseInt(distribution.getHostRange60());
                        range8 = NumberUtils.parseInt(distribution.getHostRange75());
                        range10 = NumberUtils.parseInt(distribution.getHostRange90());

                        range1 = NumberUtils.parseInt(distribution.getGuestRange15());
                        range3 = NumberUtils.parseInt(distribution.getGuestRange30());
                        range5 = NumberUtils.parseInt(distribution.getGuestRange45());
                        range7 = NumberUtils.parseInt(distribution.getGuestRange60());
                        range9 = NumberUtils.parseInt(distribution.getGuestRange75());
                        range11 = NumberUtils.parseInt(distribution.getGuestRange90());
                    }
                    distribution.setHostRange15(String.valueOf(range0));
                    distribution.setHostRange30(String.valueOf(range2));
                    distribution.setHostRange45(String.valueOf(range4));
                    distribution.setHostRange60(String.valueOf(range6));
                    distribution.setHostRange75(String.valueOf(range8));
                    distribution.setHostRange90(String.valueOf(range10));

                    distribution.setGuestRange15(String.valueOf(range1));
                    distribution.setGuestRange30(String.valueOf(range3));
                    distribution.setGuestRange45(String.valueOf(range5));
                    distribution.setGuestRange60(String.valueOf(range7));
                    distribution.setGuestRange75(String.valueOf(range9));
                    distribution.setGuestRange90(String.valueOf(range11));

                    // Totals are sums of the six rewritten values: host-field counts 2, 1, 0, 3,
                    // 1, 2 give winTotal 9, and the guest-field values give lostTotal the same
                    // way.
                    distribution.setWinTotal(String.valueOf(range0 + range2 + range4 + range6 + range8 + range10));
                    distribution.setLostTotal(String.valueOf(range1 + range3 + range5 + range7 + range9 + range11));


                    // Any entry whose id is not the host id is labelled and stored as the guest,
                    // and a later entry for the same side replaces an earlier one.
                    if (hostId.equals(teamId)) {
                        distribution.setTeamLogo(matchInfo.getHostTeamLogo());
                        distribution.setTeamName(matchInfo.getHostTeamName());
                        host = distribution;
                    } else {
                        distribution.setTeamLogo(matchInfo.getGuestTeamLogo());
                        distribution.setTeamName(matchInfo.getGuestTeamName());
                        guest = distribution;
                    }
                }
                // Both sides are required; a reply covering only one team is published as a
                // no-data failure.
                if (guest ==null||host==null){
                    onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringRes2.no_data));
                    return;
                }
                // The reply list is reused and refilled with exactly host then guest, dropping any
                // extra entries.
                data.clear();
                data.add(host);
                data.add(guest);
                distributions.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                distributions.setFailure(code, TextUtils.isEmpty(msg)?ResourceUtils.getString(StringRes2.no_data):msg);

            }
        });
    }

    /**
     * 进球数
     */
    public void loadBaseGoalInfo(String matchSize, boolean fixed, boolean onlyLeague) {
        // Requests goal-count rates; the size goes out under the limit key here, not matchSize.
        Map<String,String> map=new HashMap<>();
        map.put("matchId",matchInfo.getMatchId());
        map.put("limit",matchSize);
        map.put("fixed",String.valueOf(fixed));
        map.put("leagueId",onlyLeague?matchInfo.getLeagueId():"");
        api.getGoalRateInfo(map, new TaskCallback<BaseGoalInfo>(this) {
            @Override
            public void onSuccess(BaseGoalInfo data) {
                // A body whose rate list is empty counts as no data and becomes a failure.
                if (data==null||data.getGoalStatRateVOS().isEmpty()){
                    onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringRes2.no_data));
                    return;
                }
                baseGoalInfo.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                baseGoalInfo.setFailure(code,TextUtils.isEmpty(msg)? ResourceUtils.getString(StringRes2.no_data):msg);

            }
        });
    }
    /**
     * 趋势
     */
    public void loadTrends(String size, boolean fixed, boolean onlyLeague) {
        // Trend data is parsed from the raw reply string by the ApiFunction below, not mapped by
        // the callback's type.
        Map<String,String> map=new HashMap<>();
        map.put("matchId",matchInfo.getMatchId());
        map.put("size",size);
        map.put("leagueId",onlyLeague?matchInfo.getLeagueId():"");
        map.put("fixed",String.valueOf(fixed));
        api.getTrendData(map, new ApiFunction<String, List<Trend>>() {
            @Override
            public List<Trend> apply(String s) throws Exception {
                // Builds the host-then-guest pair from a JSON object keyed by team id; optString
                // yields an empty string for a missing key.
                List<Trend> trends=new ArrayList<>();
                try {
                    JSONObject json=new JSONObject(s);
                    String hostJson = json.optString(matchInfo.getHostTeamId());
                    String guestJson=  json.optString(matchInfo.getGuestTeamId());
                    Gson gson=new Gson();
                    Trend host=gson.fromJson(hostJson,Trend.class);
                    Trend guest=gson.fromJson(guestJson,Trend.class);
                    // If neither team parses, the empty list becomes the result; if only one does,
                    // a blank Trend stands in for the other so the pair keeps two entries.
                    if (host==null&&guest==null)return trends;
                    trends.add(host==null?new Trend():host);
                    trends.add(guest==null?new Trend():guest);
                } catch (Exception jsonParseException) {
                    // A parse error is printed and the list is returned as it stands, so the
                    // callback still gets onSuccess, possibly with an empty list.
                    jsonParseException.printStackTrace();
                }
                return trends;
            }
        }, new TaskCallback<List<Trend>>(this) {
            @Override
            public void onSuccess(List<Trend> data) {
                trends.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                trends.setFailure(code,TextUtils.isEmpty(msg)?ResourceUtils.getString(StringRes2.no_data):msg);

            }
        });
    }

    /**
     * 大數據
     */
    public void loadBdansAndHotScores(String size, boolean fixed, boolean onlyLeague) {
        // Two independent requests; each fills its own holder, and neither waits on the other.
        loadBdans( size, fixed, onlyLeague);
        loadHotScores( size, fixed, onlyLeague);

    }
    /**
     * Hot-score request; it shares the parameter layout of loadBdans, with size sent as limit and
     * fixed as text.
     */
    private void loadHotScores(String size, boolean fixed, boolean onlyLeague) {
        Map<String,String> map=new HashMap<>();
        map.put("matchId",matchInfo.getMatchId());
        map.put("limit",size);
        if (onlyLeague) {
            map.put("leagueId",matchInfo.getLeagueId());
        }else {
            map.put("leagueId","");
        }
        map.put("fixed",""+fixed);
        api.getHotScoreBottom(map, new TaskCallback<List<HotScoreBottomData>>(this) {
            @Override
            public void onSuccess(List<HotScoreBottomData> data) {
                if (data==null||data.isEmpty()){
                    // An empty list becomes a failure with code -1, unlike the Integer.MIN_VALUE
                    // used by the other loaders.
                    onFailed(-1, ResourceUtils.getString(StringRes2.no_data));
                    return;
                }
                hotScoreBottoms.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                hotScoreBottoms.setFailure(code,TextUtils.isEmpty(msg)?ResourceUtils.getString(StringRes2.no_data):msg);
            }
        });
    }

    /**
     * Score-statistics request whose raw reply is split by team id into two padded lists of three
     * rows, host first.
     */
    private void loadBdans(String size, boolean fixed, boolean onlyLeague) {
        Map<String,String> map=new HashMap<>();
        map.put("matchId",matchInfo.getMatchId());
        map.put("limit",size);
        if (onlyLeague) {
            map.put("leagueId",matchInfo.getLeagueId());
        }else {
            map.put("leagueId","");
        }
        map.put("fixed",""+fixed);
        api.getBdanData(map, new ApiFunction<String, List<List<Bdan>>>() {
            @Override
            public List<List<Bdan>> apply(String s) throws Exception {
                List<List<Bdan>> bdans=new ArrayList<>();
                JSONObject json;
                try {
                    json = new JSONObject(s);
                    String hostJson=json.optString(matchInfo.getHostTeamId());
                    String guestJson=json.optString(matchInfo.getGuestTeamId());
                    Gson gson=new Gson();
                    List<Bdan> host = gson.fromJson(hostJson, new TypeToken<List<Bdan>>() {
                    }.getType());
                    List<Bdan> guest = gson.fromJson(guestJson, new TypeToken<List<Bdan>>() {
                    }.getType());
                    // Each side is padded to three rows even when its key is missing or its list
                    // is short.
                    bdans.add(padBdans(host));
                    bdans.add(padBdans(guest));
                } catch (JsonParseException jsonParseException) {
                    jsonParseException.printStackTrace();
                    // Gson errors are rethrown so the request ends in onFailed; other exceptions,
                    // such as a JSONException from the constructor, also leave apply, since it
                    // declares throws Exception.
                    throw jsonParseException;
                }
                return bdans;
            }
        }, new TaskCallback<List<List<Bdan>>>(this) {
            @Override
            public void onSuccess(List<List<Bdan>> data) {
                bdans.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the holder still receives two lists of three placeholder rows as the
                // extra value, so the table can draw empty rows for both teams.
                List<List<Bdan>> bdanss=new ArrayList<>();
                bdanss.add(padBdans(null));
                bdanss.add(padBdans(null));

                bdans.setFailureWithExtra(code,TextUtils.isEmpty(msg)?ResourceUtils.getString(StringRes2.no_data):msg,bdanss);

            }
        });
    }

    /**
     * Always returns exactly three rows: entries past index 2 are dropped, and missing or null
     * entries become placeholders with session 0, scores 0 to 0 and the text -/-. Existing entries
     * are updated in place, not copied.
     */
    private ArrayList<Bdan> padBdans(List<Bdan> bdans) {
        int total=0;
        ArrayList<Bdan>bdanArrayList=new ArrayList<>();
        for (int i=0;i<3;i++){
            Bdan b;
            if (bdans==null||i>=bdans.size()||bdans.get(i)==null){
                b=new Bdan();
                b.setSession(0);
                b.setHostScore(0);
                b.setGuestScore(0);
                b.setScores("-/-");
            }else {
                b=bdans.get(i);
                try {
                    // Times is added before the scores are split, so an entry whose scores fail to
                    // parse is reset to a placeholder while its times stays in the total.
                    total+=NumberUtils.parseInt(bdans.get(i).getTimes());
                    // Scores are read as host-guest text: 2-1 gives host 2 and guest 1. Text
                    // without a dash throws on index 1 and lands in the catch.
                    b.setHostScore(NumberUtils.parseInt(b.getScores().split("-")[0]));
                    b.setGuestScore(NumberUtils.parseInt(b.getScores().split("-")[1]));
                } catch (Exception e) {
                    b.setSession(0);
                    b.setHostScore(0);
                    b.setGuestScore(0);
                    b.setScores("-/-");
                    e.printStackTrace();
                }
            }
            bdanArrayList.add(b);
        }
        // Every row carries the same sum of times: rows with times 5 and 3 plus a placeholder all
        // get total 8.
        for (Bdan bdan: bdanArrayList) {
            bdan.setTotal(total);
        }

        return bdanArrayList;
    }
}
