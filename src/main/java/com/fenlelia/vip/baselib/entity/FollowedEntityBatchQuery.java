/*
 * Splits a list of match IDs into consecutive slices of at most batchSize and runs one DAO query
 * per slice. The query filters either by user ID or by device ID. Each slice's rows are appended
 * to one new list in slice order, so the result follows the order of the input IDs batch by batch.
 */
package com.fenlelia.vip.baselib.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link FollowedEntityDao} 分批查询的结果合并工具类。
 */
public final class FollowedEntityBatchQuery {

    /**
     * 按批次查询并合并结果。若 matchIds 为空返回空列表。
     */
    public static List<FollowedEntity> getByUserIdInBatches(FollowedEntityDao dao,
                                                            List<Integer> matchIds, String userId, int batchSize) {
        List<FollowedEntity> result = new ArrayList<>();
        // batchSize must be positive for i to advance. For example, 250 IDs with batchSize 100
        // give slices 0–100, 100–200 and 200–250, which is three queries.
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            // Math.min clips the last slice at the list end, so subList never passes size().
            int end = Math.min(i + batchSize, matchIds.size());
            List<FollowedEntity> batch = dao.getByMatchIdListAndUserId(matchIds.subList(i, end), userId);
            result.addAll(batch);
        }
        return result;
    }

    /**
     * 按批次查询并合并结果（通过 deviceId）。若 matchIds 为空返回空列表。
     */
    public static List<FollowedEntity> getByDeviceIdInBatches(FollowedEntityDao dao,
                                                              List<Integer> matchIds, String deviceId, int batchSize) {
        List<FollowedEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int end = Math.min(i + batchSize, matchIds.size());
            List<FollowedEntity> batch = dao.getByMatchIdListAndDeviceId(matchIds.subList(i, end), deviceId);
            result.addAll(batch);
        }
        return result;
    }
}
