/*
 * Basketball variant of BaseDrameLixInfoVM. loadMatchInfo2 sets pendingCount to 3 and starts three
 * requests (match plan, survey digital, survey info). Each callback calls finishRequest on both
 * success and failure before publishing to an inherited LiveData. Unlike DrameLixDetailVM,
 * payloads are published as received, including null, and server messages are passed on unchanged.
 * The two overrides turn bar statistics into up to three groups of BarInfo, each scaled to its
 * group's maximum, and turn the season team stat into a list of named items.
 */
package com.fenlelia.vip.hxty.ui.match.score.presenter;

import android.app.Application;
import android.graphics.Point;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.BaseDrameLixInfoVM;
import com.fenlelia.vip.baselib.api.data.DrameLixInfoBarStat;
import com.fenlelia.vip.baselib.api.data.DrameLixInfoBarStatItem;
import com.fenlelia.vip.baselib.api.data.DrameLixInfoSeasonTeamStat;
import com.fenlelia.vip.baselib.api.data.DrameLixInfoSeasonTeamStatItem;
import com.fenlelia.vip.baselib.api.data.MatchPlanBean;
import com.fenlelia.vip.baselib.api.data.SoccerSurveyDigital;
import com.fenlelia.vip.baselib.api.data.SoccerSurveyInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.hxty2.entity.BarInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.livedata.LiveDataResult;

import app.strings.StringConstants;

public class DrameLixInfoBasketballVM extends BaseDrameLixInfoVM {


    public DrameLixInfoBasketballVM(@NonNull Application application) {
        super(application);
    }

    private void loadSurveyDigital2(String matchId) {
        // Uses the basketball-specific survey digital endpoint, while loadSurveyInfo2 calls
        // getSoccerSurveyInfo.
        addDisposable(api.getSoccerSurveyDigitalBasketball(matchId,new TaskCallback<SoccerSurveyDigital>(this) {
            @Override
            public void onSuccess(SoccerSurveyDigital data) {
                // finishRequest runs before setValue on both paths, so each of the three requests
                // started by loadMatchInfo2 is matched by exactly one finishRequest call.
                finishRequest();
                LiveDataResult<SoccerSurveyDigital> result = new LiveDataResult();
                result.setSuccess(data);
                surveyDigitalData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                finishRequest();
                LiveDataResult<SoccerSurveyDigital> result = new LiveDataResult();
                result.setError(code, msg);
                surveyDigitalData.setValue(result);
            }

        }));
    }

    private void loadSurveyInfo2(String matchId) {
        addDisposable(api.getSoccerSurveyInfo(matchId, new TaskCallback<SoccerSurveyInfo>(this) {
            @Override
            public void onSuccess(SoccerSurveyInfo data) {
                finishRequest();
                LiveDataResult<SoccerSurveyInfo> result = new LiveDataResult();
                result.setSuccess(data);
                surveyInfoData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                finishRequest();
                LiveDataResult<SoccerSurveyInfo> result = new LiveDataResult();
                result.setError(code, msg);
                surveyInfoData.setValue(result);
            }

        }));
    }


    private void loadBasketballMatchPlans(String matchId) {
        addDisposable(api.getBasketballMatchPlan(matchId, new TaskCallback<List<MatchPlanBean>>(this) {
            @Override
            public void onSuccess(List<MatchPlanBean> matchPlanBeans) {
                finishRequest();
                LiveDataResult<List<MatchPlanBean>> result = new LiveDataResult();
                result.setSuccess(matchPlanBeans);
                matchPlanData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                finishRequest();
                LiveDataResult<List<MatchPlanBean>> result = new LiveDataResult();
                result.setError(code, msg);
                matchPlanData.setValue(result);

            }
        }));
    }

