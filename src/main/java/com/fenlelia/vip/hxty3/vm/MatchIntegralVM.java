/*
 * Loads standings data for a match and turns it into flat lists for display. requestIntegrals
 * chooses a game-specific endpoint from matchType and uses groupByStage to interleave heading
 * entries, blank entries and data rows. requestIntegralData posts JSON and reorders the promotion
 * list with injectLine. requestStages posts JSON and publishes the stages unchanged. Each request
 * parses on the io scheduler, publishes into its own LiveDataWrap on the Android main thread and
 * is registered through addDisposable. On error, each passes this view model to a callback object
 * that pairs with a static handler here.
 */
package com.fenlelia.vip.hxty3.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.match.callbacks.MatchIntegralLoadCallback;
import app.match.callbacks.MatchIntegralResetCallback;
import app.match.callbacks.MatchIntegralUpdateCallback;
import app.config2.ApiUrls;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.MatchIntegral;
import com.fenlelia.vip.hxty3.model.MatchIntegralData;
import com.fenlelia.vip.hxty3.model.MatchIntegralPromotion;
import com.fenlelia.vip.hxty3.model.MatchIntegralStage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import codec.StringDecoder;

import parsers.ResponseListParser;
import parsers.ResponseParser;

import rxhttp.RxHttp;

import io.reactivex.schedulers.Schedulers;

public class MatchIntegralVM extends BaseViewModel {

    public LiveDataWrap<List<MatchIntegral>> integrals = new LiveDataWrap<>();

    public LiveDataWrap<List<MatchIntegralStage>> stages = new LiveDataWrap<>();

    public LiveDataWrap<MatchIntegralData> integralData = new LiveDataWrap<>();

    public MatchIntegralVM(@NonNull Application application) {
        super(application);
    }

