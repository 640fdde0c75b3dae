/*
 * Parses a JSON text holding an "events" array into MatchPhraseBean items in the background, then
 * hands the list to the callback as a success. Gson turns each event into a MatchPhraseEventBean,
 * which is copied over with a formatted time, split scores and a period number taken from its
 * status name. An event that throws is logged and skipped, and one with a null status is dropped.
 * The type field picks both the time format and the ordering.
 */
package com.fenlelia.vip.baselib.api;

import android.util.Log;

import callback2.TaskCallback;

import com.google.gson.Gson;
import com.fenlelia.vip.baselib.api.data.MatchPhraseBean;
import com.fenlelia.vip.baselib.api.data.MatchPhraseEventBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import task.AsyncLoadTask;

class MatchPhraseParser extends AsyncLoadTask<String, List<MatchPhraseBean>> {
    final MatchHttpApi api;
    final TaskCallback callback;
    /**
     * Type 2 formats time as mm:ss. Type 1 makes the comparator return 0 so the parse order is
     * kept; any other type sorts by period, highest first, then by occurTime, earliest first.
     */
    final int type;

    MatchPhraseParser(MatchHttpApi api, String jsonText, TaskCallback callback, int type) {
        super(jsonText);
        this.api = api;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public List<MatchPhraseBean> doInBackground(String str) {
        List<MatchPhraseBean> list = new ArrayList<MatchPhraseBean>();
        try {
            JSONObject json = new JSONObject(str);
            // The events array is looked up again on each pass. A missing "events" key throws into
            // the outer catch and returns an empty list.
            for (int i = 0; i < json.getJSONArray("events").length(); i++) {
                try {
                    MatchPhraseEventBean bean = new Gson().fromJson(json.getJSONArray("events").get(i).toString(),
                            MatchPhraseEventBean.class);
                    MatchPhraseBean matchPhrase = new MatchPhraseBean();
                    matchPhrase.setId((int) bean.eventId);
                    int occurTime = bean.occurTime;
                    // Example: occurTime 125 gives m = 2 and s = 5, shown as "02:05" for type 2
                    // and "2" otherwise. Minutes above 99 just take more digits.
                    int m = occurTime / 60;
                    int s = occurTime - (m*60);
                    String time;
                    if(type==2){
                        time = (m < 10 ? "0" + m : "" + m) + ":" + (s < 10 ? "0" + s : "" + s);
                    }else {
                        time = String.valueOf(m);
                    }
                    matchPhrase.setTime(time);
                    matchPhrase.setOccurTime(bean.occurTime);
                    matchPhrase.setCnText(bean.content);
                    matchPhrase.setSection(bean.statusName);
                    matchPhrase.setTeam(bean.team);
                    if (bean.scores != null) {
                        // "2-1" gives host "2" and guest "1"; a string with no "-" gives "0" and
                        // "0"; null scores leave both unset.
                        String scores[] = bean.scores.split("-");
                        if (scores.length > 1) {
                            matchPhrase.setHostScore(scores[0]);
                            matchPhrase.setGuestScore(scores[1]);
                        } else {
                            matchPhrase.setHostScore("0");
                            matchPhrase.setGuestScore("0");
                        }
                    }

                    matchPhrase.setOverTime(bean.overTime);
                    matchPhrase.setGoalType(String.valueOf(bean.goalType));
                    matchPhrase.setTypeId(String.valueOf(bean.typeId));
                    // The order of the checks decides ties: any status containing "一" becomes 1
                    // before the later checks run. "加时1" is tested before the bare "加时", and both
                    // give 7. "完场" gives 101, and an unmatched status gives 0.
                    if (bean.statusName == null) {
                        // events without a status are not added
                        continue;
                    } else if (bean.statusName.contains("一")) {
                        matchPhrase.setPeriod(1);
                    } else if (bean.statusName.contains("二")) {
                        matchPhrase.setPeriod(2);
                    } else if (bean.statusName.contains("三")) {
                        matchPhrase.setPeriod(3);
                    } else if (bean.statusName.contains("四")) {
                        matchPhrase.setPeriod(4);
                    } else if (bean.statusName.contains("上半场")) {
                        matchPhrase.setPeriod(5);
                    } else if (bean.statusName.contains("下半场")) {
                        matchPhrase.setPeriod(6);
                    } else if (bean.statusName.contains("加时1")) {
                        matchPhrase.setPeriod(7);
                    } else if (bean.statusName.contains("加时2")) {
                        matchPhrase.setPeriod(8);
                    } else if (bean.statusName.contains("加时3")) {
                        matchPhrase.setPeriod(9);
                    } else if (bean.statusName.contains("加时4")) {
                        matchPhrase.setPeriod(10);
                    } else if (bean.statusName.contains("加时")) {
                        matchPhrase.setPeriod(7);
                    } else if (bean.statusName.contains("完场")) {
                        matchPhrase.setPeriod(101);
                    } else {
                        matchPhrase.setPeriod(0);
                    }

                    list.add(matchPhrase);
                } catch (Exception e) {
                    Log.d("MatchEventParse", e.getMessage());
                }
            }

            // Example for types other than 1: period 6 comes before period 5, and within one
            // period occurTime 300 comes before 900. Collections.sort is stable, so type 1 keeps
            // the parse order.
            Collections.sort(list, (m1, m2) -> {
                int sort = 0;
                if (type == 1) {

                } else {
                    if (m1.getPeriod() > m2.getPeriod()) {
                        sort = -1;
                    } else if (m1.getPeriod() < m2.getPeriod()) {
                        sort = 1;
                    } else if (m1.getOccurTime() > m2.getOccurTime()) {
                        sort = 1;
                    } else if (m1.getOccurTime() < m2.getOccurTime()) {
                        sort = -1;
                    }
                }


                return sort;
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    @Override
    public void onResult(List<MatchPhraseBean> list) {
        // The list is delivered as a success even when it is empty, including after a failed
        // parse.
        callback.onSuccess(list);
    }
}
