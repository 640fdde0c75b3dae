/*
 * Queries MatchExtendsEntityDao.getByMatchIds over consecutive slices of at most batchSize match
 * IDs and concatenates the rows in slice order. An empty ID list makes no query and yields an
 * empty list.
 */
package com.fenlelia.vip.baselib.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link MatchExtendsEntityDao} 分批查询的结果合并工具类。
 */
public final class MatchExtendsBatchQuery {

    /**
     * 按批次查询并合并结果。若 matchIds 为空返回空列表。
     */
    public static List<MatchExtendsEntity> getByMatchIdsInBatches(MatchExtendsEntityDao dao,
                                                                  List<Integer> matchIds, int batchSize) {
        List<MatchExtendsEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int end = Math.min(i + batchSize, matchIds.size());
            // subList is a view of matchIds, so the caller's list must not be structurally changed
            // while the loop runs.
            List<MatchExtendsEntity> batch = dao.getByMatchIds(matchIds.subList(i, end));
            result.addAll(batch);
        }
        return result;
    }
}
