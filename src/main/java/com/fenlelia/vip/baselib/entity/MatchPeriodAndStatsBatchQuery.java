/*
 * Splits match IDs into slices of at most batchSize, queries
 * MatchPeriodAndStatsEntityDao.getByMatchIds for each slice, and appends the rows in slice order.
 */
package com.fenlelia.vip.baselib.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link MatchPeriodAndStatsEntityDao} 分批查询的结果合并工具类。
 */
public final class MatchPeriodAndStatsBatchQuery {

    /**
     * Rows are not deduplicated, so an ID listed twice in different slices has its rows returned
     * twice.
     */
    public static List<MatchPeriodAndStatsEntity> getByMatchIdsInBatches(MatchPeriodAndStatsEntityDao dao,
                                                                         List<Integer> matchIds, int batchSize) {
        List<MatchPeriodAndStatsEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int end = Math.min(i + batchSize, matchIds.size());
            List<MatchPeriodAndStatsEntity> batch = dao.getByMatchIds(matchIds.subList(i, end));
            result.addAll(batch);
        }
        return result;
    }
}
