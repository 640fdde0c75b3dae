/*
 * Holds what a group of MutexTask instances shares: the total task count, how many have finished,
 * how many gave a valid result, whether the one-time callback is still free, and every non-null
 * result. The getters and setters do no locking of their own; MutexTask wraps the counter and flag
 * access in synchronized blocks on this object. Only the result list is written without that lock,
 * which a CopyOnWriteArrayList tolerates.
 */
package app.task;

import app.domain3.PingResultBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MutexState {

    // 表示是否允许回调结果
    private boolean callbackFlag = true;
    // 互斥任务总数
    private Integer mutexTaskSize = 0;
    // 已完成任务数
    private Integer completedCount = 0;
    // 有效结果数量
    private Integer validCount = 0;
    // 结果集合
    private List<PingResultBean> resultList = new CopyOnWriteArrayList<>();

    /**
     * Must not be null, because MutexTask unboxes it when comparing counts.
     */
    public MutexState(Integer totalTasks) {
        this.mutexTaskSize = totalTasks;
    }

    /**
     * 添加一个结果
     */
    public void addResult(PingResultBean result) {
        // Null results are skipped, so the list can be shorter than the number of completed tasks.
        if (result != null) {
            resultList.add(result);
        }
    }

    /**
     * 获取已完成任务数
     */
    public Integer getCompletedCount() {
        return completedCount;
    }


    /**
     * 获取互斥任务总数
     */
    public Integer getMutexTaskSize() {
        return mutexTaskSize;
    }

    /**
     * 获取所有结果
     */
    public List<PingResultBean> getResultList() {
        return resultList;
    }

    /**
     * 获取有效结果数量
     */
    public Integer getValidCount() {
        return validCount;
    }

    /**
     * 判断是否允许执行回调（如首次有效结果）
     */
    public boolean isCallbackFlag() {
        return callbackFlag;
    }

    /**
     * 设置回调标记
     */
    public void setCallbackFlag(boolean callbackFlag) {
        this.callbackFlag = callbackFlag;
    }

    /**
     * 设置已完成任务数
     */
    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }

    /**
     * 设置有效结果数量
     */
    public void setValidCount(Integer validCount) {
        this.validCount = validCount;
    }

    @Override
    public String toString() {
        return "MutxCtlObj{" +
                "callbackFlag=" + callbackFlag +
                ", mutxTaskSize=" + mutexTaskSize +
                ", completedCount=" + completedCount +
                ", validCount=" + validCount +
                ", resultList=" + resultList +
                '}';
    }
}