    @Override
    public List<List<BarInfo>> toBarLists(DrameLixInfoBarStat barStat) {
        List<List<BarInfo>> result = new ArrayList<>();
        List<BarInfo> in = new ArrayList<>();
        if (barStat.getQuarter() != null && !barStat.getQuarter().isEmpty()) {
            List<DrameLixInfoBarStatItem> quarter = barStat.getQuarter();
            List<Float> indexList = new ArrayList<>();
            for (int i = 0; i < quarter.size(); i++) {
                indexList.add(NumberUtils.parseFloat(quarter.get(i).getValue()));
            }
            // Collections.max is only reached for a non-empty list, guarded by the isEmpty check
            // above, so it cannot throw NoSuchElementException here.
            float maxValue = Collections.max(indexList);
            for (int i = 0; i < quarter.size(); i++) {
                DrameLixInfoBarStatItem item = quarter.get(i);
                BarInfo bar = new BarInfo();
                bar.setContent(item.getDesc());
                // When the maximum is zero or negative, percent is left at its default instead of
                // dividing by zero or producing negative ratios.
                if (maxValue > 0) {
                    bar.setPercent(NumberUtils.parseFloat(item.getValue()) / maxValue);
                }
                // The first four quarter bars get the red colour pair and every later one gets the
                // blue pair; each Point packs two ARGB colours into its x and y.
                if (i < 4) {
                    bar.setContentBGColor(new Point(0xFFEC6868, 0xFFFF7D7D));
                } else {
                    bar.setContentBGColor(new Point(0xFF6DA1FF, 0xFF90BDFF));
                }
                bar.setName(item.getName());
                bar.setType(0);
                in.add(bar);
            }
        }
        List<BarInfo> score = new ArrayList<>();
        if (barStat.getGap() != null && !barStat.getGap().isEmpty()) {
            List<DrameLixInfoBarStatItem> gap = barStat.getGap();
            List<Float> indexList = new ArrayList<>();
            for (int i = 0; i < gap.size(); i++) {
                indexList.add(NumberUtils.parseFloat(gap.get(i).getValue()));
            }
            float maxValue = Collections.max(indexList);
            for (int i = 0; i < gap.size(); i++) {
                DrameLixInfoBarStatItem item = gap.get(i);
                BarInfo bar = new BarInfo();
                bar.setContent(item.getDesc());
                if (maxValue > 0) {
                    bar.setPercent(NumberUtils.parseFloat(item.getValue()) / maxValue);
                }
                bar.setContentBGColor(new Point(0xFFEC6868, 0xFFFF7D7D));
                bar.setName(item.getName());
                bar.setType(1);
                score.add(bar);
            }
        }
        List<BarInfo> goal = new ArrayList<>();
        if (barStat.getWin() != null && !barStat.getWin().isEmpty()) {
            List<DrameLixInfoBarStatItem> win = barStat.getWin();
            List<Float> indexList = new ArrayList<>();
            for (int i = 0; i < win.size(); i++) {
                indexList.add(NumberUtils.parseFloat(win.get(i).getValue()));
            }
            float maxValue = Collections.max(indexList);
            for (int i = 0; i < win.size(); i++) {
                DrameLixInfoBarStatItem item = win.get(i);
                BarInfo bar = new BarInfo();
                bar.setContent(item.getDesc());
                if (maxValue > 0) {
                    bar.setPercent(NumberUtils.parseFloat(item.getValue()) / maxValue);
                }
                bar.setContentBGColor(new Point(0xFFEC6868, 0xFFFF7D7D));
                bar.setName(item.getName());
                bar.setType(3);
                goal.add(bar);
            }
        }
        // Empty groups are left out, so a group's index in the result is not fixed; the BarInfo
        // type identifies which group a list came from.
        if (!in.isEmpty()) {
            result.add(in);
        }
        if (!score.isEmpty()) {
            result.add(score);
        }
        if (!goal.isEmpty()) {
            result.add(goal);
        }
        return result;
    }

    @Override
    public List<DrameLixInfoSeasonTeamStatItem> toSeasonTeamItems(DrameLixInfoSeasonTeamStat seasonTeamStat) {
        List<DrameLixInfoSeasonTeamStatItem> items = new ArrayList<>();
        if (seasonTeamStat.getWRate() != null) {
            DrameLixInfoSeasonTeamStatItem indexItem = seasonTeamStat.getWRate();
            indexItem.setName(StringConstants.WIN_RATE_NAME);
            items.add(indexItem);
        }
        if (seasonTeamStat.getAttack() != null) {
            DrameLixInfoSeasonTeamStatItem foreItem = seasonTeamStat.getAttack();
            foreItem.setName("进攻");
            items.add(foreItem);
        }
        if (seasonTeamStat.getDefend() != null) {
            DrameLixInfoSeasonTeamStatItem backItem = seasonTeamStat.getDefend();
            backItem.setName("防守");
            items.add(backItem);
        }
        return items;
    }







    /**
     * canRequest can stop a new batch before any request is sent. pendingCount is set to 3 before
     * the requests start so that it matches the three finishRequest calls their callbacks will
     * make; adding or removing a request here requires changing that count.
     */
    public void loadMatchInfo2(String matchId) {
        if (!canRequest()) {
            return;
        }
        pendingCount = 3;
        loadBasketballMatchPlans(matchId);
        loadSurveyDigital2(matchId);
        loadSurveyInfo2(matchId);
    }
}
