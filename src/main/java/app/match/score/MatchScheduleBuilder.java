/*
 * Turns the day's schedule response into one flat list of ListItem rows for a score list. Each
 * per-state builder walks its matches in order and formats each match time as month-day text. When
 * isNewDay reports a change and headers are wanted, it inserts a MatchTimeBean date header. Each
 * match is then wrapped in a MatchScheduleScoreBean with a state-specific pair of ints.
 * buildScoreList joins the going, not-started, finished and unknown groups with headers off, then
 * marks followed matches; finished matches first fetch extension data through MatchIdCache and
 * arrive through a callback.
 */
package app.match.score;

import app.data.MatchRepository;

import app.log.Logger;

import app.matchdata.FollowCache;

import app.matchdata.MatchIdCache;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.baselib.data.response.MathScheduleTodayResponseItem;
import com.fenlelia.vip.baselib.entity.MatchExtendsEntity;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.common.api.ApiRepository;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.data.MatchTimeBean;

import adapter.ListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import scorelist.MatchDataBinder;

public class MatchScheduleBuilder {

    /**
     * Shared by every builder and by isNewDay, so header labels and the today comparison use the
     * same month-day text in the device locale.
     */
    static SimpleDateFormat sdfMD= new SimpleDateFormat("MM月dd日", Locale.getDefault());
    static SimpleDateFormat sdfT=new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");