    // Failure handler used by MatchIntegralUpdateCallback
    public static void onIntegralsError(MatchIntegralVM vm, ErrorInfo errorInfo) {
        vm.integrals.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    // Failure handler used by MatchIntegralResetCallback
    public static void onIntegralDataError(MatchIntegralVM vm, ErrorInfo errorInfo) {
        vm.integralData.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    // Failure handler used by MatchIntegralLoadCallback
    public static void onStagesError(MatchIntegralVM vm, ErrorInfo errorInfo) {
        vm.stages.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public void requestIntegrals(int matchType, String matchId) {
        // Only the DOTA, CS, LOL and KOG codes select an endpoint. Any other matchType keeps the
        // empty url, which is passed to buildUrl as it is.
        String url = "";
        if (matchType == MatchEnum.DOTA.code)
            url = ApiUrls.DOTA_INTEGRAL;
        else if (matchType == MatchEnum.CS.code)
            url = ApiUrls.CS_INTEGRAL;
        else if (matchType == MatchEnum.LOL.code)
            url = ApiUrls.LOL_INTEGRAL;
        else if (matchType == MatchEnum.KOG.code)
            url = ApiUrls.KOG_INTEGRAL;

        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(url)))
                .add(StringDecoder.decode("", ""), matchId)
                .asParser(new ResponseListParser<MatchIntegral>() {
                })
                .map(lists -> {
                    // matchType is captured so that groupByStage can choose its grouping mode.
                    return groupByStage(matchType, lists);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchIntegrals -> {
                    integrals.setData(matchIntegrals);
                }, new MatchIntegralUpdateCallback(this))
        );
    }

    public void requestIntegralData(int serial, int gt, String integralId, String subjectId) {
        addDisposable(createApi(RxHttp.postJson(ApiUrls.buildUrl(ApiUrls.INTEGRAL_DATA)))
                .add(StringDecoder.decode("", ""), serial)
                .add(StringDecoder.decode("", ""), gt)
                .add(StringDecoder.decode("", ""), integralId)
                .add(StringDecoder.decode("", ""), subjectId)
                .asParser(new ResponseParser<MatchIntegralData>() {
                })
                .map(matchIntegralData -> {
                    return injectLine(matchIntegralData);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchIntegrals -> {
                    integralData.setData(matchIntegrals);
                }, new MatchIntegralResetCallback(this))
        );
    }

    /**
     * When both the line list and the promotion list are non-empty, the promotion list is rebuilt.
     * Entries named by a line come first, in line order, followed by the remaining entries that
     * have a home or away team id. Otherwise the data is returned untouched.
     */
    private MatchIntegralData injectLine(MatchIntegralData matchIntegralData) {
        List<List<Object>> lineList = matchIntegralData.getPvpLineList();

        // The cast fails at runtime unless getPvpList returns an ArrayList. The clone below relies
        // on the same type.
        List<MatchIntegralPromotion> integralPromotions = (ArrayList) matchIntegralData.getPvpList();

        if (lineList != null && !lineList.isEmpty() && integralPromotions != null && !integralPromotions.isEmpty()) { // 存在线性标识
            List<MatchIntegralPromotion> mSps = new ArrayList<>();

            for (List<Object> line : lineList) {
                // A line with fewer than two elements names no pair, so it is skipped.
                if (line.size() <= 1) continue; // 不存在相互关系
                // Numbers in the untyped lists must be Double and are truncated to int. The second
                // element is a list whose first value is the other player number.
                int player1 = ((Double) line.get(0)).intValue();
                ArrayList<Object> player2Con = (ArrayList<Object>) line.get(1);
                int player2 = ((Double) player2Con.get(0)).intValue();
                for (MatchIntegralPromotion playerCell : integralPromotions) {
                    // Each promotion whose num matches either end is flagged and collected in
                    // promotion-list order. A promotion named by two lines is collected twice.
                    if (playerCell.getNum() == player1 || playerCell.getNum() == player2) {
                        playerCell.setHasLine(true);
                        mSps.add(playerCell);
                    }
                }
            }

            List<MatchIntegralPromotion> integralPromotionLines = new ArrayList<>(mSps);
            // The shallow clone lets removeAll drop the lined entries without changing the
            // original list. removeAll compares with equals.
            List<MatchIntegralPromotion> integralPromotionNoLine = (ArrayList) ((ArrayList) integralPromotions).clone();
            integralPromotionNoLine.removeAll(mSps);

            // 合并 无关联标识
            for (MatchIntegralPromotion promotion1 : new ArrayList<>(integralPromotionNoLine)) {
                // Unlinked entries whose home and away team ids are both 0 are left out.
                if (promotion1.getHomeTeamId() == 0 && promotion1.getAwayTeamId() == 0)
                    continue;
                integralPromotionLines.add(promotion1);
            }

            // For example, lines [1, [4]] and [2, [3]] with promotions numbered 1 to 5 give 1, 4,
            // 2, 3, then 5 if it has a nonzero team id.
            matchIntegralData.setPvpList(integralPromotionLines);
        }
        return matchIntegralData;
    }

    public void requestStages(int matchType, String subjectId) {
        addDisposable(createApi(RxHttp.postJson(ApiUrls.buildUrl(ApiUrls.INTEGRAL_STAGES)))
                .add(StringDecoder.decode("", ""), matchType)
                .add(StringDecoder.decode("", ""), subjectId)
                .asParser(new ResponseListParser<MatchIntegralStage>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchIntegralStages -> {
                    stages.setData(matchIntegralStages);
                }, new MatchIntegralLoadCallback(this))
        );
    }


    /**
     * Null or empty input gives an empty list. Otherwise the result is one flat list in which each
     * group starts with a heading entry and a blank entry, followed by its rows.
     */
    private List<MatchIntegral> groupByStage(int mt, List<MatchIntegral> lists) {
        if (lists == null || lists.isEmpty()) {
            return new ArrayList<>();
        } else {
            List<MatchIntegral> groups = new ArrayList<>();
            // For KOG and CS the input order is kept. A heading is inserted whenever the
            // stage-plus-group label changes between consecutive rows, so a label that appears
            // again later gets a second heading. Null rows are skipped.
            if (mt == MatchEnum.KOG.code || mt == MatchEnum.CS.code) { // 王者荣耀\CS:GO
                String lastType = "";
                for (int i = 0; i < lists.size(); i++) {
                    MatchIntegral integral = lists.get(i);

                    if (integral == null) continue;

                    // lastType is empty only until the first heading is written. That heading uses
                    // a default label from StringDecoder when the row has no stage name.
                    if (TextUtils.isEmpty(lastType)) {
                        String stageName = integral.getStageName();
                        String showType = "";
                        if (TextUtils.isEmpty(stageName)) {
                            showType = StringDecoder.decode("", "");
                        } else {
                            showType = stageName + StringDecoder.decode("", "") + integral.getGroupName();
                        }

                        MatchIntegral matchIntegral = new MatchIntegral(showType, 0);
                        lastType = showType;
                        groups.add(matchIntegral);
                        MatchIntegral blank = new MatchIntegral("", 1);
                        groups.add(blank);
                    } else {
                        // Later rows with no stage name stay under the current heading.
                        if (!TextUtils.isEmpty(integral.getStageName())) {
                            String currentItemType = integral.getStageName() + StringDecoder.decode("", "") + integral.getGroupName();
                            if (lastType.equals(currentItemType)) {
                                lastType = currentItemType;
                            } else {
                                lastType = currentItemType;
                                MatchIntegral lms = new MatchIntegral(currentItemType, 0);

                                groups.add(lms);
                                MatchIntegral blank = new MatchIntegral("", 1);
                                groups.add(blank);
                            }
                        }
                    }
                    // Every non-null row is appended after any heading it caused.
                    groups.add(integral);
                }
            } else {
                // For other games rows are regrouped by stage name, so all rows of a stage sit
                // under one heading even when they were not adjacent.
                List<String> groupName = new ArrayList<>();
                for (int i = 0; i < lists.size(); i++) {

                    // These setters rewrite the input rows themselves. An empty stage name gets a
                    // default label, and a part stage name is appended to it after a separator.
                    if (TextUtils.isEmpty(lists.get(i).getStageName()))
                        lists.get(i).setStageName(StringDecoder.decode("", ""));

                    if (!TextUtils.isEmpty(lists.get(i).getPartStageName())) {
                        lists.get(i).setStageName(lists.get(i).getStageName() + StringDecoder.decode("", "") + lists.get(i).getPartStageName());
                    }

                    // Distinct names are kept in order of first appearance, and this fixes the
                    // order of the groups.
                    if (!groupName.contains(lists.get(i).getStageName())) {
                        groupName.add(lists.get(i).getStageName());
                    }
                }

                // Each distinct name adds a heading with item type 0, a blank with type 1, then
                // every row of that stage marked type 2. Stages A, B, A give heading A, blank, A1,
                // A2, heading B, blank, B1. The whole list is scanned once per distinct stage.
                for (int u = 0; u < groupName.size(); u++) {
                    MatchIntegral lms1 = new MatchIntegral();
                    lms1.setShowStageName(groupName.get(u));
                    lms1.setItemType(0);
                    groups.add(lms1);

                    MatchIntegral blank = new MatchIntegral();
                    blank.setItemType(1);
                    groups.add(blank);
                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).getStageName().equals(groupName.get(u))) {
                            lists.get(i).setItemType(2);
                            groups.add(lists.get(i));
                        }
                    }
                }
            }
            return groups;
        }
    }
}
