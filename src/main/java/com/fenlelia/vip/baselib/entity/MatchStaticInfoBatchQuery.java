/*
 * Runs MatchStaticInfoEntityDao.getByMatchIdList once per slice of at most batchSize match IDs and
 * merges the rows into one list in slice order.
 */
package com.fenlelia.vip.baselib.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link MatchStaticInfoEntityDao} 分批查询的结果合并工具类。
 */
public final class MatchStaticInfoBatchQuery {

    /**
     * MatchStaticInfoEntityDao's default method calls this with the DAO itself, so each slice runs
     * that DAO's IN query.
     */
    public static List<MatchStaticInfoEntity> getByMatchIdListInBatches(MatchStaticInfoEntityDao dao,
                                                                        List<Integer> matchIds, int batchSize) {
        List<MatchStaticInfoEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int end = Math.min(i + batchSize, matchIds.size());
            List<MatchStaticInfoEntity> batch = dao.getByMatchIdList(matchIds.subList(i, end));
            result.addAll(batch);
        }
        return result;
    }
}