    /**
     * 已完成：加载赛事扩展数据后封装列表
     *
     * @param data      比赛列表
     * @param datemark  是否加入时间标题
     * @param callback2 列表封装完成回调
     */
    public static void loadMatchesWithExtends(
            MathScheduleTodayResponseItem data,
            boolean datemark,
            MatchRepository.Callback2<List<ListItem>> callback2) {
        // Filled by buildList inside the cache callback; a null group skips the cache lookup and
        // reports this empty list at once.
        List<ListItem> resultList = new ArrayList<>();
        // Extension records re-keyed by the id each record carries, so buildList can look up every
        // schedule item by item.matchId.
        HashMap<Integer,MatchExtendsEntity> entryhashMap=new HashMap<>();
        if (data == null) {
            callback2.onSuccess(resultList);
            return;
        }
        MatchIdCache.loadMatches(data.getMatchIds(), new MatchRepository.Callback2<HashMap<Integer,MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer,MatchExtendsEntity> list) {
                // A null or empty cache result still builds the list, just without any extension
                // data applied.
                if(list!=null&&!list.isEmpty()){
                    for(Integer key:list.keySet()){
                        MatchExtendsEntity extend=list.get(key);
                        try{
                            entryhashMap.put(extend.getMatchId(),extend);
                        }catch(NumberFormatException e){e.printStackTrace();}
                    }
                }
                // The list is built only after the cache answers, so the callback's timing decides
                // when callback2 hears about finished matches.
                buildList();
            }
            @Override
            public void onError(Exception e) {
                callback2.onError(e);
            }
            private void buildList(){
                // A null match list or a zero count ends in onSuccess with an empty list rather
                // than an error.
                if (null != data && null != data.getMatches() && 0 != data.getCount()) {
                    String sdfQ_old = null;
                    for (MatchScheduleListItemBean item : data.getMatches()) {
                        String sdfQ = sdfMD.format(item.matchTime);
                        //哪天有比赛列出哪天
                        if (MatchScheduleBuilder.isNewDay(item, sdfQ_old, sdfQ)) {
                            MatchTimeBean build = buildTimeHeader(item, sdfQ);
                            if (datemark) resultList.add(build);
                            // Updated only when a header is emitted. While the first matches fall
                            // on today this stays null, so isNewDay keeps comparing against today.
                            sdfQ_old = sdfQ;
                        }
                        // Extension data, when present, is written into the item before it is
                        // wrapped, so the score bean is built from the merged values.
                        MatchExtendsEntity extend = entryhashMap.get(item.matchId);
                        if (extend != null) {
                            MatchDataBinder.applyExtends(extend, item);
                        }
                        MatchScheduleScoreBean spbean = new MatchScheduleScoreBean(item, 1, 3);
                        resultList.add(spbean);
                    }
                }
                // Reached on both the empty and the filled path, so every successful cache load
                // ends in one onSuccess call.
                callback2.onSuccess(resultList);
            }
        });
    }

    /**
     * 构建正在进行的比赛列表（走地）
     */
    public static List<ListItem> buildGoingList(MathScheduleTodayResponseItem going, boolean datemark) {
        List<ListItem> resultList = new ArrayList<>();
        // Unlike the other builders this does not check getCount; a non-null but empty list simply
        // yields an empty result.
        if (going==null||going.getMatches() == null) return resultList;
        String sdfQ_old2 = null;
        // Fetched once outside the loop. Each match is then checked against the follow cache with
        // this user id, the device id and type 2, and followed matches get focus 1.
        String userId = ApiRepository.getUidStr();
        for (MatchScheduleListItemBean item : going.getMatches()) {
            String sdfQ = sdfMD.format(item.matchTime);
            if (MatchScheduleBuilder.isNewDay(item, sdfQ_old2, sdfQ)) {
                MatchTimeBean build = MatchScheduleBuilder.buildTimeHeader(item, sdfQ);
                if (datemark) resultList.add(build);
                sdfQ_old2 = sdfQ;
            }
            MatchScheduleScoreBean spbean = new MatchScheduleScoreBean(item, 1, 2);
            resultList.add(spbean);
            if (FollowCache.isFollowed(userId, ApiRepository.getDeviceId(), String.valueOf(spbean.match.matchId), 2)) {
                spbean.match.setFocus(1);
            }
        }
        return resultList;
    }

    /**
     * 未开始
     */
    public static List<ListItem> buildUncomingList(MathScheduleTodayResponseItem uncoming, boolean datemark) {
        List<ListItem> resultList = new ArrayList<>();
        // A null group, a null list or a zero count all return an empty list.
        if (uncoming==null||uncoming.getMatches() == null || uncoming.getCount() == 0) return resultList;
        String sdfQ_old = null;
        for (MatchScheduleListItemBean item : uncoming.getMatches()) {
            String sdfQ = sdfMD.format(item.matchTime);
            if (MatchScheduleBuilder.isNewDay(item, sdfQ_old, sdfQ)) {
                MatchTimeBean build = buildTimeHeader(item, sdfQ);
                if (datemark) resultList.add(build);
                sdfQ_old = sdfQ;
            }
            // Not-started rows use the pair 2, 1, while the other groups start with 1.
            MatchScheduleScoreBean spbean = new MatchScheduleScoreBean(item, 2, 1);
            resultList.add(spbean);
        }
        return resultList;
    }

    public static List<ListItem> buildUnknownList(MathScheduleTodayResponseItem unknown, boolean datemark) {
        List<ListItem> resultList = new ArrayList<>();
        if (unknown==null||unknown.getMatches() == null || unknown.getCount() == 0) return resultList;
        String sdfQ_old = null;
        for (MatchScheduleListItemBean item : unknown.getMatches()) {
            String sdfQ = sdfMD.format(item.matchTime);
            if (MatchScheduleBuilder.isNewDay(item, sdfQ_old, sdfQ)) {
                MatchTimeBean build = buildTimeHeader(item, sdfQ);
                if (datemark) resultList.add(build);
                sdfQ_old = sdfQ;
            }
            MatchScheduleScoreBean spbean = new MatchScheduleScoreBean(item, 1, 4);
            resultList.add(spbean);
        }
        return resultList;
    }

    //判断是否新的一天（不同）

    /**
     * @param item   item
     * @param sdfQ_0 旧日期时间
     * @param sdfQ_1 新日期时间
     */
    static boolean isNewDay(MatchScheduleListItemBean item, String sdfQ_0, String sdfQ_1) {
        // For the first item (no previous label), a header appears only when its day is not today,
        // so today's opening block stays unlabelled. After that, any change from the previous
        // label starts a new header. Example: items dated today, today, tomorrow give no header,
        // no header, then a header for tomorrow.
        String todayStr = sdfMD.format(System.currentTimeMillis());
        if (sdfQ_0 == null) {
            if (!(sdfQ_1.equals(todayStr))) {
                return true;
            }
        } else if (!sdfQ_0.equals(sdfQ_1)) {
            return true;
        }
        return false;
    }

    static MatchTimeBean buildTimeHeader(MatchScheduleListItemBean item, String sdfQ_1) {
        // Header text is the month-day label, four spaces, then the weekday name from DateUtils2;
        // the bean also carries the raw match time and the item's status.
        String f = DateUtils2.getWeekdayName(item.matchTime);
        return new MatchTimeBean(sdfQ_1 + "    " + f, item.matchTime, item.status);
    }

    /*****-------------------进行中、未开始、已完成、未知状态赛事组合-------------------******/
    public static List<ListItem> buildScoreList(MatchScheduleTodayResponse data) {
        // data must be non-null because each group is read from it directly, though any single
        // group may be null. Every builder below is passed !true, which is false, so the combined
        // list has no date headers.
        final List<ListItem> result = new ArrayList<>();

        // 1. 进行中（走地）
        List<ListItem> goingData = MatchScheduleBuilder.buildGoingList(data.going, !true);
        if (goingData != null) {
             result.addAll(goingData);
        }
        Logger.debug("scorelist--> buildGoingDataList");


        // 2. 未开始
        List<ListItem> uncomingData = MatchScheduleBuilder.buildUncomingList(data.uncoming, !true);
        if (uncomingData != null) {
             result.addAll(uncomingData);
        }
        Logger.debug("scorelist--> buildUncomingDataList");
        // 3. 已完成
        MatchScheduleBuilder.loadMatchesWithExtends(data.finished, false, new MatchRepository.Callback2<List<ListItem>>() {
            @Override
            public void onSuccess(List<ListItem> finishedData) {
                // Finished rows are appended from this callback. They sit between not-started and
                // unknown rows only when MatchIdCache answers before loadMatchesWithExtends
                // returns; a later answer appends them after the unknown rows and after the follow
                // pass below.
                if (finishedData != null && !finishedData.isEmpty()) {
                    result.addAll(finishedData);
                }
            }

            // An error leaves finished matches out of the returned list.
            @Override
            public void onError(Exception e) {

            }
        });

        Logger.debug("scorelist--> buildFinishedDataList");
        // 4. 未知状态
        List<ListItem> unknownData = MatchScheduleBuilder.buildUnknownList(data.unknown, !true);
        if (unknownData!=null) {
             result.addAll(unknownData);
        }
        Logger.debug("scorelist--> getBasketAllDataList");
        // This follow pass passes an empty device id, unlike buildGoingList, and covers every
        // score row already in result, so going rows are checked a second time.
        String userId = ApiRepository.getUidStr();

        for (ListItem ls : result) {
            if (ls instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean spbean = (MatchScheduleScoreBean) ls;
                if (FollowCache.isFollowed(userId, "", String.valueOf(spbean.match.matchId), 2)) {
                    spbean.match.setFocus(1);
                }
            }
        }
        Logger.debug("scorelist--> tempMap");
        return result;
    }

}
