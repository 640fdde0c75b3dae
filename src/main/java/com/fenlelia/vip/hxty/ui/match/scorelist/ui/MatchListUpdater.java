/*
 * Pushes four kinds of partial match data (extended info, odds, period and stats, static info)
 * into the rows held by a score-list fragment's adapter. All four static methods share one shape:
 * they wrap the response in an AsyncLoadTask and subscribe it through RxJavaUtils. The task reads
 * the rows in doInBackground, and onSuccess passes rows and response to the matching
 * MatchDataBinder method before asking the fragment to redraw. Nothing is stored between calls;
 * each call touches only the fragment and response it receives.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui;

import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListOdsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListStaticInfoResponse;

import java.util.List;

import adapter.ListItem;
import rxutil.RxJavaUtils;
import scorelist.MatchDataBinder;
import task.AsyncLoadTask;

/**
 * Each method applies one kind of partial update to the rows already shown. The rows are fetched in
 * the background; the update is written into them and the list is redrawn on success. Errors go to
 * the default handler.
 */
public class MatchListUpdater {

    /**
     * 刷新比赛扩展信息
     */
    public static void refreshWithExtends(
            final BaseScoreListFragment fragment,
            final MatchListExtendsResponse data) {


            // doInBackground returns the list from getAdapter().getData(). onSuccess receives the
            // adapter's rows, writes the update into them on the UI thread and redraws them.
            final MatchListExtendsResponse update = data;
            // The response is kept in update because the onSuccess parameter, also named data,
            // shadows this method's data and holds the rows, not the response.
            RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<MatchListExtendsResponse, List<ListItem>>(data) {


                @Override
                public List<ListItem> doInBackground(MatchListExtendsResponse data) {
                    // Rows are read off the main thread; no copy is made here, so the task passes
                    // on exactly what getData() returns.
                    List<ListItem> list = fragment.getAdapter().getData();

                    return list;
                }

                @Override
                public void onSuccess(List<ListItem> data) {
                    // 刷新页面
                    if (fragment.getAdapter() != null && data.size() > 0) {
                        // Binding and redraw happen only when the adapter exists and there is at
                        // least one row; with an empty list the response is dropped and nothing is
                        // redrawn.
                        MatchDataBinder.applyExtendsToList(data, update);
                        // The redraw comes after binding so the adapter shows the values just
                        // written; redrawing first would show the old values until some later
                        // refresh.
                        fragment.refreshAdapter();
                    }
                }
            });


    }

    /**
     * 刷新比赛盘口
     */
    public static void refreshWithOds(
            final BaseScoreListFragment fragment,
            final MatchListOdsResponse data) {

            // Same capture as in refreshWithExtends, needed for the same shadowing reason.
            final MatchListOdsResponse update = data;
            RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<MatchListOdsResponse, List<ListItem>>(data) {


                @Override
                public List<ListItem> doInBackground(MatchListOdsResponse data) {
                    List<ListItem> list = fragment.getAdapter().getData();

                    return list;
                }

                @Override
                public void onSuccess(List<ListItem> data) {
                    // 刷新页面
                    if (fragment.getAdapter() != null && data.size() > 0) {
                        // Same guard and order as the extended-info path; here the response is
                        // applied as odds.
                        MatchDataBinder.applyOddsToScoreList(data, update);
                        fragment.refreshAdapter();
                    }
                }
            });

    }

    /**
     * 刷新比赛阶段和统计数据
     */
    public static void refreshWithPeriodAndStats(
            final BaseScoreListFragment fragment,
            final MatchListPeriodAndStatsResponse data) {


            final MatchListPeriodAndStatsResponse update = data;
            RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<MatchListPeriodAndStatsResponse, List<ListItem>>(data) {


                @Override
                public List<ListItem> doInBackground(MatchListPeriodAndStatsResponse data) {
                    List<ListItem> list = fragment.getAdapter().getData();

                    return list;
                }

                @Override
                public void onSuccess(List<ListItem> data) {
                    // 刷新页面
                    if (fragment.getAdapter() != null && data.size() > 0) {
                        // Period and stats values are bound the same way, then the list is
                        // redrawn.
                        MatchDataBinder.applyPeriodToScoreList(data, update);
                        fragment.refreshAdapter();
                    }
                }
            });

    }

    /**
     * 刷新静态比赛信息
     */
    public static void refreshWithStaticInfo(
            final BaseScoreListFragment fragment,
            final MatchListStaticInfoResponse data) {


            final MatchListStaticInfoResponse update = data;
            RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<MatchListStaticInfoResponse, List<ListItem>>(data) {


                @Override
                public List<ListItem> doInBackground(MatchListStaticInfoResponse data) {
                    List<ListItem> list = fragment.getAdapter().getData();

                    return list;
                }

                @Override
                public void onSuccess(List<ListItem> data) {
                    // 刷新页面
                    if (fragment.getAdapter() != null && data.size() > 0) {
                        // The four methods differ only in the response type and in this binder
                        // call.
                        MatchDataBinder.applyStaticInfoToScoreList(data, update);
                        fragment.refreshAdapter();
                    }
                }
            });

    }

}
