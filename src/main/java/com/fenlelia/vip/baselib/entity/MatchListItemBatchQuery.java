/*
 * Runs MatchListItemEntityDao.getByMatchIds once per slice of at most batchSize match IDs and
 * gathers every slice's rows into one new list.
 */
package com.fenlelia.vip.baselib.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link MatchListItemEntityDao} 分批查询的结果合并工具类。
 */
public final class MatchListItemBatchQuery {

    /**
     * 按批次查询并合并结果。若 matchIds 为空返回空列表。
     */
    public static List<MatchListItemEntity> getByMatchIdsInBatches(MatchListItemEntityDao dao,
            List<Integer> matchIds, int batchSize) {
        List<MatchListItemEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            // For 7 IDs and batchSize 3, end goes 3, 6 and 7, giving slices of 3, 3 and 1 IDs.
            int end = Math.min(i + batchSize, matchIds.size());
            List<MatchListItemEntity> batch = dao.getByMatchIds(matchIds.subList(i, end));
            result.addAll(batch);
        }
        return result;
    }
}
