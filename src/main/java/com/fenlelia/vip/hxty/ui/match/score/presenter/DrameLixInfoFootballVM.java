/*
 * Turns the football match-analysis statistics into chart-ready data by overriding two conversions
 * from BaseDrameLixInfoVM. toBarLists uses maxValue to scale each bar and builds four bar groups.
 * toSeasonTeamItems labels and collects up to three season team items. The class keeps no state of
 * its own, so each call depends only on the stat object it is given.
 */
package com.fenlelia.vip.hxty.ui.match.score.presenter;

import android.app.Application;
import android.graphics.Point;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.api.BaseDrameLixInfoVM;
import com.fenlelia.vip.baselib.api.data.DrameLixInfoBarStat;
import com.fenlelia.vip.baselib.api.data.DrameLixInfoBarStatItem;
import com.fenlelia.vip.baselib.api.data.DrameLixInfoSeasonTeamStat;
import com.fenlelia.vip.baselib.api.data.DrameLixInfoSeasonTeamStatItem;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.hxty2.entity.BarInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.strings.StringConstants;

public class DrameLixInfoFootballVM extends BaseDrameLixInfoVM {
    public DrameLixInfoFootballVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Parses every item's value with NumberUtils.parseFloat and returns the largest one.
     * Collections.max throws on an empty list, so callers must pass at least one item. Each caller
     * checks for this before calling.
     */
    private float maxValue(List<DrameLixInfoBarStatItem> items){
        List<Float> values=new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {

            float value=NumberUtils.parseFloat(items.get(i).getValue());
            values.add(value);
        }
        return Collections.max(values);
    }

    /**
     * Always returns exactly four lists in a fixed order: goal time (type 0), goals (type 1),
     * corners (type 3) and hot points (type 4). A source list that is null or empty still adds an
     * empty list, so index positions stay stable for the view.
     */
    @Override
    public List<List<BarInfo>> toBarLists(DrameLixInfoBarStat stat) {
        List<List<BarInfo>> barInfos=new ArrayList<>();
        List<BarInfo> timeInfos=new ArrayList<>();
        List<DrameLixInfoBarStatItem> goalTime=stat.getGoalTime();
        if(goalTime!=null&&!goalTime.isEmpty()){
            float maxValue=maxValue(goalTime);
            for (int i = 0; i < goalTime.size(); i++) {
                DrameLixInfoBarStatItem statItem=goalTime.get(i);
                if(statItem==null){
                    continue;
                }
                BarInfo barInfo=new BarInfo();
                barInfo.setContent(statItem.getDesc());
                // Each bar is scaled against the group's largest value. For values 2, 5 and 10 the
                // percents are 0.2, 0.5 and 1.0. When the maximum is zero or negative the division
                // is skipped and the percent keeps BarInfo's default.
                if(maxValue>0) {
                    barInfo.setPercent(NumberUtils.parseFloat(statItem.getValue()) / maxValue);
                }
                // The Point carries two ARGB colour ints in x and y rather than a coordinate.
                // Every goal-time bar gets the same pair.
                barInfo.setContentBGColor(new Point(0xFFFAAE5E,0xFFFFCD99));
                barInfo.setName(statItem.getName());
                barInfo.setType(0);
                timeInfos.add(barInfo);
            }
        }
        List<BarInfo> goalInfos=new ArrayList<>();
        List<DrameLixInfoBarStatItem> goals=stat.getGoal();
        if(goals!=null&&!goals.isEmpty()){
            float maxValue=maxValue(goals);
            for (int i = 0; i < goals.size(); i++) {
                DrameLixInfoBarStatItem statItem=goals.get(i);
                if(statItem==null){
                    continue;
                }
                BarInfo barInfo=new BarInfo();
                barInfo.setContent(statItem.getDesc());
                if(maxValue>0) {
                    barInfo.setPercent(NumberUtils.parseFloat(statItem.getValue()) / maxValue);
                }
                // The index counts positions in the source list, including any skipped null items.
                // Positions 0–3 get the first colour pair and every later position gets the
                // second.
                barInfo.setContentBGColor(i<4?new Point(0xFFEC6868,0xFFFF7D7D): new Point(0xFF63D087,0xFF8BE0A7));
                barInfo.setName(statItem.getName());
                barInfo.setType(1);
                goalInfos.add(barInfo);
            }
        }
        List<BarInfo> cornerInfos=new ArrayList<>();
        List<DrameLixInfoBarStatItem> corners=stat.getCorner();
        if(corners!=null&&!corners.isEmpty()){
            float maxValue=maxValue(corners);
            // Unlike the two loops above, items here are not checked for null.
            for (int i = 0; i < corners.size(); i++) {
                DrameLixInfoBarStatItem statItem=corners.get(i);
                BarInfo barInfo=new BarInfo();
                barInfo.setContent(statItem.getDesc());
                if(maxValue>0) {
                    barInfo.setPercent(NumberUtils.parseFloat(statItem.getValue()) / maxValue);
                }
                // Only the first three corner bars (indices 0–2) get the first colour pair.
                barInfo.setContentBGColor(i<3?new Point(0xFFEC6868,0xFFFF7D7D): new Point(0xFF63D087,0xFF8BE0A7));
                barInfo.setName(statItem.getName());
                barInfo.setType(3);
                cornerInfos.add(barInfo);
            }
        }
        List<BarInfo> dangerInfos=new ArrayList<>();
        List<DrameLixInfoBarStatItem> danger=stat.getHotPoint();
        if(danger!=null&&!danger.isEmpty()){
            float maxValue=maxValue(danger);
            for (int i = 0; i < danger.size(); i++) {
                DrameLixInfoBarStatItem statItem=danger.get(i);
                BarInfo barInfo=new BarInfo();
                barInfo.setContent(statItem.getDesc());
                if(maxValue>0) {
                    barInfo.setPercent(NumberUtils.parseFloat(statItem.getValue()) / maxValue);
                }
                // Three colour bands: indices 0–3 use the first pair, 4–5 use the second and 6
                // onward use the third.
                barInfo.setContentBGColor(i<4?new Point(0xFFEC6868,0xFFFF7D7D):(i<6?new Point(0xFF63D087,0xFF8BE0A7):new Point(0xFF6DA1FF,0xFF90BDFF)));
                barInfo.setName(statItem.getName());
                barInfo.setType(4);
                dangerInfos.add(barInfo);
            }
        }
        // The add order fixes each group's index in the returned list.
        barInfos.add(timeInfos);
        barInfos.add(goalInfos);
        barInfos.add(cornerInfos);
        barInfos.add(dangerInfos);
        return barInfos;
    }

    /**
     * Sets the display name directly on the items taken from the stat object rather than on
     * copies. Null items are skipped, so the list holds zero to three entries in win-rate, attack,
     * defend order.
     */
    @Override
    public List<DrameLixInfoSeasonTeamStatItem> toSeasonTeamItems(DrameLixInfoSeasonTeamStat stat) {
        List<DrameLixInfoSeasonTeamStatItem> statItems=new ArrayList<>();
        DrameLixInfoSeasonTeamStatItem wRate=stat.getWRate();
        if(wRate!=null){
            wRate.setName(StringConstants.WIN_RATE_LABEL);
            statItems.add(wRate);
        }
        DrameLixInfoSeasonTeamStatItem attack=stat.getAttack();
        if(attack!=null){
            attack.setName("进攻");
            statItems.add(attack);
        }
        DrameLixInfoSeasonTeamStatItem defend=stat.getDefend();
        if(defend!=null){
            defend.setName("防守");
            statItems.add(defend);
        }
        return statItems;
    }
}
